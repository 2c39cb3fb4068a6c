/*
 * Drives the share-analysis screen. loadDictTypes fetches two dictionary lists one after the other
 * and hands both to the view. fillShareTable measures the table text to fix the widths of its four
 * columns. requestCount is shared between the two chained requests and decides which list a
 * response fills. showEmptyShare puts an empty table on screen before loading and on failures, and
 * ShareResultCallback reuses fillShareTable for real results.
 */
package app.energy.analysis;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.base.BaseActivity;
import com.cyratro.model.device.DicTypeResponse;
import com.cyratro.model.energyunit.ShareResultResponse;

import api.ApiClient;
import app.ui.base.BasePresenter;
import app.common.ViewHelper;
import view.energy.ShareView;

import java.lang.ref.WeakReference;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SharePresenter extends BasePresenter<ShareView> {

    public List<DicTypeResponse.DicType> firstDicTypes;
    public List<DicTypeResponse.DicType> secondDicTypes;
    /**
     * Counts the calls to loadDictTypes on this presenter. At the time a response arrives, a value
     * of 1 selects firstDicTypes, 2 selects secondDicTypes, and reaching 2 ends the recursion and
     * shows both lists.
     */
    public int requestCount = 0;

    /**
     * firstCode is only forwarded to the recursive call. The first request uses secondType, and
     * the second uses the fixed type T_DIC_COEFFICIENTTYPE.
     */
    public void loadDictTypes(final String firstCode, String secondType) {
        // 先加载空数据
        showEmptyShare();
        // This check comes after showEmptyShare, which has its own null check, so nothing is
        // requested for a detached view.
        if (getView() == null) {
            return;
        }
        ViewHelper.showLoading((BaseActivity) getView(), true);
        requestCount++;
        // 1.加载字典数据
        ApiClient.getService().getDictChildList(secondType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<DicTypeResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {}

                    @Override
                    public void onError(Throwable e) {
                        showEmptyShare();
                        ViewHelper.dismissDialog();
                    }

                    @Override
                    public void onSuccess(DicTypeResponse response) {
                        if (getView() == null) {
                            return;
                        }
                        if (!"SUCCESS".equals(response.getCode())) {
                            showEmptyShare();
                            ViewHelper.dismissDialog();
                            return;
                        }
                        // Trace: the first call raises requestCount to 1, so its response fills
                        // firstDicTypes and recurses. The recursive call raises the count to 2, so
                        // its response fills secondDicTypes and shows both lists.
                        if (requestCount == 1) {
                            firstDicTypes = response.getData();
                        } else if (requestCount == 2) {
                            secondDicTypes = response.getData();
                        }
                        if (requestCount < 2) {
                            loadDictTypes(firstCode, "T_DIC_COEFFICIENTTYPE");
                        } else {
                            getView().showDicTypes(firstDicTypes, secondDicTypes);
                        }
                    }
                });
    }

    /**
     * 计算表格各列所需的最大宽度
     *
     * @param data 数据
     */
    public final void fillShareTable(ShareResultResponse.Data data) {
        // Holds one pixel width per table column. Every entry starts at 0 and is passed to
        // updateMaxWidth with each measured text.
        int[] maxItemWidth = new int[4]; // 需要空间大小

        List<ShareResultResponse.Item> itemList = data.getInitList();

        // 1.动态设置表格最小宽度(每列自适应)
        TextView textView = new TextView((Context) getView());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        WeakReference<TextView> tempView = new WeakReference<>(textView);
        for (int i = 0; i < itemList.size(); i++) {
            // The weak reference is checked on each row. If it has been cleared, the method
            // returns and the data keeps no widths.
            if (tempView.get() == null) {
                return;
            }
            // Columns 0 to 3 take the row's organisation name, zygdd, backyl and backfy text, in
            // that order.
            float text1 = ViewHelper.measureText(tempView.get(), itemList.get(i).getOrgName());
            float text2 = ViewHelper.measureText(tempView.get(), itemList.get(i).getZygdd());
            float text3 = ViewHelper.measureText(tempView.get(), itemList.get(i).getBackyl());
            float text4 = ViewHelper.measureText(tempView.get(), itemList.get(i).getBackfy());
            ViewHelper.updateMaxWidth(text1, 0, maxItemWidth,0);
            ViewHelper.updateMaxWidth(text2, 1, maxItemWidth,0);
            ViewHelper.updateMaxWidth(text3, 2, maxItemWidth,0);
            ViewHelper.updateMaxWidth(text4, 3, maxItemWidth,0);
        }
        // When a summary row exists, its total label and the column labels, with their units added
        // by formatWithUnit, are measured too, so they also fit their columns.
        if (data.getSumData() != null) {
            float text1 = ViewHelper.measureText(tempView.get(), App.appContext.getString(R.string.total_comprehensive));
            float text2 = ViewHelper.measureText(tempView.get(), ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_consumption), data.getSumData().getEnergyConsumptionUnit()));
            float text3 = ViewHelper.measureText(tempView.get(), ViewHelper.formatWithUnit(App.appContext.getString(R.string.energy_consumption_share), data.getSumData().getEnergyConsumptionUnit()));
            float text4 = ViewHelper.measureText(tempView.get(), ViewHelper.formatWithUnit(App.appContext.getString(R.string.rmb), data.getSumData().getCostUnit()));
            ViewHelper.updateMaxWidth(text1, 0, maxItemWidth,0);
            ViewHelper.updateMaxWidth(text2, 1, maxItemWidth,0);
            ViewHelper.updateMaxWidth(text3, 2, maxItemWidth,0);
            ViewHelper.updateMaxWidth(text4, 3, maxItemWidth,0);
        }
        // 2.最小宽度设置
        // 第2、3、4列的最小宽度也设置为和第1列的最小宽度一致
        int finalWidth = AutoSizeUtils.dp2px(App.appContext, 100);
        // Every column is raised to at least 100dp, converted to pixels for the current screen.
        // For example, if dp2px gives 300, a measured width of 180 becomes 300 and 420 stays 420.
        for (int j = 0; j < maxItemWidth.length ; j++) {
            if (maxItemWidth[j] < finalWidth) {maxItemWidth[j] = finalWidth;}
        }
        // The widths travel with the data object, so fillShareTable must run before
        // showShareResult receives that object.
        data.setMaxItemWidth(maxItemWidth);
    }

    /**
     * Builds a new empty Data, sizes its columns and shows it. If getInitList yields no rows and
     * there is no summary, all four columns get the 100dp minimum.
     */
    public final void showEmptyShare() {
        if(getView() == null) {
            return;
        }
        ShareResultResponse.Data data = new ShareResultResponse.Data();
        fillShareTable(data);
        getView().showShareResult(data);

    }

}
