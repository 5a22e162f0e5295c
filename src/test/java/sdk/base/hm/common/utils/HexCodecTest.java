/*
 * Checks HexCodec. Text in a named charset and raw bytes both encode to lowercase hex, two digits
 * per byte. Empty input gives null in both directions. Two threads encoding at the same time must
 * each get the right result.
 */
package sdk.base.hm.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Text and bytes become lowercase hex, two digits a byte. */
public class HexCodecTest {

    @Test
    public void encodesTextAndBytesAsHex() {
        // 美 is three UTF-8 bytes and A and z are one byte each, so five bytes give ten hex digits.
        assertEquals("e7be8e417a", HexCodec.toHexWithCharset("美Az", "UTF-8"));
        assertEquals("e7be8e417a", HexCodec.toHexString("美Az".getBytes(StandardCharsets.UTF_8)));
        // Empty input yields null rather than an empty string, in both directions.
        assertNull(HexCodec.toHexString(new byte[0]));
        assertNull(HexCodec.hexToBytes(""));
    }

    @Test
    public void twoThreadsEncodingAtOnceEachGetTheirOwnHex() throws Exception {
        byte[] bytes = "美Az".getBytes(StandardCharsets.UTF_8);
        Callable<Boolean> task = () -> {
            // 20000 calls per thread make overlapping calls likely. Any wrong result returns
            // false, which fails the assertion below.
            for (int i = 0; i < 20000; i++) {
                if (!"e7be8e417a".equals(HexCodec.toHexString(bytes))) return false;
            }
            return true;
        };
        ExecutorService pool = Executors.newFixedThreadPool(2);
        // invokeAll returns only after both tasks have finished, so get below does not block.
        List<Future<Boolean>> results = pool.invokeAll(List.of(task, task));
        pool.shutdown();
        for (Future<Boolean> result : results) assertTrue(result.get());
    }
}
