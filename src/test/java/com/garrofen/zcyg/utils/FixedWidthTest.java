package com.garrofen.zcyg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The fixed-width number rules the request builders and reply parsers rely on.
 */
@RunWith(RobolectricTestRunner.class)
public class FixedWidthTest {

    @Test
    public void splitNumberDropsPaddingAndLeadingZeros() {
        assertEquals("12", SubStringUtils.splitNumber("0000000012"));
        assertEquals("12.50", SubStringUtils.splitNumber(" 000000012.50 "));
        assertEquals("0.50", SubStringUtils.splitNumber("0000.50"));
        assertEquals("", SubStringUtils.splitNumber("0000000000"));
        assertEquals("13800000000", SubStringUtils.splitNumber("13800000000"));
    }

    @Test
    public void autoGenericCodeZeroFillsWithoutCutting() {
        assertEquals("0003", StringUtils.autoGenericCode(3, 4));
        assertEquals("12345", StringUtils.autoGenericCode(12345, 4));
    }

    @Test
    public void isNumberTakesPaddedNumbersOnly() {
        assertTrue(StringUtils.isNumber("0000000012   "));
        assertTrue(StringUtils.isNumber("12.50"));
        assertFalse(StringUtils.isNumber("goods     "));
        assertFalse(StringUtils.isNumber("          "));
    }

    @Test
    public void isMobileNeedsElevenDigitsFromOne() {
        assertTrue(StringUtils.isMobile("13800138000"));
        assertFalse(StringUtils.isMobile("1380013800"));
        assertFalse(StringUtils.isMobile("23800138000"));
    }
}
