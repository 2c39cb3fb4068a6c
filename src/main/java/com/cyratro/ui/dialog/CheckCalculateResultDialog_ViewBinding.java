/*
 * Binder that fills each view field of CheckCalculateResultDialog from the source view. Every
 * field is looked up by a resource id that must exist, then cast to its declared type: TextView
 * for the cost, unit and title labels, and the constraint-layout Group for the four row groups.
 * The dialog's onCreate passes its decor view as the source, so every id must be found under that
 * view.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.cyratro.R;

public class CheckCalculateResultDialog_ViewBinding implements Unbinder {
    @UiThread
    public CheckCalculateResultDialog_ViewBinding(CheckCalculateResultDialog target, View source) {
        // findRequiredView throws an IllegalStateException naming the field when the id is absent,
        // and castView throws when the view has another type. A layout change therefore shows up
        // here as a crash that names the field.
        target.tvDirectoryCoast = Utils.castView(Utils.findRequiredView(source, R.id.tv_directory_coast, "field 'tvDirectoryCoast'"), R.id.tv_directory_coast, "field 'tvDirectoryCoast'", TextView.class);
        target.tvDirectoryUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_directory_unit, "field 'tvDirectoryUnit'"), R.id.tv_directory_unit, "field 'tvDirectoryUnit'", TextView.class);
        target.tvCollectionCoast = Utils.castView(Utils.findRequiredView(source, R.id.tv_collection_coast, "field 'tvCollectionCoast'"), R.id.tv_collection_coast, "field 'tvCollectionCoast'", TextView.class);
        target.tvCollectionUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_collection_unit, "field 'tvCollectionUnit'"), R.id.tv_collection_unit, "field 'tvCollectionUnit'", TextView.class);
        target.tvLiDiaoCoast = Utils.castView(Utils.findRequiredView(source, R.id.tv_li_diao_coast, "field 'tvLiDiaoCoast'"), R.id.tv_li_diao_coast, "field 'tvLiDiaoCoast'", TextView.class);
        target.tvLiDiaoUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_li_diao_unit, "field 'tvLiDiaoUnit'"), R.id.tv_li_diao_unit, "field 'tvLiDiaoUnit'", TextView.class);
        target.tvBasicCoast = Utils.castView(Utils.findRequiredView(source, R.id.tv_basic_coast, "field 'tvBasicCoast'"), R.id.tv_basic_coast, "field 'tvBasicCoast'", TextView.class);
        target.tvBasicUnit = Utils.castView(Utils.findRequiredView(source, R.id.tv_basic_unit, "field 'tvBasicUnit'"), R.id.tv_basic_unit, "field 'tvBasicUnit'", TextView.class);
        target.tvTitle1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_title1, "field 'tvTitle1'"), R.id.tv_title1, "field 'tvTitle1'", TextView.class);
        // The four row groups are bound so that onCreate can change the visibility of a whole row
        // of constrained views with one call.
        target.groupCollection = Utils.castView(Utils.findRequiredView(source, R.id.group_collection, "field 'groupCollection'"), R.id.group_collection, "field 'groupCollection'", Group.class);
        target.groupLidiao = Utils.castView(Utils.findRequiredView(source, R.id.group_lidiao, "field 'groupLidiao'"), R.id.group_lidiao, "field 'groupLidiao'", Group.class);
        target.groupBasic = Utils.castView(Utils.findRequiredView(source, R.id.group_basic, "field 'groupBasic'"), R.id.group_basic, "field 'groupBasic'", Group.class);
        target.groupDirectory = Utils.castView(Utils.findRequiredView(source, R.id.group_directory, "field 'groupDirectory'"), R.id.group_directory, "field 'groupDirectory'", Group.class);
    }

    /**
     * Nothing is released, so the target keeps its view references after unbind.
     */
    @CallSuper
    @Override
    public void unbind() {

    }
}
