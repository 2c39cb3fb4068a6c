package app.presenter;

import com.cyratro.model.pay.PayRecordItem;

import java.util.List;

/**
 * Subclass that fixes the type argument to List<PayRecordItem>.
 */
public class PayRecordItemListType extends w5.a_2<List<PayRecordItem>> {

    public PayRecordItemListType(PayPresenter presenter) {
    }
}
