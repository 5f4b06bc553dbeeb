/*
 * Keeps one process-wide helper for the score database and a single writable connection that other
 * classes reuse. getInstance creates the helper on its first call and reopens the connection if it
 * was closed. delete and query pass straight through to that connection, and the schema is just
 * the Scores table.
 */
package com.SolraFen.puzzle.kids.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper
{
	public static int DATABASE_VERSION = 1;//DB version;
	private static DatabaseHelper instance;
	
	private SQLiteDatabase database;

	private DatabaseHelper(Context context)
	{
        super(context, "photopuzzle.db", null, DATABASE_VERSION);
        // Opening the connection in the constructor creates the file and table on first use, so
        // later calls can use database directly.
        database = getWritableDatabase();
	}
	//この関数で取得すればインスタンス変数（database）を使いまわせる用にする。
	public static DatabaseHelper getInstance(Context context)
    {
        // Only the first call's context reaches the helper; on later calls the context argument is
        // not used.
        if (instance == null)
          instance = new DatabaseHelper(context);
        //閉じられていれば開き直す
        	if(instance.database.isOpen() == false)
        		instance.database = instance.getWritableDatabase();
		return instance;
    }
	
	public int delete(String table, String whereClause, String whereArgs[])
    {
      return database.delete(table, whereClause, whereArgs);
    }
	
	public Cursor query(String table, String columns[], String selection, String selectionArgs[],
			String groupBy, String having, String orderBy)
	{
		return database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
	}
	
	public SQLiteDatabase getDatabase()
    {
      return database;
    }
	
	/**
	 * Creates the Scores table that ScoreStore writes and reads. onUpgrade only calls this, so a
	 * version bump keeps the table as it is.
	 */
	@Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE IF NOT EXISTS Scores (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " level TEXT, time TEXT, seconds INTEGER, moves INTEGER, hint_taken TEXT)");
    }
    // データベースをアップグレード.
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        onCreate(db);
    }
   
}
