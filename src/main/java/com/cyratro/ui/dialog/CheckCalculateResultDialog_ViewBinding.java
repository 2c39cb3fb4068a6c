package com.cyratro.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class CheckCalculateResultDialog_ViewBinding implements Unbinder {
    @UiThread
    public CheckCalculateResultDialog_ViewBinding(CheckCalculateResultDialog target, View source) {
        // findRequiredView fails if the id is absent from the layout. castView fails if the view
        // is not the named type.
        target.tvDirectoryCoast = Utils.castView(Utils.findRequiredView(source, 2131297523, "field 'tvDirectoryCoast'"), 2131297523, "field 'tvDirectoryCoast'", TextView.class);
        target.tvDirectoryUnit = Utils.castView(Utils.findRequiredView(source, 2131297524, "field 'tvDirectoryUnit'"), 2131297524, "field 'tvDirectoryUnit'", TextView.class);
        target.tvCollectionCoast = Utils.castView(Utils.findRequiredView(source, 2131297414, "field 'tvCollectionCoast'"), 2131297414, "field 'tvCollectionCoast'", TextView.class);
        target.tvCollectionUnit = Utils.castView(Utils.findRequiredView(source, 2131297415, "field 'tvCollectionUnit'"), 2131297415, "field 'tvCollectionUnit'", TextView.class);
        target.tvLiDiaoCoast = Utils.castView(Utils.findRequiredView(source, 2131297588, "field 'tvLiDiaoCoast'"), 2131297588, "field 'tvLiDiaoCoast'", TextView.class);
        target.tvLiDiaoUnit = Utils.castView(Utils.findRequiredView(source, 2131297589, "field 'tvLiDiaoUnit'"), 2131297589, "field 'tvLiDiaoUnit'", TextView.class);
        target.tvBasicCoast = Utils.castView(Utils.findRequiredView(source, 2131297380, "field 'tvBasicCoast'"), 2131297380, "field 'tvBasicCoast'", TextView.class);
        target.tvBasicUnit = Utils.castView(Utils.findRequiredView(source, 2131297381, "field 'tvBasicUnit'"), 2131297381, "field 'tvBasicUnit'", TextView.class);
        target.tvTitle1 = Utils.castView(Utils.findRequiredView(source, 2131297288, "field 'tvTitle1'"), 2131297288, "field 'tvTitle1'", TextView.class);
        target.groupCollection = Utils.castView(Utils.findRequiredView(source, 2131296603, "field 'groupCollection'"), 2131296603, "field 'groupCollection'", Group.class);
        target.groupLidiao = Utils.castView(Utils.findRequiredView(source, 2131296616, "field 'groupLidiao'"), 2131296616, "field 'groupLidiao'", Group.class);
        target.groupBasic = Utils.castView(Utils.findRequiredView(source, 2131296598, "field 'groupBasic'"), 2131296598, "field 'groupBasic'", Group.class);
        // The Group fields are bound the same way, so a layout missing any group fails at bind
        // time.
        target.groupDirectory = Utils.castView(Utils.findRequiredView(source, 2131296607, "field 'groupDirectory'"), 2131296607, "field 'groupDirectory'", Group.class);
    }

    /**
     * Empty, so unbinding leaves every bound field pointing at its view.
     */
    @CallSuper
    @Override
    public void unbind() {

    }
}
