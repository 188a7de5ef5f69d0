package com.fentavex.odb.one.two.codes;

import android.app.Activity;
import android.os.Bundle;

/**
 * The info screen, opened from the options menu: how to read an OBD-II code.
 */
public class Info extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.info);
	}
}
