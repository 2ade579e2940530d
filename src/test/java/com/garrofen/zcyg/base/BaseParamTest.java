/*
 * Pins the fixed layout of the request string that BaseParam.baseParam builds for a caller with no
 * token: a 4-character code, a 32-character token field, the signature block, and a tail ending in
 * the phone.
 */
package com.garrofen.zcyg.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The request string's fixed layout, which the server reads by byte offsets.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseParamTest {

    @Test
    public void anonymousRequestHasFixedLayout() {
        String s = BaseParam.baseParam(RuntimeEnvironment.getApplication(), "A001", "", "13800138000");
        assertEquals("A001", s.substring(0, 4));
        assertEquals(String.format("%32s", ""), s.substring(4, 36));
        assertEquals(BaseParam.inputSign + BaseParam.inputSignKey, s.substring(36, 74));
        // With the key at 6 characters, inputSign takes the other 32 characters of the
        // 38-character block at offsets 36 to 74.
        assertEquals(6, BaseParam.inputSignKey.length());
        assertEquals(10, BaseParam.inputSignTime.length());
        assertEquals("0001android13800138000", s.substring(99));
    }
}
