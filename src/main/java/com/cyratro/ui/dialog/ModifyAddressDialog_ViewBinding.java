/*
 * Assigns the address dialog's views to its public fields and routes clicks on the switch row,
 * cancel and confirm to onViewClick. ButterKnife.bind in the dialog's onCreate creates this class,
 * passing the dialog as target and its decor view as source. findRequiredView throws if an id is
 * missing from the inflated layout, and castView throws if the view has another type, so the
 * layout and these field types must match.
 */
package com.cyratro.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyratro.R;
import com.cyratro.ui.view.IPEditText;

/**
 * 修改后台地址(服务器地址和端口号)弹窗的视图绑定
 */
public class ModifyAddressDialog_ViewBinding implements Unbinder {
    @UiThread
    public ModifyAddressDialog_ViewBinding(final ModifyAddressDialog target, View source) {
        target.etIpAddress = Utils
            .castView(Utils.findRequiredView(source, R.id.et_ip_address, "field 'etIpAddress'"),
                R.id.et_ip_address, "field 'etIpAddress'", IPEditText.class);

        target.etPort = Utils
            .castView(Utils.findRequiredView(source, R.id.et_port, "field 'etPort'"), R.id.et_port,
                "field 'etPort'", EditText.class);

        // The switch row is looked up once and used both as the layoutSwitch field and as a click
        // target.
        View view = Utils
            .findRequiredView(source, R.id.layout_switch, "field 'layoutSwitch' and method 'onViewClick'");

        target.layoutSwitch = Utils
            .castView(view, R.id.layout_switch, "field 'layoutSwitch'", ViewGroup.class);

        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, then calls doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        target.tvSwitch = Utils
            .castView(Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch'"), R.id.tv_switch,
                "field 'tvSwitch'", TextView.class);

        target.tvTitle = Utils
            .castView(Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
                "field 'tvTitle'", TextView.class);

        target.tvIpAddressDesc = Utils
            .castView(Utils.findRequiredView(source, R.id.tv_ip_address_desc, "field 'tvIpAddressDesc'"),
                R.id.tv_ip_address_desc, "field 'tvIpAddressDesc'", TextView.class);

        // Cancel and confirm get click listeners only and are not stored in fields; onViewClick
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClick'");

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    /**
     * Nothing is released here: the fields and listeners stay set after unbind.
     */
    @Override
    public void unbind() {}
}
