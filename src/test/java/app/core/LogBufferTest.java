/*
 * Fills the static log buffers past their limits and checks that they stay bounded, keep the
 * newest entries and come back empty after a drain. It then checks where LogPrinter.truncateBytes
 * cuts a byte array.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** The log buffers stay bounded; a long message is cut at a byte limit leaving out its last character (which may be cut). */
public class LogBufferTest {

    @Test
    public void buffersStayBoundedAndDrainEmptiesRecords() {
        // 400 records here and, below, 40 batches of ten tags: both are more than the 301 asserted
        // as the bound.
        for (int i = 0; i < 400; i++) LogBuffer.addRecord(new LogRecord(3, "t", "m" + i));
        for (int i = 0; i < 40; i++) LogBuffer.addTags(new String[]{"a" + i, "b" + i, "c" + i, "d" + i, "e" + i, "f" + i, "g" + i, "h" + i, "i" + i, "j" + i});
        assertTrue(LogBuffer.tags.size() <= 301);
        assertEquals("j39", LogBuffer.tags.getLast());

        ArrayList<LogRecord> out = new ArrayList<>();
        int count = LogBuffer.drainRecords(out);
        assertTrue(count <= 301);
        assertEquals(count, out.size());
        assertEquals("m399", out.get(out.size() - 1).message);
        assertEquals(0, LogBuffer.drainRecords(new ArrayList<>()));
    }

    @Test
    public void truncateBytesCutsAtTheLimit() {
        LogPrinter printer = new LogPrinter();
        byte[] text = "abcdef".getBytes(StandardCharsets.US_ASCII);
        // On six bytes, limit 4 gives three characters, limit 6 keeps all six, and limit 0 gives
        // null.
        assertEquals("abc", printer.truncateBytes(text, 4));
        assertEquals("abcdef", printer.truncateBytes(text, text.length));
        assertEquals(null, printer.truncateBytes(text, 0));
    }
}
