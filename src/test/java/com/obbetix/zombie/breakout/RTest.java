/*
 * Uses reflection to check that every field in each nested class of R packs the scheme below, and
 * that no two classes use the same type byte. Each field is read with getInt(null), so the test
 * expects static int-readable fields throughout.
 */
package com.obbetix.zombie.breakout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest
{
    // 각 아이디는 0x7f(패키지) + 타입 바이트(중첩 클래스마다 하나) + 타입 안에서 0부터 세는 항목 번호입니다.
    @Test
    public void idsFollowThePackageTypeEntryScheme() throws IllegalAccessException
    {
        Map<Integer, String> typeOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses())
        {
            Field[] fields = type.getDeclaredFields();
            int[] entries = new int[fields.length];
            for (int i = 0; i < fields.length; i++)
            {
                int value = fields[i].getInt(null);
                String name = type.getSimpleName() + "." + fields[i].getName();
                assertEquals(name + " package byte", 0x7f, value >>> 24);
                // The first field sets the expected type byte for its class; for example,
                // 0x7f020003 gives type byte 0x02 and entry 3.
                assertEquals(name + " type byte", fields[0].getInt(null) >>> 16 & 0xff, value >>> 16 & 0xff);
                entries[i] = value & 0xffff;
            }
            if (fields.length > 0)
            {
                // put returns the earlier owner when a type byte repeats, so a non-null result
                // fails. Classes with no fields are skipped because they have no first field.
                assertNull(type.getSimpleName() + " shares its type byte",
                        typeOwners.put(fields[0].getInt(null) >>> 16 & 0xff, type.getSimpleName()));
            }
            // After sorting, entries {2, 0, 1} match indices 0, 1, 2, so any gap or duplicate
            // leaves some entry off its index.
            Arrays.sort(entries);
            for (int i = 0; i < entries.length; i++)
            {
                assertEquals(type.getSimpleName() + " entries count from 0 without repeats or gaps", i, entries[i]);
            }
        }
        // Exactly six nested classes with fields must be present.
        assertEquals(6, typeOwners.size());
    }
}
