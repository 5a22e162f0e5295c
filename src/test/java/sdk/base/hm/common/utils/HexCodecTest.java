package sdk.base.hm.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

/** Text and bytes become lowercase hex, two digits a byte. */
public class HexCodecTest {

    @Test
    public void encodesTextAndBytesAsHex() {
        assertEquals("e7be8e417a", HexCodec.toHexWithCharset("美Az", "UTF-8"));
        assertEquals("e7be8e417a", HexCodec.toHexString("美Az".getBytes(StandardCharsets.UTF_8)));
        assertNull(HexCodec.toHexString(new byte[0]));
        assertNull(HexCodec.hexToBytes(""));
    }
}
