/*
 * Computes pixel widths per column for an electric analysis table, off the main thread. After
 * data.initData succeeds, it checks that the title map and the widest-content map have equal
 * sizes. It then measures each column's title and content with a 13sp TextView, applies a 10dp
 * floor, stores the widths on the data and emits it. A failed init or a size mismatch is emitted
 * as an error instead.
 */
package app.energy.analysis;

import android.util.TypedValue;
import android.widget.TextView;

import com.cyratro.app.App;
import com.cyratro.model.energyunit.eletricanalysis.IDataMaxWidth;

import java.lang.ref.WeakReference;
import java.util.Map;

import androidx.collection.ArrayMap;
import me.jessyan.autosize.utils.AutoSizeUtils;
import app.common.EnergyLog;
import app.common.ViewHelper;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public class MaxWidthInitSource implements SingleOnSubscribe<IDataMaxWidth> {
    public final ElectricAnalysisPresenter presenter;
    public final IDataMaxWidth data;

    public MaxWidthInitSource(ElectricAnalysisPresenter presenter, IDataMaxWidth data) {
        this.presenter = presenter;
        this.data =data;
    }

    @Override
    public void subscribe(SingleEmitter<IDataMaxWidth> emitter) {
        // initData runs before either map is read; a false result ends the pass with an error.
        boolean initialized = data.initData();
        if (initialized) {
            if (data.getTitleMap().size() != data.getMaxItemLengthStrMap().size()) {
                emitter.onError(new Throwable(String.format("title size:%s dont equal item size:%s!",
                        data.getTitleMap().size(),
                        data.getMaxItemLengthStrMap().size())));
                return;
            }
            // Built from the application context; the presenter's view is not used here.
            TextView textView = new TextView(App.appContext);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0F);
            WeakReference<TextView> weakTextView = new WeakReference<>(textView);
            Map<String, String> maxItemLengthStrMap = data.getMaxItemLengthStrMap();
            ArrayMap<String, String> titleMap = data.getTitleMap();
            if (titleMap.size() != maxItemLengthStrMap.size()) {
                EnergyLog.logError(String.format("\uff01\uff01\uff01size\u4e0d\u76f8\u7b49\uff01\uff01\uff01titleMap.size:%s---contentMap.size:%s",
                        titleMap.size(), maxItemLengthStrMap.size()));
            } else {
                // widest of title and content per column, in title order
                int columnCount = maxItemLengthStrMap.size();
                int[] maxWidths = new int[columnCount];
                int column = 0;
                // Column index follows titleMap's key iteration order, and each column's content
                // is fetched by that same key. The widths therefore line up with the titles, not
                // with the item map's own order.
                for (String key : titleMap.keySet()) {
                    String title = titleMap.get(key);
                    String content = maxItemLengthStrMap.get(key);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(), title), column, maxWidths, 0);
                    ViewHelper.updateMaxWidth(ViewHelper.measureText(weakTextView.get(), content), column, maxWidths, 0);
                    column++;
                }
                // every column is at least 10dp wide
                int minWidth = AutoSizeUtils.dp2px(App.appContext, 10.0F);
                // Example: at density 2, 10dp is 20px, so a column measured at 12px becomes 20px.
                for (int i = 0; i < columnCount; i++) {
                    if (maxWidths[i] < minWidth) {
                        maxWidths[i] = minWidth;
                    }
                }
                data.setMaxItemWidths(maxWidths);
            }
            emitter.onSuccess(data);
        }else {
            emitter.onError(new Throwable("data init ERRO!"));
        }
    }
}
