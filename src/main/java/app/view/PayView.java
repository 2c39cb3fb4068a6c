package app.view;

import com.cyratro.model.pay.PayDevice;
import com.cyratro.model.pay.PayInfo;
import com.cyratro.model.pay.PayRecord;

import java.util.List;

import app.ui.base.BaseView;

/**
 * What app.presenter.PayPresenter and PayRecordCallback report: a device's account, the pay
 * devices and a year's payment records.
 */
public interface PayView extends BaseView {
    void showPayInfo(PayInfo payInfo, boolean success);

    void showPayDevices(List<PayDevice> devices, boolean success);

    void showPayRecords(List<PayRecord> records, boolean success);
}
