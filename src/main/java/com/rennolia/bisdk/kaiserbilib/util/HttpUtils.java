/*
 * Builds the String-to-String parameter maps sent with reporting requests and flattens a map into
 * a key=value string. Every builder starts from commonParams, which copies device fields from the
 * shared CommonEntity held by CommonData. The role builders add user, role, level and server from
 * the same entity, and each event builder puts its own keys on top, overwriting any earlier key of
 * the same name. Only commonParams and payParams take an isOnline flag that switches between a
 * long-key online set and a short-key offline set; every other builder uses the online set.
 * Numbers become decimal strings via + "", booleans become "1" or "0", and null values stay in the
 * map until mapToStringParams drops them.
 */
package com.rennolia.bisdk.kaiserbilib.util;

import com.rennolia.bisdk.kaiserbilib.entity.CommonEntity;
import com.rennolia.bisdk.kaiserbilib.model.CommonData;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class HttpUtils {

    /**
     * Copies the map into a TreeMap so keys come out in ascending String order whatever the source
     * map's order, skips null and empty values, and joins the rest as key=value with '&' and no
     * encoding. Example: {b=2, a=1, c=""} gives "a=1&b=2"; an empty map gives "".
     */
    public static String mapToStringParams(Map<String, String> params) {
        String netParams_str = "";
        Map<String, String> orderMap = new TreeMap<String, String>(params);
        for (Map.Entry<String, String> entry : orderMap.entrySet()) {
            // The separator is written only when something is already in the string and this entry
            // will be written too, so skipped entries never leave a leading, trailing or doubled
            // '&'.
            if (!netParams_str.equals("") && (entry.getValue() != null) && !entry.getValue().equals("")) {
                netParams_str += "&";
            }
            if ((entry.getValue() != null) && !entry.getValue().equals("")) {
                netParams_str += (entry.getKey() + "=" + entry.getValue());
            }
        }
        return netParams_str;
    }

    /**
     * Returns a new HashMap on every call, so callers can add keys without affecting other
     * requests; the offline branch sends fewer fields under shorter keys.
     */
    public static Map<String, String> commonParams(boolean isOnline) {
        Map<String, String> params = new HashMap<String, String>();
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        if (isOnline) {
            params.put("platform", commonEntity.getPlatform() + "");
            params.put("device_id", commonEntity.getDeviceId());
            params.put("device_type", commonEntity.getDeviceType());
            params.put("brand", commonEntity.getBrand());
            params.put("android_id", commonEntity.getAndroidId());
            params.put("mac", commonEntity.getMac());
            params.put("imei", commonEntity.getImei());
            params.put("channel", commonEntity.getChannelId());
            params.put("ad_channel", commonEntity.getAdChannelId());
            params.put("ip", commonEntity.getIp());
            params.put("operators", commonEntity.getOperators());
            params.put("net_type", commonEntity.getNetType());
            params.put("ppi", commonEntity.getPpi());
            params.put("pack_type", commonEntity.getPackType());
            params.put("sdk_version", commonEntity.getSdkVersion());
            params.put("os_version", commonEntity.getSystemVersion());
            params.put("app_id", commonEntity.getAppId());
            params.put("game_version", commonEntity.getGameVersion());
            // time is read from the clock at this call, as a millisecond count string.
            params.put("time", commonEntity.getTime());
            params.put("ext", commonEntity.getExt());
            params.put("processName", commonEntity.getProcessName());
        } else {
            params.put("br", commonEntity.getBrand());// 手机品牌
            params.put("dvid", commonEntity.getDeviceId());// 设备ID
            params.put("dn", commonEntity.getDeviceType());
            params.put("dt", commonEntity.getPlatform() + "");// 设备制式
            params.put("chal", commonEntity.getChannelId());// 渠道
            params.put("adchal", commonEntity.getAdChannelId());// 广告渠道
            params.put("ip", commonEntity.getIp());// ip地址
            params.put("gv", commonEntity.getGameVersion());// 游戏版本号
            params.put("sv", commonEntity.getSystemVersion());// 系统版本号
            params.put("ppi", commonEntity.getPpi());
            params.put("packType", commonEntity.getPackType());// 包类型
            params.put("sdkVersion", commonEntity.getSdkVersion());// SDK版本号
            params.put("appid", commonEntity.getAppId());// appid
            params.put("time", commonEntity.getTime());// 时间
        }

        return params;
    }

    /**
     * The no-argument form always builds the online set; roleParams and the other builders go
     * through it.
     */
    public static Map<String, String> commonParams() {
        return commonParams(true);
    }

    //登陆上报
    public static Map<String, String> loginParams(String uid, int gender) {
        Map<String, String> params = commonParams();
        params.put("uid", uid);
        params.put("gender", gender + "");// 性别
        return params;
    }

    //登出上报
    public static Map<String, String> loginOutParams() {
        String login_time;
        String logout_time;
        long interval;
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        String uid = commonEntity.getuId();
        String cp_uid = commonEntity.getCpUid();
        String rid = commonEntity.getRoleId();
        int game_server = commonEntity.getServerId();
        String game_server_name = commonEntity.getServerName();
        int rLevel = commonEntity.getLevel();
        Map<String, String> params = roleParams(uid, cp_uid, rid, rLevel, game_server, game_server_name);
        // A new formatter per call, so no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        login_time = simpleDateFormat.format(commonEntity.getEnterGameTime());
        long loginOutTime = System.currentTimeMillis();
        logout_time = simpleDateFormat.format(loginOutTime);
        // Integer division truncates: a session of 90,500 ms reports interval 90.
        interval = (loginOutTime - commonEntity.getEnterGameTime()) / 1000;
        params.put("login_time", login_time);
        params.put("logout_time", logout_time);
        params.put("interval", interval + "");
        return params;
    }

    /**
     * @param isOnline        是否是线上接口
     * @param cp_orderno      cp订单号
     * @param pay_orderno     支付订单号
     * @param money_amount    交易金额
     * @param money_type      交易的货币单位
     * @param pay_type        支付类型值
     * @param goods           物品信息
     */
    public static Map<String, String> payParams(boolean isOnline, String cp_orderno, String pay_orderno, double money_amount, String money_type, int pay_type, String goods) {
        Map<String, String> params = commonParams(isOnline);
        if (isOnline) {
            params.put("cp_orderno", cp_orderno);
            params.put("pay_orderno", pay_orderno);
            params.put("money_amount", money_amount + "");
            params.put("money_type", money_type);
            params.put("pay_type", pay_type + "");
            params.put("goods", goods);
            params.put("uid", CommonData.getInstance().getmCommonEntity().getuId());
            params.put("cp_uid", CommonData.getInstance().getmCommonEntity().getCpUid());
            params.put("role_id", CommonData.getInstance().getmCommonEntity().getRoleId());
            params.put("level", CommonData.getInstance().getmCommonEntity().getLevel() + "");
            params.put("game_server", CommonData.getInstance().getmCommonEntity().getServerId() + "");
            // Read from the clock separately from the time key, so the two values can differ by
            // the time taken to build the map.
            params.put("payUploadTime", System.currentTimeMillis() + "");
        } else {
            params.put("orderno", cp_orderno);// 订单号
            params.put("money", money_amount + "");
            params.put("goods", goods);
            params.put("type", pay_type + "");// 支付类型
        }
        return params;
    }


    /**
     * Online common parameters plus uid, cp_uid, role_id, level and game_server, with the numbers
     * as decimal strings.
     */
    public static Map<String, String> roleParams(String uid, String cp_uid, String rid, int rLevel, int game_server, String server_name) {
        Map<String, String> params = commonParams();
        params.put("uid", uid);
        params.put("cp_uid", cp_uid);
        params.put("role_id", rid);
        params.put("level", rLevel + "");
        params.put("game_server", game_server + "");
        return params;
    }

    /**
     * The duration is passed in by the caller, unlike taskEndParams, which computes it from the
     * stored start time.
     */
    public static Map<String, String> missionEndParam(int mission_id, int mission_type, int duration, boolean isSucc, String reason) {
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        String uid = commonEntity.getuId();
        String cp_uid = commonEntity.getCpUid();
        String rid = commonEntity.getRoleId();
        int game_server = commonEntity.getServerId();
        String server_name = commonEntity.getServerName();
        int rLevel = commonEntity.getLevel();
        Map<String, String> params = roleParams(uid, cp_uid, rid, rLevel, game_server, server_name);
        params.put("mission_id", mission_id + "");
        params.put("mission_type", mission_type + "");
        params.put("duration", duration + "");
        if (isSucc) {
            params.put("is_succ", "1");
        } else {
            params.put("is_succ", "0");
        }

        params.put("reason", reason);
        return params;
    }

    /**
     * Unlike roleParams, it uses the keys rid and svid, adds no cp_uid, and passes level and svid
     * through as the caller's strings.
     */
    public static Map<String, String> playBaseInfoParams(String uId, String roleId, String svid, String level) {
        Map<String, String> params = commonParams();
        params.put("uid", uId);
        params.put("rid", roleId);
        params.put("level", level);
        params.put("svid", svid);

        return params;
    }

    public static Map<String, String> taskParams(
            String task_id, int task_type) {
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        String uid = commonEntity.getuId();
        String cp_uid = commonEntity.getCpUid();
        String rid = commonEntity.getRoleId();
        int game_server = commonEntity.getServerId();
        int level = commonEntity.getLevel();
        String game_subServer = commonEntity.getServerName();
        Map<String, String> params = roleParams(uid, cp_uid, rid, level, game_server, game_subServer);
        // + "" turns a null task_id into the string "null" instead of leaving a null that
        // mapToStringParams would drop.
        params.put("task_id", task_id + "");
        params.put("task_type", task_type + "");
        return params;
    }

    /**
     * Computes the duration in whole seconds from the start stored with
     * CommonEntity.setTaskBeginTime: a start 125,400 ms before the end gives 125. With no stored
     * start the entity returns 0, so the value counts from time 0. The clock is read before
     * taskParams builds the map.
     */
    public static Map<String, String> taskEndParams(
            String task_id, int task_type, boolean is_succ, String reason) {
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        long taskEndTime = System.currentTimeMillis();
        long duration = (taskEndTime - commonEntity.getTaskBeginTime(task_id)) / 1000;
        Map<String, String> params = taskParams(task_id, task_type);
        if (is_succ) {
            params.put("is_succ", "1");
        } else {
            params.put("is_succ", "0");
        }
        params.put("duration", duration + "");
        params.put("reason", reason);
        return params;
    }

    /**
     * Role fields are read from CommonEntity at call time, so a later level or server change shows
     * up only in maps built after it.
     */
    public static Map<String, String> activityParam(int activity_id, int activity_type) {
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        String uid = commonEntity.getuId();
        String cp_uid = commonEntity.getCpUid();
        String rid = commonEntity.getRoleId();
        int game_server = commonEntity.getServerId();
        String game_subServer = commonEntity.getServerName();
        int level = commonEntity.getLevel();
        Map<String, String> params = roleParams(uid, cp_uid, rid, level, game_server, game_subServer);
        params.put("activity_id", activity_id + "");
        params.put("activity_type", activity_type + "");
        return params;
    }

    /**
     * The duration is the caller's value, not computed from a stored start.
     */
    public static Map<String, String> activityEndParam(int activity_id, int activity_type, boolean is_succ,
                                                       int duration, String reason) {
        Map<String, String> params = activityParam(activity_id, activity_type);
        params.put("duration", duration + "");
        if (is_succ) {
            params.put("is_succ", "1");
        } else {
            params.put("is_succ", "0");
        }
        params.put("reason", reason);
        return params;
    }

    public static Map<String, String> playParam(int play_id, int play_type) {
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        String uid = commonEntity.getuId();
        String cp_uid = commonEntity.getCpUid();
        String rid = commonEntity.getRoleId();
        int game_server = commonEntity.getServerId();
        String game_subServer = commonEntity.getServerName();
        int level = commonEntity.getLevel();
        Map<String, String> params = roleParams(uid, cp_uid, rid, level, game_server, game_subServer);
        params.put("play_id", play_id + "");
        params.put("play_type", play_type + "");
        return params;
    }

    /**
     * Same shape as activityEndParam: a caller-given duration, is_succ as 1 or 0, and reason as
     * passed.
     */
    public static Map<String, String> playEndParam(int play_id, int play_type, int duration,
                                                   boolean is_succ, String reason) {
        Map<String, String> params = playParam(play_id, play_type);
        params.put("duration", duration + "");
        if (is_succ) {
            params.put("is_succ", "1");
        } else {
            params.put("is_succ", "0");
        }
        params.put("reason", reason);
        return params;
    }

    /**
     * The level argument fills "level" in place of the entity's level, alongside start_level;
     * interval is passed through unchanged.
     */
    public static Map<String, String> upgradeParam(int start_level, int level, int interval) {
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        String uid = commonEntity.getuId();
        String cp_uid = commonEntity.getCpUid();
        String rid = commonEntity.getRoleId();
        int game_server = commonEntity.getServerId();
        String game_subServer = commonEntity.getServerName();
        Map<String, String> params = roleParams(uid, cp_uid, rid, level, game_server, game_subServer);
        params.put("start_level", start_level + "");
        params.put("interval", interval + "");
        return params;
    }

    /**
     * reason and type are integers here and go out as decimal strings on top of the role fields.
     */
    public static Map<String, String> currencyParam(int reason, int coin_type, int coin_num, int coin_cnt, int type) {
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        String uid = commonEntity.getuId();
        String cp_uid = commonEntity.getCpUid();
        String rid = commonEntity.getRoleId();
        int game_server = commonEntity.getServerId();
        String game_subServer = commonEntity.getServerName();
        int level = commonEntity.getLevel();
        Map<String, String> params = roleParams(uid, cp_uid, rid, level, game_server, game_subServer);
        params.put("reason", reason + "");
        params.put("coin_type", coin_type + "");
        params.put("coin_num", coin_num + "");
        params.put("coin_cnt", coin_cnt + "");
        params.put("type", type + "");
        return params;
    }

    /**
     * The caller supplies level; itemGetParam and itemConsumeParam both pass the entity's current
     * level, so for them the role part matches roleParams with the entity values.
     */
    public static Map<String, String> itemParam(int level, int item_id, int item_type, int item_num, int reason) {
        CommonEntity commonEntity = CommonData.getInstance().getmCommonEntity();
        String uid = commonEntity.getuId();
        String cp_uid = commonEntity.getCpUid();
        String rid = commonEntity.getRoleId();
        int game_server = commonEntity.getServerId();
        String game_subServer = commonEntity.getServerName();
        Map<String, String> params = roleParams(uid, cp_uid, rid, level, game_server, game_subServer);
        params.put("item_id", item_id + "");
        params.put("item_type", item_type + "");
        params.put("item_num", item_num + "");
        params.put("reason", reason + "");
        return params;
    }

    /**
     * coin_num and coin_type are added after the item keys; none of these keys collide, so nothing
     * is overwritten.
     */
    public static Map<String, String> itemGetParam(int item_id, int item_type, int item_num, int reason, int coin_num, int coin_type) {
        int level = CommonData.getInstance().getmCommonEntity().getLevel();
        Map<String, String> params = itemParam(level, item_id, item_type, item_num, reason);
        params.put("coin_num", coin_num + "");
        params.put("coin_type", coin_type + "");
        return params;
    }

    public static Map<String, String> itemConsumeParam(int item_id, int item_type, int item_num,
                                                       int reason, String mission_points, String task_points) {
        int level = CommonData.getInstance().getmCommonEntity().getLevel();
        Map<String, String> params = itemParam(level, item_id, item_type, item_num, reason);
        // The plural arguments go under the singular keys mission_point and task_point; a null
        // string stays null in the map.
        params.put("mission_point", mission_points);
        params.put("task_point", task_points);
        return params;
    }

    /**
     * 关卡
     */
    public static Map<String, String> missionParams(String mission_id, String mission_type) {
        return commonParams();
    }

    /**
     * 货币
     */
    public static Map<String, String> currencyParams(String currency_name, String currency_get_count, String currency_total) {
        return commonParams();
    }

}
