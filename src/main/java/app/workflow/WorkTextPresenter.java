/*
 * Drives the work-order result screen. It answers the base flow presenter's callbacks with view
 * messages, loads three dictionaries in a chain, and submit() posts the final result as UTF-8
 * JSON. WorkTextInfoObserver resets dictStep and starts the chain, and each dictionary reply fills
 * a field and requests the next type. ImagesUploadObserver and UploadImageObserver upload the
 * images first, fill uploadRequest's image paths and then call submit(). WorkLocationListener
 * supplies the address field.
 */
package app.workflow;

import android.app.Activity;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.cyratro.R;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.patrol.WorkTextFinalUploadRequest;

import api.ApiClient;
import app.ui.base.ApiResponse;
import app.presenter.MediaTypeUtils;
import app.common.ViewHelper;
import contract.WorkTextView;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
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

public class WorkTextPresenter extends TaskFlowPresenter<WorkTextView> {
    /**
     * Pending request shared with UploadImageObserver, which fills its image paths and passes it
     * to submit(). A successful submit() reply reads its defect IDs, so it must be set beforehand.
     */
    public WorkTextFinalUploadRequest uploadRequest;
    /**
     * Which dictionary reply is being handled: 0 fills defectTypes, 1 fills workOrderStates, and 2
     * or more builds the work-order ways and shows all three lists. It must be 0 when the chain
     * starts.
     */
    public int dictStep = 0;
    /**
     * Last address from WorkLocationListener. It is null until a fix arrives, and submit() sends
     * it as the location either way.
     */
    public String address;
    public AMapLocationClient locationClient = null;
    /**
     * Filled at step 0 from the "T_DIC_DEFECTPROPERTIES" reply and shown together with the other
     * two lists.
     */
    public List<DicTypeResponse.DicType> defectTypes;
    /**
     * Filled at step 1 from the "T_DIC_DEFECTTYPE" reply.
     */
    public List<DicTypeResponse.DicType> workOrderStates;

    public WorkTextPresenter() {
        // Initialises ApiClient on construction, before any of the getService() calls below.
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
        // Precondition: code must be non-null. "1" selects the not-unique message, and any other
        // value, "0" included, selects the missing-process one.
        int tip = !code.equals("0") && code.equals("1") ? R.string.flow_process_not_unique : R.string.flow_process_missing;
        this.getView().showMessage(ViewHelper.getStringById(tip));
    }

    @Override
    public void onFormError() {
        if (this.getView() == null) return;
        this.getView().showMessage(ViewHelper.getStringById(R.string.flow_form_error));
    }

    // Loads the dictionaries one after another; dictStep tracks which one is being loaded
    public final void loadDictionary(String type) {
        // The type argument only picks what is fetched; dictStep decides which field the reply
        // fills. Each reply is posted to the main thread, so it runs after the ++dictStep below
        // and sees its own step: 0 for T_DIC_DEFECTPROPERTIES, 1 for T_DIC_DEFECTTYPE, 2 for
        // T_DIC_WORKORDERSTATE.
        ApiClient.getService().getDictChildList(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver(){

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse apiResponse = (DicTypeResponse) response;
                if ("SUCCESS".equals(apiResponse.getCode())) {
                    if (dictStep == 0) {
                        defectTypes = (List) apiResponse.getData();
                        loadDictionary("T_DIC_DEFECTTYPE");
                    } else if (dictStep == 1) {
                        workOrderStates = (List) apiResponse.getData();
                        loadDictionary("T_DIC_WORKORDERSTATE");
                    } else {
                        // If the view is detached, the method returns here before ++dictStep, so
                        // dictStep stays at 2.
                        if (getView() == null) return;
                        List workOrderWays = new ArrayList();
                        for (DicTypeResponse.DicType dicType : (List<DicTypeResponse.DicType>) apiResponse.getData()) {
                            // Keeps only entries whose dict code is "04" or "05". For example,
                            // codes 01, 04 and 05 leave 04 and 05.
                            if (!"04".equals(dicType.getDictCode()) && !"05".equals(dicType.getDictCode())) continue;
                            workOrderWays.add(dicType);
                        }
                        getView().showDictionaries(defectTypes, workOrderStates, workOrderWays);
                    }
                    ++dictStep;
                } else {
                    // A reply that is not "SUCCESS" at any step ends the chain and shows three
                    // nulls. Lists loaded at earlier steps stay in their fields but are not shown.
                    if (getView() == null) return;
                    getView().showDictionaries(null, null, null);
                }
            }

            @Override
            public void onError(Throwable e) {
                // A transport error at any step ends the chain the same way and is not passed to
                // handleError.
                if (getView() == null) return;
                getView().showDictionaries(null, null, null);
            }
        });
    }

    public void submit(WorkTextFinalUploadRequest request) {
        // The address may be null if no location fix has arrived yet.
        request.setLocation(address);
        ViewHelper.showLoading((Activity) getView(), true);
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
        ApiClient.getService().addWorkOrderResult(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver(){

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onSuccess(Object response) {
                ApiResponse apiResponse = (ApiResponse) response;
                if ("SUCCESS".equals(apiResponse.getCode())) {
                    // This reads the uploadRequest field, not the request argument. A non-empty
                    // defect ID list keeps the dialog open and chains submitDefects, while an
                    // empty or null one ends the flow with success.
                    if (!TextUtils.isEmpty(WorkTextPresenter.this.uploadRequest.getDefectIds())) {
                        submitDefects(uploadRequest.getDefectIds(), uploadRequest.getDeviceTypes());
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
