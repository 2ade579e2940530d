package com.garrofen.zcyg.base;

import static org.junit.Assert.assertEquals;

import com.garrofen.zcyg.utils.Md5Util;
import com.garrofen.zcyg.utils.SignUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * The request string's fixed layout and its sign, which the server reads by byte offsets.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseParamTest {

    @Test
    public void anonymousRequestHasFixedLayout() {
        String s = BaseParam.baseParam(RuntimeEnvironment.getApplication(), "A001", "", "13800138000");
        assertEquals("A001", s.substring(0, 4));
        assertEquals(String.format("%32s", ""), s.substring(4, 36));
        assertEquals(BaseParam.inputSign + BaseParam.inputSignKey, s.substring(36, 74));
        assertEquals(6, BaseParam.inputSignKey.length());
        assertEquals(10, BaseParam.inputSignTime.length());
        assertEquals("0001android13800138000", s.substring(99));
    }

    @Test
    public void signIsMd5OfKeyOrderedPairsThenKeyAndTime() {
        Map<String, String> map = new HashMap<>();
        map.put("c", "３");
        map.put("b", "2");
        map.put("a", "1");
        assertEquals("4036437b677071ecbeb843de43110a54", SignUtils.getSign("abcdef", "1700000000", map));
        assertEquals("a8105204604a0b11e916f3879aae3b0b", Md5Util.getStringMD5("密码"));
    }
}
