/*
 * Runs a bottom-aligned year and quarter range picker: initPicker builds twenty years ending at
 * the current year plus the quarter lists, creates the OptionsPickerView once, and seeds the end
 * at the current quarter and the start one year earlier. The start and end tab views switch which
 * index pair the wheels edit. PickTimeChangeListener validates wheel changes,
 * refreshDialogSelection pushes the active pair into the wheels, and updateLabel writes the chosen
 * text into the labels. initPicker has to run before refreshDialogSelection or updateLabel, which
 * use the dialog and the lists it fills.
 */
package app.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.config.AppConfig;
import app.picker.PickerOptions;
import app.common.ToastUtils;
import app.common.ViewHelper;
import app.format.LabelFormatter;
import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.common.PickTimeData;
import listener.LoadResultCallback;
import app.timepick.PickTimeDisplay;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickTimeDialogController implements PickTimeDisplay {
    public LoadResultCallback pickerCallback;
    /**
     * Held through WeakReference, so every use checks get() for null before touching the view.
     */
    public WeakReference<TextView> startLabel;
    public WeakReference<TextView> endLabel;
    public OptionsPickerView pickerDialog;
    public Activity activity;

    /**
     * initPicker fills all four from the same calendar, so thisYear equals currentYear and
     * thisQuarter equals currentQuarter afterwards; quarters are 0-based.
     */
    public int currentYear,currentQuarter ,thisYear,thisQuarter;
    public Calendar nowCalendar,currentCalendar;
    public boolean isStartTab;

    public PickTimeData startItem,endItem,startSubItem,endSubItem;
    /**
     * Each Position indexes yearItems and each SubPosition indexes displayedItems; the end pair
     * stays -1 until initPicker runs.
     */
    public int startPosition, startSubPosition, endPosition = -1, endSubPosition = -1;
    public boolean isSingleMode = false;

    public List<PickTimeData> yearItems = new ArrayList<>();
    public List<PickTimeData> monthItems = new ArrayList<>();
    /**
     * Holds only the quarters up to and including the current one, so the current year offers no
     * later quarter.
     */
    public List<PickTimeData> currentMonthItems = new ArrayList<>();
    /**
     * Points at one of the two lists above rather than a copy, and PickTimeChangeListener compares
     * it by reference.
     */
    public List<PickTimeData> displayedItems = new ArrayList<>();

    /**
     * The label's text is compared with these defaults to tell that nothing has been chosen yet.
     */
    public String endDefaultText = App.appContext.getString(R.string.please_select);
    public String startDefaultText = App.appContext.getString(R.string.please_select);

    public PickTimeDialogController(Activity activity) {
        this.activity = activity;
    }


    @Override
    public String getStartText() {
        // Returns empty when the label still shows the default text or no items are stored;
        // otherwise the year, a dash and the quarter value, with values under 10 passed through
        // LabelFormatter.concat. When the label is gone, only the stored items decide.
        return (startLabel != null && startLabel.get() != null)
                ?(startDefaultText.equals(startLabel.get().getText())?"":(startItem != null && startSubItem != null) ? startItem.value + "-" + ((startSubItem.value < 10) ? LabelFormatter.concat("", startSubItem.value) : String.valueOf(startSubItem.value)) : "")
                :((startItem != null && startSubItem != null) ? startItem.value + "-" + ((startSubItem.value < 10) ? LabelFormatter.concat("", startSubItem.value) : String.valueOf(startSubItem.value)) : "");
    }

    @Override
    public String getEndText() {
        // Same rules as getStartText, applied to the end label and the end items.
        return (endLabel != null && endLabel.get() != null)
                ?(endDefaultText.equals(endLabel.get().getText())?"":(endItem != null && endSubItem != null) ? endItem.value + "-" + ((endSubItem.value < 10) ? LabelFormatter.concat("", endSubItem.value) : String.valueOf(endSubItem.value)) : "")
                :((endItem != null && endSubItem != null) ? endItem.value + "-" + ((endSubItem.value < 10) ? LabelFormatter.concat("", endSubItem.value) : String.valueOf(endSubItem.value)) : "");
    }

    /**
     * The lists and positions are rebuilt on every call, but the dialog is created only on the
     * first.
     */
    public PickTimeDialogController initPicker() {
        nowCalendar = Calendar.getInstance();
        thisYear = nowCalendar.get(Calendar.YEAR);
        int month = nowCalendar.get(Calendar.MONTH);
        // The default 3 is always replaced, because Calendar.MONTH lies in 0..11 and the four
        // branches cover that range.
        endSubPosition = 3;

        if (month >= Calendar.JANUARY && month < Calendar.APRIL) {
            thisQuarter = 0;
            endSubPosition = 0;
        } else if (month >= Calendar.APRIL && month < Calendar.JULY) {
            thisQuarter = 1;
            endSubPosition = 1;
        } else if (month >= Calendar.JULY && month < Calendar.OCTOBER) {
            thisQuarter = 2;
            endSubPosition = 2;
        } else if (month >= Calendar.OCTOBER && month <= Calendar.DECEMBER) {
            thisQuarter = 3;
            endSubPosition = 3;
        }
        currentCalendar = nowCalendar;
        currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH);//获取当前月
        if (currentMonth >= Calendar.JANUARY && currentMonth < Calendar.APRIL) {
            currentQuarter = 0;
        } else if (currentMonth >= Calendar.APRIL && currentMonth < Calendar.JULY) {
            currentQuarter = 1;
        } else if (currentMonth >= Calendar.JULY && currentMonth < Calendar.OCTOBER) {
            currentQuarter = 2;
        } else if (currentMonth >= Calendar.OCTOBER && currentMonth <= Calendar.DECEMBER) {
            currentQuarter = 3;
        }
        String yearSuffix = ViewHelper.getStringById(R.string.year);

        yearItems.clear();
        // Twenty years ending at the current year; in 2025 this gives 2006..2025 at indexes 0..19.
        for (int i = currentYear - 19; i <= currentYear; i++) {
            yearItems.add(new PickTimeData(i, yearSuffix, false));
        }

        // Both years come from the same calendar, so this is 19 - 0 = 19, the current year's
        // index.
        endPosition = (yearItems.size() - 1) - (currentYear - thisYear);

        String monthSuffix = ViewHelper.getStringById(R.string.quarter);

        monthItems.clear();
        currentMonthItems.clear();

        // Quarter values 1..4 sit at indexes 0..3, so an index is its value minus one.
        for (int i = 1; i < 5; i++) {
            monthItems.add(new PickTimeData(i, monthSuffix, ""));
        }

        // In May currentQuarter is 1, so the current-year list holds only Q1 and Q2.
        for (int i = 0; i < monthItems.size(); i++) {
            if (i <= currentQuarter) {
                currentMonthItems.add(monthItems.get(i));
            }
        }

        // The fields compared here were all set from one calendar, so the partial list is chosen.
        if (thisYear == currentYear && thisQuarter == currentQuarter) {
            displayedItems = currentMonthItems;
        } else {
            displayedItems = monthItems;
        }
        // 初始化PickerDialog

        if (pickerDialog == null) {
            Activity context = activity;

            PickerDialogListener pickTimeCallback = new PickerDialogListener(this);

            PickerOptions o = new PickerOptions(1);
            o.context = context;
            o.optionsSelectListener = pickTimeCallback;
            o.cancelColor = App.appContext.getResources().getColor(R.color.picker_submit);
            o.submitColor = App.appContext.getResources().getColor(R.color.color_picker_blue);
            o.titleTextColor = App.appContext.getResources().getColor(R.color.text_normal);
            o.bgColor = App.appContext.getResources().getColor(R.color.color_f7f7f7);
            o.dividerColor = App.appContext.getResources().getColor(R.color.text_normal);
            o.contentTextSize = 14;
            o.buttonTextSize = 14;
            o.titleTextSize = 13;
            o.isDialog = true;

            o.itemsVisibleCount = 8;
            o.lineSpacing = 2.5f;
            o.cyclic = true;

            // The validating listener is placed in the options the picker is built from.
            o.dividerConfig = new PickTimeChangeListener(this);

            pickerDialog = new OptionsPickerView(o);

            pickerDialog.dismissListener = new PickTimeDismissListener(this);


            TextView tv = (TextView) pickerDialog.findViewById(R.id.tv_title);
            tv.getPaint().setFakeBoldText(true);

            Dialog dialogRef = pickerDialog.dialog;
            if (dialogRef != null) {
                // Content fills the width and sits at the bottom; the window slides in from the
                // bottom with a 30% dim behind it.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM);
                params.leftMargin = 0;
                params.rightMargin = 0;
                pickerDialog.contentContainer.setLayoutParams(params);

                Window win = dialogRef.getWindow();
                if (win != null) {
                    win.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                    win.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                    win.setDimAmount(0.3f);
                }
            }

        }
        // 设置数据并初始化选中位置
        pickerDialog.setData(yearItems, displayedItems, null);
        // The start begins one year before the end at the same quarter, clamped at 0: end index 19
        // with Q2 gives start index 18 with Q2.
        startSubPosition = endSubPosition;
        startPosition = endPosition - 1 < 0 ? 0 : endPosition - 1;

        // 记录临时位置
        pendingStartPosition = startPosition;
        // The tab click handlers copy these pending values back into the active pair.
        pendingEndPosition = endPosition;
        pendingStartSubPosition = startSubPosition;
        pendingEndSubPosition = endSubPosition;

        // 刷新选中状态
        refreshDialogSelection();

        // 更新输入框显示
        if (shouldShowSelection) {
            // The start quarter index equals the end one, which is at most currentQuarter, so it
            // fits the partial list updateLabel indexes.
            updateLabel(startPosition, startSubPosition, true);
            updateLabel(endPosition, endSubPosition, false);
        } else {
            // Writing the default texts makes getStartText and getEndText return empty until a
            // choice is made.
            if (endLabel != null && endLabel.get() != null) {
                endLabel.get().setText(endDefaultText);
            }
            if (startLabel != null && startLabel.get() != null) {
                startLabel.get().setText(startDefaultText);
            }
        }
        return this;
    }

    // 绑定Tab按钮的点击事件
    public PickTimeDialogController bindEndTabViews(View... tabViews) {
        // Every view shares the same listener instance.
        for (View tabView : tabViews) {
            tabView.setOnClickListener(endTabClickListener);
        }
        return this;
    }

    // 设置单选模式
    public PickTimeDialogController setSingleMode(boolean singleMode) {
        // Without a dialog only the flag is stored; endTabClickListener reads it later to pick its
        // title.
        isSingleMode = singleMode;
        if (pickerDialog != null) {
            if (isSingleMode) {
                // 根据当前标签页设置标题
                if (isStartTab) {
                    pickerDialog.setTitle(App.appContext.getResources().getString(R.string.time_picker_start_time));
                } else {
                    pickerDialog.setTitle(App.appContext.getResources().getString(R.string.time_picker_end_time));
                }
            } else {
                // 默认为"选择时间"
                pickerDialog.setTitle(App.appContext.getResources().getString(R.string.time_picker_select_date));
            }
        }
        return this;
    }

    // 绑定Tab按钮的点击事件
    public PickTimeDialogController bindStartTabViews(View... tabViews) {
        for (View tabView : tabViews) {
            tabView.setOnClickListener(startTabClickListener);
        }
        return this;
    }


    /**
     * Stores the chosen year and quarter items for getStartText and getEndText, and returns the
     * text it writes; the quarter index must fit the list currently shown. English puts the
     * quarter unit, then the year, then the English quarter text.
     */
    public final String updateLabel(int newPositionIndex, int newSubPositionIndex, boolean isStartField) {
        PickTimeData primaryData = yearItems.get(newPositionIndex);
        PickTimeData secondaryData = displayedItems.get(newSubPositionIndex);

        String displayText = primaryData.value + primaryData.unit + secondaryData.getSimpleText();
        if (AppConfig.isEnglish) {
            // 使用英文版本
            displayText = secondaryData.unit + primaryData.value + secondaryData.getSimpleTextInEnglish();
        }

        if (isStartField) {
            startItem = primaryData;
            startSubItem = secondaryData;
            if (startLabel != null && startLabel.get() != null) {
                startLabel.get().setText(displayText);
            }
        } else {
            endItem = primaryData;
            endSubItem = secondaryData;
            if (endLabel != null && endLabel.get() != null) {
                endLabel.get().setText(displayText);
            }
        }
        return displayText;
    }

    // Tab切换相关变量
    public boolean shouldShowSelection = true;  // 是否应该显示选中状态
    /**
     * shouldShowSelection is read only by initPicker.
     */
    public int pendingStartPosition = -1;  // 临时开始位置
    public int pendingStartSubPosition = -1;  // 临时开始子位置
    public int pendingEndPosition = -1;  // 临时结束位置
    public int pendingEndSubPosition = -1;  // 临时结束子位置

    // Tab切换点击事件
    public View.OnClickListener startTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tab switch restores the pending indexes, picks the quarter list for that tab's
            // year, reloads the wheels and then clamps and applies the selection.
            isStartTab = true;

            startPosition = pendingStartPosition;
            startSubPosition = pendingStartSubPosition;

            if (pickerDialog != null) {
                pickerDialog.setTitle(App.appContext.getResources().getString(R.string.time_picker_start_time));

                // When the start year is the current year, only the quarters up to today are
                // offered.
                displayedItems = (yearItems.get(startPosition).value == currentYear ? currentMonthItems : monthItems);
                // 更新选择器数据
                pickerDialog.setData(yearItems, displayedItems, null);
                // 刷新选中状态
                refreshDialogSelection();
                // 强制刷新UI
                pickerDialog.refresh();
            }
        }
    };

    public View.OnClickListener endTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            isStartTab = false;
            endPosition = pendingEndPosition;
            endSubPosition = pendingEndSubPosition;


            if (pickerDialog != null) {
                // The end title follows single mode, while the start tab always shows the start
                // title.
                if (isSingleMode) {
                    pickerDialog.setTitle(App.appContext.getResources().getString(R.string.time_picker_end_time));
                } else {
                    pickerDialog.setTitle(App.appContext.getResources().getString(R.string.time_picker_select_date));
                }
                displayedItems = (yearItems.get(endPosition).value == currentYear ? currentMonthItems : monthItems);
                // 更新选择器数据
                pickerDialog.setData(yearItems, displayedItems, null);
                // 刷新选中状态
                refreshDialogSelection();
                // 强制刷新UI
                pickerDialog.refresh();
            }

        }
    };

    /**
     * Only the quarter index is clamped and written back: index 3 against a two-quarter list
     * becomes 1; the year index is applied as stored.
     */
    public final void refreshDialogSelection() {
        if (isStartTab) {
            if (startSubPosition >= displayedItems.size()) {
                startSubPosition = displayedItems.size() - 1;
            }
            pickerDialog.setSelection(startPosition, startSubPosition);
        } else {
            if (endSubPosition >= displayedItems.size()) {
                endSubPosition = displayedItems.size() - 1;
            }
            pickerDialog.setSelection(endPosition, endSubPosition);
        }
    }


    @Override
    public boolean isRangeValid() {
        // Fails with a toast when the end year index is before the start's, or more than one
        // later, except exactly two later with an earlier end quarter. Start 2022 Q3 and end 2024
        // Q2 pass; 2022 Q2 and 2024 Q3 fail.
        if (endPosition < startPosition || (endPosition - startPosition > 1
                && !(endPosition - startPosition == 2 && endSubPosition < startSubPosition))
        ) {
            ToastUtils.showToast(ViewHelper.getStringById(R.string.pick_time_limit), Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * Returns one of the shared lists, not a copy, which is what lets callers compare it by
     * reference.
     */
    public static List pickListForYear(PickTimeDialogController dialogController, int year) {
        return (year == dialogController.currentYear ? dialogController.currentMonthItems : dialogController.monthItems);
    }
}
