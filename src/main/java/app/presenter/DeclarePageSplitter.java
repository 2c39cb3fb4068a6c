/*
 * Splits a flat item list into pages of nine when the Single is subscribed, and emits either the
 * list of pages or an error for null or empty input.
 */
package app.presenter;

import com.cyratro.model.manualdeclare.DeviceDeclareDataItem;

import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

public class DeclarePageSplitter implements SingleOnSubscribe<List<List<DeviceDeclareDataItem>>> {

    public final List data;
    public final DeclarePresenter presenter;

    public DeclarePageSplitter(DeclarePresenter declarePresenter, List listData) {
        presenter = declarePresenter;
        data = listData;
    }

    @Override
    public void subscribe(SingleEmitter<List<List<DeviceDeclareDataItem>>> emitter) {
        if (data == null || data.size() == 0) {
            Throwable throwable = new Throwable("data is NULL");
            emitter.onError(throwable);
            return;
        }
        List<List<DeviceDeclareDataItem>> result = new ArrayList<>();
        int size = data.size();
        //计算总的分组页数，每页点位固定9个
        int pageSize = (size % 9 == 0) ? (size / 9) : (size / 9 + 1);
        // The page count rounds up: 20 items give 20/9+1 = 3 pages covering [0,9), [9,18) and
        // [18,27), while 18 items give exactly 2.
        for (int i = 0; i < pageSize; i++) {
            // getListCurrent cuts the last window short at the end of the list.
            List listOrigin = presenter.getListCurrent(data, i * 9, (i + 1) * 9);
            List<DeviceDeclareDataItem> listCurrent = listOrigin;
            result.add(listCurrent);
        }
        emitter.onSuccess(result);
    }
}
