/*
 * Handles a tap on an image slot in FeedbackActivity's image list. At seven or more images it only
 * shows a toast; otherwise it records the slot position in the activity and opens the selection
 * dialog.
 */
package com.cyratro.ui.activity.usercenter;

import android.view.View;
import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;

import app.common.ToastUtils;

public class FeedbackImageClickListener implements View.OnClickListener {

    public final FeedbackActivity.ImageAdapter owner;
    public final int position;

    public FeedbackImageClickListener(FeedbackActivity.ImageAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The cap counts owner.images: with 7 images the toast shows and nothing else happens,
        // while with 6 the pick proceeds.
        if(owner.images.size()>=7){
            ToastUtils.showToast(App.appContext.getString(R.string.at_most_seven_images),Toast.LENGTH_SHORT);
        }
        else{
            // imageIndex must be set before the dialog opens, because it is the only way this
            // listener passes the position on; the dialog itself gets -1.
            owner.activity.imageIndex = position;
            FeedbackActivity.showSelectDialog(owner.activity, false, -1);
        }
    }
}
