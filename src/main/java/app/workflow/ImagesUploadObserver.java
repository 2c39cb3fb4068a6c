/*
 * Reacts to the result of an earlier single step by uploading the given image files in one
 * multipart request. It then hands the server's reply to UploadImageObserver, which continues the
 * work-order submission through the shared WorkTextPresenter. If the earlier step fails, it only
 * closes the loading dialog.
 */
package app.workflow;

import android.app.Activity;

import api.ApiClient;
import app.common.ViewHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImagesUploadObserver implements SingleObserver {
    public final WorkTextPresenter presenter;
    public final List paths;

    public ImagesUploadObserver(WorkTextPresenter presenter, List paths) {
        this.presenter = presenter;
        this.paths = paths;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onSuccess(Object response) {
        Boolean canUpload = (Boolean) response;
        // The emitted value is not checked. A null or empty path list does nothing, so no loading
        // dialog is shown and no upload starts.
        if (this.paths != null && this.paths.size() != 0) {
            ViewHelper.showLoading((Activity) this.presenter.getView(), true);
            ArrayList<MultipartBody.Part> parts = new ArrayList<>(this.paths.size());
            for (String path : (List<String>) this.paths) {
                File file = new File(path);
                // Every file is sent as image/png under the same form field name "file", labelled
                // with its own file name.
                RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), fileBody));
            }
            ApiClient.getService().uploadFile(parts).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UploadImageObserver(this.presenter));
        }
    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
    }
}
