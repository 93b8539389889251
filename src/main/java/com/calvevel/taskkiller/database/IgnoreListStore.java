/*
 * Keeps a table of package and process names that count as ignored, stored in the shared
 * shielddb.db database, and mirrors it in a static in-memory list. Reads go through isIgnored,
 * which fills the list on first use and afterwards answers from memory. add and remove change the
 * table and then reload the whole list from it on the same handle, so the list matches the table
 * after each successful write. Each public call opens its own handle through ShieldDbHelper and
 * closes it before returning. The table itself is created and seeded when the helper first creates
 * the database file.
 */
package com.calvevel.taskkiller.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public final class IgnoreListStore {
	/**
	 * Used only as the log tag; the SQL statements name the table ignorelist.
	 */
	private static String tableName="IgnoreList";

	/**Cached list for faster retrieval*/
	public static ArrayList cachedNames=null;

	/**
	 * Wraps one name as a row for the name column; createTable uses it to build the seed rows.
	 */
	private static ContentValues toContentValues(String packageName){

		ContentValues contentValue = new ContentValues();
		contentValue.put(FIELD_NAME, packageName);
		return contentValue;
	}

	/**
	 * Loads the database into an array list for faster access.
	 * @param context
	 */
	public static void  refresh(Context context){
		// Rebuilds the cache from the whole table on a fresh handle, then closes it, so later
		// isIgnored calls answer from the rebuilt list.
		SQLiteDatabase db = openDatabase(context);
		loadCache(db);
		if(db.isOpen()){
			db.close();}
	}

	private static final String FIELD_NAME = "name";
	/**
	 * The column is plain TEXT with no uniqueness constraint, so the table itself does not stop
	 * duplicate names; add checks for an existing row before inserting.
	 */
	private static String DATABASE_CREATE = "Create TABLE" + "  ignorelist(" + "name TEXT" + ")";
	private static String DATABASE_DROP = "DROP TABLE"+ "  ignorelist";



	/**
	 * Called from ShieldDbHelper.onCreate on a fresh database: creates the table, then inserts a
	 * fixed list of seed names inside one transaction. SQLiteDatabase.insert reports a failed row
	 * by returning -1 rather than throwing, so one bad row does not stop the rest. If the CREATE
	 * statement throws, control jumps to the outer catch.
	 */
	public static void createTable(SQLiteDatabase database) {
	try {
		database.execSQL(DATABASE_CREATE);
	

	try {

		ArrayList<ContentValues> list = new ArrayList<>();
		// The app's own package is seeded first, so it counts as ignored from the start.
		list.add(toContentValues("com.calvevel.taskkiller"));
	
		list.add(toContentValues("com.android.inputmethod.latin"));
		list.add(toContentValues("com.android.inputmethod.pinyin"));
		list.add(toContentValues("com.android.alarmclock"));
		list.add(toContentValues("com.android.providers.media"));
		list.add(toContentValues("com.android.phone"));
		list.add(toContentValues("com.android.mms"));
		list.add(toContentValues("com.android.deskclock"));
		list.add(toContentValues("com.android.calendar"));
		list.add(toContentValues("com.android.voicedialer"));
		list.add(toContentValues("android.process.media"));
		list.add(toContentValues("com.android.providers.calendar"));
		list.add(toContentValues("com.android.clock"));
		list.add(toContentValues("com.android.providers.telephony"));
		list.add(toContentValues("com.android.heroled"));
		list.add(toContentValues("com.android.music"));
		list.add(toContentValues("com.android.vending"));
		list.add(toContentValues("com.android.wallpaper"));
		list.add(toContentValues("com.android.bluetooth"));
		list.add(toContentValues("com.android.defcontainer"));

		list.add(toContentValues("com.google.android.inputmethod.pinyin"));
		list.add(toContentValues("com.google.android.providers.gmail"));
		list.add(toContentValues("com.google.android.apps.gtalkservice"));
		list.add(toContentValues("com.google.android.googleapps"));
		list.add(toContentValues("com.google.process.gapps"));
		list.add(toContentValues("com.google.android.talk"));
		list.add(toContentValues("com.google.android.gm"));
		list.add(toContentValues("com.google.android.gsf"));
		list.add(toContentValues("com.google.android.partnersetup"));
		list.add(toContentValues("com.google.android.apps.uploader"));
		list.add(toContentValues("com.google.android.apps.maps:FriendService"));

		list.add(toContentValues("com.htc.AddProgramWidget"));
		list.add(toContentValues("com.htc.android.worldclock"));
		list.add(toContentValues("com.htc.photo.widgets"));
		list.add(toContentValues("com.htc.music"));
		list.add(toContentValues("com.htc.android.mail"));
		list.add(toContentValues("com.htc.elroy.Weather"));
		list.add(toContentValues("com.htc.calendar"));
		list.add(toContentValues("com.htc.htctwitter"));
		list.add(toContentValues("com.htc.socialnetwork.accountmanager"));

		list.add(toContentValues("com.motorola.widgetapp.weather"));
		list.add(toContentValues("com.motorola.android.audioeffect"));
		list.add(toContentValues("com.motorola.widget.apncontrol"));
		list.add(toContentValues("com.motorola.thumbnailservice"));
		list.add(toContentValues("com.motorola.usb"));
		list.add(toContentValues("com.motorola.blur.suggestions.scheduler"));
		list.add(toContentValues("com.motorola.globalunplug"));
		list.add(toContentValues("com.motorola.blur.service.blur"));
		list.add(toContentValues("com.motorola.blur.home"));
		list.add(toContentValues("com.motorola.bluetooth"));
		list.add(toContentValues("com.motorola.blur.suggestions.shceduler"));
		list.add(toContentValues("com.motorola.atcmd"));
		list.add(toContentValues("com.motorola.PerformanceManager"));
		list.add(toContentValues("com.motorola.batterymanager"));
		list.add(toContentValues("com.motorola.android.motophoneportal.androidui"));
		list.add(toContentValues("com.motorola.android.vvm"));
		list.add(toContentValues("com.motorola.process.system"));
		list.add(toContentValues("jp.aplix.midp"));
		list.add(toContentValues("jp.aplix.midp.factory"));
		list.add(toContentValues("com.svox.pico"));
		
		//T-Mobile:
		list.add(toContentValues("com.tmobile.myfaves"));
		
		//misc
		list.add(toContentValues("com.mclaughlin.HeroLED"));
		list.add(toContentValues("com.motorola.blur.contacts"));
		
		// Besides package names, entries include process-style names such as system; isIgnored
		// compares whole strings, so each entry must equal the caller's value exactly.
		list.add(toContentValues("system"));
		list.add(toContentValues("com.android.smspush"));
		list.add(toContentValues("com.android.packageinstaller"));
		list.add(toContentValues("com.android.contacts"));
		list.add(toContentValues("com.android.MtpApplication"));
		list.add(toContentValues("com.sec.android.provider.logsprovider"));
		list.add(toContentValues("com.sec.pcw.device"));
		list.add(toContentValues("com.android.nfc"));
		list.add(toContentValues("com.rallario.launcher"));
		list.add(toContentValues("com.ai.weather"));
		list.add(toContentValues("com.rallario.equalizer"));


		// Wrapping the inserts in one transaction lets them be committed together when it ends.
		database.beginTransaction();
		for (ContentValues lc : list) {
			database.insert("ignorelist", null, lc);
		}
	} catch (SQLException e) {
		Log.e(tableName, e.toString());

	}	

	// Marking success before endTransaction commits the inserted seed rows; without it, ending the
	// transaction would roll them back.
	database.setTransactionSuccessful();
	database.endTransaction();
} catch (SQLException e) {
	e.printStackTrace();}
}
	/**
	 * Returns true if the application associated with this package is in the ignore list.
	 * @param context
	 * @param pckg
	 * @return true if present in the ignore list
	 */
	public static boolean isIgnored(Context context,String pckg){
		// Only a null list triggers a read. After that first load, even an empty table is answered
		// from memory until add or remove reloads it. contains is an exact, case-sensitive
		// comparison that scans the whole list.
		if(cachedNames==null)refresh(context);
		return cachedNames.contains(pckg);
	}
	
	
	/**
	 * Each call builds a new helper over shielddb.db. The very first open runs onCreate, which
	 * creates and seeds both stores' tables. Any exception is logged and null is returned in place
	 * of a handle.
	 */
	private static SQLiteDatabase openDatabase(Context context) {
		SQLiteDatabase db = null;
		try{
			db = new ShieldDbHelper(context, "shielddb.db").getWritableDatabase();
		}
		catch(Exception e)
		{
			Log.d(tableName,"openDatabase:" + e.toString());
		}         
		return db;
	}

	/**
	 * Called from ShieldDbHelper.onUpgrade before the tables are rebuilt. An SQLException, for
	 * example from a missing table, is printed and otherwise ignored.
	 */
	public static void dropTable(SQLiteDatabase database) {
		try {
			database.execSQL(DATABASE_DROP);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adds a name to the ignorelist, if absent
	 * @param context
	 * @param name
	 * @return true if the name is added successfully.
	 */
	public static boolean add(Context context,String name) {
		// Looks for the name first because the table has no unique key. For example, with x absent
		// the query returns no rows, so moveToNext leaves the cursor past the end, isAfterLast is
		// true and x is inserted. A second add of x finds the row, closes the cursor and returns
		// false.
		SQLiteDatabase db=openDatabase(context);
		Cursor cur;
		try{	

			cur = db.rawQuery("SELECT * FROM ignorelist where name = ?", new String[]{String.valueOf(name)});
			cur.moveToNext();
			if(cur.isAfterLast()){
				ContentValues cv = new ContentValues();
				cv.put("name",name);
				db.insert("ignorelist", null, cv);
				cur.close();
				// Reloads on the still-open handle before closing it, so isIgnored sees the new
				// name immediately.
				loadCache(db);
				if(db.isOpen()){
					db.close();}	
				return true;}
			else {
				if (cur != null) {
					cur.close();}
			}
		}
		catch(Exception e){
			Log.d(tableName,"addToIgnoreList:"+e.toString());
		}
		// Reached when the name already existed or an exception was logged; both cases return
		// false.
		if(db.isOpen()){
			db.close();}
		return false;

	}

	
	
	

	/**
	 * Needs an open handle. The list is created once and then cleared and refilled in place, so
	 * any reference to cachedNames stays valid. The synchronized block stops two reloads from
	 * interleaving on the list.
	 */
	private static void loadCache(SQLiteDatabase db) {
		if(cachedNames==null)cachedNames=new ArrayList();
		Cursor cur;	
		synchronized(cachedNames){
			if(!cachedNames.isEmpty())cachedNames.clear();
			cur = db.rawQuery("SELECT * FROM ignorelist", null);
			// The cursor starts before the first row, so each pass advances first and then checks
			// for the end. With three rows, the loop runs four times and the last pass adds
			// nothing. A row whose first column is null is skipped, and a read error is logged and
			// that row dropped.
			while (!cur.isAfterLast()) {
				cur.moveToNext();
				try
				{
					if(!cur.isAfterLast())
					{
						if (cur.getString(0) != null) {
							cachedNames.add(cur.getString(cur.getColumnIndex(FIELD_NAME)));}
					}
				} catch (Exception e) {
					Log.d(tableName, "getList()" + e.toString());
				}
			}
			if (cur != null) {
				try {
					cur.close();
				} catch (Exception e) {
					Log.d(tableName, "getList()" + e.toString());
				}
			}
		}

	}


	/**
	 * Removes a name from the database.
	 * @param context
	 * @param name
	 * @return true if the delete statement succeeded. False: otherwise.
	 */
	public static boolean remove(Context context,String name) {
		// flag becomes true once the DELETE runs without an exception, whether or not any row
		// matched, so removing an absent name also returns true. A single call deletes every
		// duplicate row with that name.
		boolean flag = false;
		String query = "delete from ignorelist where name = ?";
		SQLiteDatabase db=openDatabase(context);
		try {
			db.execSQL(query, new Object[]{String.valueOf(name)});
			flag = true;
			loadCache(db);
			if(db.isOpen()){
				db.close();}	
		} catch (Exception e) {
			Log.d(tableName,"removeFromIgnoreList:" + e.toString());
			flag = false;
			if(db.isOpen()){
				db.close();}
		}
		return flag;

	}

}
