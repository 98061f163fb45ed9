/*
 * Acts as a DataReader that consumes no input and answers each read with a fixed default: the
 * first enum constant, false, zero, or null for strings.
 */
package de.norrozo;

/**
 * Leser, der nur Standardwerte liefert.
 */
public final class EmptyReader implements DataReader
{
	/**
	 * An enum class with no constants has no index 0, so the read fails for it.
	 */
	@Override
	public <E extends Enum<E>> E readEnum(final Coded key, final Class<E> cls)
	{
		return cls.getEnumConstants()[0]; // Erstes Element zurückliefern
	}

	@Override
	public boolean readBoolean(final Coded key)
	{
		return false;
	}

	@Override
	public byte readByte(final Coded key)
	{
		return 0;
	}

	@Override
	public short readShort(final Coded key)
	{
		return 0;
	}

	@Override
	public int readInt(final Coded key)
	{
		return 0;
	}

	@Override
	public long readLong(final Coded key)
	{
		return 0L;
	}

	@Override
	public long readTimestamp(final Coded key)
	{
		return 0L;
	}

	@Override
	public float readFloat(final Coded key)
	{
		return 0f;
	}

	@Override
	public String readString(final Coded key)
	{
		return null;
	}

	@Override
	public String readAsciiString(final Coded key)
	{
		return null;
	}

	@Override
	public int getVersion()
	{
		// Reports the same version number that BinaryStore writes into new files.
		return 14;
	}

	@Override
	public void close()
	{
		// Keine Aktion
	}
}
