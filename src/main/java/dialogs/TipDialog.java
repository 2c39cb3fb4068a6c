/*
 * Shows a dismissible tip whose title and message come from the public fields when onCreate runs,
 * so callers set them before the first show(). The close button dismisses it.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyratro.R;

/**
 * 提示弹窗
 *
 */
public class TipDialog extends Dialog {

    public String title = "";
    public String message = "";

    public TextView titleView;
    public TextView messageView;
    public ImageButton closeButton;

    public TipDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_tip);
        // 设置遮罩
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.dimAmount = 0.3f;
        this.getWindow().setAttributes(params);
        // With the window background transparent and the dim at 0.3, only the layout's own drawing
        // shows over a lightly darkened screen.
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置各按钮
        titleView = findViewById(R.id.tvTitle);
        messageView = findViewById(R.id.tvContent);
        closeButton = findViewById(R.id.btnClose);
        titleView.setText(title);
        // The title is forced to start alignment whatever the layout sets.
        titleView.setGravity(Gravity.START);
        messageView.setText(message);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

}
