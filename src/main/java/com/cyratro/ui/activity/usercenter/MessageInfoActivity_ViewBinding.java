/*
 * Binds the message detail screen's time and content text views onto the activity after the base
 * binding runs. Each lookup fails, naming the field, if the view is missing from the source or has
 * another type.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.cyratro.R;
import com.cyratro.base.BaseActivity_ViewBinding;

import butterknife.internal.Utils;

public class MessageInfoActivity_ViewBinding extends BaseActivity_ViewBinding{
    @UiThread
    public MessageInfoActivity_ViewBinding(MessageInfoActivity target, View source) {
        super(target, source);

        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime'"), R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.castView(Utils.findRequiredView(source, R.id.tvContent, "field 'tvContent'"), R.id.tvContent, "field 'tvContent'", TextView.class);
    }
}
