/*
 * Keeps a table of names in the shared shielddb.db database, seeded with this app's own package,
 * and mirrors it in a private static list. isUnchecked loads that list once and then answers from
 * memory. The single and bulk add and remove calls each write through a freshly opened handle,
 * reload the whole list from the table on that handle, and then close it. ShieldDbHelper creates
 * the table when the database file is first made.
 */
package com.calvevel.taskkiller.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

public final class UncheckedListStore {
	/**
	 * Used only as the log tag; the SQL statements name the table uncheckedlist.
	 */
	private static String tableName="UnCheckedList";
	/**
	 * Null until the first load. After that, every reload clears and refills the same list
	 * instance.
	 */
	private static ArrayList cachedNames=null;
		
	public static void  refresh(Context context){
		SQLiteDatabase db=openDatabase(context);
		loadCache(db);
		if(db.isOpen()){
			db.close();}
		
	}
	
	private static final String FIELD_NAME = "name";
	private static String DATABASE_CREATE = "Create TABLE" + "  uncheckedlist(" + "name TEXT" +")";
	private static String DATABASE_DROP = "DROP TABLE"+ "  uncheckedlist";


	/**
	 * Seeds a single row with this app's package. setTransactionSuccessful and endTransaction sit
	 * after the try, so the inserted row is committed.
	 */
	public static void createTable(SQLiteDatabase database) {
		try {
			database.execSQL(DATABASE_CREATE);

		
		ArrayList<ContentValues> list = new ArrayList<>();
		ContentValues contentValue = new ContentValues();
		contentValue.put(
		    		FIELD_NAME, "com.calvevel.taskkiller");
		list.add(contentValue);
		database.beginTransaction();
		for (ContentValues values : list) {
			database.insert("uncheckedlist", null, values);
		}
		} catch (SQLException e) {
			e.printStackTrace();}
		database.setTransactionSuccessful();
		database.endTransaction();	
	}
	
	public static boolean isUnchecked(Context context,String pckg){
		if(cachedNames==null)refresh(context);
		return cachedNames.contains(pckg);
	}
	
	/**
	 * Each name gets the same exists-then-insert check as add. For example, ['a','a','b'] on an
	 * empty table leaves rows a and b. A failure on one name is logged and the loop moves on. The
	 * cache is reloaded once at the end, and the method returns true however many names were
	 * inserted.
	 */
	public static boolean addAll(Context context,ArrayList<String> namelist) {
		SQLiteDatabase db=openDatabase(context);
		Cursor cur;
		for (String name : namelist) {
		try{	
			cur = db.rawQuery("SELECT * FROM uncheckedlist where name = ?", new String[]{String.valueOf(name)});
			cur.moveToNext();
			if(cur.isAfterLast()){
				ContentValues cv = new ContentValues();
				cv.put("name",name);
				db.insert("uncheckedlist", null, cv);
			}
			if (cur != null) {
				cur.close();}
		}
		catch(Exception e){
			Log.d(tableName,"addToList:"+e.toString());
		}
		}
		loadCache(db);//Reloads the cache after the list is modified.
		if(db.isOpen()){
			db.close();}
		return true;
	}
	
	
	/**
	 * Uses the same file as IgnoreListStore, so whichever store opens it first causes both tables
	 * to be created.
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

	public static void dropTable(SQLiteDatabase database) {
		try {
			database.execSQL(DATABASE_DROP);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	

	/**
	 * Returns true only when a new row is inserted, and only then reloads the cache. An existing
	 * name or a logged exception gives false.
	 */
	public static boolean add(Context context,String name) {
		SQLiteDatabase db=openDatabase(context);
		Cursor cur;
		try{	
			cur = db.rawQuery("SELECT * FROM uncheckedlist where name = ?", new String[]{String.valueOf(name)});
			cur.moveToNext();
			if(cur.isAfterLast()){
				ContentValues cv = new ContentValues();
				cv.put("name",name);
				db.insert("uncheckedlist", null, cv);
				cur.close();
				loadCache(db);//Reloads the cache when a new item has been added to the list.
				if(db.isOpen()){
					db.close();}	
				return true;}
			else {if (cur != null) {
				cur.close();}
			}
		}
		catch(Exception e){
			Log.d(tableName,"addToIgnoreList:"+e.toString());
		}
		if(db.isOpen()){
			db.close();}
		return false;

	}
	
	/**
	 * Runs one DELETE per name; a failing name is logged and skipped. flag is set true after the
	 * loop regardless, so any list, including an empty one, returns true and triggers a reload.
	 */
	public static boolean removeAll(Context context,ArrayList<String> removelist) {
		boolean flag = false;
		SQLiteDatabase db=openDatabase(context);
		for (String name : removelist) {
		String query = "delete from uncheckedlist where name = ?";
		try {
			db.execSQL(query, new Object[]{String.valueOf(name)});	
		} catch (Exception e) {
			Log.d(tableName,"removeFromList:" + e.toString());	
		}		

		}
		flag = true;
		loadCache(db);//to reload the changed list into the cache.
		if(db.isOpen()){
			db.close();}
		return flag;

	}
	/**
	 * Uses the same reload loop as IgnoreListStore: advance, stop past the last row, and skip rows
	 * whose first column is null.
	 */
	private static void loadCache(SQLiteDatabase db) {
		if(cachedNames==null)cachedNames=new ArrayList();
		Cursor cur;	
		synchronized(cachedNames){
			if(!cachedNames.isEmpty())cachedNames.clear();
			cur = db.rawQuery("SELECT * FROM uncheckedlist", null); 
			while (!cur.isAfterLast()) {
				cur.moveToNext();
				try {
					if(!cur.isAfterLast())
					{
						if (cur.getString(0) != null) {
							cachedNames.add(cur.getString(cur.getColumnIndex(FIELD_NAME)));}
					}
				}catch (Exception e) {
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
	 * true means the DELETE ran, not that a row was removed. On an exception, the cache keeps its
	 * previous contents.
	 */
	public static boolean remove(Context context,String name) {
		boolean flag = false;
		String query = "delete from uncheckedlist where name = ?";
		SQLiteDatabase db=openDatabase(context);
		try {
			db.execSQL(query, new Object[]{String.valueOf(name)});
			flag = true;
			loadCache(db);//to reload the changed list into the cache.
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
