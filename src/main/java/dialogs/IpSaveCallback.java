/*
 * OkHttp callback for the request sent when the address dialog saves. Any HTTP response stores the
 * entered host and port, rebuilds the AppConfig server URLs and resets ApiClient. A network
 * failure shows a toast chosen by the dialog's IP or domain mode. OkHttp calls both methods off
 * the main thread, so UI work is posted through the address field's view.
 */
package dialogs;

import android.widget.Toast;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.ui.dialog.ModifyAddressDialog;

import api.ApiClient;
import app.config.AppConfig;

import app.common.SpUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.common.EnergyLog;
import app.common.ToastUtils;
import app.common.ViewHelper;

import java.io.IOException;

/**
 * ip&port参数修改弹窗点确定--保存设置
 */
public class IpSaveCallback implements Callback {

    public final ModifyAddressDialog dialog;

    public IpSaveCallback(ModifyAddressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        ViewHelper.dismissDialog();
        EnergyLog.logError("ModifyAddressDialog---onFailure---e:" + e);
        // post runs the toast on the UI thread that owns the view.
        dialog.etIpAddress.post(new Runnable() {
            @Override
            public void run() {
                if (dialog.useIpMode) {
                    ToastUtils.showToast(App.appContext.getString(R.string.string_ip_port_empty), Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.showToast(App.appContext.getString(R.string.string_domain_name_empty), Toast.LENGTH_SHORT);
                }
            }
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is closed unread; OkHttp calls onResponse for any HTTP status, so an error
        // status is also handled as success here.
        response.close();
        ViewHelper.dismissDialog();
        String ipAddress = dialog.etIpAddress.getText().trim();
        String port = dialog.etPort.getText().toString().trim();
        // Preferences keep the host exactly as typed, before the scheme is added below.
        SpUtils.putString("ipAddress", ipAddress);
        SpUtils.putString("port", port);
        // 拼接url
        if (!ipAddress.startsWith("http://") && !ipAddress.startsWith("https://")) {
            ipAddress = "http://" + ipAddress;
        }
        AppConfig.Servers.baseUrl = ipAddress;
        AppConfig.Servers.port = port;
        String netEnergyService = ipAddress + ":" + port;
        String energyEnvironment = AppConfig.Servers.baseUrl;
        AppConfig.Servers.energyServiceUrl = netEnergyService + "/" + "energy-service-ucenter" + "/";
        AppConfig.Servers.gatewayUrl = netEnergyService + "/gateway/";
        // Called only after every server field above has been updated.
        ApiClient.reset();
        dialog.etIpAddress.post(new Runnable() {
            @Override
            public void run() {
                // 完成后存入工作方式到sp
                boolean isUseIpModeTmp = dialog.useIpMode;
                // The mode flag is stored only on this success path, so a failed request leaves
                // the saved mode unchanged.
                SpUtils.getInstance().preferences.edit().putBoolean("isUseIpMode", isUseIpModeTmp).apply();
                ToastUtils.showToast(App.appContext.getString(R.string.string_set_success), Toast.LENGTH_SHORT);
                dialog.dismiss();
            }
        });
    }

}
