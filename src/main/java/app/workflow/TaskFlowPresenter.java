/*
 * Base presenter for screens that start a defect workflow. The expected order begins with login,
 * which stores the returned id token in AppConfig.Servers.authToken and then requests the
 * organisation's defect process definitions. ProcessCodeCallback and FormRenderCallback then drive
 * the subclass through onProcessCode, onFormChecked and onFormError, and may set
 * processInstanceId. submitDefects afterwards posts that id together with the token, and its
 * outcome reaches onSubmitResult. Subclasses implement every callback, and most of them are
 * skipped once the view has detached.
 */
package app.workflow;

import android.text.TextUtils;

import com.cyratro.model.login.LoginResponse;

import api.ApiClient;

import app.config.AppConfig;
import app.presenter.MediaTypeUtils;
import app.ui.base.ApiResponse;
import app.ui.base.BasePresenter;
import app.ui.base.BaseView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.schedulers.Schedulers;

import json.JsonUtils;
import app.common.SpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import maps.MapBuilder;

import java.nio.charset.StandardCharsets;

import java.nio.charset.Charset;
import java.util.HashMap;
import okhttp3.internal.Util;

public abstract class TaskFlowPresenter<V extends BaseView> extends BasePresenter<V> {
    // 当前流程ID
    public String processInstanceId;

    /**
     * 登录
     */
    public void login() {
        // The username comes from the stored userAccount preference; MapBuilder.of yields a
        // HashMap, so further keys can be added below.
        HashMap<String, Object> body = MapBuilder.of(
                "username", SpUtils.getString("userAccount"),
                "password", "------");
        body.put("rememberMe", false);
        body.put("loginSource", "energy");

        String json = JsonUtils.toJson(body);
        // 按媒体类型的字符集编码请求体，未指定字符集时补充 utf-8
        MediaType mediaType = MediaType.parse("application/json");
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            // charset(null) returns null when the type has no charset parameter.
            // "application/json" has none, so appendCharset runs and the body is encoded as UTF-8.
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        // With offset 0 and count equal to the array length, the bounds check always passes.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        // The whole encoded array becomes the body, under the media type that now carries the
        // charset.
        RequestBody requestBody = RequestBody.create(mediaType, bytes, 0, length);

        ApiClient.getApi(false)
                .login(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<LoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        // A transport error is reported the same way as a rejected login.
                        onLoginFailed();
                    }

                    @Override
                    public void onSuccess(LoginResponse response) {
                        if (getView() == null) {
                            return;
                        }
                        // Login succeeds only with a SUCCESS code, non-null data and a non-empty
                        // id_token; every other response calls onLoginFailed.
                        if ("SUCCESS".equals(response.getCode()) && response.getData() != null
                                && !TextUtils.isEmpty(response.getData().getId_token())) {
                            // 保存访问Token
                            AppConfig.Servers.authToken = response.getData().getId_token();
                            // The token is kept globally before the next step, and submitDefects
                            // later sends it as flowableToken.
                            TaskFlowPresenter.this.getProcessCode();
                        } else {
                            onLoginFailed();
                        }
                    }
                });
    }

    /**
     * 登录失败
     */
    public abstract void onLoginFailed();

    /**
     * 公司标识
     */
    private void getProcessCode() {
        // The organisation id is read from preferences and passed unchanged to the definitions
        // request.
        String id = SpUtils.getString("userParentOrgId");
        ApiClient.getApi(true).getDefectProcessDefinitions(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProcessCodeCallback(this));
    }

    /**
     * Called with "0" for every failure path, or with "0" or "1" taken directly from the response.
     */
    public abstract void onProcessCode(String processCode);

    /**
     * Can be called from the form request's error path without a view check.
     */
    public abstract void onFormError();

    /**
     * 渲染启动流程表单是否为空
     */
    public abstract void onFormChecked(boolean isEmpty);

    /**
     * 提交缺陷信息
     */
    public void submitDefects(String defectIds, String deviceTypeIds) {
        HashMap<String, Object> body = new HashMap<>();
        // processInstanceId is sent as whatever it holds at call time, which is null if the "2"
        // path never ran.
        body.put("processInstanceId", processInstanceId);
        body.put("defectIds", defectIds);
        body.put("deviceTypes", deviceTypeIds);
        body.put("flowableToken", AppConfig.Servers.authToken);
        String json = JsonUtils.toJson(body);
        // This type already names utf-8, so charset(null) returns UTF-8, the else branch takes it,
        // and the bytes match the login encoding.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            Charset mediaCharset = mediaType.charset(null);
            if (mediaCharset == null) {
                mediaType = MediaTypeUtils.appendCharset(mediaType, "; charset=utf-8");
            } else {
                charset = mediaCharset;
            }
        }
        byte[] bytes = json.getBytes(charset);
        int length = bytes.length;
        Util.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody requestBody = RequestBody.create(mediaType, bytes, 0, length);
        ApiClient.getApi()
                .startDefectFlowable(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<ApiResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Results are dropped when the view has detached.
                        if (getView() == null) {
                            return;
                        }
                        onSubmitResult(false);
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        if (getView() == null) {
                            return;
                        }
                        // Only a SUCCESS code counts, and any other code or an error gives
                        // onSubmitResult(false).
                        if ("SUCCESS".equals(response.getCode())) {
                            onSubmitResult(true);
                        } else {
                            onSubmitResult(false);
                        }
                    }
                });
    }

    /**
     * Receives true only for a SUCCESS response to the start request.
     */
    public abstract void onSubmitResult(boolean success);
}
