/*
 * Turns every outcome of an Rx network call into one of three BaseResponse callbacks, hiding the
 * progress indicator first. Replies are split by their code. Errors are classified by type and,
 * for HTTP errors, by status, then either parsed from the error body or mapped to an
 * ExceptionReason, for which onException builds a "NACK" response with a fixed message. A 401 also
 * sends the view to login.
 */
package com.synolix.dyspserver.network;

import android.content.Context;
import android.net.ParseException;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.hengtian.common.base.BaseResponse;
import com.hengtian.common.base.BaseRxManager;
import com.hengtian.common.base.BaseView;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class RxObserver<T extends BaseResponse> extends DisposableObserver<T> {

    BaseView view;

    /*****网络请求错误类型*****/
    public enum ExceptionReason {
        // 参数错误
        PARAMS_ERROR,
        // 未授权
        AOTHORIZATION_ERROR,

        /**
         * 解析数据失败
         */
        PARSE_ERROR,
        /**
         * 网络问题
         */
        BAD_NETWORK,
        /**
         * 服务器处理异常
         */
        BAD_SERVER,
        /**
         * 连接错误
         */
        CONNECT_ERROR,
        /**
         * 连接超时
         */
        CONNECT_TIMEOUT,
        /**
         * 未知错误
         */
        UNKNOWN_ERROR,
        /**
         * token失效
         */
        TOKEN_USELESS
    }

    /**
     * Registers this observer with the manager so it can be disposed along with the others;
     * manager must not be null.
     */
    public RxObserver(BaseView view, BaseRxManager manager) {
        this.view = view;
        manager.addDisposable(this);
    }

    /** Form used by presenters that pass their Context: the observer joins no manager. */
    public RxObserver(BaseView view, Context context) {
        this.view = view;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        view.dismissProgress();
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            try {
                int code = exception.response().code();
                if (code == 400) {
                    // The 400 body is read and discarded; the message reported is the fixed
                    // PARAMS_ERROR one.
                    exception.response().errorBody().string();
                    onException(ExceptionReason.PARAMS_ERROR, e);
                } else if (code == 401) {
                    // Gson returns null for an empty body, so onError is skipped then, but the
                    // login redirect below still runs.
                    String data = exception.response().errorBody().string();
                    BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
                    if (response != null) {
                        onError(response);
                    }
                    view.toLogin();
                } else if (code == 500) {
                    String data = exception.response().errorBody().string();
                    BaseResponse response = new Gson().fromJson(data, BaseResponse.class);
                    // Like 401 but without the login redirect; an empty body reports BAD_SERVER.
                    if (response != null) {
                        onError(response);
                    } else {
                        onException(ExceptionReason.BAD_SERVER, e);
                    }
                } else {
                    // Any other status, for example 404 or 503, is reported as BAD_NETWORK.
                    exception.response().errorBody().string();
                    onException(ExceptionReason.BAD_NETWORK, e);
                }
            } catch (IOException e1) {
                e1.printStackTrace();
                onException(ExceptionReason.BAD_NETWORK, e);
            } catch (JsonParseException e1) {
                e1.printStackTrace();
                onException(ExceptionReason.PARSE_ERROR, e);
                if (exception.code() == 401) {
                    view.toLogin();
                }
            }
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(ExceptionReason.CONNECT_ERROR, e);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionReason.CONNECT_TIMEOUT, e);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(ExceptionReason.PARSE_ERROR, e);
        } else {
            onException(ExceptionReason.UNKNOWN_ERROR, e);
        }
    }

    /**
     * 请求异常
     */
    public void onException(ExceptionReason reason, Throwable e) {
        // Every reason yields the same shape: code "NACK", empty data, nonBizError false, and a
        // fixed message; for example an UnknownHostException becomes CONNECT_ERROR with "网络连接错误".
        BaseResponse response = new BaseResponse();
        response.setCode("NACK");
        response.setData("");
        response.setNonBizError(false);
        switch (reason) {
            case CONNECT_ERROR:
                response.setMessage("网络连接错误");
                onError(response);
                break;

            case CONNECT_TIMEOUT:
                response.setMessage("网络连接超时");
                onError(response);
                break;

            case BAD_NETWORK:
                response.setMessage("服务器正在维护中,请稍后重试...");
                onError(response);
                break;
            case PARSE_ERROR:
                response.setMessage("解析错误");
                onError(response);
                break;
            case PARAMS_ERROR:
                response.setMessage("参数格式错误");
                onError(response);
                break;
            case AOTHORIZATION_ERROR:
                response.setMessage("未授权");
                onError(response);
                break;
            case BAD_SERVER:
                response.setMessage("服务器正在维护中,请稍后重试...");
                onError(response);
                break;
            case TOKEN_USELESS:
                response.setMessage("账号在别处登录，请重新登录");
                onError(response);
                break;
            case UNKNOWN_ERROR:
            default:
                // The throwable's message is appended, so one without a message reads "未知错误:null".
                response.setMessage("未知错误:" + e.getMessage());
                onError(response);
                break;
        }
    }

    @Override
    public void onNext(@NonNull T info) {
        view.dismissProgress();
        // Only an exact "ACK" code counts as success; "NACK" or any other code goes to onFailed.
        if (info.getCode().equals("ACK")) {
            onSuccessed(info);
        } else {
            onFailed(info);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Overloads onError(Throwable); receives both parsed server error bodies and responses built
     * by onException.
     */
    public abstract void onError(BaseResponse<String> responseBodyBaseResponse);

    public abstract void onFailed(T info);

    public abstract void onSuccessed(T info);
}
