/*
 * Names the columns of the SQLite table for payment success records and builds its CREATE TABLE
 * statement. Each row combines order data (cpOrderId, payOrderId, item name, iap id, amount,
 * currency and payment type), role data (uid, cpUid, rid, level, server id), the same device and
 * app context columns that CommonEntityInfo defines under identical names, and a time value.
 */
package com.rennolia.bisdk.kaiserbilib.db;

/**
 * 支付回调数据表结构
 */
public class PaymentSuccessEntityInfo {
    public static final String Payment_Entity_Table = "PaymentSuccessEntityTable";

    public static final String ID = "_id";
    public static final String CPORDERID = "cpOrderId";
    public static final String ITEMNAME = "itemName";
    public static final String IAPID = "iapId";
    /**
     * The only column declared double, which gives it REAL affinity in SQLite; every other column
     * except _id is text.
     */
    public static final String CURRENCYAMOUNT = "currencyAmount";
    public static final String CURRENCYTYPE = "currencyType";
    public static final String PAYMENTTYPE = "paymentType";

    /**
     * uid, rid, level and serverId are all declared text, so numeric levels or server ids are
     * stored as text.
     */
    public static final String UID = "uid";
    public static final String RID = "rid";
    public static final String LEVEL = "level";
    public static final String SERVERID = "serverId";

    /**
     * These device and context names match the CommonEntityInfo constants, so both tables use the
     * same column names for the same fields.
     */
    public static final String DEVICEID = "mDeviceId";
    public static final String DEVICETYPE = "mDeviceType";
    public static final String DEVICENAME = "mDeviceName";
    public static final String BRAND = "mBrand";
    public static final String CHANNEL = "mChannel";
    public static final String ADCHANNEL = "mAdChannel";
    public static final String IP = "mIp";
    public static final String GAMEVERSION = "mGameVersion";
    public static final String APPID = "mAppId";
    public static final String NETTYPE = "mNetType";
    public static final String PPI = "mPPI";
    public static final String PACKTYPE = "packType";
    public static final String SDKVERSION = "sdkVersion";
    public static final String SYSTEMVERSION = "mSystemVersion";

    public static final String PROCESSNAME = "processName";
    /**
     * There is no unique constraint on payOrderId or cpOrderId, so recording the same order twice
     * yields two rows.
     */
    public static final String PAYORDERID = "payOrderId";

    public static final String PLATFORM = "platform";
    public static final String ANDROIDID = "androidId";
    public static final String MAC = "mac";
    public static final String IMEI = "imei";
    public static final String OPERATORS = "operators";
    public static final String EXT = "ext";

    public static final String CPUID = "cpUid";
    public static final String TIME = "time";


    /**
     * A StringBuffer whose column list follows the constants above; TIME comes last and is the
     * only entry with no trailing comma before the closing parenthesis. A new column must go
     * before that final entry, or the comma must move.
     */
    public static final StringBuffer CREATE_TABLE_STR = new StringBuffer()
            .append("create table ").append(Payment_Entity_Table).append("(")
            .append(ID).append(" INTEGER primary key autoincrement,")
            .append(CPORDERID).append(" text,")
            .append(ITEMNAME).append(" text,")
            .append(IAPID).append(" text,")
            .append(CURRENCYAMOUNT).append(" double,")
            .append(CURRENCYTYPE).append(" text,")
            .append(PAYMENTTYPE).append(" text,")

            .append(UID).append(" text,")
            .append(RID).append(" text,")
            .append(LEVEL).append(" text,")
            .append(SERVERID).append(" text,")

            .append(DEVICEID).append(" text,")
            .append(BRAND).append(" text,")
            .append(DEVICENAME).append(" text,")
            .append(DEVICETYPE).append(" text,")

            .append(CHANNEL).append(" text,")
            .append(ADCHANNEL).append(" text,")
            .append(IP).append(" text,")
            .append(GAMEVERSION).append(" text,")
            .append(SYSTEMVERSION).append(" text, ")
            .append(NETTYPE).append(" text,")
            .append(PPI).append(" text,")
            .append(APPID).append(" text,")
            .append(PACKTYPE).append(" text,")
            .append(SDKVERSION).append(" text,")
            .append(PROCESSNAME).append(" text,")
            .append(PAYORDERID).append(" text, ")
            .append(PLATFORM).append(" text, ")
            .append(ANDROIDID).append(" text, ")
            .append(MAC).append(" text, ")
            .append(IMEI).append(" text, ")
            .append(OPERATORS).append(" text, ")
            .append(EXT).append(" text, ")

            .append(CPUID).append(" text, ")
            .append(TIME).append(" text")
            .append(")");
}
