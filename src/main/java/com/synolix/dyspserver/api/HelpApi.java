/*
 * Declares the help, repair, online-order, reinforcement and earnings endpoints as a Retrofit
 * interface. Each method returns an RxJava Observable wrapping a BaseResponse and makes its
 * request when subscribed. Lists and beans marked @Body are serialised by the Retrofit instance's
 * converter, while RequestBody arguments are sent as the caller built them. Five methods share one
 * endpoint: arrivedOnlineOrder, finishOnlineOrder, receiveOnlineOrder, payOnlineOrder and
 * startOnlineOrder all send GET help/officer/changeStatus with id and status. Which step is
 * reached therefore depends only on the status value the caller passes.
 */
package com.synolix.dyspserver.api;

import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.bean.install.AddEquipmentBean;
import com.synolix.dyspserver.bean.install.AddProjectBean;
import com.synolix.dyspserver.bean.install.AllEquipmentBean;
import com.synolix.dyspserver.bean.install.EquipmentRepairDetailBean;
import com.synolix.dyspserver.bean.install.EquipmentRepairOutBean;
import com.synolix.dyspserver.bean.install.RepairRequestBean;
import com.synolix.dyspserver.bean.mine.SalaryDetailBean;
import com.synolix.dyspserver.bean.mine.SalaryYearBean;
import com.synolix.dyspserver.bean.police.CreateRepairOrderBean;
import com.synolix.dyspserver.bean.police.EquipmentAddRepairDetailBean;
import com.synolix.dyspserver.bean.police.EquipmentOrderAlarmBean;
import com.synolix.dyspserver.bean.police.OnlineHelpDetailBean;
import com.synolix.dyspserver.bean.police.OnlineHelpOutBean;
import com.synolix.dyspserver.bean.police.RequestOnlineBean;
import com.synolix.dyspserver.bean.police.SupportBean;
import com.synolix.dyspserver.bean.police.SupportPoliceBean;
import com.synolix.dyspserver.bean.police.SupportRequestBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * addOtherProjects and addProject both POST to help/officer/maintainer/addOtherProjects. The first
 * takes a ready RequestBody, and the second takes a List of AddProjectBean that the converter
 * serialises. getRepairList and getOnlineHelpList are POSTs that carry their status and paging
 * only as query parameters, with no body. getSalaryListDetail sends its month string unchanged as
 * a query parameter. isOfficerOrder, isHaveRepairOrder and hasReinforced decode their payload as a
 * Boolean.
 */
public interface HelpApi {


    /**
     * 添加设备
     *
     * @param bean
     * @return
     */
    @POST("help/officer/maintainer/add")
    Observable<BaseResponse> addEquipmentFeedback(@Body List<RepairRequestBean> bean);


    /**
     * 设备馈单信息
     *
     * @return
     */
    @POST("device/officer/device/list")
    Observable<BaseResponse<List<AddEquipmentBean>>> addEquipmentList(@Body AllEquipmentBean bean);

    /**
     * 报修或其他请求
     *
     * @param body
     * @return
     */
    @POST("help/officer/maintainer/addOtherProjects")
    Observable<BaseResponse> addOtherProjects(@Body RequestBody body);


    /**
     * 添加其他项目
     *
     * @param beans
     * @return
     */
    @POST("help/officer/maintainer/addOtherProjects")
    Observable<BaseResponse> addProject(@Body List<AddProjectBean> beans);


    /**
     * 告警分类
     *
     * @param id
     * @return
     */
    @GET("help/officer/maintainer/alarmClassify")
    Observable<BaseResponse> alarmClassify(@Query("id") int id);


    /**
     * 删除报修设备
     *
     * @param id
     * @return
     */
    @GET("help/officer/maintainer/del")
    Observable<BaseResponse> deleteRepairEquipment(@Query("id") int id);


    /**
     * 反馈信息
     *
     * @param id
     * @return
     */
    @GET("help/officer/maintainer/feedbackInfo")
    Observable<BaseResponse> feedbackInfo(@Query("id") int id);


    /**
     * 更改报修单状态
     *
     * @param id
     * @param status
     * @return
     */
    @GET("help/officer/maintainer/changeStatus")
    Observable<BaseResponse> changeStatus(@Query("id") int id,
                                          @Query("status") int status);


    /**
     * 查询报修单
     *
     * @param status
     * @return
     */
    @POST("help/officer/maintainer/list")
    Observable<BaseResponse<EquipmentRepairOutBean>> getRepairList(@Query("status") int status, @Query("pageNum") int pageNum);


    /**
     * 某类型的所有告警设备
     *
     * @param alarmId
     * @return
     */
    @GET("help/officer/maintainer/sql")
    Observable<BaseResponse<EquipmentAddRepairDetailBean>> getRepairOrderDetail(@Query("alarmId") int alarmId);


    /**
     * 修改反馈信息
     *
     * @param body
     * @return
     */
    @POST("help/officer/maintainer/update")
    Observable<BaseResponse> updateFeedback(@Body RequestBody body);


    /**
     * 创建维修单
     *
     * @param bean
     * @return
     */
    @POST("help/officer/maintainer/create")
    Observable<BaseResponse> createRepairOrder(@Body CreateRepairOrderBean bean);


    /**
     * 设备维修单详情
     *
     * @param id
     * @return
     */
    @GET("help/officer/maintainer/sqlOrderList")
    Observable<BaseResponse<EquipmentRepairDetailBean>> sqlOrderDetail(@Query("id") int id);


    /**
     * 设备告警信号
     *
     * @param id 防区id
     * @return
     */
    @GET("device/officer/maintainer/signal")
    Observable<BaseResponse<List<EquipmentOrderAlarmBean>>> getRepaireSignalList(@Query("id") int id);


    /**
     * 更改告警信号已读状态
     * @param orderId
     * @param flag
     * @return
     */
    @GET("help/officer/maintainer/changeSignalFlag")
    Observable<BaseResponse> changeSignalFlag(@Query("orderId") int orderId,
                                              @Query("flag") int flag);


    /**
     * 在线接单
     *
     * @param status
     * @param pageNum
     * @param pageSize
     * @return
     */
    @POST("help/officer/list")
    Observable<BaseResponse<OnlineHelpOutBean>> getOnlineHelpList(@Query("status")int status,@Query("pageNum")int pageNum,@Query("pageSize") int pageSize);


    /**
     * 接单、出发、到达
     *
     * @return
     */
    @GET("help/officer/changeStatus")
    Observable<BaseResponse> arrivedOnlineOrder(@Query("id") int id,
                                                @Query("status") int status
    );


    /**
     * 完成就维处警
     * @param id
     * @param status
     * @return
     */
    @GET("help/officer/changeStatus")
    Observable<BaseResponse> finishOnlineOrder(@Query("id") int id,
                                                @Query("status") int status
    );


    /**
     * 就维处警工资项目
     *
     * @param id
     * @return
     */
    @GET("help/officer/sqlOrder")
    Observable<BaseResponse<OnlineHelpDetailBean>> findOnlineOrderDetail(@Query("id") int id);


    /**
     * 远程接警、到达（开始工作）
     *
     * @return
     */
    @GET("help/officer/changeStatus")
    Observable<BaseResponse> receiveOnlineOrder(@Query("id") int id,
                                                @Query("status") int status
    );

    /**
     * 已完成
     * @param id
     * @param status
     * @return
     */
    @GET("help/officer/changeStatus")
    Observable<BaseResponse> payOnlineOrder(@Query("id") int id,
                                            @Query("status") int status
    );


    /**
     * 催单推送进展
     *
     * @param id
     * @param status
     * @return
     */
    @GET("help/officer/changeStatus")
    Observable<BaseResponse> startOnlineOrder(@Query("id") int id,
                                              @Query("status") int status
    );


    /**
     * 是否有在线接警单
     *
     * @return
     */
    @GET("help/officer/isOfficerOrder")
    Observable<BaseResponse<Boolean>> isOfficerOrder();

    /**
     * 是否有报修单
     *
     * @return
     */
    @GET("help/officer/maintainer/isOfficerOrder")
    Observable<BaseResponse<Boolean>> isHaveRepairOrder();






    /**
     * 安装员端，支援警员列表
     *
     * @param index
     * @return
     */
    @GET("help/reinforce/toAcceptList")
    Observable<BaseResponse<List<SupportBean>>> toAcceptList(@Query("type") int type,
                                                             @Query("index") int index);


    /**
     * 安装员端支援警员请求详情
     *
     * @param id
     * @return
     */
    @GET("help/reinforce/findDetail")
    Observable<BaseResponse<SupportBean>> findDetail(@Query("id") int id);


    /**
     * 安装员端，选择并分配指定警员
     *
     * @param bean
     * @return
     */
    @POST("help/reinforce/reinforce")
    Observable<BaseResponse> reinforce(@Body List<SupportRequestBean> bean);


    /**
     * 获取在线支援警员列表
     *
     * @return
     */
    @GET("help/reinforce/findOnlineOfficerList")
    Observable<BaseResponse<List<SupportPoliceBean>>> findOnlineOfficerList();


    /**
     * 是否已被请求增援
     *
     * @param type
     * @return
     */
    @GET("help/reinforce/hasReinforced")
    Observable<BaseResponse<Boolean>> hasReinforced(@Query("type") int type,
                                                    @Query("orderId") int orderId);


    /**
     * 支援警员派单
     *
     * @param id
     * @return
     */
    @GET("help/reinforce/findOrderReinforce")
    Observable<BaseResponse<List<RequestOnlineBean>>> findOrderReinforceList(@Query("type") int type,
                                                                             @Query("orderId") int id);


    /**
     * 更新增援请求状态
     *
     * @param status  控制状态
     * @param type    匹配到哪种接警业务
     * @param orderId 匹配到的接警单的id值
     * @param id      支援警员id
     * @return
     */
    @GET("help/reinforce/updateStatus")
    Observable<BaseResponse> updateStatus(@Query("status") int status,
                                          @Query("type") int type,
                                          @Query("orderId") int orderId,
                                          @Query("id") int id);


    /**
     * 根绝年份查询工资统计
     *
     * @return
     */
    @GET("help/officer/earnings")
    Observable<BaseResponse<List<SalaryYearBean>>> getSalaryList();


    /**
     * 查询工资详情
     *
     * @param month
     * @return
     */
    @GET("help/officer/earningsDetail")
    Observable<BaseResponse<List<SalaryDetailBean>>> getSalaryListDetail(@Query("month") String month);


}
