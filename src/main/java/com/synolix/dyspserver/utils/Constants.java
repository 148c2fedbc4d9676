/*
 * Collects the app's shared compile-time constants: server and path prefixes, MQTT topic prefixes,
 * Chinese notice texts, SharedPreferences keys, broadcast actions, integer status and type codes,
 * and HTTP header names. Nothing here holds state or runs code, and every member is a static final
 * String, int or float. Java copies such constant values into each class that reads them, so an
 * edited value only takes effect in callers recompiled with it. Several integer groups reuse the
 * same numbers, so a bare int does not say which group it came from.
 */
package com.synolix.dyspserver.utils;

public class Constants {
    public static final String BASE_URL = "https://www.app-server.example/";

    public static final String GLOBAL_CONTEXT = "/web/";

    public static final String USER_INTERFACE = "/applicant";
    public static final String OFFICER_INTERFACE = "/officer";
    public static final String ADMIN_INTERFACE = "/admin";
    /**
     * Matches a whole array-style name: group 1 is a run of letters, digits or underscores, and
     * group 2 is one bracketed index of digits. For "photos[12]" group 1 is "photos" and group 2
     * is "[12]"; "photos[]", "photos[-1]" and "a[1][2]" do not match. The doubled backslashes are
     * Java escapes, so the regex engine sees \[ and \].
     */
    public static final String ARRARY_REGEXP = "^([a-zA-Z0-9_]+)(\\[[0-9]+\\])$";

    public static final String DEFAULT_VERSION = "1.0.0";

    public static final String ENCODING = "UTF-8";

    public static final String VERSION = "version";
    public static final String FROM = "from";

    public static final String WEB = "web";
    public static final String DEV = "dev";
    public static final String QA = "qa";
    public static final String SUCCESS_CODE = "ACK";
    public static final String SPOT_DOC = ".doc";
    /**
     * A character set, not a pattern: the 10 digits, then the 26 lowercase and 26 uppercase
     * letters in keyboard-row order, 62 characters with none repeated; index 0 is '1' and index 9
     * is '0'.
     */
    public static final String TEXT_REGULAR = "1234567890qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM";
    /**
     * Equals TEXT_REGULAR.substring(0, 10), the same ten digits in the same order.
     */
    public static final String NUMBER_REGULAR = "1234567890";
    public static final String ADD_PICTURE_ITEM = "add_item";
    public static final String LOG_SESSION_ID = "sessionId";
    public static final String LOG_USER_NAME = "userName";

    // mqtt
    public static final String MQTT_URL = "203.0.113.10";
    public static final String MANUAL_VALIDATE = "manualValidate";
    public static final String ZIP = "zip";
    /**
     * Most topic prefixes end with a slash, so appending an id adds one topic level, e.g.
     * TOPIC_HELP + "42" gives "TOPIC/HELP/42".
     */
    public static final String TOPIC_LOCATION = "TOPIC/LOCATION/";
    public static final String TOPIC_CANCEL = "TOPIC/CANCEL/";
    public static final String TOPIC_ONLINEHELP = "TOPIC/OFFICER/ORDERSTATUS/";
    public static final String TOPIC_ACCEPT_ORDER = "TOPIC/ACCEPT/";
    /**
     * Its root is OFFICE/ rather than TOPIC/, so a "TOPIC/#" subscription never covers it;
     * otherwise it matches TOPIC_POLICE_LOCATION.
     */
    public static final String TOPIC_OFFICER_LOCATION = "OFFICE/OFFICERLOCATION/";
    /**
     * This value is a prefix of TOPIC_POLICE_LOCATION_HELP, so subscribing to
     * "TOPIC/OFFICERLOCATION/#" also receives "TOPIC/OFFICERLOCATION/HELP/7", while
     * "TOPIC/OFFICERLOCATION/+" stops at one level and misses it.
     */
    public static final String TOPIC_POLICE_LOCATION = "TOPIC/OFFICERLOCATION/";
    public static final String TOPIC_POLICE_HELP_TEXT = "TOPIC/HELPTEXT/";
    public static final String TOPIC_POLICE_LOCATION_HELP = "TOPIC/OFFICERLOCATION/HELP/";
    public static final String TOPIC_POLICE_ARRIVED = "TOPIC/ARRIVE/";
    public static final String TOPIC_POLICE_SIGN   = "TOPIC/OFFICERSTATUS/";
    public static final String TOPIC_HELP   = "TOPIC/HELP/";
    /**
     * Ends in an underscore, not a slash, so text appended to it stays within the same topic
     * level.
     */
    public static final String BASE_TOPIC   = "CENTER_CALL_";
    public static final int WAIT_PAY = 4;
    // 刷新列表
    public static final String UPDATE_REINFORCE_ORDER = "刷新增援列表" ;
    public static final String UPDATE_REPAIR_EQUIPMENT = "刷新报修设备列表" ;
    public static final String UPDATE_EQUIPMENT_CHECK_LIST = "刷新巡检列表";
    /**
     * Differs from UPDATE_REPAIR_EQUIPMENT only in word order, 设备报修 against 报修设备, so the two are
     * easy to confuse by eye.
     */
    public static final String UPDATE_EQUIPMENT_REPAIR_LIST = "刷新设备报修列表";
    public static final String FEEDBACK_UPDATE = "反馈更新成功" ;
    public static final String NEW_POLICE_ORDER = "新一键警情" ;
    public static final String POLICE_ORDER_COMPLETE = "一键报警完成" ;
    public static final String POLICE_ORDER_UPDATE ="刷新一键报警列表";
    public static final String NEW_PROJECT_ORDER ="新项目安装";
    public static final String PROJECT_INSTALL_ORDER_COMPLETE ="项目安装完成";
    public static final String PROJECT_INSTALL_ORDER_EXCEPT ="接收项目安装";
    public static final String TO_EQUIPMENT_REPAIR_BACKLOG ="跳转到设备报修待完成列表";
    public static final String TO_EQUIPMENT_REPAIR_END ="跳转到设备报修已完成列表";
    public static final String NEW_EQUIPMENT_ORDER ="新设备警情";
    public static final String EQUIPMENT_ORDER_COMPLETE ="设备报警完成";
    public static final String EQUIPMENT_ORDER_UPDATE ="刷新设备报警列表";
    public static final String GET_EQUIPMENT_POLICE_ORDER = "获取设备报警维修工单详情";
    public static final String ORDER_ACCEPT = "接收报警单";
    // 登录成功
    public static final String LOGIN_SUCCESS = "登录成功";
    // 用户头像更新成功
    public static final String PROFILE_UPDATE = "用户头像更新成功";
    // 防区列表更新成功
    public static final String TRADITIONAL_AREA_UPDATE = "防区列表更新成功";
    // NB列表更新成功
    public static final String NB_UPDATE = "NB列表更新成功";
    // 跳转至在线求助完成
    public static final String TO_ONLINEHELP_END = "跳转到在线求助已完成列表";
    // 跳转至在线求助待完成
    public static final String TO_ONLINEHELP_BACK = "跳转到在线求助待完成列表";
    // 刷新视频监控设备列表
    public static final String UPDATE_VIDEO_LIST = "刷新视频监控设备列表";
    // 刷新在线求助列表
    public static final String UPDATE_ONLINE_HELP_LIST = "刷新在线求助列表";
    // 刷新智能锁设备列表
    public static final String UPDATE_LOCK_LIST = "刷新智能锁设备列表";
    //没有未读工单
    public static final String HAVE_NO_UNREAD = "没有未读工单";
    //有未读工单
    public static final String HAVE_UNREAD = "有未读工单";
    //在线求助有未读增援工单
    public static final String HAVE_UNREAD_ONLINE_HELP = "在线求助有未读增援工单";
    //在线求助没有未读增援工单
    public static final String HAVE_NO_UNREAD_ONLINE_HELP = "在线求助没有未读增援工单";
    //设备报警有未读增援工单
    public static final String HAVE_UNREAD_SUPPORT_EQUIPMENT = "设备报警有未读增援工单";
    //设备报警没有未读增援工单
    public static final String HAVE_NO_UNREAD_SUPPORT_EQUIPMENT = "设备报警没有未读增援工单";
    //设备报修有未读增援工单
    public static final String HAVE_UNREAD_REPAIR_EQUIPMENT = "设备报修有未读增援工单";
    //设备报修没有未读增援工单
    public static final String HAVE_NO_UNREAD_REPAIR_EQUIPMENT = "设备报修没有未读增援工单";
    //一键报警有未读增援工单
    public static final String HAVE_UNREAD_SUPPORT_POLICE = "一键报警有未读增援工单";
    //一键报警没有未读增援工单
    public static final String HAVE_NO_UNREAD_SUPPORT_POLICE = "一键报警没有未读增援工单";


    //*************** sharePreference
    // sharePreference userInfo
    public static final String SP_USERINFO = "personinfo";
    // sharePreference account
    public static final String SP_ACCOUNT = "account";
    // sharePreference token
    public static final String SP_TOKEN = "token";
    // sharePreference isPartTime
    public static final String SP_IS_PART_TIME = "is_part_time";
    // sharePreference isFirst
    public static final String SP_FIRST_OPEN = "is_first";
    // sharePreference userId
    public static final String SP_USER_ID = "user_id";
    // sharePreference agree
    public static final String SP_AGREE = "is_agree";
    /**
     * Data is stored under the literal value, so renaming a key constant keeps saved data, but
     * editing its value leaves entries saved under the old key unread.
     */
    public static final String NEW_EQUIPMENT_MESSAGE = "new_equipment_message";
    public static final String NEW_EQUIPMENT_MESSAGE_FOR_CHECK = "new_equipment_message_for_check";
    public static final String NEW_EQUIPMENT_MESSAGE_FOR_OPEN = "new_equipment_message_for_open";
    //附近设备
    public static final String HAVE_EQUIPMENT_AREA = "hava_equpment_area";
    public static final String HAVE_EQUIPMENT_HOST = "hava_equpment_host";
    public static final float DISTANCE_FOR_LOCATION = 50.0f;
    public static final String SP_LOCATION = "sp_location";
    public static final String KEEP_AWAY_FROM = "keep_away_from";
    public static final String PRESS_CLOSE_TO = "press_close_to";

    // 广播Action
    public static final String RECEIVE_REGISTER_MESSAGE = "receive_register_message";
    // 广播工单消息
    public static final String RECEIVE_MSG_CENTER_POLICE = "receive_messageCenter_message";
    /**
     * Holds the same action string as RECEIVE_MSG_CENTER_POLICE, so an intent filter for either
     * action matches broadcasts sent with both; only other intent data can tell them apart.
     */
    public static final String RECEIVE_MSG_CENTER_INSTALL = "receive_messageCenter_message";

    public static final String RECEIVE_REPAIR_MESSAGE = "receive_repair_message";
    public static final String RECEIVE_INSTALL_MESSAGE = "receive_install_message";
    public static final String RECEIVE_POLICE_MESSAGE = "receive_police_message";
    public static final String RECEIVE_HELP_MESSAGE = "receive_help_message";
    //*************** eventBus

    // 工单状态 新工单
    public static final int NEW_ORDER = 0;
    /**
     * Order status codes run 0 to 3 without gaps.
     */
    public static final int BACKLOG_ORDER = 1;
    public static final int COMPLETE_ORDER = 2;
    public static final int CLOSE_ORDER = 3;

    //货物状态
    public static final int ORIGIN_ORDER = 0;
    /**
     * Goods-state codes are declared out of numeric order; sorted they are 0, 1, 2, 3, 5, 6, 7, 8,
     * with 4 absent from this group. The first four overlap the order status values.
     */
    public static final int SETOUT_ORDER = 2;
    public static final int ACCEPT_ORDER = 1;
    public static final int ARRIVED_ORDER = 3;
    public static final int SETOUTED = 6;
    public static final int ARRIVED = 7;
    public static final int RECEIVERD = 5;
    public static final int PAYED = 8;

    // 广播Tag
    public static final String MSG_TYPE = "type";
    // 消息类型 工作推送
    public static final int POLICE_MSG_CENTER = 0;
    // 消息类型 操作确认
    public static final int POLICE_MSG_OPERATION = -1;
    // 消息类型 系统消息
    public static final int POLICE_MSG_SYSTEM = -2;
    // 消息类型 工作推送
    public static final int INSTALL_MSG_CENTER = 1;
    // 消息类型 操作确认
    public static final int INSTALL_MSG_OPERATION = -3;
    // 消息类型 系统消息
    public static final int INSTALL_MSG_SYSTEM = -4;

    // 安防单位工单消息已读
    public static final String POLICE_MESSAGE_READ ="police_message_read";
    // 安装单位工单消息已读
    public static final String INSTALL_MESSAGE_READ ="install_message_read";

    // 安防单位工单从原地或目的地跳转到接单界面
    public static final int FROM_NORMAL_LOCATION = 0;
    /**
     * With FROM_NORMAL_LOCATION these form 0, 1, 2, the same numbers as NEW_ORDER to
     * COMPLETE_ORDER.
     */
    public static final int FROM_ORIGIN_LOCATION = 1;
    public static final int FROM_DESTINATION_LOCATION = 2;
    //*************** http
    public static final String HTTP_HEADER = "header";
    /**
     * HTTP header names compare case-insensitively, so the lowercase x-form-id below also matches
     * X-Form-Id.
     */
    public static final String AUTHORIZATION = "Authorization";
    /**
     * One string, not a list: splitting on "," gives "ios", " android" and " web", the last two
     * with a leading space unless trimmed.
     */
    public static final String ALLOWABLE_VALUES = "ios, android, web";
    public static final String X_FORWARDED_FOR = "X_FORWARDED_FOR";
    public static final String X_FORM_ID = "x-form-id";

    // 用户提交的工单类型 密码重置
    public static final int SUBMIT_FOR_RESET_PASSWORD = 0;
    // 用户提交的工单类型 一键报警（警情反馈）
    public static final int SUBMIT_FOR_CALL_POLICE = 1;
    // 用户提交的工单类型 设备报警（增援）
    public static final int SUBMIT_FOR_CALL_EQUIPMENT = 2;
    // 用户提交的工单类型 安装工单
    public static final int SUBMIT_FOR_PROJECT_INSTALL = 3;
    // 用户提交的工单类型 更新一键报警反馈工单
    public static final int SUBMIT_FOR_UPDATE_POLICE_FEEDBACK = 4;
    // 用户提交的工单类型 更新设备报警反馈工单
    public static final int SUBMIT_FOR_UPDATE_EQUIPMENT_FEEDBACK = 5;
    // 用户提交的工单类型 设备巡检反馈工单
    public static final int SUBMIT_FOR_CHECK_EQUIPMENT_FEEDBACK = 6;
    // 用户提交的工单类型 在线求助反馈工单
    public static final int SUBMIT_FOR_ONLINE_HELP_FEEDBACK = 7;
    // 用户提交的工单类型 更新在线求助反馈工单
    public static final int SUBMIT_FOR_ONLINE_HELP_UPDATE_FEEDBACK = 8;
    // 用户提交的工单类型 设备报修反馈工单
    public static final int SUBMIT_FOR_EQUIPMENT_REPAIR = 9;
    // 用户提交的工单类型 报修
    public static final int SUBMIT_FOR_REPAIR = 10;

    // 来源
    public static final String SOURCE = "设备来源";
}
