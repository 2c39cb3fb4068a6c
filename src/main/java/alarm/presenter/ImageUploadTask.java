/*
 * Receives the result of the compression step and uploads the images as one multipart request. It
 * hands the response to ImageUrlObserver, which submits the feedback with the returned address.
 * The boolean value itself is not examined; any success starts the upload.
 */
package alarm.presenter;

import android.app.Activity;

import app.common.ViewHelper;
import api.ApiClient;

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

/**
 * 上传图片，并以返回的地址继续提交反馈
 */
public class ImageUploadTask implements SingleObserver<Boolean> {

    public final FeedbackPresenter presenter;
    public final List imagePaths;

    public ImageUploadTask(FeedbackPresenter presenter, List imagePaths) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(Boolean o) {
        // With a null or empty list nothing is sent and no loading dialog appears, so this path
        // does not submit the feedback.
        if (imagePaths != null && imagePaths.size() != 0) {
            // The view is cast to Activity, so the presenter's view must be an Activity for the
            // loading dialog to show.
            ViewHelper.showLoading((Activity) presenter.getView(), true);
            ArrayList<MultipartBody.Part> parts = new ArrayList<>(imagePaths.size());
            // Every file becomes a part named "files" with its own file name and an image/png
            // type, whatever its real format. The file must still exist when OkHttp reads it
            // during the request.
            for (String path : (List<String>) imagePaths) {
                File file = new File(path);
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), file);
                parts.add(MultipartBody.Part.createFormData("files", file.getName(), body));
            }
            ApiClient.getService().uploadImage(parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageUrlObserver(presenter));
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // A failure in the compression step closes the dialog and sets the view to non-editable,
        // without uploading anything.
        ViewHelper.dismissDialog();

        if (presenter.getView() == null) {
            return;
        }

        presenter.getView().setEditable(false);
    }
}
