/*
 * Maps CommonEntity objects to and from rows of the common entity table and hands the actual
 * database work to UserDBUtils. insert copies the entity's getters into ContentValues; queryByTime
 * and query both turn rows into entities through parserCommonEntity; deleteByTime and delete
 * remove rows. The two read methods catch and print exceptions and close any cursor they opened,
 * so callers get a missing or partial result instead of an error, while insert and the deletes let
 * exceptions pass through.
 */
package com.rennolia.bisdk.kaiserbilib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.rennolia.bisdk.kaiserbilib.entity.CommonEntity;

import java.util.ArrayList;

public class CommonEntityTableAdapter {
    private static final String TAG = "CommonEntityTableAdapter";

    /**
     * Logs the whole entity through toString first, so commonEntity must be non-null; the returned
     * long is whatever UserDBUtils.insert reports.
     */
    public static long insert(Context context, CommonEntity commonEntity) {
        Log.d(TAG, "insert record:" + commonEntity.toString());
        ContentValues values = new ContentValues();
        values.put(CommonEntityInfo.PLATFORM, commonEntity.getPlatform());
        values.put(CommonEntityInfo.DEVICEID, commonEntity.getDeviceId());
        values.put(CommonEntityInfo.DEVICETYPE, commonEntity.getDeviceType());
        values.put(CommonEntityInfo.BRAND, commonEntity.getBrand());
        values.put(CommonEntityInfo.ANDROIDID, commonEntity.getAndroidId());
        values.put(CommonEntityInfo.MAC, commonEntity.getMac());
        values.put(CommonEntityInfo.IMEI, commonEntity.getImei());

        values.put(CommonEntityInfo.CHANNEL, commonEntity.getChannelId());
        values.put(CommonEntityInfo.ADCHANNEL, commonEntity.getAdChannelId());
        values.put(CommonEntityInfo.IP, commonEntity.getIp());
        values.put(CommonEntityInfo.OPERATORS, commonEntity.getOperators());
        values.put(CommonEntityInfo.NETTYPE, commonEntity.getNetType());
        values.put(CommonEntityInfo.PPI, commonEntity.getPpi());

        values.put(CommonEntityInfo.PACKTYPE, commonEntity.getPackType());
        values.put(CommonEntityInfo.SDKVERSION, commonEntity.getSdkVersion());
        values.put(CommonEntityInfo.SYSTEMVERSION, commonEntity.getSystemVersion());

        values.put(CommonEntityInfo.APPID, commonEntity.getAppId());
        values.put(CommonEntityInfo.GAMEVERSION, commonEntity.getGameVersion());
        // startAppTime goes into the time column, which later serves as the key for queryByTime
        // and deleteByTime.
        values.put(CommonEntityInfo.TIME, commonEntity.getStartAppTime());
        values.put(CommonEntityInfo.EXT, commonEntity.getExt());

        values.put(CommonEntityInfo.PROCESSNAME, commonEntity.getProcessName());
        return UserDBUtils.insert(context, CommonEntityInfo.Common_Entity_Table, values);
    }


    /**
     * Walks every row whose time equals the argument, sorted by _id, and overwrites the result on
     * each row, so it returns the row with the highest _id; with no match, or an exception before
     * the first row is parsed, it returns null.
     */
    public static CommonEntity queryByTime(Context context, String time) {
        CommonEntity commonEntity = null;
        Cursor cursor = null;

        try {
            // The time is bound through the ? placeholder instead of being spliced into the SQL
            // text; the null projection selects all columns, which parserCommonEntity needs.
            cursor = UserDBUtils.query(context, CommonEntityInfo.Common_Entity_Table, null,
                    CommonEntityInfo.TIME + " = ?", new String[]{
                            time
                    }, null, null, CommonEntityInfo.ID);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    commonEntity = parserCommonEntity(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return commonEntity;
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor; it looks up each
     * column by name, so the cursor must contain every column read here.
     */
    private static CommonEntity parserCommonEntity(Cursor cursor) {
        CommonEntity commonEntity = new CommonEntity();
        // platform is the only field read with getInt; the text that SQLite stores is converted
        // back to an int here.
        commonEntity.setPlatform(
                cursor.getInt(cursor.getColumnIndex(CommonEntityInfo.PLATFORM)));
        commonEntity.setDeviceId(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.DEVICEID)));
        commonEntity.setDeviceType(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.DEVICETYPE)));
        commonEntity.setBrand(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.BRAND)));
        commonEntity.setAndroidId(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.ANDROIDID)));
        commonEntity.setMac(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.MAC)));
        commonEntity.setImei(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.IMEI)));


        commonEntity.setChannelId(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.CHANNEL)));
        commonEntity.setAdChannelId(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.ADCHANNEL)));
        commonEntity.setIp(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.IP)));
        commonEntity.setOperators(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.OPERATORS)));
        commonEntity.setNetType(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.NETTYPE)));
        commonEntity.setPpi(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.PPI)));


        commonEntity.setPackType(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.PACKTYPE)));
        commonEntity.setSdkVersion(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.SDKVERSION)));
        commonEntity.setSystemVersion(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.SYSTEMVERSION)));


        commonEntity.setAppId(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.APPID)));
        commonEntity.setGameVersion(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.GAMEVERSION)));
        commonEntity.setStartAppTime(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.TIME)));

        commonEntity.setExt(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.EXT)));

        commonEntity.setProcessName(
                cursor.getString(cursor.getColumnIndex(CommonEntityInfo.PROCESSNAME)));


        return commonEntity;
    }

    /**
     * Returns all rows sorted by _id in a new list that is never null: empty when the table is
     * empty, and holding only the rows parsed so far if an exception stops the loop.
     */
    public static ArrayList<CommonEntity> query(Context context) {

        ArrayList<CommonEntity> orderList = new ArrayList<CommonEntity>();
        Cursor cursor = null;

        try {
            cursor = UserDBUtils.query(context, CommonEntityInfo.Common_Entity_Table, null,
                    null, null, null, null, CommonEntityInfo.ID);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    CommonEntity commonEntity = parserCommonEntity(cursor);
                    orderList.add(commonEntity);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return orderList;

    }

    /**
     * Removes every row whose time matches, so all duplicates of one time value are deleted,
     * unlike queryByTime, which returns only the last.
     */
    public static long deleteByTime(Context context, String time) {
        Log.d(TAG, "deleteByTime: " + time);
        return UserDBUtils.delete(context, CommonEntityInfo.Common_Entity_Table,
                CommonEntityInfo.TIME + "= ?", new String[]{time});
    }

    /**
     * The null where clause and arguments make this remove every row in the table.
     */
    public static long delete(Context context) {
        Log.d(TAG, "delete");
        return UserDBUtils.delete(context, CommonEntityInfo.Common_Entity_Table, null, null);
    }
}
