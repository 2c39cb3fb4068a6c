/*
 * Deletes the photo path at the captured position from the activity's photoPaths and passes the
 * shortened list to refreshPhotoList so the photos are redrawn.
 */
package com.cyratro.ui.activity;

import android.view.View;

/**
 * 移除指定位置的照片并刷新
 */
public class PatrolPlanImageRemoveListener implements View.OnClickListener {

    public final PatrolPlanInfoActivity.PhotoTagAdapter owner;
    public final int position;
    
    public PatrolPlanImageRemoveListener(PatrolPlanInfoActivity.PhotoTagAdapter adapter, int pos) {
        this.owner = adapter;
        this.position = pos;
    }
    
    @Override
    public void onClick(View v) {
        // The position is fixed at construction, so it must still be a valid index into photoPaths
        // when the click arrives.
        owner.owner.photoPaths.remove(position);
        owner.owner.refreshPhotoList(owner.owner.photoPaths);
    }
}
