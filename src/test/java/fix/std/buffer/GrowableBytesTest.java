/*
 * Checks that GrowableBytes compares by its filled content. Two buffers built from the same text
 * are equal and match as one key in a HashSet. A buffer written and read back through Java
 * serialization equals a freshly built one.
 */
package fix.std.buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class GrowableBytesTest {

    private static GrowableBytes of(String text) {
        final GrowableBytes bytes = new GrowableBytes(20);
        // The length is set first, so only the first text.length() bytes of the capacity-20 buffer
        // count; the byte casts keep only each char's low eight bits.
        bytes.setLength(text.length());
        for (int i = 0; i < text.length(); i++) {
            bytes.getBytes()[i] = (byte) text.charAt(i);
        }
        return bytes;
    }

    /** Equal buffers are one key in a set, and a buffer keeps its content through serialization. */
    @Test
    public void equalBuffersAreOneKeyAndSurviveSerialization() throws Exception {
        final Set<GrowableBytes> set = new HashSet<>();
        set.add(of("abc"));
        assertTrue(set.contains(of("abc")));

        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ObjectOutputStream stream = new ObjectOutputStream(out)) {
            stream.writeObject(of("abc"));
        }
        final Object back = new ObjectInputStream(new ByteArrayInputStream(out.toByteArray())).readObject();
        assertEquals(of("abc"), back);
    }
}
