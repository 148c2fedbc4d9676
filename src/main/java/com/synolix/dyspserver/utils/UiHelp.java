/*
 * Static helpers that each build an explicit Intent for one target screen, attach int, boolean or
 * String extras under fixed keys, and launch it from the given Context or Fragment. The key
 * strings ("type", "id", "data", "route", "bean", "project" and others) form a contract with the
 * receiving activities, which must read the same key with the same value type. Object arguments
 * are turned into JSON text with a fresh Gson instance, so receivers get a String and must parse
 * it back into the matching bean class. Variants ending in NewTask add FLAG_ACTIVITY_NEW_TASK, and
 * the ForResult variants return a result to the calling Activity or Fragment under a request code.
 * No state is kept between calls.
 */
package com.synolix.dyspserver.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentFeedbackBean;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.mvp.install.ui.AddLockEquipmentActivity;
import com.synolix.dyspserver.mvp.install.ui.AddNbEquipmentActivity;
import com.synolix.dyspserver.mvp.install.ui.AddTraditionEquipmentAreaActivity;
import com.synolix.dyspserver.mvp.install.ui.AddVideoEquipmentActivity;
import com.synolix.dyspserver.mvp.install.ui.CloseEquipmentCheckActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentCheckActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentCheckDetailActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentCheckingDetailActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRegistActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRegistSureActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairAddActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairDetailActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairFeedbackActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairSubmitActivity;
import com.synolix.dyspserver.mvp.install.ui.EquipmentRepairTransferActivity;
import com.synolix.dyspserver.mvp.install.ui.ProjectOrderActivity;
import com.synolix.dyspserver.mvp.install.ui.ProjectOrderDetailActivity;
import com.synolix.dyspserver.mvp.install.ui.ProjectSubmitActivity;
import com.synolix.dyspserver.mvp.login.ui.CommonSubmitSuccessActivity;
import com.synolix.dyspserver.mvp.login.ui.ForgetPasswordActivity;
import com.synolix.dyspserver.mvp.login.ui.LoginActivity;
import com.synolix.dyspserver.mvp.main.ui.MainActivity;
import com.synolix.dyspserver.mvp.main.ui.WebviewActivity;
import com.synolix.dyspserver.mvp.mine.ui.AboutActivity;
import com.synolix.dyspserver.mvp.mine.ui.MineInfoActivity;
import com.synolix.dyspserver.mvp.mine.ui.MySalaryActivity;
import com.synolix.dyspserver.mvp.mine.ui.UpdatePasswordActivity;
import com.synolix.dyspserver.mvp.police.ui.EquipmentOrderActivity;
import com.synolix.dyspserver.mvp.police.ui.EquipmentOrderAddRepairActivity;
import com.synolix.dyspserver.mvp.police.ui.EquipmentOrderDetailActivity;
import com.synolix.dyspserver.mvp.police.ui.EquipmentOrderUpdateFeedbackActivity;
import com.synolix.dyspserver.mvp.police.ui.EquipmentTransferActivity;
import com.synolix.dyspserver.mvp.police.ui.MessageCenterActivity;
import com.synolix.dyspserver.mvp.police.ui.OnlineHelpActivity;
import com.synolix.dyspserver.mvp.police.ui.OnlineHelpDetailActivity;
import com.synolix.dyspserver.mvp.police.ui.OnlineHelpTransferActivity;
import com.synolix.dyspserver.mvp.police.ui.PoliceCompleteOrderActivity;
import com.synolix.dyspserver.mvp.police.ui.PoliceOrderActivity;
import com.synolix.dyspserver.mvp.police.ui.PoliceOrderDetailActivity;
import com.synolix.dyspserver.mvp.police.ui.PoliceOrderFeedbackActivity;
import com.synolix.dyspserver.mvp.police.ui.PoliceOrderUpdateFeedbackActivity;
import com.synolix.dyspserver.mvp.police.ui.PoliceTransferActivity;
import com.synolix.dyspserver.mvp.police.ui.RequestSupportActivity;
import com.synolix.dyspserver.mvp.police.ui.RequestSupportListActivity;
import com.synolix.dyspserver.mvp.police.ui.RequestSupportLocationActivity;
import com.synolix.dyspserver.mvp.police.ui.SupportDetailActivity;
import com.synolix.dyspserver.mvp.police.ui.SupportTransferActivity;

/**
 * Holds only static methods and no fields, so any method can be called from anywhere without setup
 * and in any order.
 */
public class UiHelp {

    /**
     * 跳转登录页面
     *
     * @param context
     */
    public static void gotoLoginActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Android rejects startActivity from a Context that is not an Activity unless
        // FLAG_ACTIVITY_NEW_TASK is set, so plain variants like this one expect an Activity
        // context.
        context.startActivity(intent);
    }

    /**
     * 跳转主页面
     * @param context
     */
    public static void gotoMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 警员工单
     *
     * @param context
     */
    public static void gotoPoliceOrderActivity(Context context) {
        Intent intent = new Intent(context, PoliceOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * Same target as gotoPoliceOrderActivity, but it sets FLAG_ACTIVITY_NEW_TASK so it can be
     * started from a Service, a receiver or the application Context.
     */
    public static void gotoPoliceOrderActivityNewTask(Context context) {
        Intent intent = new Intent(context, PoliceOrderActivity.class);
        // setFlags replaces any flags already on the Intent rather than adding to them; that makes
        // no difference on a freshly built Intent like this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the message center with the tab index under "type" and an unread count under
     * "UNREAD_SYSTEM", both as int extras, and sets the new-task flag for non-Activity callers.
     */
    public static void gotoPoliceMsgCenterActivityNewTask(Context context, int position, int unReadSystem) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("type", position);
        intent.putExtra("UNREAD_SYSTEM", unReadSystem);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same extras and keys as the NewTask variant above, so the receiver reads both launches the
     * same way; only the task flag differs.
     */
    public static void gotoPoliceMsgCenterActivity(Context context, int position, int unReadSystem) {
        Intent intent = new Intent(context, MessageCenterActivity.class);
        intent.putExtra("type", position);
        intent.putExtra("UNREAD_SYSTEM", unReadSystem);
        context.startActivity(intent);
    }

    /**
     * Reuses PoliceOrderActivity instead of a separate screen and marks the launch with a boolean
     * "support" extra set to true; other launches omit the key, so the receiver falls back to
     * whatever default it passes to getBooleanExtra.
     */
    public static void gotoPoliceSupportNewTask(Context context) {
        Intent intent = new Intent(context, PoliceOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("support", true);
        context.startActivity(intent);
    }

    /**
     * 警员工单详情
     *
     * @param context
     * @param viewFlag
     * @param orderId
     */
    public static void gotoPoliceOrderDetailActivity(Context context, int viewFlag, int orderId) {
        // Both values are int extras, so the receiver must read them with getIntExtra; reading
        // them as String or long would return the default instead.
        Intent intent = new Intent(context, PoliceOrderDetailActivity.class);
        intent.putExtra("type", viewFlag);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 警员完成工单
     *
     * @param context
     * @param orderId
     */
    public static void gotoPoliceCompleteOrderActivity(Context context, int orderId) {
        Intent intent = new Intent(context, PoliceCompleteOrderActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 警员反馈&更新反馈
     *
     * @param context
     * @param viewFlag
     * @param orderId
     */
    public static void gotoOrderFeedbackActivity(Context context, int viewFlag, int orderId) {
        // Uses the same "type" and "id" keys as the detail screen, so one view flag decides
        // between submitting new feedback and updating existing feedback, as the Chinese doc
        // comment says.
        Intent intent = new Intent(context, PoliceOrderFeedbackActivity.class);
        intent.putExtra("type", viewFlag);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 警员转单
     *
     * @param context
     * @param viewFlag
     * @param orderId
     */
    public static void gotoPoliceTransferActivity(Context context, int viewFlag, int orderId) {
        Intent intent = new Intent(context, PoliceTransferActivity.class);
        intent.putExtra("type", viewFlag);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 在线帮助
     *
     * @param context
     */
    public static void gotoOnlineHelpActivity(Context context) {
        Intent intent = new Intent(context, OnlineHelpActivity.class);
        context.startActivity(intent);
    }

    public static void gotoOnlineHelpActivityNewTask(Context context) {
        Intent intent = new Intent(context, OnlineHelpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 在线帮助--详情
     *
     * @param context
     * @param orderId
     * @param viewFlag
     */
    public static void gotoOnlineHelpDetailActivity(Context context, int orderId, int viewFlag) {
        // The parameter order here is (orderId, viewFlag), the reverse of
        // gotoPoliceOrderDetailActivity; two int arguments swapped at a call site still compile
        // but put each value under the other key.
        Intent intent = new Intent(context, OnlineHelpDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", viewFlag);
        context.startActivity(intent);
    }

    /**
     * 在线帮助--转单
     *
     * @param context
     * @param route
     * @param orderId
     */
    public static void gotoOnlineHelpTransferActivity(Context context, int route, int orderId) {
        // Sends "route" instead of "type"; a receiver that reads "type" here gets its default
        // value.
        Intent intent = new Intent(context, OnlineHelpTransferActivity.class);
        intent.putExtra("route", route);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 在线帮助--请求支援
     *
     * @param context
     */
    public static void gotoRequestSupportActivity(Context context, int requestFlag, String requestJson) {
        // requestJson is passed through unchanged under "data"; unlike the bean-taking helpers,
        // the caller must already have serialized it.
        Intent intent = new Intent(context, RequestSupportActivity.class);
        intent.putExtra("type", requestFlag);
        intent.putExtra("data", requestJson);
        context.startActivity(intent);
    }

    /**
     * 在线帮助--请求支援--定位
     *
     * @param context
     */
    public static void gotoRequestSupportLocationActivity(Context context, int supportFlag) {
        // The Context is cast to Activity, so a Service or Application context throws
        // ClassCastException here. supportFlag doubles as the request code and comes back
        // unchanged to that activity's onActivityResult, which lets the caller tell which request
        // returned.
        Intent intent = new Intent(context, RequestSupportLocationActivity.class);
        ((Activity) context).startActivityForResult(intent, supportFlag);
    }

    /**
     * 请求支援审核
     *
     * @param context
     * @param viewFlag
     * @param data
     */
    public static void gotoRequestSupportListActivity(Context context, int viewFlag, String data) {
        // "data" is a caller-supplied string, stored as given and neither parsed nor checked here.
        Intent intent = new Intent(context, RequestSupportListActivity.class);
        intent.putExtra("type", viewFlag);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 支援列表详情
     *
     * @param context
     */
    public static void gotoSupportDetailActivity(Context context, int viewFlag, int state, String data) {
        // The order of putExtra calls does not matter; extras are keyed, so "state" can be read
        // regardless of where it is added.
        Intent intent = new Intent(context, SupportDetailActivity.class);
        intent.putExtra("type", viewFlag);
        intent.putExtra("data", data);
        intent.putExtra("state", state);
        context.startActivity(intent);
    }

    /**
     * 支援转单
     *
     * @param context
     * @param viewFlag
     * @param route
     */
    public static void gotoSupportTransferActivity(Context context, int viewFlag, int route, String data) {
        // Carries three extras, "type", "route" and "data"; the receiver can tell a launch from
        // here apart from gotoOnlineHelpTransferActivity, which sends no "type" or "data".
        Intent intent = new Intent(context, SupportTransferActivity.class);
        intent.putExtra("type", viewFlag);
        intent.putExtra("route", route);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 修改密码
     *
     * @param context
     * @param position
     */
    public static void gotoUpdatePasswordActivity(Context context, int position) {
        // The int argument travels under the "type" key even though the parameter is called
        // position.
        Intent intent = new Intent(context, UpdatePasswordActivity.class);
        intent.putExtra("type", position);
        context.startActivity(intent);
    }

    /**
     * 跳转个人信息
     *
     * @param context
     */
    public static void gotoMineInfoActivity(Context context, UserInfoBean userInfo) {
        // Opens MineInfoActivity with the user passed as JSON under "userinfo".
        Intent intent = new Intent(context, MineInfoActivity.class);
        // A new Gson is created for each call; toJson turns the bean into a JSON String, and a
        // null userInfo becomes the text "null", which the receiver would parse back to null.
        intent.putExtra("userinfo", new Gson().toJson(userInfo));
        context.startActivity(intent);
    }

    /**
     * 跳转工资
     *
     * @param context
     */
    public static void gotoMySalaryActivity(Context context) {
        Intent intent = new Intent(context, MySalaryActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转关于
     *
     * @param context
     */
    public static void gotoAboutActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    /**
     * 项目工单
     *
     * @param context
     */
    public static void gotoProjectOrderActivity(Context context) {
        Intent intent = new Intent(context, ProjectOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * NewTask twin of gotoProjectOrderActivity, with the same target and no extras.
     */
    public static void gotoProjectOrderActivityNewTask(Context context) {
        Intent intent = new Intent(context, ProjectOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The int "type" is the only input the success screen gets from here, so whatever it shows
     * depends on the value the caller picks.
     */
    public static void gotoCommonSubmitSuccessActivity(Context context, int type) {
        Intent intent = new Intent(context, CommonSubmitSuccessActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Same single-int "type" pattern as gotoCommonSubmitSuccessActivity, aimed at
     * ForgetPasswordActivity.
     */
    public static void gotoForgetPassWordActivity(Context context, int type) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * 项目工单详情
     *
     * @param context
     * @param type
     */
    public static void gotoProjectOrderDetailActivity(Context context, int type, String orderNum) {
        // The order is identified by a String under "orderNum", not an int "id" as in the police
        // order helpers.
        Intent intent = new Intent(context, ProjectOrderDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    /**
     * 项目提交
     *
     * @param context
     */
    public static void gotoProjectSubmitActivity(Context context, ProjectOrderDetailBean bean) {
        Intent intent = new Intent(context, ProjectSubmitActivity.class);
        // The project bean is serialized under "data", while the equipment helpers below put the
        // same bean type under "bean" or "project"; each receiver must use the key its launcher
        // writes.
        intent.putExtra("data", new Gson().toJson(bean));
        context.startActivity(intent);
    }

    /**
     * 设备更新反馈
     *
     * @param context
     */
    public static void gotoEquipmentOrderFeedbackUpdateActivity(Context context, EquipmentFeedbackBean bean) {
        Intent intent = new Intent(context, EquipmentOrderUpdateFeedbackActivity.class);
        // Serializes the feedback bean under "bean"; the receiver has to deserialize it with
        // EquipmentFeedbackBean to get the same fields back.
        intent.putExtra("bean", new Gson().toJson(bean));
        context.startActivity(intent);
    }

    /**
     * 警员更新反馈
     *
     * @param context
     */
    public static void gotoPoliceOrderFeedbackUpdateActivity(Context context, PoliceOrderDetailBean bean) {
        Intent intent = new Intent(context, PoliceOrderUpdateFeedbackActivity.class);
        // Serializes a PoliceOrderDetailBean under "bean", the same key the equipment feedback
        // helper uses, though the JSON has a different shape.
        intent.putExtra("bean", new Gson().toJson(bean));
        context.startActivity(intent);
    }

    /**
     * 设备注册
     *
     * @param context
     */
    public static void gotoEquipmentRegistActivity(Context context, ProjectOrderDetailBean bean) {
        Intent intent = new Intent(context, EquipmentRegistActivity.class);
        // The key here is "bean", but the follow-up gotoEquipmentRegistSureActivity takes an
        // already serialized String and sends it under "data".
        intent.putExtra("bean", new Gson().toJson(bean));
        context.startActivity(intent);
    }

    /**
     * 设备注册提交
     *
     * @param context
     */
    public static void gotoEquipmentRegistSureActivity(Context context, String bean) {
        // The parameter is a String despite its name and is forwarded untouched.
        Intent intent = new Intent(context, EquipmentRegistSureActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    /**
     * 设备注册提交，结果返回给 fragment
     */
    public static void gotoEquipRegisterSureActivityForResult(Fragment fragment, String data, int id, int position,
            int viewFlag, int requestCode) {
        // fragment.getContext() returns null when the fragment is not attached, so this must run
        // while it is attached. Extras use the key "viewflag", not the "type" key used elsewhere
        // for view flags.
        Intent intent = new Intent(fragment.getContext(), EquipmentRegistSureActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("id", id);
        intent.putExtra("viewflag", viewFlag);
        intent.putExtra("position", position);
        // Starting through the Fragment sends the result to that fragment's onActivityResult with
        // the same requestCode, not only to its host activity.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 添加传统设备
     *
     * @param context
     */
    public static void gotoAddTraditionEquipmentActivity(Context context, String data, int id) {
        // The int goes under "hostid" rather than "id".
        Intent intent = new Intent(context, AddTraditionEquipmentAreaActivity.class);
        intent.putExtra("hostid", id);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 添加NB设备
     *
     * @param context
     */
    public static void gotoAddNbEquipmentActivity(Context context, String data, ProjectOrderDetailBean bean) {
        // Sends two strings: data as given under "data", and the project bean as JSON under
        // "project".
        Intent intent = new Intent(context, AddNbEquipmentActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("project", new Gson().toJson(bean));
        context.startActivity(intent);
    }

    /**
     * 添加门锁设备
     *
     * @param context
     */
    public static void gotoAddLockEquipmentActivity(Context context, String data, ProjectOrderDetailBean bean) {
        Intent intent = new Intent(context, AddLockEquipmentActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("project", new Gson().toJson(bean));
        context.startActivity(intent);
    }

    /**
     * 添加可视对讲设备
     *
     * @param context
     */
    public static void gotoAddVideoEquipmentActivity(Context context, String data, ProjectOrderDetailBean bean) {
        Intent intent = new Intent(context, AddVideoEquipmentActivity.class);
        // Puts the same two keys as the NB and lock helpers in a different order; keyed extras
        // make this equivalent.
        intent.putExtra("project", new Gson().toJson(bean));
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 警员设备订单
     *
     * @param context
     */
    public static void gotoEquipmentOrderActivity(Context context) {
        Intent intent = new Intent(context, EquipmentOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * NewTask twin of gotoEquipmentOrderActivity, for callers without an Activity context.
     */
    public static void gotoEquipmentOrderActivityNewTask(Context context) {
        Intent intent = new Intent(context, EquipmentOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Mirrors gotoPoliceSupportNewTask for the equipment order screen: a new task plus the boolean
     * "support" flag set to true.
     */
    public static void gotoEquipmentSupportNewTask(Context context) {
        Intent intent = new Intent(context, EquipmentOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("support", true);
        context.startActivity(intent);
    }

    /**
     * 警员设备订单详情
     *
     * @param context
     * @param viewFlag
     * @param orderId
     */
    public static void gotoEquipmentOrderDetailActivity(Context context, int viewFlag, int orderId) {
        // This overload sends no "house" extra, so a receiver that reads "house" gets null; the
        // four-argument overload further down adds it.
        Intent intent = new Intent(context, EquipmentOrderDetailActivity.class);
        intent.putExtra("type", viewFlag);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 警员设备订单添加维修
     *
     * @param context
     * @param data
     */
    public static void gotoEquipmentOrderAddRepairActivity(Context context, String data) {
        // Only the caller-supplied "data" string is sent; no id is passed alongside it.
        Intent intent = new Intent(context, EquipmentOrderAddRepairActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 关闭设备审核
     */
    public static void gotoCloseEquipmentCheckActivity(Context context, int route, int id, int type) {
        // Three-int overload; the five-argument version at the end of the class sends the same
        // keys plus "data", so the receiver must cope with "data" being absent.
        Intent intent = new Intent(context, CloseEquipmentCheckActivity.class);
        intent.putExtra("route", route);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 安防设备审核列表
     */
    public static void gotoEquipmentCheckActivity(Context context) {
        // Opens the review list with no extras, so the screen gets no input from the caller.
        Intent intent = new Intent(context, EquipmentCheckActivity.class);
        context.startActivity(intent);
    }

    /**
     * 安防设备审核列表详情
     */
    public static void gotoEquipmentCheckDetailActivity(Context context, int checkId) {
        // Both review screens receive the review id under "id"; which screen opens depends on
        // which helper the caller picks, not on any value sent.
        Intent intent = new Intent(context, EquipmentCheckDetailActivity.class);
        intent.putExtra("id", checkId);
        context.startActivity(intent);
    }

    /**
     * 安防设备审核中
     */
    public static void gotoEquipmentCheckingDetailActivity(Context context, int checkId) {
        Intent intent = new Intent(context, EquipmentCheckingDetailActivity.class);
        intent.putExtra("id", checkId);
        context.startActivity(intent);
    }


    /**
     * web
     */
    public static void gotoWebViewActivity(Context context, String url, String title) {
        // url and title go through unchanged; a null value puts no usable string for the receiver
        // to load.
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * 设备订单详情
     *
     * @param context
     * @param position
     * @param orderId
     */
    public static void gotoEquipmentOrderDetailActivity(Context context, int position, int orderId, String houseName) {
        // Overload of the detail helper above: "type" here comes from a parameter named position,
        // and the house name is stored under "house".
        Intent intent = new Intent(context, EquipmentOrderDetailActivity.class);
        intent.putExtra("type", position);
        intent.putExtra("id", orderId);
        intent.putExtra("house", houseName);
        context.startActivity(intent);
    }

    /**
     * 设备转单
     *
     * @param context
     * @param viewFlag
     * @param orderId
     */
    public static void gotoEquipmentTransferActivity(Context context, int viewFlag, int orderId, String houseName) {
        // Stores the house name under "houseName", not the "house" key used by the detail
        // overload; the two receivers read different keys for the same value.
        Intent intent = new Intent(context, EquipmentTransferActivity.class);
        intent.putExtra("type", viewFlag);
        intent.putExtra("id", orderId);
        intent.putExtra("houseName", houseName);
        context.startActivity(intent);
    }


    /**
     * 维修列表
     *
     * @param context
     */
    public static void gotoEquipmentRepairActivity(Context context) {
        Intent intent = new Intent(context, EquipmentRepairActivity.class);
        context.startActivity(intent);
    }

    /**
     * NewTask twin of gotoEquipmentRepairActivity.
     */
    public static void gotoEquipmentRepairActivityNewTask(Context context) {
        Intent intent = new Intent(context, EquipmentRepairActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 维修列表详细
     *
     * @param context
     */
    public static void gotoEquipmentRepairDetailActivity(Context context, int orderId, int viewFlag) {
        // Parameters come as (orderId, viewFlag) but land under "id" and "type", as in the other
        // detail helpers.
        Intent intent = new Intent(context, EquipmentRepairDetailActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("type", viewFlag);
        context.startActivity(intent);
    }

    /**
     * 维修订单反馈
     *
     * @param context
     */
    public static void gotoEquipmentRepairFeedbackActivity(Context context, int orderId) {
        Intent intent = new Intent(context, EquipmentRepairFeedbackActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 维修订单转单
     *
     * @param context
     */
    public static void gotoEquipmentRepairTransferActivity(Context context, String repairId) {
        Intent intent = new Intent(context, EquipmentRepairTransferActivity.class);
        // The repair id is a String and is sent under "data", not "id".
        intent.putExtra("data", repairId);
        context.startActivity(intent);
    }

    /**
     * 警员维修订单提交
     *
     * @param context
     */
    public static void gotoEquipmentRepairSubmitActivity(Context context, int orderId) {
        // Uses an int "id" for the order, unlike the String id the transfer helper sends.
        Intent intent = new Intent(context, EquipmentRepairSubmitActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 维修订单添加
     *
     * @param context
     */
    public static void gotoEquipmentRepairAddActivity(Context context, int orderId, int houseId, int route, String data) {
        // Uses "orderId" and "houseId" keys rather than the "id" key used by most helpers; the
        // ForResult variant below writes the same four keys.
        Intent intent = new Intent(context, EquipmentRepairAddActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("route", route);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 维修订单添加
     *
     * @param context
     */
    public static void gotoEquipmentRepairAddActivityForResult(Context context, int orderId, int houseId, int route, String data) {
        // Same extras as gotoEquipmentRepairAddActivity, but it waits for a result instead of
        // fire-and-forget.
        Intent intent = new Intent(context, EquipmentRepairAddActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("houseId", houseId);
        intent.putExtra("route", route);
        // The Context below is cast to Activity, so only an Activity can call this. The request
        // code is fixed at 4, so the caller's onActivityResult must check for 4 and must not use 4
        // for any other request it starts.
        intent.putExtra("data", data);
        ((Activity) context).startActivityForResult(intent, 4);
    }

    /**
     * 关闭设备审核，附带数据
     */
    public static void gotoCloseEquipmentCheckActivity(Context context, int route, int id, int type, String data) {
        // Overload that adds a "data" string to the three int extras of the shorter version; the
        // other keys and the target screen are identical.
        Intent intent = new Intent(context, CloseEquipmentCheckActivity.class);
        intent.putExtra("route", route);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
}
