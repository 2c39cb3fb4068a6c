/*
 * Supplies pages for a paging RecyclerView; each page is a three-column grid showing one inner
 * list of pages. Positions map to page indices by modulo, and each page's grid adapter is built
 * once and kept in cache, so every position of the same page shares one adapter and its items. A
 * tap goes through canSelect to toggle, which rebuilds the selection from the host, refreshes
 * every cached grid and hands the new list back to the host.
 */
package app.ui.pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyratro.R;
import com.cyratro.model.device.SelectableGridItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.ViewHelper;
import contract.SelectableListSource;

/**
 * 数据项网格分页：每页最多 9 项，3 列。点击切换选中，选中结果交给宿主页面。
 * With more than one page and infinite set, positions wrap around the pages, so hosts start the
 * pager at pageCount * 100 and a swipe past the last page shows the first.
 */
public class ItemPagerAdapter<T extends SelectableGridItem> extends RecyclerView.Adapter<ItemPagerAdapter.PageHolder> {
    /**
     * Both source and sink of the selection: toggle reads its current list and writes the new one
     * back.
     */
    public final SelectableListSource host;
    /**
     * Each inner list is one page's items and is handed to that page's grid adapter, so tapped
     * items are found by their index in it.
     */
    public final List<List<T>> pages;
    /**
     * The grid adapter of each page, by page index.
     */
    public final Map<Integer, BaseQuickAdapter<T, BaseViewHolder>> cache = new HashMap<>();
    /**
     * Only has an effect with two or more pages, where getItemCount reports 200 positions per
     * page.
     */
    public boolean infinite = true;
    /**
     * One item at a time instead of several.
     */
    public boolean singleChoice;
    /**
     * While false (the items are being reloaded) taps change nothing.
     */
    public boolean ready = true;

    public ItemPagerAdapter(SelectableListSource host, List<List<T>> pages) {
        this.host = host;
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        // A single page never wraps, whatever infinite says; with no pages the count is 0 and
        // nothing is bound.
        return infinite && pages.size() > 1 ? pages.size() * 200 : pages.size();
    }

    @NonNull
    @Override
    public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView grid = new RecyclerView(parent.getContext());
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(parent.getContext(), 3));
        return new PageHolder(grid);
    }

    @Override
    public void onBindViewHolder(@NonNull PageHolder holder, int position) {
        // For example, 3 pages give 600 positions, and position 301 binds page 301 % 3 = 1.
        final int pageIndex = position % pages.size();
        BaseQuickAdapter<T, BaseViewHolder> adapter = cache.get(pageIndex);
        // The first bind of a page creates its adapter; later binds of any position on that page
        // reuse it.
        if (adapter == null) {
            adapter = new BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_data_grid, pages.get(pageIndex)) {
                @Override
                public void convert(BaseViewHolder helper, T item) {
                    bindItem(helper, item);
                }
            };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter gridAdapter, View view, int index) {
                    // pageIndex is fixed when the adapter is made, and index is the tapped
                    // position inside that page's list.
                    if (canSelect()) toggle(pages.get(pageIndex).get(index));
                }
            });
            cache.put(pageIndex, adapter);
        }
        RecyclerView grid = (RecyclerView) holder.itemView;
        // A recycled holder may still show another page's adapter, so it is swapped; if it already
        // has this one, the data is only refreshed.
        if (grid.getAdapter() != adapter) {
            grid.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null value is shown as empty text; the value view's visibility follows whether the value
     * is non-empty, and the row's selected state comes from the item's own flag.
     */
    public void bindItem(BaseViewHolder helper, T item) {
        helper.setText(R.id.tv_item_name, ViewHelper.formatWithUnit(item.getItemName(), item.getItemUnit()));
        String value = item.getItemValue();
        helper.setText(R.id.tv_item_value, value == null ? "" : value);
        helper.setGone(R.id.tv_item_value, value != null && value.length() > 0);
        helper.itemView.setSelected(item.isSelected());
    }

    /**
     * Returns ready; toggle runs only when this is true.
     */
    public boolean canSelect() {
        return ready;
    }

    /**
     * Tapping a selected item deselects it; in single choice mode a tap selects only that item.
     */
    public void toggle(T item) {
        // Works on a copy of the host's list, so the host's list object is not changed here,
        // though item flags are.
        List<SelectableGridItem> selected = new ArrayList<>();
        if (host.getSelectedItems() != null) selected.addAll(host.getSelectedItems());
        if (singleChoice) {
            // Clears the flag on every previously selected item, including items on other pages.
            for (SelectableGridItem old : selected) old.setSelect(false);
            selected.clear();
            item.setSelect(true);
            selected.add(item);
        } else if (item.isSelected()) {
            item.setSelect(false);
            // remove uses equals; an item not in the host's list leaves the copy unchanged.
            selected.remove(item);
        } else {
            item.setSelect(true);
            selected.add(item);
        }
        // Every cached page is refreshed, because a single-choice tap can deselect items shown on
        // other pages.
        for (BaseQuickAdapter<T, BaseViewHolder> adapter : cache.values()) adapter.notifyDataSetChanged();
        host.setSelectedItems(selected, true);
    }

    public static class PageHolder extends RecyclerView.ViewHolder {
        public PageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
