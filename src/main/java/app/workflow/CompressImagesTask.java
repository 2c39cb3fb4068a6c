package app.workflow;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.ViewHelper;

import java.io.File;
import java.util.List;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Overwrites each existing, decodable image file with a compressed copy of itself, then reports
 * true. Paths whose file is missing are skipped and left as they are.
 */
public class CompressImagesTask implements SingleOnSubscribe<Boolean> {
    public final PatrolResultPresenter presenter;
    public final List imagePaths;

    public CompressImagesTask(PatrolResultPresenter presenter, List imagePaths) {
        this.presenter = presenter;
        this.imagePaths = imagePaths;
    }

    @Override
    public void subscribe(SingleEmitter<Boolean> emitter) {
        for (String path : (List<String>) this.imagePaths) {
            if (!new File(path).exists()) continue;
            Bitmap original = BitmapFactory.decodeFile(path);
            if (original == null) continue;
            original.getByteCount();
            // Compress to at most 500000 bytes and overwrite the original file
            byte[] compressed = com.blankj.utilcode.util.ImageUtils.compressByQuality(original, 500000L, true);
            ViewHelper.writeBytesToFile(path, compressed);
            // Guard so a bitmap that is already recycled is not recycled a second time.
            if (original.isRecycled()) continue;
            original.recycle();
        }
        // This is true even when every path was skipped.
        boolean isCompressed = true;
        emitter.onSuccess(Boolean.valueOf(isCompressed));
    }
}
