package sdk.base.hm.common.utils;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ROM checks read this machine's system properties and build fields without throwing. */
@RunWith(RobolectricTestRunner.class)
public class RomUtilsTest {

    @Test
    public void reportsOnThisMachine() {
        assertNotNull(RomUtils.getRomId());
        assertNotNull(RomUtils.getRomVersion());
        RomUtils.isKnownRom();
        RomUtils.hasSmartisanProperty();
    }
}
