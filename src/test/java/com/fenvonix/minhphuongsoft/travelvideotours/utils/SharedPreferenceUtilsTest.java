/*
 * Checks the two stored preferences. Before anything is saved, single mode reads false and sort
 * type reads 1; after that, each read returns the value saved last.
 */
package com.fenvonix.minhphuongsoft.travelvideotours.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilsTest {

    @Test
    public void keepsSingleModeAndSortTypeWithTheirDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(SharedPreferenceUtils.getSingleModeStatus(context));
        assertEquals(1, SharedPreferenceUtils.getSortAppType(context));
        // Robolectric gives each test a fresh application, so the defaults are seen before these
        // saves.
        SharedPreferenceUtils.saveSingleModeStatus(context, true);
        SharedPreferenceUtils.saveSortAppType(context, 2);
        assertTrue(SharedPreferenceUtils.getSingleModeStatus(context));
        assertEquals(2, SharedPreferenceUtils.getSortAppType(context));
    }
}
