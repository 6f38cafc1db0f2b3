/*
 * Checks two helpers directly. MD5Encoding must return the lowercase hex digest, even for empty
 * input. Convent must turn null and "NULL" into empty text and other objects into their text. It
 * must also treat null, "null" and "[]" as false, while other text counts as true.
 */
package com.example.xgx.util;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilTest {

    @Test
    public void md5GivesTheLowerCaseHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Encoding.getMD5("123456".getBytes(StandardCharsets.UTF_8)));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Encoding.getMD5(new byte[0]));
    }

    @Test
    public void conventTurnsNullAndItsSpellingsIntoEmptyText() {
        assertEquals("", Convent.conventNull(null));
        assertEquals("", Convent.conventNull("NULL"));
        assertEquals("", Convent.conventString(null));
        assertEquals("12", Convent.conventString(12));
        assertFalse(Convent.conventBoolean(null));
        assertFalse(Convent.conventBoolean("null"));
        assertFalse(Convent.conventBoolean("[]"));
        assertTrue(Convent.conventBoolean("x"));
    }
}
