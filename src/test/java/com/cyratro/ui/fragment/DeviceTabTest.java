/*
 * Tests MainActivity's device tab: browsing devices by type and organisation, how reused list rows
 * are bound, and opening a device from a scanned QR code. openTab() starts MainActivity with a
 * menu list holding only "02" and waits until three pages exist and the first has devices; both
 * tests start from it. Waiting and clicking reuse the helpers of DeviceInfoActivityTest. The scan
 * test chains the camera-permission check, the capture activity's result, and QRCodeScanService,
 * which it runs by hand, to reach DeviceInfoActivity.
 */
package com.cyratro.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyratro.R;

import com.cyratro.model.login.UserPermissionResponse;
import com.cyratro.service.QRCodeScanService;
import com.cyratro.ui.activity.DeviceInfoActivity;
import com.cyratro.ui.activity.DeviceInfoActivityTest;
import com.cyratro.ui.activity.MainActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;

import app.common.SpUtils;
import app.common.ToastUtils;

import testing.StubAppTest;

import static com.cyratro.ui.activity.DeviceInfoActivityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Main's device tab (menu "02"). */
public class DeviceTabTest extends StubAppTest {

    private DeviceFragmentNew openTab() throws Exception {
        ArrayList<UserPermissionResponse.Data> menus = new ArrayList<>();
        menus.add(new UserPermissionResponse.Data("02"));
        // The menu list is passed as the menuList intent extra instead of through preferences.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("menuList", menus)).setup().get();
        DeviceFragmentNew tab = main.deviceFragment;
        // Three pages plus a non-empty first page means the device types and the first device list
        // have both loaded.
        until(() -> tab.fragments.size() == 3 && tab.fragments.get(0).devices.size() > 0);
        return tab;
    }

    @Test
    public void browseDevicesByTypeAndOrg() throws Exception {
        DeviceFragmentNew tab = openTab();
        // one page per device type; the first ("All") lists every device of the picked org
        assertEquals("Water meter", tab.dictNames.get(2));
        assertEquals(3, tab.fragments.get(0).devices.size());
        assertEquals(3, tab.fragments.get(0).recycler.getAdapter().getItemCount());
        // the org tree carries device counts
        assertEquals(3, (int) tab.fragments.get(0).treeMap.get(tab.getCurrSelectTree().getOrgId()));
        // a row that showed a device with no collect-way tag, reused for one with a tag, shows it
        DeviceListFragmentNew all = tab.fragments.get(0);
        // A fixed measure and layout makes the list create view holders; without them
        // findViewHolderForAdapterPosition returns null.
        all.recycler.measure(0, 0);
        all.recycler.layout(0, 0, 1000, 2000);
        int untagged = 0, tagged = 0;
        // Keeps the last index with collectWay "01" as tagged and the last other index as
        // untagged.
        for (int i = 0; i < all.devices.size(); i++) {
            if ("01".equals(all.devices.get(i).getCollectWay())) tagged = i; else untagged = i;
        }
        RecyclerView.ViewHolder row = all.recycler.findViewHolderForAdapterPosition(untagged);
        assertNotEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_extra_icon).getVisibility());
        // Rebinding the untagged row's holder to the tagged position checks that the icon is set
        // visible again on reuse.
        all.recycler.getAdapter().onBindViewHolder(row, tagged);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.iv_extra_icon).getVisibility());
        // a water-meter page lists only water meters
        tab.viewPager.setCurrentItem(2, false);
        DeviceListFragmentNew water = tab.fragments.get(2);
        until(() -> water.devices.size() > 0);
        assertEquals("South water meter", water.devices.get(0).getDeviceName());
    }

    @Test
    public void scanOpensTheDevice() throws Exception {
        DeviceFragmentNew tab = openTab();
        ShadowApplication app = shadowOf(tab.getActivity().getApplication());
        // camera refused before: the code's advice instead of the scanner
        SpUtils.put("hasDeniedCamera", "1");
        DeviceInfoActivityTest.click(tab.getRightButton());
        assertEquals(tab.getString(R.string.camera_denied_advice),
                ((TextView) ToastUtils.toast.getView().findViewById(R.id.message_tv)).getText().toString());
        app.grantPermissions(Manifest.permission.CAMERA);
        DeviceInfoActivityTest.click(tab.getRightButton());
        Intent scan = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // Builds the bundle the zxing capture screen returns, carrying a success type and the
        // scanned text "dev1".
        Bundle result = new Bundle();
        result.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
        result.putString(CodeUtils.RESULT_STRING, "dev1");
        // The test calls onActivityResult directly with scanRequestCode, and the result starts
        // QRCodeScanService.
        tab.onActivityResult(tab.scanRequestCode, 0, new Intent().putExtras(result));
        Intent service = app.getNextStartedService();
        ServiceController<QRCodeScanService> scanner = Robolectric.buildService(QRCodeScanService.class, service).create();
        // The service's intent is handled directly on the test thread; it ends by starting
        // DeviceInfoActivity.
        scanner.get().onHandleIntent(service);
        until(() -> app.peekNextStartedActivity() != null);
        assertEquals(DeviceInfoActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
    }
}
