/*
 * Declares the account, message, banner, sign-in and version endpoints as a Retrofit interface
 * whose methods each return an RxJava Observable of a BaseResponse. A request is made only when a
 * Retrofit-built implementation is called and its Observable is subscribed. @Query arguments
 * become URL query parameters. @Body arguments are sent as the request body: a RequestBody goes
 * out as built, and other objects go through the Retrofit instance's converter. uploadProfile
 * sends multipart parts. Paths are relative and resolve against the Retrofit instance's base URL.
 */
package com.synolix.dyspserver.api;

import com.hengtian.common.base.BaseResponse;
import com.synolix.dyspserver.bean.account.UserInfoBean;
import com.synolix.dyspserver.bean.main.BannerOutBean;
import com.synolix.dyspserver.bean.main.VersionBean;
import com.synolix.dyspserver.bean.main.WhiteListBean;
import com.synolix.dyspserver.bean.message.MessageUnReadBean;
import com.synolix.dyspserver.bean.message.TopMessageBean;
import com.synolix.dyspserver.bean.sign.SignDateBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface AccountApi {

    /**
     * 发送短信验证码
     *
     * @param account
     * @param type
     * @return
     */
    @POST("auth/officer/sendSms")
    Observable<BaseResponse> getSms(@Query("account") String account, @Query("type") int type);


    /**
     * The Java parameter names differ from the wire names: code is sent as captcha and phone is
     * sent as account, the same account key that getSms uses.
     */
    @POST("auth/officer/checkCaptcha")
    Observable<BaseResponse> checkSms(@Query("captcha") String code, @Query("account") String phone, @Query("type") int type);

    /**
     * 重置登录密码
     *
     * @param body
     * @return
     */
    @POST("auth/officer/resetPwd")
    Observable<BaseResponse> resetLoginPassword(@Body RequestBody body);

    /**
     * 更新登录密码
     *
     * @param body
     * @return
     */
    @POST("auth/officer/editPwd")
    Observable<BaseResponse> updateLoginPassword(@Body RequestBody body);

    /**
     * 密码登录
     *
     * @return
     */
    @POST("auth/officer/login")
    Observable<BaseResponse<UserInfoBean>> loginByPassword(@Body RequestBody body);

    //退出登录
    @GET("auth/officer/loginOut")
    Observable<BaseResponse> loginOut();

    /**
     * 获取用户信息
     *
     * @return
     */
    @GET("auth/officer/getUserInfo")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    /**
     * 上传图片到OSS
     *
     * @param tag
     * @param file
     * @return 图片地址
     */
    @Multipart
    @POST("auth/oss/upload")
    Observable<BaseResponse<List<String>>> uploadProfile(@Query("tag") int tag, @Part List<MultipartBody.Part> file);

    /**
     * 保存头像url到数据库
     *
     * @param profile
     * @return
     */
    @POST("auth/officer/modifyProfile")
    Observable<BaseResponse> modifyUserPortrait(@Query("url") String profile);

    /**
     * 获取消息未读数
     *
     * @param userId
     * @param userRole
     * @return
     */
    @GET("msg/officer/operateMsg/view")
    Observable<BaseResponse<MessageUnReadBean>> getUnReadMessage(@Query("userId") int userId
            , @Query("userRole") int userRole);

    /**
     * 获取顶部广告位
     *
     * @return
     */
    @POST("news/officer/banner/list")
    Observable<BaseResponse<BannerOutBean>> getAddver(@Body RequestBody body);


    /**
     * 警员签到
     *
     * @return
     */
    @GET("auth/officer/signIn")
    Observable<BaseResponse> signIn(@Query("type") int type);

    /**
     * 警员签到列表
     *
     * @return
     */
    @GET("auth/officer/listRecord")
    Observable<BaseResponse<List<SignDateBean>>> getSignRecordList(@Query("pageNum") int pageNum);


    /**
     * 重置操作密码
     *
     * @param body
     * @return
     */
    @POST("auth/officer/resetOperatingPwd")
    Observable<BaseResponse> resetOperatePassword(@Body RequestBody body);

    /**
     * 编辑密码
     *
     * @param body
     * @return
     */
    @POST("auth/officer/editOperatingPwd")
    Observable<BaseResponse> updateOperatePassword(@Body RequestBody body);


    /**
     * 校验操作密码
     *
     * @param body
     * @return
     */
    @POST("auth/officer/verifyOperatingPwd")
    Observable<BaseResponse> verifyOperatePassword(@Body RequestBody body);


    /**
     * 获取应用版本信息
     *
     * @return
     */
    @GET("auth/appConfig/getOne")
    Observable<BaseResponse<VersionBean>> getAppVersionInfo(@Query("id") int id);


    /**
     * 获取监管平台电话
     *
     * @return
     */
    @GET("auth/basic/getCustomerPhone")
    Observable<BaseResponse> getSysPhone();


    /**
     * Pages through installer system messages. receiverId, centerId, pageNum and pageSize all go
     * out as query parameters on a GET. listPoliceSystemMsg below has the same shape and differs
     * only in path.
     */
    @GET("msg/Officer/SysMsg/listInstallerMsg")
    Observable<BaseResponse<TopMessageBean>> listInstallSystemMsg(@Query("receiverId") int receiverId,
                                                                  @Query("centerId") int centerId,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize);


    /**
     * Takes the same four query parameters as listInstallSystemMsg but uses the police
     * system-message path. Both decode into TopMessageBean.
     */
    @GET("msg/Officer/SysMsg/listPoliceMsg")
    Observable<BaseResponse<TopMessageBean>> listPoliceSystemMsg(@Query("receiverId") int receiverId,
                                                                 @Query("centerId") int centerId,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize);

    /**
     * Unlike the system-message lists, the operation-message lists take their filters and paging
     * in a caller-built RequestBody, which is sent unchanged as the POST body.
     */
    @POST("msg/officer/operateMsg/listInstallerMsg")
    Observable<BaseResponse<TopMessageBean>> listInstallOperationMsg(@Body RequestBody listOut);


    /**
     * Police counterpart of listInstallOperationMsg, with the same body handling and the same
     * TopMessageBean result.
     */
    @POST("msg/officer/operateMsg/listPoliceMsg")
    Observable<BaseResponse<TopMessageBean>> listPoliceOperationMsg(@Body RequestBody listOut);


    /**
     * Fetches one system message by id. The result is a raw BaseResponse, so any payload is not
     * decoded into a typed bean.
     */
    @GET("msg/Officer/SysMsg/view")
    Observable<BaseResponse> viewPoliceSystemMsg(@Query("id") int id);

    /**
     * Unlike the RequestBody methods, WhiteListBean is a plain object, so its JSON form depends on
     * the converter the Retrofit instance is built with.
     */
    @POST("auth/deviceRecord/edit")
    Observable<BaseResponse> postWhiteInfo(@Body WhiteListBean whiteListBean);
}
