package de.norrozo;

import de.norrozo.StoreException.ReadException;

/**
 * Schnittstelle für das Lesen eines Archivs
 */
public interface DataReader extends Schema
{
	/** Für das Lesen eines Enum-Attributs */
	<E extends Enum<E>> E readEnum(final Coded key, final Class<E> cls)
			throws ReadException;

	/** Für das Lesen eines boolean Attributs */
	boolean readBoolean(final Coded key) throws ReadException;

	/** Für das Lesen eines Byte-Attributs vom Typ byte */
	byte readByte(final Coded key) throws ReadException;

	/** Für das Lesen eines Attributs vom Typ short */
	short readShort(final Coded key) throws ReadException;

	/** Für das Lesen eines Attributs vom Typ int */
	int readInt(final Coded key) throws ReadException;

	/** Für das Lesen eines Attributs vom Typ long */
	long readLong(final Coded key) throws ReadException;

	/**
	 * Für das Lesen eines Attributs vom Typ Zeitstempel.
	 * 
	 * @return Zeitstempel, in ms seit 1.1.1970
	 */
	long readTimestamp(final Coded key) throws ReadException;

	/** Für das Lesen eines Attributs vom Typ float */
	float readFloat(final Coded key) throws ReadException;

	/** Für das Lesen eines Attributs vom Typ String */
	String readString(final Coded key) throws ReadException;

	/** Für das Lesen eines Attributs vom Typ String in ASCII-Kodierung */
	String readAsciiString(final Coded key) throws ReadException;
}
