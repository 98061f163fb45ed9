/*
 * Plain JUnit tests of the message classes' binary encoding. write sizes a buffer with m.a() and
 * serializes into it through io; parse merges bytes into a given message through in. The tests
 * check equality and hashing over nested trees, byte-exact round trips, and that unknown fields
 * and out-of-range enum values are kept. They also cover packed repeated fields and the ranges
 * accepted by the enum check methods.
 */
package com.google.android.gms.internal.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import java.io.UncheckedIOException;
import java.util.function.IntUnaryOperator;
import org.junit.Test;

public class NanoMessagesTest {

    /**
     * Spaces are removed, then each pair of hex digits becomes one byte. The cast keeps the low
     * eight bits, so "FF" becomes -1. An odd trailing digit is dropped because the length is
     * halved with integer division.
     */
    private static byte[] hex(String s) {
        s = s.replace(" ", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    private static byte[] write(iw m) throws Exception {
        // The array is exactly m.a() bytes long, with no slack, so written bytes can be compared
        // byte for byte with an expected array.
        byte[] b = new byte[m.a()];
        m.a(new io(b));
        return b;
    }

    /**
     * Fields are read into the instance passed in, which is returned, so callers pass a fresh
     * message.
     */
    private static <T extends iw> T parse(T m, byte[] b) {
        m.a(new in(b));
        return m;
    }

    /** Root with two children (one with a grandchild) and sub-messages of several kinds. */
    private static ce tree() {
        cj fence = new cj();
        fence.a = 2;
        fence.b = 1;
        fence.c = 86400000L;
        fence.f = 52.52;
        fence.g = -13.40;
        fence.h = 1L;
        ce first = new ce();
        first.a = 5;
        first.d = fence;
        ce grandchild = new ce();
        grandchild.a = 22;
        grandchild.h = new cx();
        grandchild.h.a = 3;
        grandchild.h.b = 1;
        ce second = new ce();
        second.a = 1;
        second.c = new cv();
        second.c.a = 12;
        second.c.b = "wifi";
        second.c.c = 10L;
        second.c.d = -20L;
        second.c.e = true;
        second.b = new ce[] {grandchild};
        ce root = new ce();
        root.a = 3;
        root.b = new ce[] {first, second};
        root.i = new ct();
        root.i.a = 2;
        root.i.b = 100L;
        root.i.c = 200L;
        root.j = new cv();
        // A non-ASCII string makes the encoded length differ from the character count.
        root.j.b = "ü-ok";
        root.f = new by();
        root.g = new bz();
        return root;
    }

    @Test
    public void treesBuiltAlikeAreEqualAndANestedChangeIsSeen() {
        ce one = tree();
        ce two = tree();
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        // The change sits three levels down, inside the grandchild's sub-message, so the
        // inequality shows equals recursing through both arrays and sub-messages.
        two.b[1].b[0].h.b = 2;
        assertNotEquals(one, two);
    }

    @Test
    public void treeWrittenAndParsedBackIsEqual() throws Exception {
        ce root = tree();
        byte[] bytes = write(root);
        ce parsed = parse(new ce(), bytes);
        assertEquals(root, parsed);
        assertEquals(root.hashCode(), parsed.hashCode());
        assertEquals("wifi", parsed.b[1].c.b);
        assertEquals(52.52, parsed.b[0].d.f, 0.0);
        // Writing the parsed tree gives the same bytes, so parsing keeps everything write emits.
        assertArrayEquals(bytes, write(parsed));
    }

    @Test
    public void messagesWithPrivateFieldsRoundTrip() throws Exception {
        // ce field 5 = cn {1:3, 2:42, 3:[1,2] packed, 4:"x", 5:7, 6:"y", 7:"zz"},
        // field 7 = cr {1:2, 2:99, 3:1}, field 14 = cy {1:1, 2:5, 3:1.0f, 4:9}
        byte[] input = hex("2A 14 0803 102A 1A020102 220178 2807 320179 3A027A7A"
                + " 3A06 0802 1063 1801 720B 0801 1005 1D0000803F 2009");
        ce parsed = parse(new ce(), input);
        byte[] written = write(parsed);
        // cn's packed field 3 was taken into the message: it is written back unpacked.
        assertArrayEquals(hex("2A 14 0803 102A 18011802 220178 2807 320179 3A027A7A"
                + " 3A06 0802 1063 1801 720B 0801 1005 1D0000803F 2009"), written);
        ce again = parse(new ce(), written);
        // A second parse of the rewritten bytes must equal the first, showing the unpacked form
        // carries the same content.
        assertEquals(parsed, again);
        assertEquals(parsed.hashCode(), again.hashCode());
        // Bytes whose content differs in one value give a message that compares unequal.
        assertNotEquals(parsed, parse(new ce(), hex("3A06 0802 1063 1802")));
    }

    @Test
    public void unknownFieldsAndOutOfRangeEnumsRoundTripByteForByte() throws Exception {
        // cx {1:1, 2:2} plus unknown field 9 (varint) and field 10 (string), nested in ce field 15
        byte[] unknown = hex("7A0A 0801 1002 4805 52026869");
        ce withUnknown = parse(new ce(), unknown);
        assertEquals(1, withUnknown.h.a);
        assertEquals(2, withUnknown.h.b);
        // The unknown fields are kept on the nested message and written back unchanged.
        assertArrayEquals(unknown, write(withUnknown));

        // cx field 1 = 9 and cv field 1 = 13 are out of range: kept as unknown, not taken in
        cx enumOut = parse(new cx(), hex("0809"));
        // The out-of-range value leaves the field at its default 0 but is kept, so it is written
        // back.
        assertEquals(0, enumOut.a);
        assertArrayEquals(hex("0809"), write(enumOut));
        cv triggerOut = parse(new cv(), hex("080D 12016B"));
        assertEquals(0, triggerOut.a);
        assertEquals("k", triggerOut.b);
        // The kept value is written after the known field, so the byte order changes while the
        // content stays the same.
        assertArrayEquals(hex("12016B 080D"), write(triggerOut));
        // enumOut and a fresh cx both have a equal to 0 yet differ, so kept unknown fields take
        // part in equals.
        assertNotEquals(new cx(), enumOut);
    }

    @Test
    public void packedRepeatedFieldsReadAsUnpackedOnesDo() throws Exception {
        // ce field 22 (enum list) packed vs unpacked
        ce packed = parse(new ce(), hex("B201 02 01 02"));
        ce unpacked = parse(new ce(), hex("B00101 B00102"));
        // Packed and unpacked input give equal messages, and write always emits the unpacked form.
        assertEquals(unpacked, packed);
        assertArrayEquals(hex("B00101 B00102"), write(packed));
        // co field 5 (dc enum list): an out-of-range packed element stays an unknown field
        co packedCo = parse(new co(), hex("2A02 01 09"));
        co unpackedCo = parse(new co(), hex("2801 2809"));
        assertEquals(unpackedCo, packedCo);
        assertArrayEquals(hex("2801 2809"), write(packedCo));
    }

    @Test
    public void enumChecksAcceptTheirValuesAndRefuseOthers() {
        // Each entry is the highest value its check accepts. Every value from 0 to that limit must
        // come back unchanged, while limit plus one and -1 must throw.
        int[][] ranges = {{3}, {2}, {2}, {4}};
        IntUnaryOperator[] checks = {da::a, da::b, db::a, dc::a};
        for (int c = 0; c < checks.length; c++) {
            for (int v = 0; v <= ranges[c][0]; v++) {
                assertEquals(v, checks[c].applyAsInt(v));
            }
            // Copied into effectively final locals so the lambdas can capture them.
            IntUnaryOperator check = checks[c];
            int above = ranges[c][0] + 1;
            assertThrows(IllegalArgumentException.class, () -> check.applyAsInt(above));
            assertThrows(IllegalArgumentException.class, () -> check.applyAsInt(-1));
        }
    }
}
