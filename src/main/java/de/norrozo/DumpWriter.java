package de.norrozo;

import de.lanberio.core.DataBlock;

import java.util.Date;
import java.util.List;

/**
 * Dumpt den Inhalt eines Objektbaumes in eine Stringrepräsentation.
 */
public final class DumpWriter implements DataWriter
{
	/** Puffer für die Ausgabe */
	private final StringBuilder buffer;

	/** Standardkonstruktor */
	public DumpWriter()
	{
		this.buffer = new StringBuilder(10000);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.Schema#getVersion()
	 */
	@Override
	public int getVersion()
	{
		return 0; // Ohne Bedeutung
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeItem(de.lanberio.core.DataBlock)
	 */
	@Override
	public void writeItem(final DataBlock<?> item)
	{
		assert item != null;

		buffer.append(item.getName()).append(" (");
		try
		{
			item.write(this);
		}
		catch (Throwable e)
		{
			assert false;
		}

		// Entferne überflüssiges Komma
		if (buffer.charAt(buffer.length() - 1) == ',')
		{
			buffer.setLength(buffer.length() - 1);
		}

		// Behandle ggf. Tabellen mit Unterelementen
		if (item.isList())
		{
			buffer.append("\n[");
			final List<? extends DataBlock<?>> list = item.getItems();
			// Unlike BinaryStore, null lists and null children are not handled here; a null child
			// fails in writeItem.
			assert list != null;
			for (DataBlock<?> child : list)
			{
				writeItem(child);
				buffer.append(',').append('\n');
			}
			if (!list.isEmpty())
			{
				// Removes the last ",\n" separator.
				buffer.setLength(buffer.length() - 2);
			}
			buffer.append("]");
		}
		buffer.append(")");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeByte(de.lanberio.core.Defaults.Coded,
	 * byte)
	 */
	@Override
	public void writeByte(final Coded key, final byte value)
	{
		buffer.append(key).append('=').append(value).append(',');
	}
		
	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeFloat(de.lanberio.core.Defaults.Coded,
	 * float)
	 */
	@Override
	public void writeFloat(final Coded key, final float value)
	{
		buffer.append(key).append('=').append(value).append(',');
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeInt(de.lanberio.core.Defaults.Coded,
	 * int)
	 */
	@Override
	public void writeInt(final Coded key, final int value)
	{
		buffer.append(key).append('=').append(value).append(',');
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeLong(de.lanberio.core.Defaults.Coded,
	 * long)
	 */
	@Override
	public void writeLong(final Coded key, final long value)
	{
		buffer.append(key).append('=').append(value).append(',');
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeEnum(de.lanberio.core.Defaults.Coded,
	 * java.lang.Enum)
	 */
	@Override
	public void writeEnum(final Coded key, final Enum<?> value)
	{
		buffer.append(key).append('=').append(value).append(',');
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeString(de.lanberio.core.Defaults.Coded,
	 * java.lang.String)
	 */
	@Override
	public void writeString(final Coded key, final String value)
	{
		buffer.append(key).append('=').append(value).append(',');
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeShort(de.lanberio.core.Defaults.Coded,
	 * short)
	 */
	@Override
	public void writeShort(final Coded key, final short value)
	{
		buffer.append(key).append('=').append(value).append(',');
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.DataWriter#writeBoolean(de.lanberio.core.Defaults.Coded,
	 * boolean)
	 */
	@Override
	public void writeBoolean(final Coded key, final boolean value)
	{
		buffer.append(key).append('=').append(value).append(',');
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.Schema#close()
	 */
	@Override
	public void close()
	{
		// Keine Funktion
	}

	@Override
	public void writeAsciiString(final Coded key, final String value)
	{
		// ASCII strings are dumped like any other string, with no truncation.
		writeString(key, value);
	}

	@Override
	public void writeTimestamp(final Coded key, final long value)
	{
		// Timestamps are shown as dates in the default time zone, while writeLong shows raw
		// numbers.
		buffer.append(key).append('=').append(new Date(value)).append(',');
	}

	/**
	 * Liefert das Ergebnis dieses Dumps.
	 * Es ist nur sinnvoll, die Dumpfunktion auf ein Objekt anzuwenden.
	 */
	@Override
	public String toString()
	{
		return this.buffer.toString();
	}
}
