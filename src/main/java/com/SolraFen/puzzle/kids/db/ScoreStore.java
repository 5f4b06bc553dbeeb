/*
 * Saves and reads finished-game scores in the Scores table through the shared DatabaseHelper.
 * saveScore inserts one record inside a transaction. getRecords loads a level's rows into
 * ScoreRecord objects numbered by cursor position, and getBestRecord and getBestScore sort a copy
 * with ScoreComparator and take the first entry. Every method is synchronized on the class, so
 * calls from different threads run one at a time.
 */
package com.SolraFen.puzzle.kids.db;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.SolraFen.puzzle.kids.ScoreComparator;
import com.SolraFen.puzzle.kids.model.ScoreRecord;

import java.util.ArrayList;
import java.util.Collections;

public class ScoreStore
{
    /**
     * Returns the id of the record that sorts first. Since getRecords numbers ids by row order,
     * this is the best row's position in that list. An empty list makes get(0) throw.
     */
    public static synchronized int getBestScore(ArrayList records)
    {
    	// Sorting a copy keeps the caller's list order, and with it the position-based ids,
    	// unchanged.
    	ArrayList sorted = new ArrayList(records);
    	Collections.sort(sorted, new ScoreComparator(true));
        int i = 0;
        if (sorted != null)
        	i = ((ScoreRecord)sorted.get(0)).getId();
        return i;
    }
    /*
     * データの保存
     */
    public static synchronized boolean saveScore(Context context, ScoreRecord scoreRecord)
    {
    	DatabaseUtils.InsertHelper insertHelper = null;
    	try
    	{
    		DatabaseHelper dbHelper = DatabaseHelper.getInstance(context);
    		SQLiteDatabase database = dbHelper.getDatabase();
    		// The transaction ends in the inner finally block. It commits only if
    		// setTransactionSuccessful ran, so a failed bind or execute rolls back.
    		database.beginTransaction();
    		insertHelper = new DatabaseUtils.InsertHelper(database, "Scores");
    	int index1 = insertHelper.getColumnIndex("level");
        int index2 = insertHelper.getColumnIndex("time");
        int index3 = insertHelper.getColumnIndex("seconds");
        int index4 = insertHelper.getColumnIndex("moves");
        int index5 = insertHelper.getColumnIndex("hint_taken");
        try
        {
        	// Locking is turned off around the insert and turned back on in the finally block.
        	database.setLockingEnabled(false);
          	insertHelper.prepareForInsert();
          	insertHelper.bind(index1, scoreRecord.getLevel());
            insertHelper.bind(index2, scoreRecord.getTime());
            insertHelper.bind(index3, scoreRecord.getSeconds());
            insertHelper.bind(index4, scoreRecord.getMoves());
            insertHelper.bind(index5, scoreRecord.getHintTaken());
          	insertHelper.execute();
          	database.setTransactionSuccessful();
          	// Returning here still runs the finally block, which closes the insert helper and ends
          	// the transaction before the caller gets true.
          	return true;
          }
    	  catch (Exception e)
          {
    		  e.printStackTrace();
          }
        	finally
          {
    		  try
    		  {
    			  if (insertHelper != null)
    				  insertHelper.close();
    			  database.setLockingEnabled(true);
    			  database.endTransaction();
    		  }
    		  catch (Exception e)
    		  {
    		  }
          }
        	}
    		catch (Exception e)
    	{
    	}
    	// Reached after any exception, including one thrown while opening the database, since each
    	// is caught without being rethrown.
    	return false;
    }
    /*
     * levelを指定してレコード削除
     */
    public static synchronized boolean deleteScores(Context context, String level)
    {
    	String where = "level=?";
        // True only if at least one row for that level was removed.
        return DatabaseHelper.getInstance(context).delete("Scores", where, new String[] { level }) > 0;
     }
    
    public static synchronized ScoreRecord getBestRecord(Context context, String level)
    {
        ScoreRecord record = null;
        //Scoreレコードを呼び出す
      ArrayList records = getRecords(context, level);
      // getRecords returns null rather than an empty list when the level has no rows, and that
      // null is passed on to the caller.
      if (records != null)
      {
    	  ArrayList sorted = new ArrayList(records);
          Collections.sort(sorted, new ScoreComparator(true));
          if (sorted != null)
              record = (ScoreRecord)sorted.get(0);
      }
      return record;
}
    /*
     * データベースからデータの取得
     */
    public static synchronized ArrayList getRecords(Context context, String level)
    {
    	Cursor cursor;
        ArrayList records;
        String where = "level=?";
        // A null column list selects all columns. No ordering is requested, so rows come in
        // whatever order SQLite returns.
        cursor = DatabaseHelper.getInstance(context).query("Scores", null, where, new String[] { level }, null, null, null);
    //カーソル（検索結果）がNULLでない　＆＆　検索した件数が０より多い
    if (cursor != null && cursor.getCount() > 0) {
        records = new ArrayList();
        cursor.moveToFirst();
        int i = 0;
        for (;i < cursor.getCount(); ++i) {
            ScoreRecord scoreRecord = new ScoreRecord();
            scoreRecord.setLevel(cursor.getString(cursor.getColumnIndex("level")));
            scoreRecord.setTime(cursor.getString(cursor.getColumnIndex("time")));
            // Numeric columns are read as strings, to match the ScoreRecord setters.
            scoreRecord.setSeconds(cursor.getString(cursor.getColumnIndex("seconds")));
            scoreRecord.setMoves(cursor.getString(cursor.getColumnIndex("moves")));
            scoreRecord.setHintTaken(cursor.getString(cursor.getColumnIndex("hint_taken")));
            // Ids are cursor positions starting at 0, not the _id column; three rows get 0, 1 and
            // 2.
            scoreRecord.setId(i);
            records.add(scoreRecord);
            cursor.moveToNext();
        }
    } else
    {
        records = null;
    }
    if (cursor != null)
        cursor.close();
    return records;
    }
}
