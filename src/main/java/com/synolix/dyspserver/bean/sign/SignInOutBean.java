package com.synolix.dyspserver.bean.sign;

/**
 * 签到Bean
 */

public class SignInOutBean {
}
