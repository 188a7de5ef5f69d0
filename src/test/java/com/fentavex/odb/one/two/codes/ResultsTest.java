/*
 * Exercises the results screen reached through MainTest's search helper: its New Code button, its
 * web search with and without a network, and its options menu.
 */
package com.fentavex.odb.one.two.codes;

import static com.fentavex.odb.one.two.codes.MainTest.freshStart;
import static com.fentavex.odb.one.two.codes.MainTest.openFromMenu;
import static com.fentavex.odb.one.two.codes.MainTest.search;
import static com.fentavex.odb.one.two.codes.MainTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {

	@Test
	public void newCodeReturnsToMainAsItWas() {
		Main main = freshStart();
		results shown = search(main, "Jeep", "p0455");
		// New Code only finishes the results screen. Main keeps the make and the text as typed,
		// and a fresh search from it still sends the make in the selected extra.
		shown.findViewById(R.id.btnNewCode).performClick();
		assertTrue(shown.isFinishing());
		assertFalse(main.isFinishing());
		assertEquals("Jeep", ((Spinner) main.findViewById(R.id.spinner)).getSelectedItem());
		assertEquals("p0455", text(main, R.id.editText1));
		main.findViewById(R.id.buttonSearch).performClick();
		assertEquals("Jeep", shadowOf(main).getNextStartedActivity().getStringExtra("selected"));
	}

	@Test
	public void webSearchAsksTheHostOnlineAndSaysWhenOffline() {
		results shown = search(freshStart(), "Chevy", "p0300");
		shown.findViewById(R.id.btnSearchNet).performClick();
		Intent web = shadowOf(shown).getNextStartedActivity();
		assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
		// The query joins the make and the upper-cased code with one space.
		assertEquals("Chevy P0300", web.getStringExtra(SearchManager.QUERY));

		// With no active network, the click starts nothing and the results text is replaced by a
		// notice.
		shadowOf((ConnectivityManager) shown.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		shown.findViewById(R.id.btnSearchNet).performClick();
		assertNull(shadowOf(shown).getNextStartedActivity());
		assertEquals("The network is not available.", text(shown, R.id.txtResults));
	}

	@Test
	public void optionsMenuOpensContactAndInfo() throws Exception {
		results shown = search(freshStart(), "Acura", "P0301");
		// The menu works here the same way as on Main.
		assertTrue(openFromMenu(shown, R.id.contact) instanceof Acticity2);
		assertTrue(openFromMenu(shown, R.id.info) instanceof Info);
	}
}
