/*
 * Opens, creates, upgrades and closes a single SQLite database for the app. getDatabaseFile picks
 * the file: a path saved in preferences if it exists and is readable, else the default
 * "Golttona.db". open creates missing tables when SCORE_BOOK cannot be queried, then upgrades
 * inside a transaction until the version equals 112. An upgrade that returns an Intent marks the
 * caller's StorageCheckTask as denied and starts that service. A copy made with the copy
 * constructor shares the same connection and context.
 */
package milatia.db;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import app.dispatch.DispatchCallback;

import app.backup.StorageCheckTask;

import java.io.File;

public abstract class MilaTiaDatabase {
    	public Context context = null;
    	public Object owner = null;
    	public SQLiteDatabase database = null;

    	public static File getDatabaseFile(Context context)
    	{
    		// An unset preference yields an empty string, which the next check treats as "no
    		// override".
    		String file = context.getSharedPreferences("Golttona", Context.MODE_PRIVATE).getString("DatabaseDir", "");
    		File f = null;
    		if(file.length()==0)
    			f = null;
    		else
    			f = new File(file);

    		// Use the new path f if it is defined and exists
    		// Use the default path if file does not exist, is undefined, or is un-readble
    		if(f==null)
    			f = context.getDatabasePath("Golttona.db");
			// This check runs for the override and for the default path alike, because only the
			// assignment above is under the null test.
			if (f.exists()) {
				if (!f.canRead())
					f = context.getDatabasePath("Golttona.db");
			}
				else
				{
					// Path specified does not exist
					f = context.getDatabasePath("Golttona.db");

					// Remove the preference for using the override
					SharedPreferences preferences = context.getSharedPreferences("Golttona", Context.MODE_PRIVATE);
					// Removal happens whenever the chosen file is missing, including when the
					// default file simply has not been created yet; for example, a stale override
					// pointing at a deleted folder falls back to the default path and is cleared.
					SharedPreferences.Editor editor = preferences.edit();
					editor.remove("DatabaseDir");
					editor.apply();
				}


    		return f;
    	}

		// Binds the values in column order; column6 is bound to columns 6 and 8
		public static void insertRow(SQLiteStatement statement, String text, int column2, int column3, int column4, int column6, int column5)
		{
			statement.bindString(1, text);
			statement.bindLong(2, column2);
			statement.bindLong(3, column3);
			statement.bindLong(4, column4);
			// The fifth parameter is named column6 and the sixth column5, so callers pass them in
			// the reverse of their column positions.
			statement.bindLong(5, column5);
			statement.bindLong(6, column6);
			// Column 7 takes no parameter and is always bound to an empty string.
			statement.bindString(7, "");
			statement.bindLong(8, column6);
			statement.executeInsert();
		}

		
		public MilaTiaDatabase()
		{
		}


	    public MilaTiaDatabase(MilaTiaDatabase other)
	    {
		    	// The owner becomes the source object, and the connection is shared, so closing
		    	// either instance closes the connection the other still holds.
		    	owner = other;
		    	database = other.database;
		    	context = other.context;

	    }

	    public void close()
	    {
	    	// Closing when nothing is open returns at once, so repeated calls do nothing.
	    	if(database==null)
	    		return;
	    	
	    	if(database.isOpen())
	    		database.close();
	    	database=null;
	    	database.releaseMemory();
	    }
		
		/**
		 * Returns an empty string on success, otherwise the exception text followed by a newline
		 * and its message, after closing the connection.
		 */
		public String open(Context context, DispatchCallback owner)
		{
			this.owner = owner;
			try
			{
				String error = "";
				this.context = context;
				// An already open connection is reused as is; only the context and owner set above
				// are updated.
				if(database!=null)
					return error;
				File f = MilaTiaDatabase.getDatabaseFile(context);
				if(!f.getParentFile().exists())
					f.getParentFile().mkdirs();
			
				// A missing file means a brand new database, so the tables must be created
				// whatever the schema check finds.
				boolean createTables = !f.exists();
				database = SQLiteDatabase.openOrCreateDatabase(f, null);
				try
				{
					// Throws when SCORE_BOOK is missing, which is taken as a sign that the whole
					// schema is absent.
					validateSchema();
				}
				catch(Exception e)
				{
					// The table does not exist, create all tables and indexes
					createTables = true;
				}
				if(createTables)
				{
					try
					{
						beginTransaction();
						new MilaTiaDbHelper(this).createTables();
						commitTransaction(); 
					}
					catch (SQLiteException sqe)
					{
						// Ending the transaction without marking it successful rolls back the
						// partial schema before the error reaches the outer handler.
						if(database!=null)
							database.endTransaction();
						throw sqe;
					}		
				}
				// Version 112 is the current schema; any other version goes through
				// upgradeDatabase with the old version number.
				if(database.getVersion()==112)
					return error;
				try
				{
					long startTime = System.currentTimeMillis();
					beginTransaction();
					Intent i = new MilaTiaDbHelper(this).upgradeDatabase(database.getVersion());
					commitTransaction();
					if(i!=null)
					{
						DispatchCallback callback = (DispatchCallback) this.owner;
						if(callback!=null)
						{
							// Assumes the owner passed to open is a DispatchCallback whose target
							// is a StorageCheckTask.
							StorageCheckTask task = ((StorageCheckTask) callback.target);
							task.denied = true;
						}
					    i.putExtra("Action", 999);
						this.context.startService(i);
					}
					long endTime = System.currentTimeMillis();
				}
				catch (SQLiteException sqe)
				{
					if(database!=null)
						database.endTransaction();
					throw sqe;
				}
				
				return error;
			}
			catch (Exception ex)
			{
				String msg = ex.toString();
				msg += "\n";
				msg += ex.getMessage();
		        if(database!=null)
		        	close();
				return msg;
			}	
		}

		/**
		 * Opens the file read-only, replacing any current connection; a failure leaves the field
		 * null and is rethrown.
		 */
		public void openFromPath(String path)
		{
	        if(database!=null)
	        	close();

	        File file = new File(path);
			try
			{
		        database = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
			}
			catch (Exception ex)
			{
		        if(database!=null)
		        	close();
		        throw ex;
			}
		}

					
		public void beginTransaction()
		{
			database.beginTransaction();
		}
	
		/**
		 * Must follow beginTransaction on the same connection; calling it without an open
		 * transaction makes endTransaction fail.
		 */
		public void commitTransaction()
		{
			database.setTransactionSuccessful();
			database.endTransaction();
		}

		/**
		 * Each table is dropped before it is created, so calling this erases any existing rows.
		 */
		public void createNassauTables()
		{
			// NASSAU TABLES
		    database.execSQL("DROP TABLE IF EXISTS GAME_STYLE_OPTION");
		    database.execSQL("CREATE TABLE GAME_STYLE_OPTION ( " +
		    		" BOOK_NO INTEGER, " + 
		    		" GAME_STYLE INTEGER, " +  
		    		" RATE REAL )");
		    // One record per game style
		    database.execSQL("CREATE UNIQUE INDEX IDX_GAME_STYLE_OPTION ON GAME_STYLE_OPTION ( " +
		    		" BOOK_NO, GAME_STYLE )");
		    
		    database.execSQL("DROP TABLE IF EXISTS OPPONENTS");
		    database.execSQL("CREATE TABLE OPPONENTS ( " +
		    		" BOOK_NO INTEGER, " + 
		    		" GAME_STYLE INTEGER, " + 
		    		" PLAYER_ID INTEGER, " +
		    		" OPPONENT INTEGER )");
		    // One record for each PlayerId involved with each other playerID
		    database.execSQL("CREATE UNIQUE INDEX IDX_OPPONENTS ON OPPONENTS ( " +
		    		" BOOK_NO, GAME_STYLE, PLAYER_ID, OPPONENT )");
		    
		    
		    // The unique index on NASSAU covers only BOOK_NO and NINE, so each book keeps one row
		    // per nine whatever its GAME_STYLE.
		    database.execSQL("DROP TABLE IF EXISTS NASSAU");
			database.execSQL("CREATE TABLE NASSAU ( " +
					" BOOK_NO INTEGER, " +
					" NINE INTEGER, " + 
					" GAME_STYLE INTEGER, " +
					" POINT INTEGER )" );
		    // One record per nine
		    database.execSQL("CREATE UNIQUE INDEX IDX_NASSAU ON NASSAU ( " +
		    		" BOOK_NO, NINE )");

		}

		public void createOlympicTables()
		{
		    
		    database.execSQL("DROP TABLE IF EXISTS OLYMPIC");
		    database.execSQL("CREATE TABLE OLYMPIC ( " +
		    		" BOOK_NO INTEGER, " + 
		    		" MEDAL INTEGER, " + 
		    		" POINT INTEGER )");
		    database.execSQL("CREATE UNIQUE INDEX IDX_OLYMPIC ON OLYMPIC ( " +
		    		" BOOK_NO, MEDAL )");

		    database.execSQL("DROP TABLE IF EXISTS COMPETITORS");
		    database.execSQL("CREATE TABLE COMPETITORS ( " +
		    		" BOOK_NO INTEGER, " + 
		    		" GAME_STYLE INTEGER, " + 
		    		" PLAYER_ID INTEGER )");
		    database.execSQL("CREATE UNIQUE INDEX IDX_COMPETITORS ON COMPETITORS ( " +
		    		" BOOK_NO, GAME_STYLE, PLAYER_ID )");

		}
			
		    
		
		/**
		 * WHERE 0=1 returns no rows, so the query only proves the table exists and costs no data
		 * read.
		 */
		public void validateSchema()
		{
			// Test for the existence of the table.
			// If it exists, we're fine. If not, we create it.
			Cursor cursor = null;
			try
			{
				cursor = database.rawQuery("SELECT * FROM SCORE_BOOK " +
						"WHERE 0=1 ", null);
				cursor.close();
			}
			catch (SQLiteException sqe)
			{
				if(cursor==null || cursor.isClosed())
					throw sqe;
				cursor.close();
				throw sqe;
			}
		}

		/**
		 * Returns false when the database file is absent, since open will create it fresh rather
		 * than upgrade it.
		 */
		public boolean needsUpgrade(Context context)
		{
			this.context = context;
			boolean upgrade = true;
			if(database==null)
			{
				File f = MilaTiaDatabase.getDatabaseFile(context);
				if(!f.exists())
					return false;
				// The file is opened read-only just to read its version and closed again, leaving
				// no connection behind.
				openFromPath(f.getPath());
				upgrade = database.getVersion() != 112;
				close();
			}
			else
				upgrade = database.getVersion() != 112;
	        return upgrade;
		}
}
