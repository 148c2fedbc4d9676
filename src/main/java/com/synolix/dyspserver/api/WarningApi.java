/*
 * Declares, as a Retrofit service interface, the HTTP calls the officer app makes. They cover
 * device alarm orders, one-key call orders, device inspections and online help, plus shared
 * lookups for regions, trajectory history, push-platform setup and error-log upload. Retrofit
 * generates the implementation, and each method returns an RxJava Observable carrying a
 * BaseResponse. That response is typed with the payload class where the caller reads data, and
 * left raw where only the outcome matters. The device alarm endpoints for list, detail, read,
 * receive, set out, arrive and feedback are all keyed by the same order id.
 */
package com.synolix.dyspserver.api;

import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.bean.install.EquipmentCheckBean;
import com.synolix.dyspserver.bean.install.EquipmentCheckDetailBean;
import com.synolix.dyspserver.bean.police.AddressDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentClassBean;
import com.synolix.dyspserver.bean.police.EquipmentFeedbackBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmOutBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderDetailBean;
import com.synolix.dyspserver.bean.police.LatAndLngBean;
import com.synolix.dyspserver.bean.police.PoliceOrderBean;
import com.synolix.dyspserver.bean.police.PoliceOrderDetailBean;
import com.synolix.dyspserver.bean.police.PoliceResultBean;
import com.synolix.dyspserver.bean.sign.YunxinInfoBean;
import com.synolix.dyspserver.log.LogDto;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL of the Retrofit
 * instance that creates this interface. With Retrofit's RxJava2 call adapter, a request is sent
 * when the Observable is subscribed, once per subscription. A null String passed to a Query
 * parameter, such as setOutAddr or networkNum, leaves that parameter out of the URL.
 * startPoliceOrder and arrivePoliceOrder post to the same arrived path with the same parameters.
 * acceptPoliceOrder and completePoliceOrder do the same with the accept path. Within each pair,
 * only the status value differs on the wire.
 */
public interface WarningApi {
    //监控设备预警单接口
    //获取设备告警单列表
    @GET("device/officer/alarm/list")
    Observable<BaseResponse<List<EquipmentOrderBean>>> getEquipmentOrderList(@Query("policeId") int policeId, @Query("orderStatus") int orderStatus);

    //检测设备订单通知
    @GET("device/officer/alarm/viewOrNot")
    Observable<BaseResponse<Integer>> hasEquipmentOrderNotify(@Query("policeId") int policeId);

    //设置设备告警单已读
    @POST("device/officer/alarm/view")
    Observable<BaseResponse> setEquipmentOrderReader(@Query("id") int orderId);

    //获取设备告警单详情
    @GET("device/officer/alarm/detail")
    Observable<BaseResponse<EquipmentOrderDetailBean>> getEquipmentOrderDetail(@Query("id") int orderId);

    //确认接受设备告警单
    @POST("device/officer/alarm/receive")
    Observable<BaseResponse> receiveEquipmentOrder(@Query("id") int orderId);

    //出警
    @POST("device/officer/alarm/out")
    Observable<BaseResponse> startEquipmentOrder(@Query("id") int orderId, @Query("setOutAddr") String setOutAddr);

    //到达设备告警点
    @POST("device/officer/alarm/arrived")
    Observable<BaseResponse> arrivedEquipmentOrder(@Query("id") int orderId, @Query("arrivedAddr") String arrivedAddr, @Query("distance") String distance);

    /**
     * 获取告警结果
     */
    @GET("device/officer/alarm/policeResult")
    Observable<BaseResponse<List<PoliceResultBean>>> getPoliceResult(@Query("centerId") int centerId);

    /**
     * 填写告警结果
     */
    @POST("device/officer/alarm/feedback")
    Observable<BaseResponse> uploadEquipmentFeedback(@Body RequestBody requestBody);

    //查询区域详情
    @GET("auth/Region/{id}")
    Observable<BaseResponse<AddressDetailBean>> getRegionDetail(@Path("id") int id);

    //云信平台初始化接口
    @POST("warn/yunxin/getInitInfo")
    Observable<BaseResponse<YunxinInfoBean>> getYunxinInfo();

    //人员参与界面-历史轨迹
    @GET("warn/officer/findTrajectory")
    Observable<BaseResponse<List<LatAndLngBean>>> getTrajectoryHistory(@Query("id") int id);

    //上传错误日志
    @POST("auth/basic/saveErrorInfo")
    Observable<BaseResponse> uploadLog(@Body LogDto logDto);

    /**
     * 获取一键呼叫列表
     */
    @GET("warn/officer/callOrder/toAcceptList")
    Observable<BaseResponse<List<PoliceOrderBean>>> getPoliceOrderList(@Query("status") int status, @Query("index") int position);

    /**
     * 获取一键呼叫详情
     */
    @GET("warn/officer/findCallOrderById")
    Observable<BaseResponse<PoliceOrderDetailBean>> getPoliceOrderDetail(@Query("id") int orderId, @Query("view") boolean view);

    /**
     * 检查一键呼叫通知
     */
    @GET("warn/officer/callOrder/hasNotify")
    Observable<BaseResponse<Boolean>> hasPoliceOrderNotify();

    /**
     * 确认接受一键呼叫
     */
    @POST("warn/officer/callOrder/accept")
    Observable<BaseResponse> acceptPoliceOrder(@Query("callOrderId") int orderId, @Query("status") int status);

    /**
     * 出警
     */
    @POST("warn/officer/callOrder/arrived")
    Observable<BaseResponse> startPoliceOrder(@Query("callOrderId") int orderId, @Query("status") int status, @Query("address") String addr);

    /**
     * 到达
     */
    @POST("warn/officer/callOrder/arrived")
    Observable<BaseResponse> arrivePoliceOrder(@Query("callOrderId") int orderId, @Query("status") int status, @Query("address") String addr);

    /**
     * 结案
     */
    @POST("warn/officer/callOrder/accept")
    Observable<BaseResponse> completePoliceOrder(@Query("callOrderId") int orderId, @Query("status") int status);

    /**
     * 新增反馈
     */
    @POST("warn/officer/feedback/add")
    Observable<BaseResponse> addPoliceOrderFeedback(@Body RequestBody requestBody);

    /**
     * 更新反馈
     */
    @POST("warn/officer/feedback/edit")
    Observable<BaseResponse> updatePoliceOrderFeedback(@Body RequestBody requestBody);

    /**
     *  根据告警单id拉出设备告警单反馈
     * @param orderId
     * @return 返回告警单反馈
     */
    @GET("device/officer/alarm/feedback")
    Observable<BaseResponse<EquipmentFeedbackBean>> findEquipmentFeedback(@Query("alarmOrderId") int orderId);


    /**
     * 获取巡检列表
     * @param requestBody
     * @return 巡检列表
     */
    @POST("device/officer/inspect/listInspect")
    Observable<BaseResponse<List<EquipmentCheckBean>>> getEquipmentCheckList(@Body RequestBody requestBody);

    /**
     *  查询巡检告警详情
     * @param id 告警单详情id
     * @return 告警详情
     */
    @GET("device/officer/inspect/getInspectInfo")
    Observable<BaseResponse<EquipmentCheckDetailBean>> getInspectDetailInfo(@Query("id") int id);

    /**
     * 开始巡检
     * @param id
     */
    @GET("device/officer/inspect/apply")
    Observable<BaseResponse> applyCheck(@Query("inspectionId") int id);

    /**
     * 结束巡检
     * @param requestBody
     */
    @POST("device/officer/inspect/feedback")
    Observable<BaseResponse> feedbackCheck(@Body RequestBody requestBody);

    /**
     *  获取设备类型列表
     * @param id
     * @return 设备类型列表
     */
    @GET("device/officer/alarm/alarmClassify")
    Observable<BaseResponse<List<EquipmentClassBean>>> getEquipmentAlarmClassify(@Query("id") int id);

    /**
     * 获取告警单   根据设备分类拉取
     * @return 告警单列表
     */
    @GET("device/officer/alarm/alarmList")
    Observable<BaseResponse<EquipmentOrderAlarmOutBean>> getEquipmentAlarmList(@Query("alarmTs") String alarmTs, @Query("networkNum") String networkNum, @Query("endTs") String endTs, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 获取信号值
     * @param id
     * @param type
     * @param networkNum
     */
    @GET("device/officer/inspect/signal")
    Observable<BaseResponse<List<EquipmentOrderAlarmBean>>> getInspectSignalInfo(@Query("id") int id, @Query("type") int type, @Query("networkNum") String networkNum);

    /**
     *  新增在线求助
     * @param requestBody
     */
    @POST("help/officer/add")
    Observable<BaseResponse> feedbackOnlineHelp(@Body RequestBody requestBody);

    /**
     *  结束求助
     * @param requestBody
     */
    @POST("help/officer/update")
    Observable<BaseResponse> feedbackOtherOnlineHelp(@Body RequestBody requestBody);
}
