/*
 * Stores and reads rows of the payment-success table through UserDBUtils, mapping each
 * PaymentSuccessEntity field to a column named in PaymentSuccessEntityInfo. insert packs an entity
 * into ContentValues. queryByTime and query fetch rows ordered by the ID column and rebuild each
 * entity with parserPayEntity, which finds columns by name. deleteByTime and delete remove rows.
 * Every method is static and keeps no state between calls, so each call passes its own Context,
 * and the columns written by insert must match those read back by parserPayEntity.
 */
package com.rennolia.bisdk.kaiserbilib.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.rennolia.bisdk.kaiserbilib.entity.PaymentSuccessEntity;

import java.util.ArrayList;

/**
 * PaymentSuccessEntityTable 表操作接口
 */
public class PaymentSuccessEntityTableAdapter {

    /**
     * Log tag used by insert and both delete methods; the query methods report failures with
     * printStackTrace instead.
     */
    private static final String TAG = "PaymentSuccessEntityTableAdapter";

    /**
     * Copies all 31 entity fields into one ContentValues keyed by column name; a column added to
     * the table needs a line here and a matching read in parserPayEntity, or it is stored empty or
     * never read back.
     */
    public static long insert(Context context, PaymentSuccessEntity paymentSuccessEntity) {
        // Logs the whole record through toString before it is written, so it throws if the entity
        // is null.
        Log.d(TAG, "insert record:" + paymentSuccessEntity.toString());
        ContentValues values = new ContentValues();
        values.put(PaymentSuccessEntityInfo.PLATFORM, paymentSuccessEntity.getPlatform());
        values.put(PaymentSuccessEntityInfo.DEVICEID, paymentSuccessEntity.getDeviceId());
        values.put(PaymentSuccessEntityInfo.DEVICETYPE, paymentSuccessEntity.getDeviceType());
        values.put(PaymentSuccessEntityInfo.BRAND, paymentSuccessEntity.getBrand());
        values.put(PaymentSuccessEntityInfo.ANDROIDID, paymentSuccessEntity.getAndroidId());
        values.put(PaymentSuccessEntityInfo.MAC, paymentSuccessEntity.getMac());
        values.put(PaymentSuccessEntityInfo.IMEI, paymentSuccessEntity.getImei());
        values.put(PaymentSuccessEntityInfo.CHANNEL, paymentSuccessEntity.getChannelId());
        values.put(PaymentSuccessEntityInfo.ADCHANNEL, paymentSuccessEntity.getAdChannelId());
        values.put(PaymentSuccessEntityInfo.IP, paymentSuccessEntity.getIp());
        values.put(PaymentSuccessEntityInfo.OPERATORS, paymentSuccessEntity.getOperators());
        values.put(PaymentSuccessEntityInfo.NETTYPE, paymentSuccessEntity.getNetType());
        values.put(PaymentSuccessEntityInfo.PPI, paymentSuccessEntity.getPpi());
        values.put(PaymentSuccessEntityInfo.PACKTYPE, paymentSuccessEntity.getPackType());
        values.put(PaymentSuccessEntityInfo.SDKVERSION, paymentSuccessEntity.getSdkVersion());
        values.put(PaymentSuccessEntityInfo.SYSTEMVERSION, paymentSuccessEntity.getSystemVersion());
        values.put(PaymentSuccessEntityInfo.APPID, paymentSuccessEntity.getAppId());
        values.put(PaymentSuccessEntityInfo.GAMEVERSION, paymentSuccessEntity.getGameVersion());
        values.put(PaymentSuccessEntityInfo.PROCESSNAME, paymentSuccessEntity.getProcessName());
        values.put(PaymentSuccessEntityInfo.TIME, paymentSuccessEntity.getTime());
        values.put(PaymentSuccessEntityInfo.CPORDERID, paymentSuccessEntity.getCpOrderNo());
        values.put(PaymentSuccessEntityInfo.PAYORDERID, paymentSuccessEntity.getPayOrderNo());
        values.put(PaymentSuccessEntityInfo.CURRENCYAMOUNT, paymentSuccessEntity.getCurrencyAmount());
        values.put(PaymentSuccessEntityInfo.CURRENCYTYPE, paymentSuccessEntity.getCurrencyType());
        values.put(PaymentSuccessEntityInfo.PAYMENTTYPE, paymentSuccessEntity.getPayType());
        values.put(PaymentSuccessEntityInfo.ITEMNAME, paymentSuccessEntity.getGoods());
        values.put(PaymentSuccessEntityInfo.UID, paymentSuccessEntity.getUid());
        values.put(PaymentSuccessEntityInfo.CPUID, paymentSuccessEntity.getCpUid());
        values.put(PaymentSuccessEntityInfo.RID, paymentSuccessEntity.getRoleId());
        values.put(PaymentSuccessEntityInfo.LEVEL, paymentSuccessEntity.getLevel());
        values.put(PaymentSuccessEntityInfo.SERVERID, paymentSuccessEntity.getServerId());
        // Hands the values to UserDBUtils.insert and returns its result unchanged; this method
        // adds no error handling of its own.
        return UserDBUtils.insert(
                context, PaymentSuccessEntityInfo.Payment_Entity_Table, values);
    }

    /**
     * 按时间查询，有多条时返回最后一条
     *
     * @param context context
     * @param time  时间
     * @return 匹配的记录，没有则为 null
     */
    public static PaymentSuccessEntity queryByTime(Context context, String time) {
        // Declared outside the try so the finally block can close it even when the query or
        // parsing throws.
        Cursor cursor = null;
        PaymentSuccessEntity paymentSuccessEntity = null;
        try {
            // Selects every column (null projection) of rows whose TIME equals the argument, bound
            // through the placeholder rather than joined into the SQL, ordered by the ID column.
            cursor = UserDBUtils.query(context,
                    PaymentSuccessEntityInfo.Payment_Entity_Table, null,
                    PaymentSuccessEntityInfo.TIME + " = ?",
                    new String[]{time}, null, null,
                    PaymentSuccessEntityInfo.ID);
            // A null cursor or zero rows skips the loop and leaves the result null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Each pass overwrites the result, so when several rows share one time the row
                // that comes last in ID order wins; for rows with ids 3, 7 and 9 the entity built
                // from id 9 is returned.
                while (!cursor.isAfterLast()) {
                    paymentSuccessEntity = parserPayEntity(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Any failure is swallowed here; if the second row fails to parse, the entity built
            // from the first row is still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return paymentSuccessEntity;
    }

    /**
     * Builds one entity from the cursor's current row without moving the cursor. Platform,
     * payType, level and serverId are read as ints, currencyAmount as a double, and every other
     * field as a string. getColumnIndex returns -1 for a column the result lacks, and the read
     * that follows then throws, which both callers catch.
     */
    private static PaymentSuccessEntity parserPayEntity(Cursor cursor) {
        PaymentSuccessEntity successEntity = new PaymentSuccessEntity();
        successEntity.setPlatform(cursor.getInt(cursor.getColumnIndex(PaymentSuccessEntityInfo.PLATFORM)));
        successEntity.setDeviceId(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.DEVICEID)));
        successEntity.setDeviceType(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.DEVICETYPE)));
        successEntity.setBrand(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.BRAND)));
        successEntity.setAndroidId(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.ANDROIDID)));
        successEntity.setMac(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.MAC)));
        successEntity.setImei(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.IMEI)));
        successEntity.setChannelId(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.CHANNEL)));
        successEntity.setAdChannelId(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.ADCHANNEL)));
        successEntity.setIp(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.IP)));
        successEntity.setOperators(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.OPERATORS)));
        successEntity.setNetType(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.NETTYPE)));
        successEntity.setPpi(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.PPI)));
        successEntity.setPackType(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.PACKTYPE)));
        successEntity.setSdkVersion(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.SDKVERSION)));
        successEntity.setSystemVersion(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.SYSTEMVERSION)));
        successEntity.setAppId(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.APPID)));
        successEntity.setGameVersion(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.GAMEVERSION)));
        // Time and processName are read in a different order than insert writes them; this has no
        // effect because each column is located by name, not by position.
        successEntity.setTime(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.TIME)));
        successEntity.setProcessName(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.PROCESSNAME)));
        successEntity.setCpOrderNo(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.CPORDERID)));
        successEntity.setPayOrderNo(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.PAYORDERID)));
        successEntity.setCurrencyAmount(cursor.getDouble(cursor.getColumnIndex(PaymentSuccessEntityInfo.CURRENCYAMOUNT)));
        successEntity.setCurrencyType(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.CURRENCYTYPE)));
        successEntity.setPayType(cursor.getInt(cursor.getColumnIndex(PaymentSuccessEntityInfo.PAYMENTTYPE)));
        successEntity.setGoods(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.ITEMNAME)));
        successEntity.setUid(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.UID)));
        successEntity.setCpUid(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.CPUID)));
        successEntity.setRoleId(cursor.getString(cursor.getColumnIndex(PaymentSuccessEntityInfo.RID)));
        successEntity.setLevel(cursor.getInt(cursor.getColumnIndex(PaymentSuccessEntityInfo.LEVEL)));
        successEntity.setServerId(cursor.getInt(cursor.getColumnIndex(PaymentSuccessEntityInfo.SERVERID)));
        return successEntity;
    }

    /**
     * 查询全部数据
     *
     * @return 全部记录，按 _id 排序
     */
    public static ArrayList<PaymentSuccessEntity> query(Context context) {
        Cursor cursor = null;
        // Created before the try, so callers always get a list and never null; it is empty when
        // the table is empty or the query fails.
        ArrayList<PaymentSuccessEntity> orderList = new ArrayList<PaymentSuccessEntity>();
        try {
            // No selection and no arguments, so all rows of the table are read, in the order of
            // the ID column.
            cursor = UserDBUtils.query(context,
                    PaymentSuccessEntityInfo.Payment_Entity_Table, null, null,
                    null, null, null,
                    PaymentSuccessEntityInfo.ID);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    orderList.add(parserPayEntity(cursor));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // An exception midway leaves the rows parsed so far in the list, so a partial result
            // looks the same as a complete one to the caller.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return orderList;
    }

    /**
     * Removes the rows whose TIME equals the argument, the same match queryByTime uses, so every
     * duplicate with that time goes at once; returns what UserDBUtils.delete reports.
     */
    public static long deleteByTime(Context context, String time) {
        Log.d(TAG, "deleteByTime: " + time);
        return UserDBUtils.delete(context,
                PaymentSuccessEntityInfo.Payment_Entity_Table,
                PaymentSuccessEntityInfo.TIME + "= ?",
                new String[]{time});
    }

    /**
     * Same call as deleteByTime but with a null selection and null arguments, so no time filter is
     * applied to the payment table.
     */
    public static long delete(Context context) {
        Log.d(TAG, "delete");
        return UserDBUtils.delete(context,
                PaymentSuccessEntityInfo.Payment_Entity_Table, null, null);
    }
}
