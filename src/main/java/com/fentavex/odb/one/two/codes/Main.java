/*
 * Runs the code-lookup screen. On creation it makes sure the bundled database file is in place and
 * opens it, then wires a make spinner, a code field and a search button. A search reads the
 * spinner label and maps it through checkModel to the table name the database uses. It then
 * uppercases the typed code and asks the helper for the matching text. The answer, the code and
 * the original label travel in an Intent to the results screen. The helper is created and opened
 * in onCreate, before any listener can fire a search.
 */
package com.fentavex.odb.one.two.codes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.IOException;

public class Main extends Activity {
	
	private Button bs;
	private EditText et;
	private TextView logo,title;
	private InputMethodManager inputManager;
	private Spinner spinner;
 	/**
 	 * Shared by every search, this helper holds the database opened read-only in onCreate until
 	 * onDestroy closes it.
 	 */
 	DataBaseHelper myDbHelper;
 	private String result,selected;
 	/**
 	 * model is set by the spinner listener and then overwritten in searchCode with a table name,
 	 * so after a search it no longer matches the spinner label.
 	 */
 	public String model,input;
 	public Intent intent;
 	public EditText T1;
 	 private Typeface hsFont;
 	 private AnimationDrawable engine;
 	 private View back;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        
        
        
        setUpViews();
		
    	myDbHelper = new DataBaseHelper(this);
    	 
        try {
     
        	// Copies the asset database only when the file cannot yet be opened. Any IOException
        	// here ends the app with an Error, because no lookup can work without the file.
        	myDbHelper.createDataBase();
     
     	} catch (IOException ioe) {
     
     		throw new Error("Unable to create database");
     
     	}
        try {
        	 
            // Opening must follow the copy, because openDataBase reads the same path read-only and
            // fails on a missing file. A SQLException is passed on unchanged.
            myDbHelper.openDataBase();
     
        }catch(SQLException sqle){
     
               throw sqle;
     
        }
  
        
       
        
    }
    
    @Override
    protected void onDestroy() {
        // Each onCreate opens a new connection, so this one is closed with the activity.
        myDbHelper.close();
        super.onDestroy();
    }
    
    
    
    
    
   private void setUpViews(){
       bs = (Button)findViewById(R.id.buttonSearch);
        et=(EditText)findViewById(R.id.editText1);
        back = findViewById(R.id.llBackMain);
        back.setBackgroundResource(R.drawable.eninge_back);
        // getBackground returns the drawable set on the line above, so that resource must be an
        // animation for this cast to succeed.
        engine = (AnimationDrawable)back.getBackground();
        logo=(TextView)findViewById(R.id.textView2);
        title=(TextView)findViewById(R.id.textView0);
       
       // Initialize Type faces
   	hsFont = Typeface.createFromAsset(getAssets(), "fonts/nyala.ttf");
    
   	
   	
    	
   	//set font to each
   	logo.setTypeface(hsFont);
   	bs.setTypeface(hsFont);
   	et.setTypeface(hsFont);
   	title.setTypeface(hsFont);
   	//Actions
        
   	
        bs.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				searchCode();
			}
		});
        
        
        
        // Only a key-down event starts a search, so the matching key-up does not search a second
        // time. Next and Done are reported as handled without searching, and any other action
        // returns false so default handling applies.
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = true;
	            if(event!= null && (event.getAction() == KeyEvent.ACTION_DOWN)){
	            	//do what you want here as long as the key you want to
	            	//trigger the keyboard search is in the "()" after the keyevent
	            	searchCode();
	            	
	            }else if(actionId==EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE){
	            	//do what you want here as long as the key you wanted to
	            	//trigger the keyboard search is in the "()" after the id
	            }else{
	            	handled = false;
	            }
	            return handled;
				
			}
		});
    	
    	
        //----------------------------Spinner---------------------------------------------------------- 
        	spinner = (Spinner) findViewById(R.id.spinner);
        	// The labels come from the model string array. Each label must either name a table or
        	// be a make that checkModel rewrites to one.
        	ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this
        	        , R.array.model, android.R.layout.simple_spinner_item);
        	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        	spinner.setAdapter(adapter);
        	spinner.setOnItemSelectedListener(new MyOnItemSelectedListener());
   	
}
   
    public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent,
            View view, int pos, long id) {
        	// Stores the raw label. searchCode re-reads the spinner anyway, so this value is
        	// replaced before each lookup.
        	model= parent.getItemAtPosition(pos).toString();
        }

        public void onNothingSelected(AdapterView parent) {
          // Do nothing.
        }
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
        // Contact returns true without consulting the superclass. Info starts its screen but still
        // returns the superclass result, as every other item does.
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
    
    
    

    
    private void searchCode() {
    	// selected keeps the label before checkModel rewrites model. The results screen shows that
    	// label and uses it in the web search. It is read from the spinner, because after a search
    	// model already holds the table name.
    	selected=spinner.getSelectedItem().toString();
    	model=selected;
    	checkModel();
	
    		
		
		inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); 
		inputManager.hideSoftInputFromWindow(getCurrentFocus().
	            getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS); 
		 // Codes are uppercased before the lookup, so typing p0300 queries for P0300.
		 input=et.getText().toString().toUpperCase();
	 	// With model GM, getData takes its last branch and queries table GM for the code. It
	 	// returns the info of the last matching row plus a newline, an empty string when no row
	 	// matches, or its own message if the query throws.
	 	result=myDbHelper.getData(model, input);
	 	
	 	// An empty result means the table has no row for this code, so a not-found message takes
	 	// its place.
	 	if (result==null || "".equals(result))
	 	{
	 		result="The code you entered was not included in our database. " +
	 				"Make sure you entered the code correctly or try the internet search button below.";
	 	}
	 	
    	// The results screen reads result, input and selected; selected is the spinner label it
    	// shows as the make and uses in the web search.
    	Intent intent = new Intent(this, results.class);
    	intent.putExtra("model",model );
    	intent.putExtra("result",result );
    	intent.putExtra("input",input );
    	intent.putExtra("selected",selected );
    	startActivity(intent);
    }
    
    /**
     * Rewrites model in place from a spinner label to the table holding its codes, for example
     * Buick, Chevy or Opel to GM and Jeep to Dodge. Labels not listed pass through unchanged. The
     * ifs are independent, so a rewritten value that equalled a later label would be rewritten
     * again. None of the targets here does, so at most one rewrite applies.
     */
    private void checkModel()
    {
        if (model.equals("Alfa Romeo" ))
   	{
   	model="AlfaRomeo";
   	}
     
        if (model.equals("Buick" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Cadillac" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Chevy" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Chrysler" ))
   	{
   	model="Dodge";	
   	}
     
        if (model.equals("Eagle" ))
   	{
   	model="Dodge";
   	}
     
        if (model.equals("Geo" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("GMC" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Hummer" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Jeep" ))
   	{
   	model="Dodge";
   	}
     
        if (model.equals("Land Rover" ))
   	{
   	model="LandRover";
   	}
     
        if (model.equals("Lincoln" ))
   	{
   	model="Ford";
   	}
     
        if (model.equals("Mercury" ))
   	{
   	model="Ford";
   	}
     
        if (model.equals("Mini Cooper" ))
   	{
   	model="BMW";
   	}
     
        if (model.equals("Oldsmobile" ))
   	{
   	model="Ford";
   	}
     
        if (model.equals("Opel" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Peugeot" ))
   	{
   	model="Citroen";
   	}
     
        if (model.equals("Plymouth" ))
   	{
   	model="Dodge";
   	}
     
        if (model.equals("Pontiac" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Saturn" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Scion" ))
   	{
   	model="Toyota";
   	}
     
        if (model.equals("Smart" ))
   	{
   	model="Mercedes";
   	}
     
        if (model.equals("Vauxhall" ))
   	{
   	model="GM";
   	}
     
        if (model.equals("Volkswagen" ))
   	{
   	model="VW";
   	}
     
        
        
        		
    	
    	
    }
    
    /**
     * The background animation is started here, when the window gains focus, rather than in
     * onCreate, where the drawable is not yet attached to the window.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)   
    {   
        super.onWindowFocusChanged(hasFocus);   
        if(hasFocus)   
            engine.start();   
    }
	
}
