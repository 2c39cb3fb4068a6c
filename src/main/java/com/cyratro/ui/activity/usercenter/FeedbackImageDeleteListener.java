/*
 * Opens FeedbackActivity's selection dialog for one existing image. It passes true and the image's
 * position, where the add listener passes false and -1.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;

public class FeedbackImageDeleteListener implements View.OnClickListener {
    public final FeedbackActivity.ImageAdapter owner;
    public final int position;

    public FeedbackImageDeleteListener(FeedbackActivity.ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        FeedbackActivity.showSelectDialog(owner.activity, true, position);
    }
}
