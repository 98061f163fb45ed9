/*
 * Reads and writes a tree of DataBlock objects as a big-endian binary stream; on reading, the file
 * may also be a ZIP archive whose first entry holds that stream. A file starts with the magic
 * string, the format name and a version number, then the root block, then a flag saying whether an
 * account block follows. readItem and writeItem walk the tree recursively: each block is stored as
 * its short name, then the fields the block itself writes through the typed methods, then, for
 * list blocks, a child count followed by the children. Every typed read or write adds the bytes it
 * handled to position, and hasRemaining compares that count with the known length. Each typed
 * write method asserts that the calling thread is the recorded owner.
 */
package de.norrozo;

import de.lanberio.core.DataBlock;
import de.lanberio.core.Registry;
import de.norrozo.StoreException.CreateException;
import de.norrozo.StoreException.ReadException;
import de.norrozo.StoreException.ReadStructureException;
import de.norrozo.StoreException.WriteException;
import de.lanberio.model.AccountBlock;
import de.lanberio.model.FileBlock;
import fix.std.buffer.GrowableBytes;
import fix.std.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Klasse für Binärdateien.
 */
public final class BinaryStore implements DataReader, DataWriter
{
	/** Länge der Datei */
	private final long length;

	/** Quelldatei */
	private final File file;
	
	/** Wurzelknoten */
	private final FileBlock rootItem;

	/** Eingabestream wenn die Datei zum Lesen geöffnet wird. */
	private DataInputStream input;

	/** Ausgabestream wenn die Datei zum Schreiben geöffnet wird. */
	private DataOutputStream output;

	/** Durchwandertes Archiv */
	private ZipInputStream zip;

	/** Dateiformat */
	private int version;

	/** Aktuelle Position im Stream */
	private long position;
	
	/**
	 * Cache für Enumeratoren.
	 * Hier wird die Liste der Elemente abgelegt.
	 */
	private final Map<Class<?>,Enum<?>[]> enumCache;
	
	/** Aktueller Thread */
	private Thread owner;

	/** Standardkonstruktur */
	public BinaryStore()
	{
		// Holds no file, streams or enum cache; open builds separate reading instances from it.
		this.file     = null;
		this.length   = -1L;
		this.rootItem = null;
		this.enumCache = null;
		this.version   = 0;
	}
	
	/**
	 * Konstruktor.
	 * 
	 * @param file
	 *            Die Datei, die gelesen werden soll. Sie muss lesbar sein.
	 */
	private BinaryStore(final File file)
	{
		// Opens the file for reading, trying a ZIP archive first and falling back to the raw file,
		// then reads the header and root block. A failure closes the streams instead of throwing,
		// and open detects that through hasRemaining.
		assert file != null;
		
		this.file = file;
		FileBlock root = null;
		this.enumCache = new HashMap<Class<?>,Enum<?>[]>();
		long fileLength = -1L;
		
		try
		{
			try
			{
				zip = new ZipInputStream(new BufferedInputStream(
						new FileInputStream(file)));

				// Only the first archive entry is used. A null entry or any failure in this block
				// leaves input null, so the file is then read directly below.
				final ZipEntry entry = zip.getNextEntry();
				if (entry == null)
				{
					// Keine Archiveinträge
					FileUtils.closeQuietly(zip);
					zip = null;
				}
				else
				{
					// Entry sizes count uncompressed bytes, so length is on the same scale as the
					// bytes the typed reads add to position.
					fileLength = entry.getSize();
					if (fileLength == -1L)
					{
						// Die Länge der Datei lässt sich nicht ermitteln. Wir müssen
						// das ganze Archiv schon vorher laden.
						final GrowableBytes data = FileUtils.readStream(zip, file.getName());
						// The whole entry is buffered so that its length becomes known, after
						// which the ZIP stream is no longer needed.
						this.input = new DataInputStream(new ByteArrayInputStream(
								data.getBytes(), 0, data.getLength()));
						fileLength = data.getLength();
						FileUtils.closeQuietly(zip);
					}
					else
					{
						// With a known size the entry is read straight from the archive, so zip
						// stays open and close releases it later.
						this.input = new DataInputStream(zip);
					}
				}
			}
			catch (Throwable e)
			{
				// Kein lesbares Archiv - die Datei wird direkt gelesen
				FileUtils.closeQuietly(zip);
			}

			if (this.input == null)
			{
				// Without a usable ZIP entry, length is the file size on disk.
				fileLength = file.length();
				
				this.input = new DataInputStream(new BufferedInputStream(
						new FileInputStream(file), 10000));
			}
		}
		catch (Throwable e)
		{
			// After a failed open, input is null, so the header reads below fail, the failure is
			// swallowed and the store ends up closed.
			close();
		}
		this.length = fileLength;

		boolean success = false;
		
		// Both the magic string and the format name must match. For example, a file whose ID field
		// reads anything other than "binary" leaves success false and is closed.
		try
		{
			// Magischen Wert lesen
			if ( "NCMQ2".equals(readAsciiString(Field.HEADER)) &&
					(getFormatName().equals(readAsciiString(Field.ID))) )
			{
				this.version = readInt(Field.VERSION);
				// The version has to be set before readItem, because blocks may branch on
				// getVersion().
				root = (FileBlock) readItem();
	
				// When flagged, the account block is read only to consume its bytes and is then
				// dropped.
				if (readBoolean(Field.HAS_ACNT))
				{
					@SuppressWarnings("unused")
					AccountBlock acnt = (AccountBlock) readItem();
				}
				success = true;
			}
		}
		catch (Throwable e)
		{
			// Lesefehler werden durch das Schließen unten behandelt
		}
		finally
		{
			if (!success)
			{
				// Kaputte/fehlerhafte Datei - wir schließen alles.
				close();
			}
		}
		// rootItem stays null when the header or the root could not be read.
		this.rootItem = root;
	}

	/**
	 * Konstruktor.
	 * 
	 * @param file
	 *            Die Datei, die gelesen/geschrieben werden soll.
	 * @param rootBlock
	 *            Quell-/Namensstruktur.
	 */
	private BinaryStore(final File file, final FileBlock rootBlock)
	{
		this.file = file;
		// A length of -1 keeps hasRemaining false for writers, because position starts at 0 and
		// only grows.
		this.length = -1;
		this.rootItem = rootBlock;
		this.enumCache = new HashMap<Class<?>,Enum<?>[]>();
		// This is the same version that create writes into the header, so getVersion matches the
		// file being produced.
		this.version = 14;
	}

	/**
	 * create writes this name as the ID field, and the reading constructor compares it against the
	 * file.
	 */
	public String getFormatName()
	{
		return "binary";
	}

	/**
	 * Öffnet die Datei zum Lesen und liefert den Leser oder <code>null</code>.
	 * 
	 * @param file
	 *            Die Datei, die gelesen werden soll. Sie muss lesbar sein.
	 */
	public DataReader open(final File file)
	{
		final BinaryStore store;
		try
		{
			store = new BinaryStore(file);
		}
		catch (Throwable e)
		{
			return null;
		}
		// A store whose input was closed, or whose position has already reached length, is closed
		// and rejected with null.
		if (store.hasRemaining())
		{
			// Die Datei scheint lesbar zu sein
			return store;
		}
		else
		{
			store.close();
			return null;
		}
	}

	/**
	 * Öffnet eine neue Datei zum Schreiben und schreibt den Kopf sowie den
	 * Wurzelknoten.
	 * 
	 * @param file Datei die geschrieben wird.
	 * @param root Wurzelknoten, der direkt geschrieben wird.
	 * @throws StoreException
	 */
	public static DataWriter create(final File file, final FileBlock root) throws StoreException.WriterCreateException, 
		StoreException.WriteStructureException, StoreException.WriteException
	{
		BinaryStore store = null;
		try
		{
			store = new BinaryStore(file, root);
			
			store.output = new DataOutputStream(new BufferedOutputStream(
					new FileOutputStream(file), 10000));
			// The typed write methods assert the owner thread, so it must be set before the header
			// is written.
			store.owner = Thread.currentThread();
			
			// HEADER's code is the length of the magic string and ID's code is 20, so neither
			// value written here is truncated.
			store.writeAsciiString(Field.HEADER, "NCMQ2"); // Magischen Wert schreiben
			store.writeAsciiString(Field.ID, store.getFormatName()); // Format identifizieren
			store.writeInt(Field.VERSION, 14); // Dateiversion

			// Den Wurzelknoten schreiben
			store.writeItem(root);

			// writeItem clears owner when it returns, so owner is set again before the trailing
			// flag.
			store.owner = Thread.currentThread();
			// No account block follows; this is the flag the reading constructor checks.
			store.writeBoolean(Field.HAS_ACNT, false);
			return store;
		}
		catch (StoreException e)
		{
			// A failed header or root write closes the file it had opened.
			store.close();
			throw e;
		}
		catch (IOException ioe)
		{
			// Here only the FileOutputStream constructor throws IOException; it is reported as a
			// failure to create a writer for the format.
			throw new StoreException.WriterCreateException(ioe, "binary");
		}
	}
	
	/**
	 * Öffnet eine vorhandene Datei zum Anhängen.
	 * 
	 * @param file Datei an die angehängt werden soll.
	 * @throws StoreException
	 */
	public static DataWriter openForAppend(final File file) throws StoreException.WriterCreateException
	{
		// A missing file is rejected up front, since append mode would otherwise create it.
		if (!file.exists())
		{
			throw new StoreException.WriterCreateException(null, file.getName());
		}
		
		// Wir öffnen den Stream im Anhängemodus
		final BinaryStore store;
		try
		{
			// No root is given and no header is written. Bytes go after the existing content, and
			// position counts only the appended bytes.
			store = new BinaryStore(file, null);
			
			store.output = new DataOutputStream(new BufferedOutputStream(
					new FileOutputStream(file, true), 10000));
			store.owner = Thread.currentThread();
			return store;
		}
		catch (IOException ioe)
		{
			throw new StoreException.WriterCreateException(ioe, "binary");
		}
	}

	/**
	 * Prüft, ob noch Daten zum Lesen vorhanden sind.
	 */
	public boolean hasRemaining()
	{
		// position counts the bytes consumed so far, and each typed read asserts that it is still
		// below length.
		return this.input != null && this.length > this.position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see de.norrozo.Schema#close()
	 */
	@Override
	public void close()
	{
		// The check skips the lock when nothing is open. All three streams are closed and cleared,
		// so later calls do nothing.
		if ((output != null) || (input != null))
		{
			synchronized (this)
			{
				FileUtils.closeQuietly(output);
				FileUtils.closeQuietly(input);
				FileUtils.closeQuietly(zip);
				this.output = null;
				this.input = null;
				this.zip = null;
			}
		}
	}

	/**
	 * Reads one block in the layout writeItem produces. The short name selects a prototype from
	 * Registry, and the prototype's read method consumes the fields. For list blocks an EVENTS
	 * count follows, then that many nested blocks, each read by a recursive call.
	 */
	public DataBlock<?> readItem() throws CreateException,
		ReadStructureException
	{
		final DataBlock<?> result;
		final String id;

		try
		{
			id = readAsciiString(Field.DATA);
		}
		catch (Throwable e)
		{
			// A failure before the name is known has no id to report.
			throw new ReadStructureException(e);
		}
		final DataBlock<?> item = Registry.getInstance().getBlock(id);
		if (item == null)
		{
			// Das Element wurde nicht erkannt
			throw new CreateException(null, id);
		}

		try
		{
			result = item.read(this);

			// Eventliste übernehmen
			if (result.isList())
			{
				// This is the count writeItem wrote after dropping null children.
				final int size = readInt(Field.EVENTS);
				@SuppressWarnings("unchecked")
				final List<DataBlock<?>> items = (List<DataBlock<?>>) result.getItems();

				for (int n = 0; n < size; n++)
				{
					final DataBlock<?> subItem = readItem();
					// Null children are skipped, so the list can end up with fewer than size
					// entries.
					if (subItem != null)
					{
						items.add(subItem);
					}
				}
			}
		}
		catch (Throwable e)
		{
			// Errors from fields or children, including nested CreateExceptions, are wrapped with
			// this block's id, so the chain of causes names each enclosing block.
			throw new CreateException(e, id);
		}
		return result;
	}

	/**
	 * A null item writes nothing, not even a name. The lock is reentrant, so the recursive calls
	 * for children already hold it.
	 */
	@Override
	public void writeItem(final DataBlock<?> item)
			throws StoreException.WriteStructureException
	{
		if (item == null)
		{
			return;
		}
		synchronized (this)
		{
			try
			{
				// owner is set so the typed writes pass their assertions, and the finally block
				// clears it again.
				this.owner = Thread.currentThread();
				writeAsciiString(Field.DATA, item.getShortName());
	
				item.write(this);
	
				if (item.isList())
				{
					// Null children are removed first, so the written count matches the number of
					// children that follow.
					final List<? extends DataBlock<?>> list = getChildren(item);
					// A missing or all-null list is written as count 0, which readItem reads as
					// having no children.
					if (list == null)
					{
						// Die Liste hat keine Elemente.
						writeInt(Field.EVENTS, 0);
					}
					else
					{
						writeInt(Field.EVENTS, list.size());
						for (DataBlock<?> child : list)
						{
							writeItem(child);
						}
					}
				}
			}
			catch (StoreException e)
			{
				throw new StoreException.WriteStructureException(e, item.getName());
			}
			finally
			{
				this.owner = null;
			}
		}
	}

	/**
	 * Removes null entries from the block's own list in place, walking from the end so that
	 * removals do not shift indices still to be checked. For example, [a, null, b, null] becomes
	 * [a, b]. Returns null when the list is absent or ends up empty.
	 */
	private List<? extends DataBlock<?>> getChildren(final DataBlock<?> item)
	{
		final List<? extends DataBlock<?>> items = item.getItems();
		if (items == null)
		{
			return null;
		}
		
		int n = items.size() - 1;
		while (n >= 0)
		{
			if (items.get(n) == null)
			{
				items.remove(n);
			}
			--n;
		}
		if (items.isEmpty())
		{
			return null;
		}
		return items;
	}

	/**
	 * Enums with fewer than 100 constants store the ordinal in one byte, larger ones in two bytes,
	 * high byte first, and the byte -1 stands for null. Example with 300 constants: ordinal 299
	 * arrives as bytes 1 and 0x2B, giving (1 << 8) | 43 = 299.
	 */
	@Override
	public <E extends Enum<E>> E readEnum(final Coded key, final Class<E> cls)
			throws ReadException
	{
		// Constant arrays are cached per enum class and shared with writeEnum.
		@SuppressWarnings("unchecked")
		E[] values = (E[]) this.enumCache.get(cls);
		if (values == null)
		{
			values = cls.getEnumConstants();
			this.enumCache.put(cls, values);
		}

		assert values.length < 1000;

		int value = this.readByte(key);
		// Only the first byte is checked for the null marker. With fewer than 1000 constants the
		// high byte of a two-byte ordinal is 0 to 3, so it never reads as -1.
		if (value == -1)
		{
			return null;
		}
		if (values.length >= 100)
		{
			// Weitere 8 Bit (ohne Vorzeichen) einlesen
			value = (value << 8) | (this.readByte(key) & 0xFF);
		}
		assert value >= 0;
		
		// An out-of-range ordinal fails the read instead of indexing past the array.
		if ((value < 0) || (value >= values.length))
		{
			throw new ReadException(null, key);
		}
		return values[value];
	}

	/**
	 * Uses the same width rule as readEnum, based on the constant count of the value's declaring
	 * class. Null is written as the single byte -1 whatever the width.
	 */
	@Override
	public void writeEnum(final Coded key, final Enum<?> value)
			throws WriteException
	{
		if (value == null)
		{
			writeByte(key, (byte) -1);
		}
		else
		{
			Enum<?>[] values = this.enumCache.get(value.getDeclaringClass());

			if (values == null)
			{
				values = value.getDeclaringClass().getEnumConstants();
				this.enumCache.put(value.getDeclaringClass(), values);
			}
			assert values.length < 1000;

			if (values.length < 100)
			{
				writeByte(key, (byte) value.ordinal());
			}
			else
			{
				// Wert zu groß für ein Byte
				writeShort(key, (short) value.ordinal());
			}
		}
	}

	/**
	 * Here, and in the other writes, position grows only after the write succeeds.
	 */
	@Override
	public void writeByte(final Coded key, final byte value)
			throws WriteException
	{
		assert Thread.currentThread() == this.owner;
		assert this.output != null;
		
		try
		{
			this.output.writeByte(value);
			this.position += 1L;
		}
		catch (Throwable e)
		{
			throw new WriteException(e, key);
		}
	}

	/**
	 * Here, and in the other reads, position is advanced before reading, so it already counts the
	 * value if the read fails.
	 */
	@Override
	public byte readByte(final Coded key) throws ReadException
	{
		assert this.input != null;
		assert hasRemaining();
		
		try
		{
			this.position += 1L;
			return this.input.readByte();
		}
		catch (Throwable e)
		{
			throw new ReadException(e, key);
		}
	}

	@Override
	public void writeFloat(final Coded key, final float value)
			throws WriteException
	{
		assert Thread.currentThread() == this.owner;
		assert this.output != null;

		try
		{
			this.output.writeFloat(value);
			this.position += 4L;
		}
		catch (Throwable e)
		{
			throw new WriteException(e, key);
		}
	}

	@Override
	public void writeInt(final Coded key, final int value)
			throws WriteException
	{
		assert Thread.currentThread() == this.owner;
		assert this.output != null;

		try
		{
			this.output.writeInt(value);
			this.position += 4L;
		}
		catch (Throwable e)
		{
			throw new WriteException(e, key);
		}
	}

	@Override
	public float readFloat(final Coded key) throws ReadException
	{
		assert this.input != null;
		assert hasRemaining();

		try
		{
			this.position += 4L;
			return this.input.readFloat();
		}
		catch (Throwable e)
		{
			throw new ReadException(e, key);
		}
	}

	@Override
	public short readShort(final Coded key) throws ReadException
	{
		assert this.input != null;
		assert hasRemaining();
		
		try
		{
			this.position += 2L;
			return this.input.readShort();
		}
		catch (Throwable e)
		{
			throw new ReadException(e, key);
		}
	}

	@Override
	public int readInt(final Coded key) throws ReadException
	{
		assert this.input != null;
		assert hasRemaining();
		
		try
		{
			this.position += 4L;
			return this.input.readInt();
		}
		catch (Throwable e)
		{
			throw new ReadException(e, key);
		}
	}

	@Override
	public void writeLong(final Coded key, final long value)
			throws WriteException
	{
		assert Thread.currentThread() == this.owner;
		assert this.output != null;
		
		try
		{
			this.output.writeLong(value);
			this.position += 8L;
		}
		catch (Throwable e)
		{
			throw new WriteException(e, key);
		}
	}

	@Override
	public long readLong(final Coded key) throws ReadException
	{
		assert this.input != null;
		assert hasRemaining();

		try
		{
			this.position += 8L;
			return this.input.readLong();
		}
		catch (Throwable e)
		{
			throw new ReadException(e, key);
		}
	}

	/**
	 * Timestamps are stored as plain eight-byte longs with no conversion.
	 */
	@Override
	public void writeTimestamp(final Coded key, final long value) throws WriteException
	{
		writeLong(key, value);
	}

	@Override
	public long readTimestamp(final Coded key) throws ReadException
	{
		return readLong(key);
	}

	/**
	 * The layout is a signed short length followed by that many two-byte chars; a negative length
	 * means null and 0 means the empty string. The key's code is the largest length accepted, so a
	 * key with code 20 rejects a stored length of 21.
	 */
	@Override
	public String readString(final Coded key) throws ReadException
	{
		assert this.input != null;
		assert hasRemaining();
		assert key.getCode() > 0;
		assert key.getCode() < Short.MAX_VALUE;

		try
		{
			final short length = this.input.readShort();
			this.position += 2L;
			if (length < 0)
			{
				// Keine Daten/null-Wert
				return null;
			}
			else if (length == 0)
			{
				// Leerstring
				return "";
			}
			else
			{
				// Abgleich mit der erwarteten Länge
				final int maxLength = key.getCode();
				// A longer stored length than the key allows is treated as corrupt, not truncated.
				if (length > maxLength)
				{
					throw new ReadException(null, key);
				}
				final StringBuilder result = new StringBuilder(length);
				for (int n = 0; n < length; n++)
				{
					result.append(this.input.readChar());
					this.position += 2L;
				}
				return result.toString();
			}
		}
		catch (Throwable e)
		{
			throw new ReadException(e, key);
		}
	}

	/**
	 * Same layout as readString, but one byte per character, read back unsigned (0x00-0xFF).
	 */
	@Override
	public String readAsciiString(final Coded key) throws ReadException
	{
		assert this.input != null;
		assert hasRemaining();
		assert key.getCode() > 0;
		assert key.getCode() < Short.MAX_VALUE;

		try
		{
			final short length = this.input.readShort();
			this.position += 2L;
			if (length < 0)
			{
				// Keine Daten/null-Wert
				return null;
			}
			else if (length == 0)
			{
				// Leerstring
				return "";
			}
			else
			{
				// Abgleich mit der erwarteten Länge
				final int maxLength = key.getCode();
				if (length > maxLength)
				{
					throw new ReadException(null, key);
				}
				final StringBuilder result = new StringBuilder(length);
				for (int n = 0; n < length; n++)
				{
					result.append((char) (this.input.readByte() & 0xFF));
					this.position += 1L;
				}
				return result.toString();
			}
		}
		catch (Throwable e)
		{
			throw new ReadException(e, key);
		}
	}

	/**
	 * Values longer than the key's code are cut to that many characters, which keeps them within
	 * the limit readString checks. Example: with code 20, a 25-character value writes length 20
	 * and its first 20 chars (40 bytes). Null writes length -1 and no chars.
	 */
	@Override
	public void writeString(final Coded key, String value)
			throws WriteException
	{
		assert Thread.currentThread() == this.owner;
		assert this.output != null;
		assert key.getCode() > 0;
		assert key.getCode() < Short.MAX_VALUE;

		try
		{
			// Wir müssen den Wert ggf. kürzen
			int compactLength = (value == null) ? -1 : value.length();
			if (compactLength > key.getCode())
			{
				// Die Länge wird gekürzt
				compactLength = key.getCode();
				value = value.substring(0, compactLength);
			}

			this.output.writeShort(compactLength);
			this.position += 2L;
			if (compactLength > 0)
			{
				this.output.writeChars(value);
				this.position += (2L  * compactLength);
			}
		}
		catch (Throwable e)
		{
			throw new WriteException(e, key);
		}
	}

	/**
	 * Truncates the same way as writeString, but writeBytes keeps only the low eight bits of each
	 * char, so every char takes one byte.
	 */
	@Override
	public void writeAsciiString(final Coded key, String value)
			throws WriteException
	{
		assert Thread.currentThread() == this.owner;
		assert this.output != null;
		assert key.getCode() > 0;
		assert key.getCode() < Short.MAX_VALUE;

		try
		{
			// Wir müssen den Wert ggf. kürzen
			int compactLength = (value == null) ? -1 : value.length();
			if (compactLength > key.getCode())
			{
				// Die Länge wird gekürzt
				compactLength = key.getCode();
				value = value.substring(0, compactLength);
			}

			this.output.writeShort(compactLength);
			this.position += 2L;
			if (compactLength > 0)
			{
				this.output.writeBytes(value);
				this.position += compactLength;
			}
		}
		catch (Throwable e)
		{
			throw new WriteException(e, key);
		}
	}

	@Override
	public void writeShort(final Coded key, final short value)
			throws WriteException
	{
		assert Thread.currentThread() == this.owner;
		assert this.output != null;

		try
		{
			this.output.writeShort(value);
			this.position += 2L;
		}
		catch (Throwable e)
		{
			throw new WriteException(e, key);
		}
	}

	/**
	 * Only the byte 1 reads as true. writeBoolean writes 1 or 0, and any other byte reads as
	 * false.
	 */
	@Override
	public boolean readBoolean(final Coded key) throws ReadException
	{
		assert this.input != null;
		assert hasRemaining();
		
		try
		{
			this.position += 1L;
			return this.input.readByte() == 1;
		}
		catch (Throwable e)
		{
			throw new ReadException(e, key);
		}
	}

	@Override
	public void writeBoolean(final Coded key, final boolean value)
			throws WriteException
	{
		assert Thread.currentThread() == this.owner;
		assert this.output != null;

		try
		{
			this.output.writeByte(value ? 1 : 0);
			this.position += 1L;
		}
		catch (Throwable e)
		{
			throw new WriteException(e, key);
		}
	}

	/**
	 * Reading stores return the version from the header, writers 14, and the no-argument instance
	 * 0.
	 */
	@Override
	public int getVersion()
	{
		return this.version;
	}
}
