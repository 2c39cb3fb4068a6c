/*
 * Checks two rules the device screens rely on. Flattening the organisation tree leaves out device
 * nodes. A history page's table columns are the read date followed by the selected item codes.
 */
package app.device;

import com.cyratro.model.common.TreeModel;
import com.cyratro.model.device.DeviceHistoryData;
import com.cyratro.model.device.MeterDataItem;
import com.google.gson.Gson;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.common.TreeUtils;
import testing.StubAppTest;

import static org.junit.Assert.assertArrayEquals;
import static com.cyratro.ui.activity.DeviceInfoActivityTest.until;
import static org.junit.Assert.assertEquals;

/** Rules the device tab and the history table rest on. */
public class DeviceRulesTest extends StubAppTest {

    @Test
    public void orgTreeDropsDeviceNodes() throws Exception {
        // The tree has a root "Plant" with two children: "Meter", marked device:1, and "Unit", a
        // plain organisation node.
        List<TreeModel> tree = new LinkedList<>(Arrays.asList(new Gson().fromJson(
                "[{id:'o1',orgName:'Plant',deviceCount:2,children:[{id:'d1',orgName:'Meter',device:1,collectWay:'03'},{id:'o2',orgName:'Unit'}]}]",
                TreeModel[].class)));
        final List<Object> got = new LinkedList<>();
        // The callback may fire on another thread, so the result is collected into a list and
        // polled for below.
        TreeUtils.loadTreeWithOptions(tree, new TreeUtils.TreeCallback() {
            public void onLoaded(Object list, Map counts) { got.add(list); }
            public void onLoadFailed() { }
        }, true, true, null);
        until(() -> !got.isEmpty());
        List<TreeModel> flat = (List<TreeModel>) got.get(0);
        // Two entries are left, Plant and Unit, because the device child d1 was dropped.
        assertEquals(2, flat.size());
        assertEquals("Unit", flat.get(1).getOrgName());
    }

    @Test
    public void historyTableHasATimeColumnAndOnePerItem() {
        MeterDataItem ua = new MeterDataItem();
        ua.setItemCode("Ua");
        MeterDataItem ia = new MeterDataItem();
        ia.setItemCode("Ia");
        DeviceHistoryData page = new DeviceHistoryData();
        page.setSelectDataItem(Arrays.asList(ua, ia));
        // The first column is "readdate", then one column per selected item in list order.
        assertArrayEquals(new String[]{"readdate", "Ua", "Ia"}, page.getTableFieldNames());
    }
}
