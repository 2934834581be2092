/*
 * Routes insert, query and delete through one lazily built UserDBOpenHelper shared by all callers,
 * returning whatever the helper's database calls return.
 */
package com.rennolia.bisdk.kaiserbilib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * 数据库操作，每个进程一个 UserDBOpenHelper
 */
public class UserDBUtils {
    private static UserDBOpenHelper mHelper = null;

    /**
     * Synchronized so concurrent first calls build a single helper; it gets the application
     * context, so the helper does not keep the first caller's Activity alive.
     */
    private static synchronized UserDBOpenHelper getHelper(Context context) {
        if (mHelper == null) {
            mHelper = new UserDBOpenHelper(context.getApplicationContext());
        }
        return mHelper;
    }

    public static long insert(Context context, String table, ContentValues values) {
        return getHelper(context).getWritableDB().insert(table, null, values);
    }

    /**
     * Any Cursor returned here must be closed by the caller.
     */
    public static Cursor query(Context context, String table, String[] columns, String selection,
                               String[] selectionArgs, String groupBy, String having, String orderBy) {
        return getHelper(context).getReadableDB().query(table, columns, selection, selectionArgs,
                groupBy, having, orderBy);
    }

    public static long delete(Context context, String table, String where, String[] args) {
        return getHelper(context).getWritableDB().delete(table, where, args);
    }
}
