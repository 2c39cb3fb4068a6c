/*
 * Builds a confirm dialog whose options are public fields that onCreate reads only once, so
 * callers set message, subtitle, buttonMode, centerAligned and useAltLabel before the first
 * show(). onCreate inflates the layout and applies those fields to the views. It then wires each
 * button to the optional ConfirmCallback, followed by dismiss.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyratro.R;
import com.cyratro.app.App;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.common.ViewHelper;

/**
 * 确认弹窗
 *
 */
public class ConfirmDialog extends Dialog {

    public boolean centerAligned;
    public boolean useAltLabel;

    /**
     * Only 0, 1 and 16 have cases in onCreate; any other value, including this default of 17,
     * falls to default and leaves both buttons visible.
     */
    public int buttonMode = 17;
    public Button negativeButton;
    public Button positiveButton;

    public TextView messageView;
    public TextView subtitleView;
    public String message = "";
    public String subtitle = "";

    /**
     * May be null; each button listener checks it before calling.
     */
    public ConfirmCallback callback;

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    public ConfirmDialog(@NonNull Context context, ConfirmCallback callback) {
        super(context);
        this.callback = callback;
    }

    public ConfirmDialog(@NonNull Context context, String string, ConfirmCallback callback) {
        super(context);
        this.message = string;
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_confirm);
        // 设置遮罩
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        // With the window background transparent, the layout's own drawing is the visible card
        // over the dimmed screen.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置各按钮
        negativeButton = findViewById(R.id.btnCancel);
        positiveButton = findViewById(R.id.btnConfirm);
        // useAltLabel swaps the positive button's text resource; nothing here sets the negative
        // button's text, so it keeps the layout's.
        int resId = useAltLabel ? R.string.string_agree : R.string.string_confirm;
        positiveButton.setText(ViewHelper.getStringById(resId));
        subtitleView = findViewById(R.id.tvTitle);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the subtitle row.
        subtitleView.setText(subtitle);
        // 有标题才显示
        subtitleView.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        // 显示的按钮模式
        switch (buttonMode) {
            case 0: // 不显示按钮
                negativeButton.setVisibility(View.GONE);
                positiveButton.setVisibility(View.GONE);
                negativeButton.setVisibility(View.GONE);
                break;
            case 1: // 只显示确定
                negativeButton.setVisibility(View.GONE);
                break;
            case 16: // 只显示取消
                positiveButton.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // 点否取消
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback runs before dismiss, while the dialog is still showing.
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
        // 点是确定
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
        messageView = findViewById(R.id.tvMessage);
        // 对齐
        messageView.setGravity(centerAligned ? Gravity.CENTER : Gravity.START);
        // 设置消息
        messageView.setText(message);
        // 设置居中下padding 10
        View contentLayout = findViewById(R.id.linearLayout);
        // Only centered mode sets the horizontal padding, to 10dp on each side; top and bottom
        // keep the layout's values, and the other mode keeps all four.
        if (centerAligned) {
            contentLayout.setPadding(
                    AutoSizeUtils.dp2px(App.appContext, 10),
                    contentLayout.getPaddingTop(),
                    AutoSizeUtils.dp2px(App.appContext, 10),
                    contentLayout.getPaddingBottom()
            );
        }
        // An outside touch closes the dialog without calling onConfirm or onCancel, because only
        // the two button listeners call the callback.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Exactly one method runs per button tap, and neither runs when the dialog closes any other
     * way.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

}
