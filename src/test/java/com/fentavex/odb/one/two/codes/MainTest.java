/*
 * Drives Main through Robolectric as a user would. freshStart wipes the copied database and starts
 * the activity. enter and search pick a make and a code, then open the results screen from the
 * intent that Main fires. openFromMenu and shows follow options-menu items to their screens and
 * look for text there. DataBaseHelperTest and ResultsTest reuse these helpers, so each test begins
 * from a newly copied database.
 */
package com.fentavex.odb.one.two.codes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Where Main's copy of the bundled database lands; two levels up is the package folder that
	 * freshStart recreates.
	 */
	static final File DB = new File("/data/data/com.fentavex.odb.one.two.codes/databases/dbnew");

	/**
	 * Starts Main from a fresh install: the app folder that Android's installer makes, without a
	 * copied database.
	 */
	static Main freshStart() {
		// Creates the package folder but not the databases folder, then deletes the file, so each
		// start through this helper copies the database anew.
		DB.getParentFile().getParentFile().mkdirs();
		DB.delete();
		return Robolectric.buildActivity(Main.class).setup().get();
	}

	/** Picks the make, types the code into the field as a user would; returns the field. */
	static EditText enter(Main main, String make, String code) {
		Spinner spinner = main.findViewById(R.id.spinner);
		// Selection goes by the make's position in R.array.model, so the name must match an entry
		// exactly.
		spinner.setSelection(Arrays.asList(main.getResources().getStringArray(R.array.model)).indexOf(make));
		// Running the main looper delivers the spinner's queued selection callback before the code
		// is typed.
		shadowOf(Looper.getMainLooper()).idle();
		EditText field = main.findViewById(R.id.editText1);
		field.setText(code);
		shadowOf(main).setCurrentFocus(field);
		return field;
	}

	/** Taps Search and opens the results screen that it starts. */
	static results search(Main main, String make, String code) {
		enter(main, make, code);
		main.findViewById(R.id.buttonSearch).performClick();
		// The results screen is built from the very intent Main started, so its extras are exactly
		// what Main sent.
		return Robolectric.buildActivity(results.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Picks an item of the options menu as the host does, and opens the screen that it starts. */
	static Activity openFromMenu(Activity screen, int item) throws Exception {
		screen.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
		Intent started = shadowOf(screen).getNextStartedActivity();
		// The target class is read from the intent's component, so one helper opens either menu
		// screen.
		Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, started).setup().get();
	}

	static boolean shows(Activity screen, int string) {
		ArrayList<View> found = new ArrayList<>();
		// Searches the whole window for views whose text contains the given string resource.
		screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(string), View.FIND_VIEWS_WITH_TEXT);
		return !found.isEmpty();
	}

	@Test
	public void startCopiesTheDatabaseOnceAndShowsTheScreen() {
		Main main = freshStart();
		assertTrue(DB.exists());
		Spinner spinner = main.findViewById(R.id.spinner);
		assertEquals(33, spinner.getCount());
		assertEquals("Generic OBD-II", spinner.getItemAtPosition(0));
		TextView title = main.findViewById(R.id.textView0);
		assertEquals("fonts/nyala.ttf",
				((ShadowTypeface) Shadow.extract(title.getTypeface())).getFontDescription().getFamilyName());
		AnimationDrawable engine = (AnimationDrawable) main.findViewById(R.id.llBackMain).getBackground();
		// The background animation starts only once the window gains focus.
		assertFalse(engine.isRunning());
		main.onWindowFocusChanged(true);
		assertTrue(engine.isRunning());

		// Zeroing the timestamp and starting again shows that a second start leaves an existing
		// database file untouched.
		DB.setLastModified(0);
		Robolectric.buildActivity(Main.class).setup();
		assertEquals(0, DB.lastModified());
	}

	@Test
	public void searchShowsTheMeaningFromTheMakesTable() {
		// Lower-case input comes back upper-cased in the code line, and the meaning is prefixed
		// with Results:.
		results shown = search(freshStart(), "Buick", "p0300");
		assertEquals("Model: Buick", text(shown, R.id.txtResultsMake));
		assertEquals("Code: P0300", text(shown, R.id.txtResultsCode));
		assertEquals("Results: Engine Misfire Detected: random or multiple cylinders\n", text(shown, R.id.txtResults));
	}

	@Test
	public void labelsReachTheirTables() {
		assertEquals("Results: Cylinder 1 Misfire Detected\n", text(search(freshStart(), "Acura", "P0301"), R.id.txtResults));
		assertEquals("Results: Catalyst System Efficiency Below Threshold (Bank 1)\n",
				text(search(freshStart(), "Generic OBD-II", "P0420"), R.id.txtResults));
	}

	@Test
	public void enterKeySearchesAndImeActionsDoNot() {
		Main main = freshStart();
		EditText field = enter(main, "Ford", "P1000");
		TextView.OnEditorActionListener listener = shadowOf(field).getOnEditorActionListener();
		// Next and Done are consumed and Go is not, yet none of them starts a search; only the
		// Enter key press below does.
		assertTrue(listener.onEditorAction(field, EditorInfo.IME_ACTION_NEXT, null));
		assertTrue(listener.onEditorAction(field, EditorInfo.IME_ACTION_DONE, null));
		assertFalse(listener.onEditorAction(field, EditorInfo.IME_ACTION_GO, null));
		assertNull(shadowOf(main).getNextStartedActivity());

		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		Intent started = shadowOf(main).getNextStartedActivity();
		// The meaning travels to the results screen in the result extra.
		assertEquals("OBD-II Monitor Testing Not Complete\n", started.getStringExtra("result"));
	}

	@Test
	public void codeNotInTheTableIsReported() {
		// This message reads not included, unlike the not contained text that getData returns for
		// an unknown make.
		assertTrue(text(search(freshStart(), "Toyota", "P0300"), R.id.txtResults)
				.startsWith("Results: The code you entered was not included in our database."));
	}

	@Test
	public void optionsMenuOpensContactAndInfo() throws Exception {
		Main main = freshStart();
		Activity contact = openFromMenu(main, R.id.contact);
		assertTrue(contact instanceof Acticity2);
		assertTrue(shows(contact, R.string.contact) && shows(contact, R.string.email));
		Activity info = openFromMenu(main, R.id.info);
		assertTrue(info instanceof Info);
		assertTrue(shows(info, R.string.obd) && shows(info, R.string.obd_string));
	}
}
