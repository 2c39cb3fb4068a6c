// Stand-in for com.young.think RecyclerTableView (not served here): a RecyclerView that shows a
// TableData as a header row of titles followed by one row per value list, each column as wide as
// the table's measured maximum.
package com.young.think;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.table.TableData;
import app.table.TableDataProvider;

public class RecyclerTableView extends RecyclerView {
    private final List<List<String>> rows = new ArrayList<>();
    private int[] columnWidths;

    public RecyclerTableView(Context context) {
        this(context, null);
    }

    public RecyclerTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new RowAdapter());
    }

    public void setTableData(TableDataProvider<?> provider) {
        setPureTableData(provider == null ? null : provider.initTableData());
    }

    public void setPureTableData(TableData<?> tableData) {
        rows.clear();
        columnWidths = null;
        if (tableData != null) {
            if (tableData.getRowValues().isEmpty()) {
                tableData.initItemMaxWidth(getContext());
            }
            if (tableData.getTitleList() != null) {
                rows.add(Arrays.asList(tableData.getTitleList()));
            }
            rows.addAll(tableData.getRowValues());
            columnWidths = tableData.getMaxItemWidths();
        }
        getAdapter().notifyDataSetChanged();
    }

    /** Shows the header row alone. */
    public void showEmptyTable(String[] headers) {
        rows.clear();
        columnWidths = null;
        if (headers != null) {
            rows.add(Arrays.asList(headers));
        }
        getAdapter().notifyDataSetChanged();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            row.removeAllViews();
            List<String> cells = rows.get(position);
            for (int i = 0; i < cells.size(); i++) {
                TextView cell = new TextView(row.getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setText(cells.get(i));
                int width = columnWidths != null && i < columnWidths.length && columnWidths[i] > 0
                        ? columnWidths[i] : ViewGroup.LayoutParams.WRAP_CONTENT;
                row.addView(cell, new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
