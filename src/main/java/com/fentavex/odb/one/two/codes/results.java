/*
 * Shows one lookup result handed over by the search screen. The make label, the uppercased code
 * and the database text arrive as Intent extras and fill three text views. The new-code button
 * finishes this activity, returning to the screen beneath it. When a connection is up, the
 * web-search button passes the label and code to the system web search. The options menu and
 * animated background behave as on the search screen.
 */
package com.fentavex.odb.one.two.codes;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class results extends Activity {

	DataBaseHelper myDbHelper;
	private String model, result, input, selected;
	private TextView tv, t1, t2, t3, t4;
	private Button newCode, search;
	private AnimationDrawable engine;
	private View back;
	private Typeface hsFont;
	 

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		
		tv = (TextView) findViewById(R.id.txtResults);
		newCode = (Button) findViewById(R.id.btnNewCode);
		search = (Button) findViewById(R.id.btnSearchNet);
		t1 = (TextView) findViewById(R.id.textView1);
		back = findViewById(R.id.llResult);
		t2 = (TextView) findViewById(R.id.txtResultsMake);
		t3 = (TextView) findViewById(R.id.txtResultsCode);
		t4 = (TextView) findViewById(R.id.txtLogoRe);
		
		back.setBackgroundResource(R.drawable.eninge_back);
		engine = (AnimationDrawable) back.getBackground();
		
		
		
		
       	hsFont = Typeface.createFromAsset(getAssets(), "fonts/nyala.ttf");
        	
       //set Font
       	tv.setTypeface(hsFont);
       	newCode.setTypeface(hsFont);
       	search.setTypeface(hsFont);
       	t1.setTypeface(hsFont);
       	t2.setTypeface(hsFont);
       	t3.setTypeface(hsFont);
       	t4.setTypeface(hsFont);
		
		Bundle extras = getIntent().getExtras();
		// Without extras, the text views keep their layout text and a web search would send null
		// values in its query.
		if (extras != null) {
			result = extras.getString("result");
			input = extras.getString("input");
			selected = extras.getString("selected");
			t2.setText("Model: "+selected);
			t3.setText("Code: "+input);
			// String concatenation turns a null result into the text "Results: null".
			tv.setText("Results: " + result);
		}

		
		newCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing pops this screen off the back stack, so the user can enter a new code
				// without starting another search screen.
				finish();
			}
		});

		
		
		
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// With selected Ford and input P0300, the query sent is "Ford P0300".
				if (isNetworkAvailable()) 
				{
					
					 	    // This local Intent named search hides the button field of the same
					 	    // name inside this block.
					 	    Intent search = new Intent(Intent.ACTION_WEB_SEARCH);
					 	    search.putExtra(SearchManager.QUERY, selected+" "+input);
					 	    startActivity(search);
					 	    
							}
				else
				{tv.setText("The network is not available.");}
				
			}
			
		});
		
	}

	  /**
	   * Returns true only when an active network exists and reports itself connected; a network
	   * that is still connecting counts as unavailable.
	   */
	  public boolean isNetworkAvailable() {
		    ConnectivityManager cm = (ConnectivityManager) 
		    getSystemService(Context.CONNECTIVITY_SERVICE);
		    // if no network is available networkInfo will be null
		    // otherwise check if we are connected
		    NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		    if (networkInfo != null && networkInfo.isConnected()) {
		        return true;
		    }
		    return false;
		} 
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.option, menu);
        return true;
    }
    
     @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean response=true;
        if(item.getItemId()==R.id.contact)
        {
        	Intent intent = new Intent(this,Acticity2.class);
        	startActivity(intent);
        	response=true;
        	
        }
        else
        {
        	if(item.getItemId()==R.id.info)
        	{
        		Intent intent = new Intent(this,Info.class);
        		startActivity(intent);}
        	response=super.onOptionsItemSelected(item);
        }
        
		return response;
    	
    }

	 @Override
	    public void onWindowFocusChanged(boolean hasFocus)   
	    {   
	        super.onWindowFocusChanged(hasFocus);   
	        // The animation is started on focus, because the drawable is not attached to the
	        // window during onCreate.
	        if(hasFocus)   
	            engine.start();   
	    }
	
}
