package fix.std.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.IOException;

import org.junit.Test;

import fix.std.buffer.GrowableBytes;
import fix.std.collect.GrowableArray;
import fix.std.collect.ImmutableStringArray;

public class UtilsTest {
	@Test
	public void splitTakesASetOfDelimiterCharsAndDropsEmptyParts() {
		ImmutableStringArray a = StringUtils.split("a_b__123.nq2", "_.");
		assertEquals("(a,b,123,nq2)", a.toString());
		assertEquals("(2,5,1)", StringUtils.split("2.5.1", "\\.").toString());
		assertEquals("(.txt,.log)", StringUtils.split(".txt||.log,", ",;|").toString());
		assertEquals(0, StringUtils.split(null, ".").size());
		assertEquals(5, StringUtils.indexOfAny("fe80::1", ".:", 5));
		assertEquals("a, 1, null", StringUtils.joinObjects(new GrowableArray<Object>("a", 1, null)));
	}

	private static String callerOfHere() {
		return FileUtils.callerName(2);
	}

	@Test
	public void callerNameNamesTheFrameAskedForAndIsNeverEmpty() {
		assertEquals("UtilsTest.callerNameNamesTheFrameAskedForAndIsNeverEmpty", FileUtils.callerName(1));
		assertEquals("UtilsTest.callerNameNamesTheFrameAskedForAndIsNeverEmpty", callerOfHere());
		assertFalse(FileUtils.callerName(100000).isEmpty());
	}

	@Test
	public void sleepEndsEarlyOnInterruptAndKeepsTheFlag() {
		Thread.currentThread().interrupt();
		long t0 = System.currentTimeMillis();
		FileUtils.sleep(20000);
		assertTrue(System.currentTimeMillis() - t0 < 10000);
		assertTrue(Thread.interrupted());
	}

	@Test
	public void closeQuietlyClosesAndSwallowsFailures() {
		final boolean[] closed = {false};
		FileUtils.closeQuietly(new Closeable() {
			@Override
			public void close() throws IOException {
				closed[0] = true;
				throw new IOException("x");
			}
		});
		assertTrue(closed[0]);
		FileUtils.closeQuietly(null);
	}

	@Test
	public void readStreamReadsAllChunksPastTheFirstCapacity() throws Exception {
		byte[] bytes = new byte[25];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) i;
		GrowableBytes data = FileUtils.readStream(new ByteArrayInputStream(bytes) {
			@Override
			public synchronized int read(byte[] b, int off, int len) {
				return super.read(b, off, Math.min(len, 7));
			}
		}, "f");
		assertEquals(25, data.getLength());
		assertEquals(24, data.getBytes()[24]);
	}

	@Test
	public void md5IsLowerCaseHexAndNullStaysNull() {
		assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.md5("abc"));
		assertNull(HashUtils.md5(null));
	}
}
