/*
 * Observes the compression Single and then uploads the files. On success with a non-empty path
 * list it shows a dialog over the presenter's view, builds one multipart part per path and calls
 * uploadFile, whose reply ImageListCallback handles. An empty or null list does nothing, and an
 * error only dismisses the dialog.
 */
package app.workflow;

import android.app.Activity;

import api.ApiClient;

import app.common.ViewHelper;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.SingleObserver;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImageUploadTask implements SingleObserver<Boolean> {
    public final PatrolResultPresenter presenter;
    public final List<String> imageFiles;

    public ImageUploadTask(PatrolResultPresenter presenter, List<String> imageFiles) {
        this.presenter = presenter;
        this.imageFiles = imageFiles;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {
        ViewHelper.dismissDialog();
    }

    @Override
    public void onSuccess(Boolean result) {
        // Throws NullPointerException straight away when no presenter was supplied.
        Objects.requireNonNull(presenter);
        // With no paths there is no dialog, no upload and no view callback, so the submit chain
        // ends here.
        if (imageFiles != null && imageFiles.size() != 0) {
            // The view is cast to Activity to host the dialog.
            ViewHelper.showDialog((Activity) presenter.getView(), true);
            // 上传图片
            ArrayList<MultipartBody.Part> parts = new ArrayList<>(imageFiles.size());
            for (String imagePath : imageFiles) {
                File file = new File(imagePath);
                // Every part is sent with media type image/png and its body is read from the file.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                // All parts share the form field name "file" and carry their own file names.
                parts.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
            }
            ApiClient.getApi().uploadFile(parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImageListCallback(presenter));
        }
    }
}
