package com.synolix.dyspserver.log;

public class LogConstant {

    public static String SEND_LOCATION = "send_location";//上传位置


    public static String EQUIMENT_START_ARRIVE = "equiment_start_arrive";//开始到达现场
    public static String EQUIMENT_ARRIVE_SUC = "equiment_arrive_suc";//到达现场成功
    public static String EQUIMENT_ARRIVE_FAIL = "equiment_arrive_fail";//到达现场失败
    public static String EQUIMENT_NO_ADDRESS = "equiment_no_address";//无地址

    public static String EQUIMENT_LOCATION_ERROR = "equiment_location_error";//用户位置异常
    public static String EQUIMENT_LOCATION_CHANGE = "equiment_location_change";//用户位置改变

    public static String EQUIMENT_START_GO = "equiment_start_go";//用户去程
    public static String EQUIMENT_START_GO_SUC = "equiment_start_go_suc";//用户去程成功
    public static String EQUIMENT_START_GO_FAIL = "equiment_start_go_fail";//用户去程失败

    public static String EQUIMENT_GO_LOCATION_ERROR = "equiment_go_location_error";//用户去程位置异常
    public static String EQUIMENT_GO_LOCATION_CHANGE = "equiment_go_location_change";//用户去程位置改变

}
