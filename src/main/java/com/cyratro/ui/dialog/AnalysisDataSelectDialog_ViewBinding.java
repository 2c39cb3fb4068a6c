/*
 * Binder for AnalysisDataSelectDialog that looks up the required recycler view by id in the source
 * view and checks that it is a RecyclerView. It assigns the result to no field, and its unbind
 * does nothing.
 */
package com.cyratro.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.cyratro.R;

public class AnalysisDataSelectDialog_ViewBinding implements Unbinder {
    @UiThread
    public AnalysisDataSelectDialog_ViewBinding(AnalysisDataSelectDialog target, View source) {
        Utils.castView(Utils.findRequiredView(source, R.id.recycler_data_select, "field 'recycler'"), R.id.recycler_data_select, "field 'recycler'", RecyclerView.class);
        // the dialog declares no field to bind the recycler to
        throw new NullPointerException();
    }

    @CallSuper
    @Override
    public void unbind() {

    }
}
