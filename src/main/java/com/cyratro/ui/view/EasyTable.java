/*
 * Builds a fixed grid of text cells at construction and fills it through setTitles,
 * setSecondTitles and setData. The grid holds rowCount rows of columnCount TextViews, each
 * starting as "-", and either the top row or the first column gets the title background. setTitles
 * fills that title line, setSecondTitles fills the other header line from index 1, and setData
 * writes body values below and right of the headers. Every write goes through setCellText, which
 * drops out-of-range cells.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.cyratro.R;

import java.util.List;

public class EasyTable extends TableLayout {

    public static final int DEFAULT_TITLE_COLOR = Color.parseColor("#E7F2F8");

    public int titleBgColor = DEFAULT_TITLE_COLOR;


    public int columnCount = 2;
    public int rowCount = 2;

    public Context context;
    public boolean titleOnTop = true;

    /**
     * -1 marks the density as not yet read; dpToPx fetches it on first use.
     */
    public float density = -1;

    public boolean hasSecondTitle = true;

    public EasyTable(Context context) {
        super(context);
        initTable(context);
    }


    public EasyTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EasyTable);
        columnCount = a.getInt(0, 2);
        rowCount = a.getInt(2, 2);
        titleBgColor = a.getColor(1, titleBgColor);
        // titleOnTop is true only when attribute 3 is the string "1". A table declared in XML
        // without that attribute therefore puts its titles in the first column, while the
        // one-argument constructor keeps the default of true.
        titleOnTop = "1".equals(a.getString(3));
        a.recycle();
        initTable(context);
    }

    public int dpToPx(float dp) {
        if (density == -1) {
            density = context.getResources().getDisplayMetrics().density;
        }
        // Rounds to the nearest pixel: 130 dp at density 2.75 gives 357.5 + 0.5, which truncates
        // to 358.
        return (int) (dp * density + 0.5f);
    }

    public final void initTable(Context context) {

        this.context = context;

        setShowDividers(TableLayout.SHOW_DIVIDER_BEGINNING | TableLayout.SHOW_DIVIDER_END |
                TableLayout.SHOW_DIVIDER_MIDDLE);

        setDividerDrawable(this.context.getResources().getDrawable(R.drawable.divider_v));

        // Rows and columns are built once from the counts at this moment. Later changes to
        // rowCount or columnCount alter only the bounds checks in setCellText, not the grid.
        final int MAX_ROW_COUNT = rowCount;
        final int MAX_COL_COUNT = columnCount;

        for (int rowIndex = 0; rowIndex < MAX_ROW_COUNT; rowIndex++) {

            // 定义行视图
            TableRow tableRow = new TableRow(this.context);

            if (rowIndex == 0 && titleOnTop) {
                tableRow.setBackgroundColor(titleBgColor);
            }

            tableRow.setDividerDrawable(this.context.getResources().getDrawable(R.drawable.divider_h));
            tableRow.setGravity(Gravity.CENTER_VERTICAL);
            tableRow.setShowDividers(TableRow.SHOW_DIVIDER_BEGINNING | TableRow.SHOW_DIVIDER_END |
                    TableRow.SHOW_DIVIDER_MIDDLE);

            for (int colIndex = 0; colIndex < MAX_COL_COUNT; colIndex++) {
                // 定义文本视图
                TextView textView = new TextView(this.context);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(3, 3, 3, 3);

                textView.setTextSize(12f);
                textView.setText("-");

                // Width 0 with weight 1 makes the cells share the row width equally.
                TableRow.LayoutParams textViewLayoutParams = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                textView.setLayoutParams(textViewLayoutParams);
                // In a two-column table the first column is kept between 130 and 180 dp wide.
                if (colIndex == 0 && MAX_COL_COUNT == 2) {
                    textView.setMinWidth(dpToPx(130));
                    textView.setMaxWidth(dpToPx(180));
                }

                if (colIndex == 0 && !titleOnTop) {
                    textView.setBackgroundColor(titleBgColor);
                }

                // 将TextView添加到行视图中
                tableRow.addView(textView);
            }
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // 将行视图添加到表格视图中
            this.addView(tableRow, params);
        }
    }


    public final void setCellText(int row, int col, String content) {
        if (row >= rowCount || col >= columnCount) {
            return;
        }

        TableRow tableRow = (TableRow) this.getChildAt(row);
        TextView tv = (TextView) tableRow.getChildAt(col);

        // Null, empty and "-" all show as "-".
        if (TextUtils.isEmpty(content) || "-".equals(content)) {
            tv.setText("-");
        } else {
            tv.setText(content);
        }
    }


    public <T extends CellText> void setData(List<List<T>> data) {
        if (data == null) {
            return;
        }
        for (int rowIdx = 0; rowIdx < data.size(); rowIdx++) {
            List<T> rowData = data.get(rowIdx);
            for (int colIdx = 0; colIdx < rowData.size(); colIdx++) {
                T cellText = rowData.get(colIdx);
                // Data starts at row 1, and at column 1 while hasSecondTitle is set, regardless of
                // titleOnTop. For example, data[0][0] lands in cell (1,1).
                setCellText(rowIdx + 1, hasSecondTitle ? colIdx + 1 : colIdx, cellText.getText());
            }
        }
    }

    public void setHasSecondTitle(boolean hasSecondTitle) {
        this.hasSecondTitle = hasSecondTitle;
    }

    public void setSecondTitles(List<String> data) {
        if (!hasSecondTitle) {
            return;
        }
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            String text = data.get(i);
            if (titleOnTop) {
                // Accepts at most rowCount - 1 entries, filling column 0 from row 1 down; with
                // rowCount 4, indices 0 to 2 are used.
                if (i > rowCount - 2) {
                    break;
                }
                setCellText(i + 1, 0, text);
            } else {
                if (i > columnCount - 2) {
                    break;
                }
                setCellText(0, i + 1, text);
            }
        }
    }

    public void setTitles(List<String> data) {
        if (data == null) {
            return;
        }

        for (int i = 0; i < data.size(); i++) {
            String text = data.get(i);
            if (titleOnTop) {
                if (i > columnCount - 1) {
                    break;
                }
                // Title i goes to cell (0,i), or (i,0) below. This includes the corner cell (0,0),
                // which setSecondTitles never writes.
                setCellText(0, i, text);
            } else {
                if (i > rowCount - 1) {
                    break;
                }
                setCellText(i, 0, text);
            }
        }
    }


    /**
     * Lets setData take rows of any item type that can supply its own cell text.
     */
    public interface CellText {

        String getText();
    }

}
