package de.norrozo;

import de.lanberio.core.DataBlock;
import de.norrozo.StoreException.WriteException;
import de.norrozo.StoreException.WriteStructureException;

/**
 * Element zum Schreiben von Binärdaten.
 */
public interface DataWriter extends Schema
{
	/**
	 * Schreibt eine neuen Eintrag in die Ziel.
	 * 
	 * @param item
	 *            Der neue Eintrag.
	 */
	void writeItem(DataBlock<?> item) throws WriteStructureException;

	/** Für das Schreiben eines Enum-Attributs */
	void writeEnum(final Coded key, final Enum<?> value) throws WriteException;

	/** Für das Schreiben von boolean Attributen */
	void writeBoolean(final Coded key, final boolean value)
			throws WriteException;

	/** Für das Schreiben von Byte-Attributen des Typs byte */
	void writeByte(final Coded key, final byte value) throws WriteException;

	/** Für das Schreiben von Attributen des Typs short */
	void writeShort(final Coded key, final short value) throws WriteException;

	/** Für das Schreiben von Attributen des Typs int */
	void writeInt(final Coded key, final int value) throws WriteException;

	/** Für das Schreiben von Attributen des Typs long */
	void writeLong(final Coded key, final long value) throws WriteException;

	/** Für das Schreiben von Zeitstempeln des Typs long */
	void writeTimestamp(final Coded key, final long value) throws WriteException;

	/** Für das Schreiben von Attributen des Typs float */
	void writeFloat(final Coded key, final float value) throws WriteException;

	/** Für das Schreiben von Attributen des Typs String */
	void writeString(final Coded key, final String value) throws WriteException;

	/** Für das Schreiben von Attributen des Typs String in ASCII-Kodierung */
	void writeAsciiString(final Coded key, final String value) throws WriteException;
}
