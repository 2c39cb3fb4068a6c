// Stand-in for Android-PickerView (not served here): the dialog shared by the pickers. It shows a
// title bar (cancel, title, confirm) above the wheels; confirm hands the picked value to the
// listener through returnData(), which a test may also call.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback3.ObjectCallback;
import app.picker.PickerOptions;

public abstract class BasePickerView {
    public final PickerOptions options;
    public final Dialog dialog;
    /** Holds the title bar and the wheels. */
    public final ViewGroup contentContainer;
    public ObjectCallback dismissListener;
    protected final LinearLayout wheelsLayout;
    private final TextView titleView;

    public BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(options.bgColor);
        LinearLayout titleBar = new LinearLayout(context);
        TextView cancel = button(context, android.R.string.cancel, options.cancelColor);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(options.titleTextColor);
        titleView.setTextSize(options.titleTextSize);
        final TextView submit = button(context, android.R.string.ok, options.submitColor);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        titleBar.addView(cancel);
        titleBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        titleBar.addView(submit);
        content.addView(titleBar);
        wheelsLayout = new LinearLayout(context);
        content.addView(wheelsLayout);
        this.contentContainer = content;
        // The picker here is always shown in a Dialog, while the library by default attaches it to
        // the activity's decor view and uses a dialog only when the dialog option is set.
        dialog = new Dialog(context);
        FrameLayout root = new FrameLayout(context);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(root);
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.accept(BasePickerView.this);
                }
            }
        });
    }

    private TextView button(Context context, int text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(24, 16, 24, 16);
        return view;
    }

    /** Hands the current wheel values to the select listener. */
    public abstract void returnData();

    /** The title answers to the picker layouts' title ids, tvTitle and tv_title. */
    public View findViewById(int id) {
        View view = contentContainer.findViewById(id);
        if (view == null && id != View.NO_ID) {
            try {
                String name = contentContainer.getResources().getResourceEntryName(id);
                if ("tvTitle".equals(name) || "tv_title".equals(name)) {
                    view = titleView;
                }
            } catch (Resources.NotFoundException e) {
                view = null;
            }
        }
        return view;
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
