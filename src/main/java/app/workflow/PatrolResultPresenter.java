/*
 * Drives the patrol-result submission screen. It answers the base flow presenter's callbacks with
 * view messages, and register() posts a patrol result as UTF-8 JSON. The location listener fills
 * the address field, and register() copies it into each request before sending. When the server
 * accepts the result and the registerRequest field lists defect IDs, the flow continues through
 * submitDefects with the loading dialog still open. Every view call is guarded, because the view
 * may be detached when a callback arrives.
 */
package app.workflow;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.cyratro.R;
import com.cyratro.model.patrol.PatrolResultRegisterRequest;

import api.ApiClient;
import app.ui.base.ApiResponse;
import app.presenter.MediaTypeUtils;
import app.common.ViewHelper;
import contract.PatrolResultView;

import java.nio.charset.Charset;
import java.util.regex.Pattern;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import com.google.gson.Gson;
import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

public class PatrolResultPresenter extends TaskFlowPresenter<PatrolResultView> {
    /**
     * A successful register() reply reads this field for defect IDs, not the request argument. It
     * must therefore be set before register() is called.
     */
    public PatrolResultRegisterRequest registerRequest;
    /**
     * Last address from the location listener. It is null until a fix arrives, and register()
     * sends it as the request's location either way.
     */
    public String address;
    public AMapLocationClient locationClient = null;

    /**
     * Initialises ApiClient on construction, before any of the getService() calls below.
     */
    public PatrolResultPresenter() {
        ApiClient.init();
    }

    @Override
    public void onSubmitResult(boolean success) {
        // Closes the loading dialog left open by the defect chain and shows the outcome, if a view
        // is attached.
        ViewHelper.dismissDialog();
        if (this.getView() == null) return;
        this.getView().showSubmitResult(success);
    }

    @Override
    public void onFormChecked(boolean check) {
        if (this.getView() == null) return;
        this.getView().showFormChecked(check);
    }

    @Override
    public void onLoginFailed() {
        if (this.getView() == null) return;
        this.getView().showMessage(ViewHelper.getStringById(R.string.flow_login_failed));
    }

    @Override
    public void onProcessCode(String code) {
        if (this.getView() == null) return;
        // Precondition: code must be non-null. "1" selects the not-unique message, and anything
        // else, "0" included, selects the missing-process one; for example, "2" shows
        // flow_process_missing.
        int tip = !code.equals("0") && code.equals("1") ? R.string.flow_process_not_unique : R.string.flow_process_missing;
        this.getView().showMessage(ViewHelper.getStringById(tip));
    }

    @Override
    public void onFormError() {
        if (this.getView() == null) return;
        this.getView().showMessage(ViewHelper.getStringById(R.string.flow_form_error));
    }

    public void register(PatrolResultRegisterRequest request) {
        request.setLocation(this.address);
        ViewHelper.showLoading((Activity) this.getView(), true);
        String requestStr = new Gson().toJson(request);
        MediaType mediaTypeJson = MediaType.parse("application/json; charset=utf-8");
        // Encode as UTF-8 unless the media type declares its own charset
        Charset charset = StandardCharsets.UTF_8;
        // The parsed literal already names utf-8, so declaredCharset is UTF-8 and the append
        // branch is not taken for this literal.
        if (mediaTypeJson != null) {
            Charset declaredCharset = mediaTypeJson.charset(null);
            if (declaredCharset == null) {
                mediaTypeJson = MediaTypeUtils.appendCharset(mediaTypeJson, "; charset=utf-8");
            } else {
                charset = declaredCharset;
            }
        }
        byte[] bytes = requestStr.getBytes(charset);
        int length = bytes.length;
        // Offset 0 with the array's own length is always in range, so this check passes.
        Util.checkOffsetAndCount(bytes.length, 0, length);
        RequestBody requestBody = RequestBody.create(mediaTypeJson, bytes, 0, length);
        // The reply is observed on the main thread, so the callbacks below may touch the view.
        ApiClient.getService().registerPatrolResult(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver(){

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse apiResponse = (ApiResponse) response;
                if ("SUCCESS".equals(apiResponse.getCode())) {
                    // A non-empty defect ID list keeps the dialog open and chains the defect
                    // submission. An empty or null list ends the flow here with success.
                    if (!TextUtils.isEmpty(registerRequest.getDefectIds())) {
                        submitDefects(registerRequest.getDefectIds(), registerRequest.getDeviceTypes());
                    } else {
                        ViewHelper.dismissDialog();
                        if (getView() == null) return;
                        getView().showSubmitResult(true);
                    }
                } else {
                    ViewHelper.dismissDialog();
                    if (getView() == null) return;
                    getView().showSubmitResult(false);
                }
            }

            @Override
            public void onError(Throwable e) {
                ViewHelper.dismissDialog();
                // When handleError returns non-null, the method stops without reporting a result
                // to the view.
                if (ViewHelper.handleError(e) != null) return;
                if (getView() == null) return;
                getView().showSubmitResult(false);
            }
        });
    }

}
