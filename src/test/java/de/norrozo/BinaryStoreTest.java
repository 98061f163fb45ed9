/*
 * Round-trips records through BinaryStore. A writer made by create puts a header and a root
 * FileBlock first, and each writeItem appends one record. open, hasRemaining and readItem then
 * read the records back, and the test compares them by toString. Other tests cover appending
 * through openForAppend, reading the same bytes inside a zip, refusing foreign or empty files,
 * failing writer creation, how an enum is encoded, and read errors on unknown, corrupted or
 * truncated records. write and readAll are the shared helpers; readAll closes the store even when
 * a read throws.
 */
package de.norrozo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.lanberio.core.BasicBlock;
import de.lanberio.core.DataBlock;
import de.lanberio.core.Networks.DataNetworkType;
import de.lanberio.model.BatteryState;
import de.lanberio.model.BlockTrafficSample;
import de.lanberio.model.CallState;
import de.lanberio.model.CellSample;
import de.lanberio.model.FileBlock;
import de.lanberio.model.GpsState;
import de.lanberio.model.GsmCellState;
import de.lanberio.model.IoeState;
import de.lanberio.model.LogSample;
import de.lanberio.model.LteCellState;
import de.lanberio.model.PermissionBlock;
import de.lanberio.model.SensorSample;
import de.lanberio.model.Signals.ActivityType;
import de.lanberio.model.Signals.BatteryHealth;
import de.lanberio.model.Signals.DataActivity;
import de.lanberio.model.Signals.ChargeStatus;
import de.lanberio.model.Signals.DataConnectionState;
import de.lanberio.model.Signals.PhoneCallState;
import de.lanberio.model.Signals.PowerSource;
import de.lanberio.model.Signals.ServiceState2;
import de.lanberio.model.Signals.WifiState;
import de.lanberio.model.Sim2State;
import de.lanberio.model.StateBlock;
import de.lanberio.model.TrafficDetailSample;
import de.lanberio.model.TrafficSample;
import de.lanberio.model.WcdmaCellState;
import de.lanberio.model.WifiSample;
import fix.std.logging.LogApi;
import fix.std.logging.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BinaryStoreTest
{
	/**
	 * Each test gets its own temporary folder, removed afterwards, so files made by write never
	 * clash between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static FileBlock root()
	{
		// Root block that create writes ahead of the records. open consumes it, since readAll's
		// output matches the records alone.
		return new FileBlock("nt", "0123456789abcdef0123456789abcdef", "adv-1", 1500000000000L, "1.0",
				"NetTest", "14", "UP1A", 1690000000000L, "dev", "Model", "radio", "Müller", "+49123",
				"262011234567890", "26201", "35123456");
	}

	/** A state block holding every kind of section, plus a permission block and a log record. */
	private static List<DataBlock<?>> firstRecords()
	{
		final StateBlock state = new StateBlock(1500000001000L, ServiceState2.IN_SERVICE,
				ActivityType.WALKING, 77, PhoneCallState.OFFHOOK, DataActivity.INOUT,
				DataConnectionState.CONNECTED, true, WifiState.COMPLETED);
		final List<StateBlock.StateSection<?>> s = state.getItems();
		s.add(new WifiSample("Café", "00:11:22", "0123456789abcdef0123456789abcdef", "127.0.0.0", null,
				(short) -61, (short) 144, (short) 5180, WifiState.COMPLETED));
		s.add(GsmCellState.createGsmCell((short) 262, (short) 1, "Télékom", DataNetworkType.EDGE, 4711,
				(short) -85, (short) 3, 1234, (short) 20, 62, (short) 17));
		s.add(LteCellState.createLteCell((short) 262, (short) 2, "Vodafone", DataNetworkType.LTE,
				(short) -100, (short) -11, (short) 12, (short) 9, 123456, 4321, 1300, (short) 301, (short) 5));
		s.add(WcdmaCellState.createWcdmaCell((short) 262, (short) 3, "O2", DataNetworkType.HSPA, 98765,
				(short) -90, (short) 1, 555, (short) -7, (short) 200, 10700));
		// Two cell samples carry a time index and the LTE one does not, so both forms get written
		// and read.
		s.add(CellSample.newGsm((short) -80, 4712, 63).withTimeIndex(1));
		s.add(CellSample.newWcdma((short) -95, (short) 201).withTimeIndex(2));
		s.add(CellSample.newLte((short) -105, (short) -12, (short) 302));
		// A traffic sample with two nested detail items, so child records inside a section are
		// round-tripped too.
		final TrafficSample traffic = new TrafficSample(60, 1.5f, 2.5f, 0.5f, 0.25f, 1000L, 2000L, 300L, 400L);
		traffic.getItems().add(new TrafficDetailSample("de.a", 1f, 2f, 3f, 4f));
		traffic.getItems().add(new TrafficDetailSample("de.b", 0.5f, 0f, 0f, 0.125f));
		s.add(traffic);
		s.add(new Sim2State((byte) 1, ServiceState2.EMERGENCY_ONLY, PhoneCallState.RINGING,
				DataActivity.IN, DataConnectionState.SUSPENDED, false));
		s.add(new GpsState(GpsState.GpsSource.FUSED, 1500000002000L, 13.4f, 52.5f, (short) 34, (short) 3,
				(short) 12));
		s.add(new CallState(true, true, false, 1L, 2L, 3L, (short) 42));
		s.add(new BatteryState((short) 87, ChargeStatus.CHARGING, BatteryHealth.GOOD, PowerSource.USB));
		s.add(new SensorSample((short) 300, 1.25f, -2.5f, 40f, (byte) 5));
		s.add(new IoeState(IoeState.Environment.TRAIN));
		// Arrays.asList gives a fixed-size list; callers that need to add to it copy it first.
		return Arrays.<DataBlock<?>>asList(state, new PermissionBlock(true, false, true, false), logSample());
	}

	/** Records added later: block traffic and a state block without sections. */
	private static List<DataBlock<?>> appendedRecords()
	{
		return Arrays.<DataBlock<?>>asList(
				new BlockTrafficSample("de.sellemex.nettest", 1500000000000L, 1500000061500L, 1f, 2f, 3f, 4f),
				new StateBlock(1500000003000L, ServiceState2.POWER_OFF, ActivityType.STILL, 0,
						PhoneCallState.IDLE, DataActivity.NONE, DataConnectionState.DISCONN, false,
						WifiState.DISABLED));
	}

	private static LogSample logSample()
	{
		// A one-element array lets the anonymous sink hand the record out, because a local
		// captured by it must be effectively final.
		final LogApi.LogRecord[] got = new LogApi.LogRecord[1];
		final LogApi.LogSink sink = new LogApi.LogSink()
		{
			@Override
			protected void log(final LogApi.LogRecord record)
			{
				got[0] = record;
			}
		};
		// The sink is registered only around the single warning and is removed in finally, so
		// later logging in the JVM does not overwrite got[0].
		Logger.addSink(sink);
		try
		{
			Logger.warningf("NCsysTest", "%d records", 3);
		}
		finally
		{
			Logger.removeSink(sink);
		}
		return new LogSample(got[0]);
	}

	private File write(final List<DataBlock<?>> records) throws Exception
	{
		final File file = tmp.newFile();
		final DataWriter writer = BinaryStore.create(file, root());
		for (DataBlock<?> item : records)
		{
			writer.writeItem(item);
		}
		writer.close();
		return file;
	}

	private static List<String> dumps(final List<DataBlock<?>> blocks)
	{
		final List<String> result = new ArrayList<>();
		for (DataBlock<?> block : blocks)
		{
			result.add(block.toString());
		}
		return result;
	}

	private static List<String> readAll(final File file) throws StoreException
	{
		final BinaryStore store = (BinaryStore) new BinaryStore().open(file);
		// open returns null for a file it does not take as a store (see the refusal test), so a
		// null here fails with a clear assertion instead of a NullPointerException.
		assertNotNull(store);
		final List<String> result = new ArrayList<>();
		try
		{
			// hasRemaining decides where the records end. A record that fails to parse throws out
			// of the loop, and finally still closes the store.
			while (store.hasRemaining())
			{
				result.add(store.readItem().toString());
			}
		}
		finally
		{
			store.close();
		}
		return result;
	}

	@Test
	public void createWritesHeaderAndRecordsThatReadBackEqual() throws Exception
	{
		final List<DataBlock<?>> records = firstRecords();
		final File file = write(records);

		// The first 19 bytes hold two strings, each preceded by a two-byte length as the record id
		// is further down (2+5 and 2+6 bytes), followed by four more bytes.
		final byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 19);
		assertArrayEquals("\0\5NCMQ2\0\6binary\0\0\0\16".getBytes(StandardCharsets.ISO_8859_1), head);
		// The carrier "Télékom" holds a character above 0x7F and must come back unchanged.
		assertEquals(dumps(records), readAll(file));
	}

	@Test
	public void openForAppendAddsRecords() throws Exception
	{
		// Copied into an ArrayList because firstRecords returns a fixed-size Arrays.asList, and
		// the addAll below would throw UnsupportedOperationException on it.
		final List<DataBlock<?>> all = new ArrayList<>(firstRecords());
		final File file = write(all);
		final DataWriter writer = BinaryStore.openForAppend(file);
		for (DataBlock<?> item : appendedRecords())
		{
			writer.writeItem(item);
		}
		writer.close();

		// appendedRecords builds new but equal objects, which is enough because the comparison is
		// by toString.
		all.addAll(appendedRecords());
		assertEquals(dumps(all), readAll(file));
	}

	@Test
	public void readsZippedCopyDeflatedOrStored() throws Exception
	{
		final List<DataBlock<?>> records = firstRecords();
		final byte[] bytes = Files.readAllBytes(write(records).toPath());
		// A deflated entry has no size in its local header (the store buffers it), a stored one has.
		for (int method : new int[] { ZipEntry.DEFLATED, ZipEntry.STORED })
		{
			final File zip = tmp.newFile("data" + method + ".zip");
			try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)))
			{
				final ZipEntry entry = new ZipEntry("data.nq2");
				// ZipOutputStream needs the size and CRC of a STORED entry before putNextEntry,
				// while a DEFLATED entry gets them written after its data.
				if (method == ZipEntry.STORED)
				{
					final CRC32 crc = new CRC32();
					crc.update(bytes);
					entry.setMethod(ZipEntry.STORED);
					entry.setSize(bytes.length);
					entry.setCrc(crc.getValue());
				}
				out.putNextEntry(entry);
				out.write(bytes);
				out.closeEntry();
			}
			// readAll opens the zip path itself, so open must recognise the archive and read its
			// single entry like a plain store file.
			assertEquals(dumps(records), readAll(zip));
		}
	}

	@Test
	public void toStringDumpsTree()
	{
		final TrafficSample traffic = new TrafficSample(60, 1.5f, 2.5f, 0.5f, 0.25f, 1L, 2L, 3L, 4L);
		traffic.getItems().add(new TrafficDetailSample("de.a", 1f, 2f, 3f, 4f));
		traffic.getItems().add(new TrafficDetailSample("de.b", 0.5f, 0f, 0f, 0.125f));
		// Fields appear as NAME=value separated by commas, with floats in Java's default form (1f
		// as 1.0). Child items follow on new lines inside square brackets.
		assertEquals("traffic (DTIME_SEC=60,ALL_RX_KB=1.5,ALL_TX_KB=2.5,MOBILE_RX_KB=0.5,MOBILE_TX_KB=0.25,"
				+ "CNT_ALL_RX_B=1,CNT_ALL_TX_B=2,CNT_MOBILE_RX_B=3,CNT_MOBILE_TX_B=4\n"
				+ "[traffic_details (PACKAGE=de.a,WIFI_RX_KB=1.0,WIFI_TX_KB=2.0,MOBILE_RX_KB=3.0,MOBILE_TX_KB=4.0),\n"
				+ "traffic_details (PACKAGE=de.b,WIFI_RX_KB=0.5,WIFI_TX_KB=0.0,MOBILE_RX_KB=0.0,MOBILE_TX_KB=0.125)])",
				traffic.toString());
	}

	@Test
	public void openRefusesForeignHeaderAndFileWithoutRecords() throws Exception
	{
		final File foreign = tmp.newFile("foreign.nq2");
		Files.write(foreign.toPath(), "\0\5NCMQ1\0\6binary\0\0\0\16".getBytes(StandardCharsets.ISO_8859_1));
		// Same layout as a real header but with NCMQ1 in place of NCMQ2, so the header's content
		// is checked, not just its length.
		assertNull(new BinaryStore().open(foreign));

		final File text = tmp.newFile("text.nq2");
		Files.write(text.toPath(), "not a store at all".getBytes(StandardCharsets.ISO_8859_1));
		assertNull(new BinaryStore().open(text));

		// A file holding only the header and root, with no records, is refused as well.
		assertNull(new BinaryStore().open(write(new ArrayList<DataBlock<?>>())));
	}

	@Test
	public void writersRefuseMissingOrUnwritableFile() throws Exception
	{
		try
		{
			BinaryStore.openForAppend(new File(tmp.getRoot(), "missing.nq2"));
			fail();
		}
		catch (StoreException.WriterCreateException expected)
		{
			// no header to append to
		}
		try
		{
			BinaryStore.create(tmp.newFolder(), root());
			fail();
		}
		catch (StoreException.WriterCreateException expected)
		{
			// a folder cannot be opened for writing
		}
	}

	/**
	 * SQUARE has its own body, so it is an anonymous subclass of Shape, and its toString no longer
	 * gives its name.
	 */
	enum Shape
	{
		ROUND, SQUARE
		{
			@Override
			public String toString()
			{
				return "square";
			}
		}
	}

	@Test
	public void writeEnumTakesConstantWithItsOwnBody() throws Exception
	{
		// Only getName and write matter here; the block is never read back.
		final DataBlock<?> shape = new BasicBlock(null)
		{
			@Override
			public DataBlock<?> read(final DataReader reader)
			{
				return null;
			}

			@Override
			public String getName()
			{
				return "shape";
			}

			@Override
			public void write(final DataWriter writer) throws StoreException.WriteException
			{
				writer.writeEnum(Schema.Field.EVENTS, Shape.SQUARE);
			}
		};
		final byte[] bytes = Files.readAllBytes(write(Arrays.<DataBlock<?>>asList(shape)).toPath());
		// The ordinal of SQUARE is 1. The file ending in that byte shows that the enum went out by
		// ordinal, even for a constant with its own body.
		assertEquals(Shape.SQUARE.ordinal(), bytes[bytes.length - 1]);
	}

	@Test
	public void readItemRefusesUnknownTruncatedOrCorruptRecords() throws Exception
	{
		final DataBlock<?> unknown = new BasicBlock(null)
		{
			@Override
			public DataBlock<?> read(final DataReader reader)
			{
				return null;
			}

			@Override
			public String getName()
			{
				return "zzz";
			}

			@Override
			public void write(final DataWriter writer) throws StoreException.WriteException
			{
				writer.writeInt(Schema.Field.EVENTS, 1);
			}
		};
		// No reader is known for the id zzz, so readItem fails with a message naming it; the cause
		// is not checked.
		assertReadFails(write(Arrays.<DataBlock<?>>asList(unknown)), "'zzz'", null);

		final File file = write(new ArrayList<DataBlock<?>>());
		// This is the length after the header and root alone, so the appended log record starts at
		// this offset.
		final long rootEnd = file.length();
		final DataWriter writer = BinaryStore.openForAppend(file);
		writer.writeItem(logSample());
		writer.close();
		// Read before the level byte is overwritten, so the truncated file written later holds an
		// intact record that only ends early.
		final byte[] bytes = Files.readAllBytes(file.toPath());

		// record: id "log" (2+3 bytes), time (8 bytes), then the level enum byte
		try (RandomAccessFile raf = new RandomAccessFile(file, "rw"))
		{
			raf.seek(rootEnd + 13);
			// Overwrites the level byte with a value that reading must refuse, with a
			// ReadException as the cause.
			raf.writeByte(99);
		}
		assertReadFails(file, "'log'", StoreException.ReadException.class);

		// Dropping the last three bytes cuts the log record short; the error message must still
		// name 'log'.
		Files.write(file.toPath(), Arrays.copyOf(bytes, bytes.length - 3));
		assertReadFails(file, "'log'", null);
	}

	private static void assertReadFails(final File file, final String what, final Class<?> cause)
			throws Exception
	{
		// The file itself opens. Only readItem must fail, with a CreateException whose message
		// contains what and, when cause is given, whose cause is of that class.
		final BinaryStore store = (BinaryStore) new BinaryStore().open(file);
		try
		{
			store.readItem();
			fail();
		}
		catch (StoreException.CreateException e)
		{
			assertTrue(e.getMessage(), e.getMessage().contains(what));
			if (cause != null)
			{
				assertTrue(String.valueOf(e.getCause()), cause.isInstance(e.getCause()));
			}
		}
		finally
		{
			store.close();
		}
	}
}
