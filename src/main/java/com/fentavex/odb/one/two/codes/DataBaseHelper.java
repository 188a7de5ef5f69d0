package com.fentavex.odb.one.two.codes;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Ships a prebuilt SQLite file from the assets as "dbnew" and opens it read-only. onCreate and
 * onUpgrade are empty, so the schema always comes from that file.
 */
public class DataBaseHelper extends SQLiteOpenHelper{
 
    //The Android's default system path of your application database.
    private static String DB_PATH = "/data/data/com.fentavex.odb.one.two.codes/databases/";
 
    private static String DB_NAME = "dbnew";    
 
    private SQLiteDatabase myDataBase;  
 
    private final Context myContext;
    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     * @param context
     */
    public DataBaseHelper(Context context) {
 
    	// Version 1 is passed here. onUpgrade does nothing, so raising the version will not
    	// replace a file that was already copied.
    	super(context, DB_NAME, null, 1);
        this.myContext = context;
    }   
 
  /**
     * Creates a empty database on  system and rewrites it with your own database.
     * */
    public void createDataBase() throws IOException{
 
    	// The check tries to open the file rather than only testing that it exists. A path that
    	// SQLite cannot open as a database counts as missing and is copied again.
    	boolean dbExist = checkDataBase();
 
    	if(dbExist){
    		//do nothing - database already exist
    	}else{
 
    		//By calling this method and empty database will be created into the default system path
               //of your application so we are gonna be able to overwrite that database with our database.
        	this.getReadableDatabase();
 
    		// getReadableDatabase above creates the empty file and its folder. The helper's
    		// connection is closed before the copy so the file is not held open while it is
    		// overwritten.
    		this.close();
    		copyDataBase();
    	}
 
    }
 
    /**
     * Check if the database already exist to avoid re-copying the file each time you open the application.
     * @return true if it exists, false if it doesn't
     */
    private boolean checkDataBase(){
 
    	SQLiteDatabase checkDB = null;
 
   		try{
    		// The path resolves to "/data/data/com.fentavex.odb.one.two.codes/databases/dbnew". It
    		// must match the package name so that the copy and the later open reach the same file.
    		String myPath = DB_PATH + DB_NAME;
    		checkDB = SQLiteDatabase.openDatabase(myPath, null,
    				SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    		
 
    	}catch(SQLiteException e){
 
    		//database does't exist yet.
 
    	}
 
    	// checkDB stays null when the open throws. A connection that did open is closed at once,
    	// since only its existence matters.
    	if(checkDB != null){
 
    		checkDB.close();
 
    	}
 
    	return checkDB != null;
    }
 
    /**
     * Copies your database from your local assets-folder to the just created empty database in the
     * system folder, from where it can be accessed and handled.
     * This is done by transferring bytestream.
     * */
    private void copyDataBase(){
 
        //Open your local db as the input stream
    	InputStream myInput = null;
    	try {
			// The asset must be stored under the same name as DB_NAME.
			myInput = myContext.getAssets().open(DB_NAME);
		} catch (IOException e) {
			e.printStackTrace();
		}

 
        // Path to the just created empty db
        String outFileName = DB_PATH + DB_NAME;
        
        // getReadableDatabase normally creates this folder already; this covers the case where it
        // does not.
        File databaseFolder=new File(DB_PATH);
        if(!databaseFolder.exists()){
         System.out.println("gogogadget");
         databaseFolder.mkdir();
        }
 
        //Open the empty db as the output stream
    	OutputStream myOutput = null;
		try {
			myOutput = new FileOutputStream(outFileName);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
 
        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        try {
			// read returns -1 at the end of the stream, which ends the loop. Only the first length
			// bytes of each 1024-byte chunk are written.
			while ((length = myInput.read(buffer))>0){
				myOutput.write(buffer, 0, length);
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A part-copied file would still open, so it is removed to be copied again on the next start.
			new File(outFileName).delete();
		}
 
        //Close the streams
        try {
			// Flushed before closing so the last chunk is written before the file is opened.
			myOutput.flush();
			myOutput.close();
			myInput.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
 
    }
 
    /**
     * Must be called before getData or query, otherwise myDataBase is null. NO_LOCALIZED_COLLATORS
     * lets the copied file be opened without an android_metadata table.
     */
    public void openDataBase() throws SQLException{
 
        //Open the database
        String myPath = DB_PATH + DB_NAME;    	
    	myDataBase = SQLiteDatabase.openDatabase(myPath, null,
    			SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
 
    }
 
    @Override
	public synchronized void close() {
 
    	    // Closes the connection opened by openDataBase as well as any connection the base
    	    // helper holds.
    	    if(myDataBase != null)
    		    myDataBase.close();
 
    	    super.close();
 
	}
 
	@Override
	public void onCreate(SQLiteDatabase db) {
	}
 
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // you can use an alter table statement here to have version migration.
	}
        
        // Model names of certain lengths are looked up in a fixed table; any other name is used as the table itself.
        public String getData(String model,String code)
        {     
        	// Lengths map to fixed tables: 14 to "Generic", 28 to "Dodge", 23 to "GM", 20 to
        	// "Ford". Any other model is used as the table name itself and must match it exactly.
        	// Returns "" when no row matches.
        	String table="";
        	String s;
        	if (model.length()==14)
        	{
        		
        	 try{
                 // codes is compared exactly through a bound argument, so case matters.
                 String[] columns = new String[]{"codes","info"};
     	         Cursor cursor=
     	                myDataBase.query("Generic", columns, "codes = ?",new String[]{code}, null, null, null);  
                
                
     	         int iCol = cursor.getColumnIndex("info");
     	        s = "";
    	        // On an empty cursor moveToFirst leaves it after the last row, so the loop never
    	        // runs and s stays "".
    	        cursor.moveToFirst();              
                while (cursor.isAfterLast() == false) {
                        s = cursor.getString(iCol) +  "\n";
                        cursor.moveToNext();
                }   
                cursor.close();
        	 }
        	 catch(Exception e){
        		 // Reached on any exception, for example a table name that is not in the copied
        		 // file.
        		 s="The code you entered was not contained within our database. " +
        		 		"Make sure you have the right model selected and the " +
        		 		"code entered correctly or try searching the internet with the button below."; 
        	 }
        	   
                return  s;  
                
        	}
        	
        	else
        	if (model.length()==28)
        	{
        		table="Dodge";
        		
        	 try{
                 String[] columns = new String[]{"codes","info"};
     	         Cursor cursor=
     	                myDataBase.query(table, columns, "codes = ?",new String[]{code}, null, null, null);  
                
                
     	         int iCol = cursor.getColumnIndex("info");
     	        s = "";
    	        cursor.moveToFirst();              
                while (cursor.isAfterLast() == false) {
                        s = cursor.getString(iCol) +  "\n";
                        cursor.moveToNext();
                }   
                cursor.close();
        	 }
        	 catch(Exception e){
        		 s="The code you entered was not contained within our database. " +
        		 		"Make sure you have the right model selected and the " +
        		 		"code entered correctly or try searching the internet with the button below."; 
        	 }
        	   
                return  s; 
        		
        		
        	}
        	else
        	if (model.length()==23)
        	{
        		table="GM";
        	 try{
                 String[] columns = new String[]{"codes","info"};
     	         Cursor cursor=
     	                myDataBase.query(table, columns, "codes = ?",new String[]{code}, null, null, null);  
                
                
     	         int iCol = cursor.getColumnIndex("info");
     	        s = "";
    	        cursor.moveToFirst();              
                while (cursor.isAfterLast() == false) {
                        s = cursor.getString(iCol) +  "\n";
                        cursor.moveToNext();
                }   
                cursor.close();
        	 }
        	 catch(Exception e){
        		 s="The code you entered was not contained within our database. " +
        		 		"Make sure you have the right model selected and the " +
        		 		"code entered correctly or try searching the internet with the button below."; 
        	 }
        	   
                return  s; 
        		
        		
        		
        	}
        	else
        	if (model.length()==20)
        	{
        		table="Ford";
        		
        		
        	 try{
                 String[] columns = new String[]{"codes","info"};
     	         Cursor cursor=
     	                myDataBase.query(table, columns, "codes = ?",new String[]{code}, null, null, null);  
                
                
     	         int iCol = cursor.getColumnIndex("info");
     	        s = "";
    	        cursor.moveToFirst();              
                while (cursor.isAfterLast() == false) {
                        s = cursor.getString(iCol) +  "\n";
                        cursor.moveToNext();
                }   
                cursor.close();
        	 }
        	 catch(Exception e){
        		 s="The code you entered was not contained within our database. " +
        		 		"Make sure you have the right model selected and the " +
        		 		"code entered correctly or try searching the internet with the button below."; 
        	 }
        	   
                return  s; 
        		
        	}
        	else
        	{
        	 // Fallback: the model string is passed straight through as the table name.
        	 try{
                 String[] columns = new String[]{"codes","info"};
     	         Cursor cursor=
     	                myDataBase.query(model, columns, "codes = ?",new String[]{code}, null, null, null);  
                
                
     	         int iCol = cursor.getColumnIndex("info");
     	        s = "";
    	        cursor.moveToFirst();              
                while (cursor.isAfterLast() == false) {
                        s = cursor.getString(iCol) +  "\n";
                        cursor.moveToNext();
                }   
                cursor.close();
        	 }
        	 catch(Exception e){
        		 s="The code you entered was not contained within our database. " +
        		 		"Make sure you have the right model selected and the " +
        		 		"code entered correctly or try searching the internet with the button below."; 
        	 }
        	   
                return  s;  
        	 
        	}
        	
        }   
        
        /**
         * Returns every row and column of the "Acura" table; the caller owns the cursor and must
         * close it.
         */
        public Cursor query()
   {
       Cursor cursor = myDataBase.query("Acura", null, null, null, null, null, null);
  
       return cursor; 

}
}
