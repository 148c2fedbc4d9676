/*
 * Declares the project-order and device endpoints as a Retrofit interface. They cover querying,
 * accepting and starting project orders, looking up police officers, and adding, editing, listing
 * and deleting monitoring devices, traditional hosts and their areas, door locks and NB alarm
 * devices. Each method returns an RxJava Observable of BaseResponse and makes its request on
 * subscription. The HTTP verb follows the action: GET for queries, POST for additions, PUT for
 * edits and state changes, and DELETE for removals. Ids travel as query parameters, and add or
 * edit payloads are caller-built RequestBody objects.
 */
package com.synolix.dyspserver.api;

import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.bean.install.HostVersionBean;
import com.synolix.dyspserver.bean.install.LockEquipmentBean;
import com.synolix.dyspserver.bean.install.NbEquipmentBean;
import com.synolix.dyspserver.bean.install.PoliceBean;
import com.synolix.dyspserver.bean.install.ProbVersionBean;
import com.synolix.dyspserver.bean.install.ProjectOrderBean;
import com.synolix.dyspserver.bean.install.ProjectOrderDetailBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentAreaBean;
import com.synolix.dyspserver.bean.install.TraditionEquipmentBean;
import com.synolix.dyspserver.bean.install.VideoEquipmentBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Two kinds of order key appear. getProjectOrderDetail and receiveOrder take the order number as a
 * String sent as orderNum. startRegist takes an int sent under the query name id, even though its
 * Java parameter is called orderNum, and updateSceneTs also takes an int id. getHostVersionList is
 * the only path under device/admin rather than device/officer. getTraditionalAlarmDevice returns a
 * single TraditionEquipmentBean, while the other device lookups return lists. Its areas are
 * fetched separately through getTraditionalAreaList, keyed by traditionalAlarmId.
 */
public interface ProjectApi {

    /**
     * 查询工程单
     *
     * @param orderInstallerId
     * @param orderStatus
     * @return
     */
    @GET("device/officer/projectorder/list")
    Observable<BaseResponse<List<ProjectOrderBean>>> getProjectOrderList(@Query("orderInstallerId") int orderInstallerId,
                                                                         @Query("orderStatus") int orderStatus);


    /**
     * 查询工程单详情
     *
     * @param orderNum
     * @return
     */
    @GET("device/officer/projectorder/findDetail")
    Observable<BaseResponse<ProjectOrderDetailBean>> getProjectOrderDetail(@Query("orderNum") String orderNum);


    /**
     * 接受项目工程单
     *
     * @param orderNum
     * @return
     */
    @PUT("device/officer/projectorder/receiveOrder")
    Observable<BaseResponse> receiveOrder(@Query("orderNum") String orderNum);


    /**
     * 开始项目工程单
     *
     * @param orderNum
     * @return
     */
    @PUT("device/officer/projectorder/startRegist")
    Observable<BaseResponse> startRegist(@Query("id") int orderNum);


    /**
     * 获取房屋警员列表
     *
     * @return
     */
    @GET("device/officer/projectorder/listPolice")
    Observable<BaseResponse<List<PoliceBean>>> getPoliceList(@Query("houseId") int houseId);

    /**
     * 获取对应区域警员的信息
     *
     * @return
     */
    @GET("device/officer/projectorder/listOfficerByAreaId")
    Observable<BaseResponse<List<PoliceBean>>> getListOfficerByAreaId(@Query("areaId") int areaId);


    /**
     * 更新现场点位信息
     *
     * @return
     */
    @PUT("device/officer/projectorder/updateSceneTs")
    Observable<BaseResponse> updateSceneTs(@Query("id") int id);

    /**
     * 提交工程单
     *
     * @param bean
     * @return
     */
    @PUT("device/officer/projectorder/editProject")
    Observable<BaseResponse> submitProjectOrder(@Body RequestBody bean);


    /**
     * 获取监控设备列表
     *
     * @param projectId
     * @return
     */
    @GET("device/officer/device/listSurAlarm")
    Observable<BaseResponse<List<VideoEquipmentBean>>> getVideoList(@Query("projectId") int projectId);


    /**
     * 删除监控设备
     *
     * @param id
     * @return
     */
    @DELETE("device/officer/device/delSur")
    Observable<BaseResponse> deleteVideoEquipment(@Query("id") int id);

    /**
     * 获取设备版本信息
     *
     * @param centerId
     * @param type
     * @return
     */
    @GET("device/officer/device/probeVersionNameList")
    Observable<BaseResponse<List<ProbVersionBean>>> getProbeVersionNameList(@Query("centerId") int centerId,
                                                                            @Query("type") int type);


    /**
     * 新增分区
     *
     * @param body
     * @return
     */
    @POST("device/officer/traditionalalarmarea/add")
    Observable<BaseResponse> addTraditionalArea(@Body RequestBody body);

    /**
     * 编辑分区
     *
     * @param body
     * @return
     */
    @PUT("device/officer/traditionalalarmarea/update")
    Observable<BaseResponse> updateTraditionalArea(@Body RequestBody body);


    /**
     * 删除分区
     *
     * @param id
     * @return
     */
    @DELETE("device/officer/traditionalalarmarea/delete")
    Observable<BaseResponse> deleteTraditionalArea(@Query("id") int id);


    /**
     * 传统主机分区列表
     *
     * @return
     */
    @GET("device/officer/traditionalalarmarea/list")
    Observable<BaseResponse<List<TraditionEquipmentAreaBean>>> getTraditionalAreaList(@Query("traditionalAlarmId") int traditionId);


    /**
     * 获取版本列表
     *
     * @param centerId
     * @return
     */
    @GET("device/admin/hostVersion/list")
    Observable<BaseResponse<List<HostVersionBean>>> getHostVersionList(@Query("centerId") int centerId);


    /**
     * 传统告警设备
     * @param projectId
     * @return
     */
    @GET("device/officer/device/listTraditional")
    Observable<BaseResponse<TraditionEquipmentBean>> getTraditionalAlarmDevice(@Query("projectId") int projectId);


    /**
     * 新增传统主机设备
     *
     * @param body
     * @return
     */
    @POST("device/officer/device/addTraditionalHost")
    Observable<BaseResponse> addTraditionalHost(@Body RequestBody body);


    /**
     * 编辑传统主机设备
     *
     * @param body
     * @return
     */
    @PUT("device/officer/device/updateTraditional")
    Observable<BaseResponse> updateTraditionalHost(@Body RequestBody body);


    /**
     * 新增锁门器
     *
     * @param body
     * @return
     */
    @POST("device/officer/device/addLock")
    Observable<BaseResponse> addLockEquipment(@Body RequestBody body);


    /**
     * 编辑锁门器
     *
     * @param body
     * @return
     */
    @PUT("device/officer/device/updateLock")
    Observable<BaseResponse> updateLockEquipment(@Body RequestBody body);


    /**
     * 锁门器列表
     *
     * @param projectId
     * @return
     */
    @GET("device/officer/device/listLock")
    Observable<BaseResponse<List<LockEquipmentBean>>> getLockList(@Query("projectId") int projectId);

    /**
     * 删除锁门器
     *
     * @param id
     * @return
     */
    @DELETE("device/officer/device/delLock")
    Observable<BaseResponse> deleteLockEquipment(@Query("id") int id);


    /**
     * NB告警设备列表
     *
     * @param projectId
     * @return
     */
    @GET("device/officer/device/listNBAlarm")
    Observable<BaseResponse<List<NbEquipmentBean>>> getNBAlarmDeviceList(@Query("projectId") int projectId);


    /**
     * 新增NB告警设备
     *
     * @param body
     * @return
     */
    @POST("device/officer/device/addNBAlarm")
    Observable<BaseResponse> addNBAlarmDevice(@Body RequestBody body);


    /**
     * 删除NB告警设备
     *
     * @param id
     * @return
     */
    @DELETE("device/officer/device/delNBAlarm")
    Observable<BaseResponse> deleteNBAlarmDevice(@Query("id") int id);

    /**
     * 修改NB告警设备
     *
     * @param body
     * @return
     */
    @PUT("device/officer/device/updateNBAlarm")
    Observable<BaseResponse> updateNBAlarmDevice(@Body RequestBody body);


    /**
     * 新增监控设备
     *
     * @param body
     * @return
     */
    @POST("device/officer/device/addSur")
    Observable<BaseResponse> addVideoEquipment(@Body RequestBody body);


    /**
     * 更新监控设备
     *
     * @param body
     * @return
     */
    @PUT("device/officer/device/updateSur")
    Observable<BaseResponse> updateVideoEquipment(@Body RequestBody body);

    /**
     * 是否有进行中的工程单
     *
     * @return
     */
    @GET("device/officer/projectorder/installerOrderViewFlag")
    Observable<BaseResponse<Integer>> hasProjectOrderNotify(@Query("installerId") int id,
                                                            @Query("orderStatus") int orderstatus);


}
