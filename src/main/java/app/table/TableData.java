/*
 * Holds a table's rows, field names, titles and text size, and works out a pixel width for each
 * column from measured text. Rows are copied in through setDataList. initItemMaxWidth then reads
 * each row as strings, by key from a JsonObject or by reflection on declared fields, and measures
 * them with a TextView's paint. It keeps the widest value per column, adds the extra plus width
 * and raises narrow columns, then scales all columns up when their sum is narrower than the
 * screen. getDataList inserts a null header placeholder at index 0, which the measuring loop
 * skips.
 */
package app.table;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;

/**
 * 表格初始数据
 *
 */
public class TableData<T> implements Serializable {

    private Context mContext;

    private List<T> dataList = new ArrayList<>();
    /**
     * Names of the values read from each row, in column order: JSON keys or declared field names.
     */
    private String[] fields;
    /**
     * Optional per-row labels; when present they take column 0 and shift every data column right
     * by one.
     */
    private String[] leftTitles;
    /**
     * Pixel width per column, sized by the constructor count and only ever raised by
     * fillItemWidthData.
     */
    private int[] maxItemWidths;
    private int tableCount = 0;
    private int plusWidth = 0;
    /**
     * -1 means no column gets the extra plusWidth.
     */
    private int plusPos = -1;
    private boolean isNullData, isJSONObjectData;
    /**
     * Read from the display on the first measurement; 0 means not read yet.
     */
    private int screenWidth;
    /**
     * String values of each non-null row, rebuilt on every measurement.
     */
    private List<List<String>> rowValues = new ArrayList<>();
    private String[] titleList;
    /**
     * Size in sp applied to the measuring TextView.
     */
    private float textSize = 13;

    /**
     * 加号所在列开始位置的控制变量与宽度
     *
     * @param index 加号所在列
     * @param plus  附加宽度
     */
    public TableData setPlusWidth(int index, int plus) {
        this.plusPos = index;
        this.plusWidth = plus;
        return this;
    }

    public void setNullData(boolean nullData) {
        isNullData = nullData;
    }


    /**
     * Only sizes the width array; fields, titles and data must be set separately before measuring.
     */
    public TableData(int cnt) {
        this.tableCount = cnt;
        maxItemWidths = new int[cnt];
        this.fields = fields;
    }

    /**
     * setDataList copies the given list, so later changes to the caller's list are not seen here.
     */
    public TableData(int cnt, String[] fields, List<T> dataList, String[] titleList) {
        maxItemWidths = new int[cnt];
        this.titleList = titleList;
        setDataList(dataList);
        this.fields = fields;
        this.tableCount = cnt;
    }

    public TableData(int cnt, String[] fields, List<T> dataList, String[] titleList, float textSize) {
        this.textSize = textSize;
        maxItemWidths = new int[cnt];
        this.titleList = titleList;
        setDataList(dataList);
        this.fields = fields;
        this.tableCount = cnt;
    }

    public boolean isNullData() {
        return isNullData;
    }

    public int getTableCount() {
        return tableCount;
    }

    /**
     * When true, a row that isn't a JsonObject yields an empty value list and adds no width.
     */
    public TableData setIsJsonObjectData(boolean isJsonObjectData) {
        this.isJSONObjectData = isJsonObjectData;
        return this;
    }

    public TableData setTableCount(int tableCount) {
        this.tableCount = tableCount;
        return this;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setPlusPos(int plusPos) {
        this.plusPos = plusPos;
    }

    public TableData setContext(Context context) {
        this.mContext = context;
        return this;
    }

    public TableData setFields(String[] fields) {
        this.fields = fields;
        return this;
    }

    public TableData setLeftTitles(String[] leftTitles) {
        this.leftTitles = leftTitles;
        return this;
    }

    /**
     * A null list marks the table as null data and leaves it empty.
     */
    public TableData setDataList(List<T> dataList) {
        if (dataList == null) {
            this.isNullData = true;
            dataList = new ArrayList<>();
        }
        //不能直接改变 外面的datalist 集合
        this.dataList.clear();
        this.dataList.addAll(dataList);
        return this;
    }

    public TableData setTitleList(String[] titleList) {
        this.titleList = titleList;
        return this;
    }

    public String[] getLeftTitles() {
        return leftTitles;
    }


    /**
     * Returns the internal list itself, including any null placeholder getDataList has inserted.
     */
    public List<T> getPureDataList() {
        return dataList;
    }

    /**
     * Changes the held list: an empty list gets a single null, otherwise a null is put in front
     * unless index 0 is already null, so repeated calls add only one. For example [a, b] becomes
     * [null, a, b].
     */
    public List<T> getDataList() {

        if (dataList.size() == 0) {//表头没有数据,使用空数据占位
            dataList.add(null);
        } else {
            if (dataList.size() > 0 && dataList.get(0) != null) {//表头有数据
                dataList.add(0, null);
            }
        }
        return dataList;
    }

    public String[] getFields() {
        return fields;
    }

    /**
     * Returns the live array, so callers see later measurements and can change it.
     */
    public int[] getMaxItemWidths() {
        return maxItemWidths;
    }

    public TableData setMaxItemWidths(int[] maxItemWidths) {
        this.maxItemWidths = maxItemWidths;
        return this;
    }

    public List<List<String>> getRowValues() {
        return rowValues;
    }

    public String[] getTitleList() {
        return titleList;
    }

    public TableData initItemMaxWidth(Context context) {
        return initItemMaxWidth(context, this.fields);
    }

    public int getPlusPos() {
        return plusPos;
    }


    /**
     * Rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 + 0.5, cast to 28.
     */
    public static int dp2px(float dp, Context context) {

        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * Does nothing when fields is empty or context is null. The width array is not reset first, so
     * widths carry over from earlier calls and can only grow.
     */
    public TableData initItemMaxWidth(Context context, String[] fields) {
        if (fields != null && fields.length != 0 && context != null) {

            // getScreenWidth returns -1 without a WindowManager; that value is kept and is never
            // re-read, and since no total is below -1 the columns are then never scaled up.
            if (this.screenWidth == 0)
                this.screenWidth = getScreenWidth(context);
            TextView mTextView = new TextView(context);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            WeakReference<TextView> defaultTV = new WeakReference<>(mTextView);

            if (dataList != null && maxItemWidths != null) {

                //=============================左侧空列占位❤️❤️❤=======================
                int leftTitleOffset = leftTitles != null && leftTitles.length > 0 ? 1 : 0;

                // Only non-null rows are added, so rowValues rows are not aligned with dataList
                // positions when the header placeholder is present.
                rowValues.clear();

                // pos counts dataList positions, including the null placeholder.
                for (int pos = 0; pos < dataList.size(); pos++) {

                    List<String> values;

                    T item = dataList.get(pos);

                    // Null entries, such as the header placeholder, contribute neither values nor
                    // widths.
                    if (item == null) {
                        continue;
                    }

                    if (isJSONObjectData) {
                        if (item instanceof JsonObject) {
                            JsonObject jsonObject = (JsonObject) item;
                            values = new ArrayList<>();

                            for (String key : fields) {
                                // A missing key or JSON null becomes "", which measures as width
                                // 0.
                                if (!jsonObject.has(key) || jsonObject.get(key).isJsonNull()) {
                                    values.add("");
                                } else
                                    values.add(jsonObject.get(key).getAsString());
                            }
                        } else
                            values = new ArrayList<>();
                    } else
                        values = getObjectValueList(item, fields);

//----------------------添加左分隔占位数据--------------------------

                    rowValues.add(values);
                    //
                    if (leftTitles != null && leftTitles.length > pos) {
                        // Left titles are measured into column 0, the slot that leftTitleOffset
                        // keeps free.
                        int[] leftTitleWidth = getTextWidthAndHeight(defaultTV.get(), leftTitles[pos]);
                        fillItemWidthData(leftTitleWidth, 0, maxItemWidths, 0);
                    }


                    for (int j = 0; j < values.size(); j++) {
                        String value = values.get(j);
                        //===============计算当前字符串占位宽度并填充到maxItem width==========
                        int[] widthAndHeight = getTextWidthAndHeight(defaultTV.get(), value);

                        // Data column j lands in slot j + offset: with left titles, field 0
                        // measures into column 1. maxItemWidths must therefore hold at least
                        // fields.length + offset slots, or this index throws.
                        fillItemWidthData(widthAndHeight, j + leftTitleOffset, maxItemWidths, 0);
                    }

                }

//=============================附加列宽度❤️❤️❤=======================

                if (plusPos >= 0 && maxItemWidths.length > plusPos)
                    maxItemWidths[plusPos] += plusWidth;

                //处理头部标题
                if (titleList != null && titleList.length > 0) {
                    // Titles are measured after the plus width is added, so a wider title replaces
                    // the padded width instead of adding to it. Title i goes into slot i, without
                    // the left-title offset.
                    for (int item = 0; item < titleList.length; item++) {
                        String title = titleList[item];
                        //===============计算当前字符串占位宽度并填充到maxItem width==========
                        int[] widthAndHeight = getTextWidthAndHeight(defaultTV.get(), title);
                        fillItemWidthData(widthAndHeight, item, maxItemWidths, 0);
                    }
                }

                //===========每一列不小于最小宽度❤️❤️❤================
                int minSize = dp2px(10, context);
                // Each column is raised to at least 10dp before it is added to the total.
                float total = 0;
                for (int i = 0; i < maxItemWidths.length; i++) {
                    if (maxItemWidths[i] < minSize) {
                        maxItemWidths[i] = minSize;
                    }
                    total += maxItemWidths[i];
                }
                //按比例放大
                if (total < screenWidth) {
                    // Widths 100 and 200 on a 900px screen give a factor of 3, so 300 and 600. The
                    // int cast truncates, so the sum can fall a few pixels short of the screen.
                    float factor = screenWidth / total;
                    for (int i = 0; i < maxItemWidths.length; i++) {
                        maxItemWidths[i] = (int) (((float) maxItemWidths[i]) * factor);
                    }
                }

            }


        }

        return this;


    }

    /**
     * Keeps the larger of the stored and measured width, and returns the larger of max and the
     * measured height; the calls in this class pass 0 and discard the result.
     */
    public static int fillItemWidthData(int[] widthAndHeight, int pos, int[] maxItemWidths, int max) {

        int width = widthAndHeight[0];
        int height = widthAndHeight[1];

        if (height >= max) {
            max = height;
        }

        if (maxItemWidths[pos] == 0) {

            maxItemWidths[pos] = width;
        } else if (maxItemWidths[pos] < width) {
            maxItemWidths[pos] = width;

        }
        return max;
    }

    /**
     * Reads only fields declared on the object's own class, not inherited ones. A missing or
     * unreadable field prints a stack trace and yields "", and a null field value becomes the text
     * "null".
     */
    public static List<String> getObjectValueList(Object object, String[] fieldsName) {
        List<String> values = new ArrayList<>();
        Class<?> beanClass = object.getClass();
        Field field = null;
        for (String name : fieldsName) {
            try {
                field = beanClass.getDeclaredField(name);
                field.setAccessible(true);
                values.add(String.valueOf(field.get(object)));
            } catch (Exception e) {
                e.printStackTrace();

                values.add("");
            }
        }
        return values;
    }

    /**
     * Uses the display's real size, which includes the system bar areas.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }
        Point outSize = new Point();
        wm.getDefaultDisplay().getRealSize(outSize);
        return outSize.x;
    }

    /**
     * Returns {0, 0} for empty text or a null view. Width is the tight glyph bounds plus a fixed
     * 80px, so bounds 120 wide give 200; height is the bounds height alone.
     */
    public static int[] getTextWidthAndHeight(TextView textView, String text) {
        int[] a = new int[2];
        if (TextUtils.isEmpty(text)) {
            return a;
        }

        if (textView == null) {
            return a;
        }
        Rect rect = new Rect();

        TextPaint paint = textView.getPaint();
        paint.getTextBounds(text, 0, text.length(), rect);
        a[0] = (rect.width() + 80);
        a[1] = rect.height();
        return a;
    }
}
