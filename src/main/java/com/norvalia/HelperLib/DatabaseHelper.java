/*
 * An SQLite helper for the local database at schema version 1. onCreate makes the state and bank
 * tables the first time the database is opened. Thin wrappers run queries, clears and inserts on
 * those tables, and each one opens the database on demand through getReadableDatabase or
 * getWritableDatabase.
 */
package com.norvalia.HelperLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norvalia.model.StateItem;

import java.util.List;

/** The app's local tables: the state list and the bank list. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String TABLE_STATE = "StateMaster";

    public DatabaseHelper(Context context) {
        // A null cursor factory gives the default cursors. Raising the version number would route
        // an existing database through onUpgrade.
        super(context, "norvalia.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_STATE + " (StateID INTEGER PRIMARY KEY, StateName TEXT)");
        // Both tables key on an INTEGER PRIMARY KEY id, so inserting a row whose id already exists
        // makes insert return -1 instead of throwing.
        db.execSQL("CREATE TABLE " + DbTables.BANK_TABLE + " (BankID INTEGER PRIMARY KEY, BankName TEXT, IFSCStatus TEXT, ACC_VER INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return getReadableDatabase().query(table, columns, selection, selectionArgs, null, null, orderBy);
    }

    public void deleteTable(String table) {
        // A null where clause deletes every row but keeps the table.
        getWritableDatabase().delete(table, null, null);
    }

    public void insert(String table, ContentValues values) {
        getWritableDatabase().insert(table, null, values);
    }

    public void insertStates(String table, List<StateItem> states) {
        SQLiteDatabase db = getWritableDatabase();
        // Each state is inserted separately, with no transaction around the loop, so a failing row
        // leaves the rows before it in place.
        for (StateItem state : states) {
            ContentValues values = new ContentValues();
            values.put("StateID", state.getStateId());
            values.put("StateName", state.getStateName());
            db.insert(table, null, values);
        }
    }
}
