/*
 * While the activity is editable, removes the image path at the bound position from imagePaths and
 * redraws the photos with showImages; the position is fixed at creation, so it must still match
 * the list when tapped.
 */
package com.cyratro.ui.activity;

import android.view.View;

/**
 * @description: 图片移除按钮的点击事件监听器
 */

public class RemovePhotoClickListener implements View.OnClickListener {
    public final WorkTextInfoActivity.PhotoAdapterHolder owner;

    public final int position;

    public RemovePhotoClickListener(WorkTextInfoActivity.PhotoAdapterHolder owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!owner.activity.editable) {
            return;
        }
        owner.activity.imagePaths.remove(position);
        owner.activity.showImages(owner.activity.imagePaths);
    }
}
