/*
 * Receives the storage-permission result before an update download. On grant it opens a
 * DownloadDialog for the stored url, using the update dialog's context. On denial it writes
 * "hasDeniedStorage" as "1" to shared preferences.
 */
package dialogs;

import com.blankj.utilcode.util.PermissionUtils;
import com.cyratro.ui.dialog.DownloadDialog;
import com.cyratro.ui.dialog.UpdateDialog;

import app.common.SpUtils;

/**
 * 下载更新时权限提示确定监听器
 */
public class DownloadConfirmListener implements PermissionUtils.SimpleCallback {

    public final UpdateDialog updateDialog;
    public final String url;

    public DownloadConfirmListener(UpdateDialog updateDialog, String url) {
        this.updateDialog = updateDialog;
        this.url = url;
    }

    @Override
    public void onGranted() {
        // 打开下载弹窗
        new DownloadDialog(updateDialog.getContext(), url).show();
    }

    @Override
    public void onDenied() {
        // 点到权限申请窗的拒绝，则设置为通知手机存储权限被拒
        SpUtils.putString("hasDeniedStorage", "1");
    }

}
