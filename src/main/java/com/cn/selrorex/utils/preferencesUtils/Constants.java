/*
 * Collects the server base URLs and the keys and stored values used with the app's
 * SharedPreferences file. Fields without final are public and can be reassigned at run time, which
 * changes them for every reader. Keys are case- and space-sensitive strings, so near-identical
 * names here address separate entries.
 */
package com.cn.selrorex.utils.preferencesUtils;

public class Constants {
    /**
     * Retrofit needs a base URL ending in a slash; NetLink paths start with one, so they keep only
     * the scheme and host from this value.
     */
    public static String MY_BASE_URL = "https://www.app-server.example/SWAGTRON1/";
    /**
     * Host root, without the SWAGTRON1 segment.
     */
    public static String MY_BASE_PIC_URL = "https://www.app-server.example/";
    //preferencesp名字
    public static String PREFERENCES_PREFENCE_NAME = "SWAGTRON_V3";
    //使用BLE连接设备时保存的蓝牙地址
    public static final String PREFERENCES_DEVICE = "device_saved";
    //preferences默认是否是第一次打开
    public static String PREFERENCES_FIRST_LAUNCHING = "first_launching";
    //preferences是
    public static String PREFERENCES_TRUE = "first_true";
    //preferences否
    public static String PREFERENCES_FALSE = "first_false";
    //设置的骑行模式
    public static String PREFERENCE_MODE_SELECT = "mode_select";
    //新手模式
    public static String PREFERENCE_MODE_BEGINNER = "beginner";
    //中级模式
    public static String PREFERENCE_MODE_INTERMEDIATE = "intermediate";
    //高级模式
    public static String PREFERENCE_MODE_ADVANCED = "advanced";
    //暗记登录信息（是本应用账号还是Facebook账号登陆）
    public static final String PREFERENCES_FACEBOOK = "facebook";
    //是Facebook账号登陆的
    public static final String PREFERENCES_FACEBOOK_YES = "yes";
    //不是Facebook账号登陆的
    public static final String PREFERENCES_FACEBOOK_NO = "no";
    //用于personal模式数据
    public static final String PREFERENCES_ISLOGIN = "islogin";
    public static final String PREFERENCES_PASSWORD = "password";
    public static final String PREFERENCES_NAME = "name";
    public static final String PREFERENCES_PORTRAITURL = "portraitUrl";

    /********用户骑行记录***************************/
    public static final String PREFERENCES_LOGIN_TOKEN = "token";
    /**
     * Several values in this block, such as token, time, distance, timeLong and topSpeed, are
     * spelled the same as saveLocation's form fields in NetLink.
     */
    public static final String PREFERENCES_LOGIN_ID = "id";
    public static final String PREFERENCES_TIME = "time";
    public static final String PREFERENCES_DISTANCE = "distance";
    public static final String PREFERENCES_TIME_LONG = "timeLong";
    public static final String PREFERENCES_TOP_SPEED = "topSpeed";
    /**
     * avgSpeed has no matching saveLocation field.
     */
    public static final String PREFERENCES_AVG_SPEED = "avgSpeed";
    public static final String PREFERENCES_JSON_ARRAY = "JsonArray";

    //motion data
    public static final String PREFERENCE_IS_FIRST_IN = "first_in";
    public static final String PREFERENCE_VEHICLE_TYPE = "Vehicle_type";

    public static final String PREFENCES_PERSONAL_MODE = "personal_mode";
    public static final String PREFENCES_LIGHT_TEXT_MODE = "light_text_mode";

    //设置界面相关
    public static final String PREFERENCE_LIGHT_NAME1 = "light_name1";
    /**
     * Four numbered light slots, each pairing a name key here with an RGB key below.
     */
    public static final String PREFERENCE_LIGHT_NAME2 = "light_name2";
    public static final String PREFERENCE_LIGHT_NAME3 = "light_name3";
    public static final String PREFERENCE_LIGHT_NAME4 = "light_name4";

    public static final String PREFERENCE_LIGHT_RGB1 = "light_rgb1";
    public static final String PREFERENCE_LIGHT_RGB2 = "light_rgb2";
    public static final String PREFERENCE_LIGHT_RGB3 = "light_rgb3";
    public static final String PREFERENCE_LIGHT_RGB4 = "light_rgb4";

    public static final String PREFENCE_CHALLENGE_DATA = "challenge_data";
    //open the app take a photo save path
    public static final String PREFENCES_PICTURE_PATH = "picture path";
    public static final String PREFENCES_PICTURE_PATH_INTERNET = "picture path internet";

    public static final String PREFERENCES_OLD_PASSWORD = "oldPassword";
    /**
     * "isLogin" and the earlier "islogin" differ in case and so are separate preference entries.
     */
    public static final String PREFERENCES_IS_LOGIN = "isLogin";

    public static final String PREFERENCES_COLOR_RGB = "color_rgb";
    public static final String PREFERENCES_COLOR_DATA = "color_data";
    public static final String PREFERENCES_COLOR_JIAODU = "color_jiaodu";
    /**
     * Four numbered jiaodu slots alongside the single color_jiaodu key.
     */
    public static final String PREFERENCES_COLOR_JIAODU1 = "jiaodu1";
    public static final String PREFERENCES_COLOR_JIAODU2 = "jiaodu2";
    public static final String PREFERENCES_COLOR_JIAODU3 = "jiaodu3";
    public static final String PREFERENCES_COLOR_JIAODU4 = "jiaodu4";
    public static final String PREFERENCES_COLOR_LIANGDU = "color_liangdu";
    public static final String PREFERENCES_LIANGDU_COUNT = "liangdu_count";
    /**
     * These differ from the following "last name" and "first name" by case and a space, so the two
     * pairs store separate values.
     */
    public static final String PREFERENCES_LAST_NAME = "lastName";
    public static final String PREFERENCES_FIRST_NAME = "firstName";
    public static final String PREFERENCES_GET_LAST_NAME = "last name";
    public static final String PREFERENCES_GET_FIRST_NAME = "first name";

    public static final String PREFERENCES_ALTITUDE = "altitude";
    public static final String PREFERENCES_UNIT_STATE = "unit_state";
    /**
     * Two distinct strings; compare them with equals, not ==, when reading them back from
     * preferences.
     */
    public static final String PREFERENCES_UNIT_STATE_MPH = "unit_state_mph";
    public static final String PREFERENCES_UNIT_STATE_KPH = "unit_state_kph";
    //music type
    public static final String PREFERENCES_MUSIC_TYPE = "music_type";
    public static final String PREFERENCES_FIRST_CONNECT_TIME = "first_connect_time";

}
