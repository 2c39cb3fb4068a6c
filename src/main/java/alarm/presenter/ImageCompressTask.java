/*
 * Recompresses each listed image file in place, as the body of an RxJava Single. Paths that do not
 * exist, or that cannot be decoded into a bitmap, are skipped. The Single emits true once the loop
 * ends, whether or not any file was changed.
 */
package alarm.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.util.List;

import app.common.ViewHelper;
import com.blankj.utilcode.util.ImageUtils;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * 压缩图片
 */
public class ImageCompressTask implements SingleOnSubscribe<Boolean> {

    public final FeedbackPresenter presenter;
    public final List imagePaths;

    public ImageCompressTask(FeedbackPresenter presenter, List imagePaths) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        // Each entry is cast to String, so the list must hold file path strings.
        for (Object path : imagePaths) {
            File imageFile = new File((String) path);
            if (!imageFile.exists()) {
                continue;
            }

            Bitmap bitmap = BitmapFactory.decodeFile((String) path);
            if (bitmap == null) {
                continue;
            }
            int initialSize = bitmap.getByteCount();
            //压缩
            byte[] data = ImageUtils.compressByQuality(bitmap, 500 * 1000L, true);
            // 用压缩后的数据覆盖原文件
            ViewHelper.writeBytesToFile((String) path, data);
            // The decoded bitmap is recycled once its compressed bytes are written, which frees
            // its pixel memory before the next file is decoded.
            if (null != bitmap && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }

        // Emitted once after all paths have been processed, including when the list is empty.
        emitter.onSuccess(true);
    }
}
