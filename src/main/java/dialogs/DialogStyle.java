/*
 * A dialog with no title whose only content is a spinning ProgressBar on a transparent window.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

/**
 * 加载中弹窗，ViewHelper.showLoading 显示，ViewHelper.dismissDialog 关闭
 */
public class DialogStyle extends Dialog {

    public DialogStyle(@NonNull Context context) {
        super(context);
        // Android requires window features to be requested before content is set, so this call
        // sits in the constructor rather than in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(getContext()));
        // Clears the dialog's default background so only the spinner shows.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
