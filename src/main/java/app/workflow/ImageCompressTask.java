/*
 * Recompresses images in place inside a Single before they are uploaded. Each file that exists and
 * decodes is compressed by quality to at most 500000 bytes and written back to the same path. The
 * Single then emits true.
 */
package app.workflow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.ImageUtils;

import app.common.ViewHelper;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.List;

/**
 * 保存任务
 */
public class ImageCompressTask implements SingleOnSubscribe<Boolean> {
    public final WorkTextPresenter presenter;
    public final List<String> imagePaths;

    public ImageCompressTask(WorkTextPresenter presenter, List<String> imagePaths) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        // 压缩图像
        for (String imagePath : imagePaths) {
            presenter.getClass();
            // Missing paths are skipped without any error.
            if (new File(imagePath).exists()) {
                // 获取上传的图片
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                // decodeFile returns null for data it cannot decode, and such files are left
                // unchanged.
                if (bitmap == null) {
                    continue;
                }
                // 最大压缩至500k
                bitmap.getByteCount();
                // 500000L is the byte ceiling that the quality compression aims under.
                byte[] bytes = ImageUtils.compressByQuality(bitmap, 500000L, true);
                // The compressed bytes replace the original file, so later readers of the same
                // path get the smaller image.
                ViewHelper.writeBytesToFile(imagePath, bytes);
                // Pixel memory is freed on each pass instead of piling up across a long list; the
                // check avoids recycling a bitmap twice.
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
        // true is emitted even when every path was skipped.
        emitter.onSuccess(true);
    }
}
