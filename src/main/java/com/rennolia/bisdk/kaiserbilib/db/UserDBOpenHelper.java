/*
 * Opens the SQLite file that holds the common and payment-success tables, creating both with the
 * CREATE_TABLE_STR statements from their Info classes the first time the database is made. The
 * no-argument form fixes the file name at kaiser_Bi_db.db and the schema version at 1.
 * getWritableDB and getReadableDB each keep the first database they obtain and hand that same
 * object back on later calls.
 */
package com.rennolia.bisdk.kaiserbilib.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 数据库
 */
public class UserDBOpenHelper extends SQLiteOpenHelper {
    private static final String TAG = "UserDBOpenHelper";

    //Read DB
    private SQLiteDatabase readSQLiteDatabase;
    //Write DB
    private SQLiteDatabase writeSQLiteDatabase;

    public UserDBOpenHelper(Context context) {
        this(context, "kaiser_Bi_db.db", null, 1);
    }

    public UserDBOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Runs only when the database file does not exist yet; it is final so subclasses cannot change
     * which tables are created.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        // 创建common table
        db.execSQL(CommonEntityInfo.CREATE_TABLE_STR.toString());
        // 支付信息bi表成功表
        db.execSQL(PaymentSuccessEntityInfo.CREATE_TABLE_STR.toString());
        createUserConfigDb(db);
    }

    private void createUserConfigDb(SQLiteDatabase db) {
    }

    /**
     * Logs the old and new version numbers and changes no tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d(TAG, "oldVersion = " + oldVersion + " newVersion = " + newVersion);
    }


    /**
     * If opening throws SQLiteException the error is logged and the cached field is returned,
     * which is null until an open has succeeded.
     */
    public SQLiteDatabase getWritableDB() {
        try {
            if (writeSQLiteDatabase == null)
                writeSQLiteDatabase = super.getWritableDatabase();
        } catch (SQLiteException e) {
            Log.e(TAG, "getWritableDB error");
        }
        return writeSQLiteDatabase;
    }

    /**
     * Cached apart from the writable handle; on SQLiteException it logs and returns the cached
     * value, possibly null.
     */
    public SQLiteDatabase getReadableDB() {
        try {
            if (readSQLiteDatabase == null)
                readSQLiteDatabase = super.getReadableDatabase();
        } catch (SQLiteException e) {
            Log.e(TAG, "getReadableDB error");
        }
        return readSQLiteDatabase;
    }
}
