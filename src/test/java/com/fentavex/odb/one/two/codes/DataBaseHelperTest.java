/*
 * Checks DataBaseHelper against the database that Main copies on a fresh start. getData is fed
 * makes of set lengths together with codes, and the row count and column names that query returns
 * are pinned.
 */
package com.fentavex.odb.one.two.codes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest {

	@Test
	public void getDataPicksTheTableByNameLength() {
		DataBaseHelper db = MainTest.freshStart().myDbHelper;
		// Names built only of x's, 14, 28, 23 and 20 long, each reach a different meaning; the
		// letters are identical, so the length alone sets these lookups apart.
		assertEquals("Catalyst System Efficiency Below Threshold (Bank 1)\n", db.getData("x".repeat(14), "P0420"));
		assertEquals("Evaporative Emission Control System Leak Detected (gross leak)\n", db.getData("x".repeat(28), "P0455"));
		assertEquals("Evaporative Emission Control System Leak Detected (small leak)\n", db.getData("x".repeat(23), "P0442"));
		assertEquals("OBD-II Monitor Testing Not Complete\n", db.getData("x".repeat(20), "P1000"));
		assertEquals("Idle Air Control System Malfunction\n", db.getData("Toyota", "P0505"));
		// A code can be missing from one make yet present for another: Toyota gives an empty
		// string for P1000, while a make not in the list gives a full sentence.
		assertEquals("", db.getData("Toyota", "P1000"));
		assertTrue(db.getData("Nowhere", "P0300").startsWith("The code you entered was not contained within our database."));
	}

	@Test
	public void queryReturnsAllOfAcura() {
		Cursor rows = MainTest.freshStart().myDbHelper.query();
		assertEquals(3, rows.getCount());
		assertArrayEquals(new String[] {"codes", "info"}, rows.getColumnNames());
		rows.close();
	}
}
