/*
 * Assigns the bottom select dialog's list, delete action, cancel action and card to its public
 * fields, and sends delete and cancel clicks to onViewClick. ButterKnife.bind in the dialog's
 * onCreate creates it with the decor view as source; a missing id or wrong view type throws during
 * binding. List row clicks are not wired here but by the adapter in updateItems.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;

/**
 * 普通的底部选择弹窗的视图绑定
 */
public class NormalBottomSelectDialog_ViewBinding implements Unbinder {
    @UiThread
    public NormalBottomSelectDialog_ViewBinding(final NormalBottomSelectDialog target,
        View source) {
        target.recycler = Utils.castView(
            Utils.findRequiredView(source, R.id.recycler, "field 'recycler'"),
            R.id.recycler, "field 'recycler'", RecyclerView.class);

        // The delete view is looked up once and serves both as the tvDelete field and as a click
        // target.
        View view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClick'");

        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'",
            TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // Cancel is likewise both a field and a click target; DebouncingOnClickListener drops a
        // repeat click that arrives before the previous one has been handled.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClick'");

        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'",
            TextView.class);

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        // The card is bound last; it is used only when checkable is true, to square its corners.
        target.cardview = Utils.castView(
            Utils.findRequiredView(source, R.id.cardview, "field 'cardview'"),
            R.id.cardview, "field 'cardview'", CardView.class);
    }

    /**
     * Nothing is released here: the fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {}
}
