/*
 * Owns the history table and acts as both the SQLiteOpenHelper and a single shared instance. init
 * must run before getInstance is used, and it rebuilds the helper only when given a different
 * application context. getHistoryList returns a new list on each call. updateHistory replaces any
 * entry with the same source text and language pair inside one transaction, and clearHistory
 * empties the table.
 */
package com.melmebex.shanchaexpress.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melmebex.shanchaexpress.database.History;
import com.melmebex.shanchaexpress.model.TranslationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation history, kept in an SQLite database so that it outlives a restart. The app's
 * start hands it the application context through init.
 */
public class DataManager extends SQLiteOpenHelper {
    private static final String TABLE = "history";
    /**
     * Defines what counts as a duplicate entry: the source text plus both language codes. The
     * result text plays no part.
     */
    private static final String WHERE_SAME = "src = ? AND from_no = ? AND to_no = ?";
    private static DataManager instance;
    private final Context context;

    private DataManager(Context context) {
        // Version 1. onUpgrade does nothing, so raising the version number alone would not change
        // an existing table.
        super(context, "history.db", null, 1);
        this.context = context;
    }

    public static synchronized void init(Context context) {
        Context appContext = context.getApplicationContext();
        // Using the application context means the singleton never holds an Activity. The identity
        // check lets each new MainActivity reuse the same helper.
        if (instance == null || instance.context != appContext) {
            instance = new DataManager(appContext);
        }
    }

    public static synchronized DataManager getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT gives every insert a larger _id, and that is what the newest-first order
        // in getHistoryList sorts on.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " src TEXT, dst TEXT, from_no TEXT, to_no TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * All entries, newest first.
     */
    public List<History> getHistoryList() {
        List<History> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"src", "dst", "from_no", "to_no"},
                null, null, null, null, "_id DESC");
        try {
            while (cursor.moveToNext()) {
                list.add(new History(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        } finally {
            // Closed in finally so the cursor is released even when a read fails.
            cursor.close();
        }
        return list;
    }

    /**
     * Stores the translation's first segment, the one that is shown, as the newest entry. The same
     * text in the same languages again replaces its older entry. A refused answer has no segment
     * and throws here.
     */
    public void updateHistory(TranslationResult result) {
        TranslationResult.TransResultBean segment = result.getTrans_result().get(0);
        ContentValues values = new ContentValues();
        values.put("src", segment.getSrc());
        values.put("dst", segment.getDst());
        values.put("from_no", result.getFrom());
        values.put("to_no", result.getTo());
        SQLiteDatabase db = getWritableDatabase();
        // Delete and insert share one transaction, so a failure keeps the older entry instead of
        // losing both. Example: translating "hello" from en to zh twice leaves one row, now
        // carrying the newest id.
        db.beginTransaction();
        try {
            db.delete(TABLE, WHERE_SAME, new String[]{segment.getSrc(), result.getFrom(), result.getTo()});
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void clearHistory() {
        // Removes all rows but keeps the table and its AUTOINCREMENT counter, so new ids keep
        // rising after a clear.
        getWritableDatabase().delete(TABLE, null, null);
    }
}
