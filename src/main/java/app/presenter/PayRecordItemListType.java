/*
 * A Gson TypeToken subclass that captures List<PayRecordItem>, so Gson can deserialize a JSON
 * array into that generic list type.
 */
package app.presenter;

import com.cyratro.model.pay.PayRecordItem;

import java.util.List;
import com.google.gson.reflect.TypeToken;

public class PayRecordItemListType extends TypeToken<List<PayRecordItem>> {

    public PayRecordItemListType(PayPresenter presenter) {
    }
}
