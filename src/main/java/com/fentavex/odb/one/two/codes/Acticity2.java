package com.fentavex.odb.one.two.codes;

import android.app.Activity;
import android.os.Bundle;

/**
 * The contact screen, opened from the options menu: how to write in about a code.
 */
public class Acticity2 extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act2);
	}
}
