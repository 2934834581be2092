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

    private static final String TAG = "PaymentSuccessEntityTableAdapter";

    public static long insert(Context context, PaymentSuccessEntity paymentSuccessEntity) {
        Log.d(TAG, "insert record:" + paymentSuccessEntity.toString());
        ContentValues values = new ContentValues();
        values.put("platform", paymentSuccessEntity.getPlatform());
        values.put("mDeviceId", paymentSuccessEntity.getDeviceId());
        values.put("mDeviceType", paymentSuccessEntity.getDeviceType());
        values.put("mBrand", paymentSuccessEntity.getBrand());
        values.put("androidId", paymentSuccessEntity.getAndroidId());
        values.put("mac", paymentSuccessEntity.getMac());
        values.put("imei", paymentSuccessEntity.getImei());
        values.put("mChannel", paymentSuccessEntity.getChannelId());
        values.put("mAdChannel", paymentSuccessEntity.getAdChannelId());
        values.put("mIp", paymentSuccessEntity.getIp());
        values.put("operators", paymentSuccessEntity.getOperators());
        values.put("mNetType", paymentSuccessEntity.getNetType());
        values.put("mPPI", paymentSuccessEntity.getPpi());
        values.put("packType", paymentSuccessEntity.getPackType());
        values.put("sdkVersion", paymentSuccessEntity.getSdkVersion());
        values.put("mSystemVersion", paymentSuccessEntity.getSystemVersion());
        values.put("mAppId", paymentSuccessEntity.getAppId());
        values.put("mGameVersion", paymentSuccessEntity.getGameVersion());
        values.put("processName", paymentSuccessEntity.getProcessName());
        values.put("time", paymentSuccessEntity.getTime());
        values.put("cpOrderId", paymentSuccessEntity.getCpOrderNo());
        values.put("payOrderId", paymentSuccessEntity.getPayOrderNo());
        values.put("currencyAmount", paymentSuccessEntity.getCurrencyAmount());
        values.put("currencyType", paymentSuccessEntity.getCurrencyType());
        values.put("paymentType", paymentSuccessEntity.getPayType());
        values.put("itemName", paymentSuccessEntity.getGoods());
        values.put("uid", paymentSuccessEntity.getUid());
        values.put("cpUid", paymentSuccessEntity.getCpUid());
        values.put("rid", paymentSuccessEntity.getRoleId());
        values.put("level", paymentSuccessEntity.getLevel());
        values.put("serverId", paymentSuccessEntity.getServerId());
        return UserDBUtils.insert(
                context, "PaymentSuccessEntityTable", values);
    }

    /**
     * 按时间查询，有多条时返回最后一条
     *
     * @param context context
     * @param time  时间
     * @return 匹配的记录，没有则为 null
     */
    public static PaymentSuccessEntity queryByTime(Context context, String time) {
        Cursor cursor = null;
        PaymentSuccessEntity paymentSuccessEntity = null;
        try {
            cursor = UserDBUtils.query(context,
                    "PaymentSuccessEntityTable", null,
                    "time = ?",
                    new String[]{time}, null, null,
                    "_id");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    paymentSuccessEntity = parserPayEntity(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return paymentSuccessEntity;
    }

    private static PaymentSuccessEntity parserPayEntity(Cursor cursor) {
        PaymentSuccessEntity successEntity = new PaymentSuccessEntity();
        successEntity.setPlatform(cursor.getInt(cursor.getColumnIndex("platform")));
        successEntity.setDeviceId(cursor.getString(cursor.getColumnIndex("mDeviceId")));
        successEntity.setDeviceType(cursor.getString(cursor.getColumnIndex("mDeviceType")));
        successEntity.setBrand(cursor.getString(cursor.getColumnIndex("mBrand")));
        successEntity.setAndroidId(cursor.getString(cursor.getColumnIndex("androidId")));
        successEntity.setMac(cursor.getString(cursor.getColumnIndex("mac")));
        successEntity.setImei(cursor.getString(cursor.getColumnIndex("imei")));
        successEntity.setChannelId(cursor.getString(cursor.getColumnIndex("mChannel")));
        successEntity.setAdChannelId(cursor.getString(cursor.getColumnIndex("mAdChannel")));
        successEntity.setIp(cursor.getString(cursor.getColumnIndex("mIp")));
        successEntity.setOperators(cursor.getString(cursor.getColumnIndex("operators")));
        successEntity.setNetType(cursor.getString(cursor.getColumnIndex("mNetType")));
        successEntity.setPpi(cursor.getString(cursor.getColumnIndex("mPPI")));
        successEntity.setPackType(cursor.getString(cursor.getColumnIndex("packType")));
        successEntity.setSdkVersion(cursor.getString(cursor.getColumnIndex("sdkVersion")));
        successEntity.setSystemVersion(cursor.getString(cursor.getColumnIndex("mSystemVersion")));
        successEntity.setAppId(cursor.getString(cursor.getColumnIndex("mAppId")));
        successEntity.setGameVersion(cursor.getString(cursor.getColumnIndex("mGameVersion")));
        successEntity.setTime(cursor.getString(cursor.getColumnIndex("time")));
        successEntity.setProcessName(cursor.getString(cursor.getColumnIndex("processName")));
        successEntity.setCpOrderNo(cursor.getString(cursor.getColumnIndex("cpOrderId")));
        successEntity.setPayOrderNo(cursor.getString(cursor.getColumnIndex("payOrderId")));
        successEntity.setCurrencyAmount(cursor.getDouble(cursor.getColumnIndex("currencyAmount")));
        successEntity.setCurrencyType(cursor.getString(cursor.getColumnIndex("currencyType")));
        successEntity.setPayType(cursor.getInt(cursor.getColumnIndex("paymentType")));
        successEntity.setGoods(cursor.getString(cursor.getColumnIndex("itemName")));
        successEntity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
        successEntity.setCpUid(cursor.getString(cursor.getColumnIndex("cpUid")));
        successEntity.setRoleId(cursor.getString(cursor.getColumnIndex("rid")));
        successEntity.setLevel(cursor.getInt(cursor.getColumnIndex("level")));
        successEntity.setServerId(cursor.getInt(cursor.getColumnIndex("serverId")));
        return successEntity;
    }

    /**
     * 查询全部数据
     *
     * @return 全部记录，按 _id 排序
     */
    public static ArrayList<PaymentSuccessEntity> query(Context context) {
        Cursor cursor = null;
        ArrayList<PaymentSuccessEntity> orderList = new ArrayList<PaymentSuccessEntity>();
        try {
            cursor = UserDBUtils.query(context,
                    "PaymentSuccessEntityTable", null, null,
                    null, null, null,
                    "_id");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    orderList.add(parserPayEntity(cursor));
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

    public static long deleteByTime(Context context, String time) {
        Log.d(TAG, "deleteByTime: " + time);
        return UserDBUtils.delete(context,
                "PaymentSuccessEntityTable",
                "time= ?",
                new String[]{time});
    }

    public static long delete(Context context) {
        Log.d(TAG, "delete");
        return UserDBUtils.delete(context,
                "PaymentSuccessEntityTable", null, null);
    }
}
