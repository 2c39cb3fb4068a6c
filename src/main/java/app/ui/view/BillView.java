package app.ui.view;

import com.cyratro.model.pay.PayBill;
import com.cyratro.model.pay.PayBillInfo;

import java.util.List;

import app.ui.base.BaseView;

/**
 * What app.bill.BillPresenter's observers report: the month's bills and one device's bill.
 */
public interface BillView extends BaseView {
    void showBillList(List<PayBill> bills, boolean success);

    void showPayBill(PayBillInfo info, boolean success);
}
