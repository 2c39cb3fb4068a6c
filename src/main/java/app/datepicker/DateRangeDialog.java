/*
 * Keeps a start and end date for a two-field range selector, writes them into two weakly held
 * TextViews and drives one shared bottom-sheet wheel picker for both ends. initView must run
 * first: it derives the display pattern, the largest allowed span and the default dates from which
 * wheel columns are shown, and then builds the picker. The start and end click listeners set
 * startSelecting, move the wheel to the stored date and show it. The picker's callbacks then write
 * the chosen date to the side that startSelecting names, keep the start from scrolling past the
 * end (and the end before the start), and run checkRange, reporting the result through
 * timeListener.
 */
package app.datepicker;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.callback3.ObjectCallback;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.common.ToastUtils;
import app.common.ViewHelper;
import app.picker.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import app.range.DateRangeProvider;
import com.cyratro.R;
import com.cyratro.app.App;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateRangeDialog implements DateRangeProvider {
    // 为false时不默认填入时间,显示默认提示文字
    public boolean emptyStartAllowed = true;

    /**
     * Passed as the picker's context when initView builds it.
     */
    public Activity activity;

    /**
     * Null until initView finishes; while it is null the click listeners and the scroll clamp do
     * nothing, and reset replaces it with a newly built picker.
     */
    public TimePickerView picker;

    // 是否启用时间区间校验,默认true
    public boolean validationEnabled = true;

    // 起始和结束时间格式化
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");

    // 选中的结束时间和开始时间
    public Date startDate, endDate;

    /**
     * Weak references, so the views are not kept alive by this object; every read checks get() for
     * null and skips the view update if the view is gone.
     */
    public WeakReference<TextView> startView, endView;
    // 时间范围最大间隔时间限制, 默认一年
    public long maxSpanMillis = 32140800L * 1000;
    // 指定时间跨度的差值,默认没有
    public long fixedSpanMillis = -1;
    // 是否校验开始和结束时间的区间
    public boolean rangeLimited = true;

    // 时间变化回调
    public OnTimeChangedListener timeListener;
    // 滚轮picker显示和消失的回调
    public PickerStateListener stateListener;

    // 是否是选择开始时间
    public boolean startSelecting; //true 开始时间  false 结束时间

    // 当前时间类型
    public int typeIndex = 1;

    // 时间范围错误类型,默认是月
    public int rangeErrorType = 1;

    /**
     * Prompt shown in the start view when no date is chosen; initView fills it from resources when
     * it is blank, and getStartText and both empty checks compare view text against it.
     */
    public String startDefaultText = "";
    /**
     * Prompt for the end view; getEndText treats the end as unset while the view shows it.
     */
    public String endDefaultText = "";

    // 初始化滚轮使用的日历
    public Calendar initialCalendar = null;

    /**
     * When true, initView moves the picker's upper bound forward by one month in month mode or
     * seven days in day mode; the other modes ignore it.
     */
    public boolean addOffsetOnInit = false;

    /**
     * Only stores the arguments; the picker and the default dates exist only after initView runs.
     */
    public DateRangeDialog(Activity activity, boolean rangeLimited) {
        this.activity = activity;
        this.rangeLimited = rangeLimited;
    }

    /**
     * Validation with the error toast enabled, as run after each confirmed selection.
     */
    @Override
    public boolean checkRangeDefault() {
        return checkRange(true);
    }

    /**
     * The early returns run in order. Disabled validation, a side still showing its prompt while
     * empties are not allowed, or an unlimited range each return true before any date is read.
     * Past them, both dates must be non-null.
     */
    public boolean checkRange(boolean showError) {
        //如果未开启校验,则不进行时间区间校验
        if (!validationEnabled) {
            return true;
        }
        //如果不允许空,则判断开始时间和结束时间是否为空
        if (!emptyStartAllowed) {
            if (isStartTextEmpty() || isEndTextEmpty()) {
                return true;
            }
        }
        // 不限制区间则直接返回
        if (!rangeLimited) {
            return true;
        }

        //判断开始时间和结束时间,是否在合理的范围内
        boolean timeValid = true;

        // Only the end-minus-start distance is limited, so an end before the start gives a
        // negative difference and passes. For example, start 0, end 5000 and maxSpanMillis 3540000
        // pass because 5000 is not above the limit.
        if (endDate.getTime() - startDate.getTime() > maxSpanMillis) {
            if (showError) {
                // initView sets rangeErrorType to the finest shown column, so the message follows
                // the granularity. Types 3 and 4 share one message, and any other value skips the
                // toast while the check still fails.
                switch (rangeErrorType) {
                    case 0:
                        ToastUtils.showToast(App.appContext.getResources().getString(R.string.date_range_years), Toast.LENGTH_SHORT);
                        break;
                    case 1:
                        ToastUtils.showToast(App.appContext.getResources().getString(R.string.date_range_year), Toast.LENGTH_SHORT);
                        break;
                    case 2:
                        ToastUtils.showToast(App.appContext.getResources().getString(R.string.date_range_month), Toast.LENGTH_SHORT);
                        break;
                    case 3:
                    case 4:
                        ToastUtils.showToast(App.appContext.getResources().getString(R.string.date_range_day), Toast.LENGTH_SHORT);
                        break;
                    case 5:
                        ToastUtils.showToast(App.appContext.getResources().getString(R.string.date_range_hour), Toast.LENGTH_SHORT);
                        break;
                }
            }
            timeValid = false;
        }

        return timeValid;
    }

    /**
     * typeFlags marks which wheel columns are shown, from year at index 0 to second at index 5.
     * Only the first false flag is looked at, so the shown columns must form a leading run.
     * Calling this again builds a new picker.
     */
    public void initView(boolean[] typeFlags) {
        if (TextUtils.isEmpty(endDefaultText)) {
            endDefaultText = App.appContext.getString(R.string.date_choose);
        }
        if (TextUtils.isEmpty(startDefaultText)) {
            startDefaultText = App.appContext.getString(R.string.date_choose);
        }

        // 根据typeFlags标志位显示对应的时间选择控件,0为年 1为月 2为日 3为时 4为分 5为秒,1代表显示
        int currentTimeType = -1;
        // The finest shown column is the one before the first false flag. For {true, true, false,
        // false, false, false} the loop stops at index 2 and gives 1, which is year and month. If
        // no flag is false the value stays -1 and no case of the switches below matches.
        for (int index = 0; index < typeFlags.length; index++) {
            if (!typeFlags[index]) {
                currentTimeType = index - 1;
                break;
            }
        }
        // 根据typeFlags标志位显示对应的时间选择控件,0为年 1为月 2为日 3为时 4为分 5为秒,1代表显示,并调整时间区间错误提示语,名称和格式化.时间最大时间间隔
        switch (currentTimeType) {
            case 0: {
                // 显示年
                maxSpanMillis = 289267200L * 1000;
                dateFormat.applyPattern("yyyy");
            }
            break;
            case 1: {
                // 显示年和月
                maxSpanMillis = 29462400L * 1000;
                dateFormat.applyPattern("yyyy-MM");
            }
            break;
            case 2:
                // 显示年和月和日
                maxSpanMillis = 2592000L * 1000;
                dateFormat.applyPattern("yyyy-MM-dd");
                break;
            case 3:
                // 显示年和月和日和时
                maxSpanMillis = 82800L * 1000;
                dateFormat.applyPattern("yyyy-MM-dd HH");
                break;
            case 4:
                // 显示年和月和日和时和分
                maxSpanMillis = 82800L * 1000;
                dateFormat.applyPattern("yyyy-MM-dd HH-mm");
                break;
            case 5:
                // 显示年和月和日和时和分和秒
                maxSpanMillis = 3540L * 1000;
                dateFormat.applyPattern("yyyy-MM-dd HH-mm-ss");
                break;
        }
        // typeIndex later selects which offset addOffsetOnInit applies.
        typeIndex = currentTimeType;
        // 根据不同的时间类型设置不同的错误类型提示语
        rangeErrorType = typeIndex;
        // 首次打开时,没有开始和结束时间时,首先默认增加个一个时间,按照最小的时间粒度计算,如果没有最小粒度时间,则依次向上提高一个时间粒度
        if (startDate == null || endDate == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Clearing milliseconds, and in each mode the finer fields below, puts endDate on the
            // boundary of the current unit, so its formatted text matches the stored value
            // exactly.
            calendar.set(Calendar.MILLISECOND, 0);
            switch (currentTimeType) {
                // Year mode: the time of day is cleared, day-of-month is set to 1 and the month
                // field to 1, and the default start goes back one year.
                case 0:
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    calendar.set(Calendar.MONTH, 1);
                    endDate = calendar.getTime();
                    // A positive fixed span takes precedence; otherwise, when empties are not
                    // allowed, the range collapses to zero length, because the views then show
                    // prompts instead of dates. The later modes use the same order.
                    if (fixedSpanMillis > 0) {
                        startDate = new Date(endDate.getTime() - fixedSpanMillis);
                    } else {
                        if (!emptyStartAllowed) {
                            startDate = new Date(endDate.getTime());
                        } else {
                            calendar.add(Calendar.YEAR, -1);
                            startDate = calendar.getTime();
                        }
                    }
                    break;
                // Month mode: the end is midnight on the first of the current month and the
                // default start five months earlier, so a run in July gives an end of July 1 and a
                // start of February 1.
                case 1:
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    endDate = calendar.getTime();
                    if (fixedSpanMillis > 0) {
                        startDate = new Date(endDate.getTime() - fixedSpanMillis);
                    } else {
                        if (!emptyStartAllowed) {
                            startDate = new Date(endDate.getTime());
                        } else {
                            calendar.add(Calendar.MONTH, -5);
                            startDate = calendar.getTime();
                        }
                    }
                    break;
                // Day mode: the end is today at midnight, and the default start is six days back
                // so the range covers seven calendar days counting both ends.
                case 2:
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    endDate = calendar.getTime();
                    if (fixedSpanMillis > 0) {
                        startDate = new Date(endDate.getTime() - fixedSpanMillis);
                    } else {
                        if (!emptyStartAllowed) {
                            startDate = new Date(endDate.getTime());
                        } else {
                            calendar.add(Calendar.DATE, -(7 - 1));
                            startDate = calendar.getTime();
                        }
                    }
                    break;
                // Hour mode: the end is the top of the current hour and the default start seven
                // hours earlier.
                case 3:
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    endDate = calendar.getTime();
                    if (fixedSpanMillis > 0) {
                        startDate = new Date(endDate.getTime() - fixedSpanMillis);
                    } else {
                        if (!emptyStartAllowed) {
                            startDate = new Date(endDate.getTime());
                        } else {
                            calendar.add(Calendar.HOUR_OF_DAY, -(7));
                            startDate = calendar.getTime();
                        }
                    }
                    break;
                // Minute mode: the end is the current minute with seconds cleared, and the default
                // start one hour earlier.
                case 4:
                    calendar.set(Calendar.SECOND, 0);
                    endDate = calendar.getTime();
                    if (fixedSpanMillis > 0) {
                        startDate = new Date(endDate.getTime() - fixedSpanMillis);
                    } else {
                        if (!emptyStartAllowed) {
                            startDate = new Date(endDate.getTime());
                        } else {
                            calendar.add(Calendar.HOUR_OF_DAY, -1);
                            startDate = calendar.getTime();
                        }
                    }
                    break;
                // Second mode keeps the current second, since only milliseconds were cleared
                // above; the default start is one hour earlier.
                case 5:
                    endDate = calendar.getTime();
                    if (fixedSpanMillis > 0) {
                        startDate = new Date(endDate.getTime() - fixedSpanMillis);
                    } else {
                        if (!emptyStartAllowed) {
                            startDate = new Date(endDate.getTime());
                        } else {
                            calendar.add(Calendar.HOUR_OF_DAY, -1);
                            startDate = calendar.getTime();
                        }
                    }
                    break;
            }
            // When empties are not allowed the views get the prompt text instead of these strings,
            // so both empty checks then report empty and checkRange skips the span test.
            String startTimeString = dateFormat.format(startDate);
            String endTimeString = dateFormat.format(endDate);
            if (startView != null && startView.get() != null) {
                if (emptyStartAllowed) {
                    startView.get().setText(startTimeString);
                } else {
                    startView.get().setText(startDefaultText);
                }
            }
            if (endView != null && endView.get() != null) {
                if (emptyStartAllowed) {
                    endView.get().setText(endTimeString);
                } else {
                    endView.get().setText(endDefaultText);
                }
            }
        }

        // 拿到目前的日历类型用于初始化
        Calendar initCalendar = Calendar.getInstance();
        // A set initialCalendar becomes the picker's upper bound. The assignment shares the same
        // object, so the offset below changes the caller's calendar, and each further initView
        // call shifts it again.
        if (initialCalendar != null) {
            initCalendar = initialCalendar;
        }
        if (addOffsetOnInit && initCalendar != null) {
            switch (typeIndex) {
                case 1: {
                    initCalendar.add(Calendar.MONTH, 1);
                }
                break;
                case 2:
                    initCalendar.add(Calendar.DAY_OF_YEAR, 7);
                    break;
            }
        }

        // Epoch zero as the lower bound lets the wheel reach any date from the epoch onward.
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(0L);

        // Fired when the user confirms. The parameter shadows the field, so DateRangeDialog.this
        // is needed to store it. startSelecting, set by the click listener that opened the picker,
        // decides which side receives the date.
        OnTimeSelectListener startListener = new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date startDate, View v) {
                Log.i("timePicker", "onTimeSelect");
                if (startSelecting) { // 选择开始时间
                    if (startView != null && startView.get() != null) {
                        startView.get().setText(dateFormat.format(startDate));
                    }
                    DateRangeDialog.this.startDate = startDate;
                } else {
                    // 选择结束时间
                    if (endView != null && endView.get() != null) {
                        endView.get().setText(dateFormat.format(startDate));
                    }
                    DateRangeDialog.this.endDate = startDate;
                }
                // 检查时间区间是否有效
                boolean rangeValid = checkRangeDefault();
                if (timeListener != null) {
                    timeListener.onTimeChanged(rangeValid, startDate, startSelecting);
                }
            }
        };

        // Fires while the wheel moves, before confirmation, and snaps the wheel back to the
        // opposite boundary. For example, with endDate in March, scrolling the start to April
        // resets the wheel to March.
        OnTimeSelectChangeListener startSelectedListener = new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("timePicker", "onTimeSelectChanged");
                // Covers scroll events that arrive before initView has assigned picker.
                if (picker == null) {
                    return;
                }
                if (!rangeLimited) {
                    return;
                }
                if (startSelecting) { // 选择开始时间
                    // When empties are not allowed and the other side still shows its prompt,
                    // there is no boundary to clamp against, so the wheel moves freely.
                    if ((!emptyStartAllowed && isEndTextEmpty()) && !emptyStartAllowed) {
                        return;
                    }
                    if (date.after(endDate)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(endDate);
                        picker.options.currentDate = calendar;
                        picker.refreshDate();
                    }
                } else { // 选择结束时间
                    if ((!emptyStartAllowed && isStartTextEmpty()) && !emptyStartAllowed) {
                        return;
                    }
                    if (date.before(startDate)) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(startDate);
                        picker.options.currentDate = calendar;
                        picker.refreshDate();
                    }
                }
            }
        };

        // Colors come from app resources and the wheels are cyclic; the selectable range runs from
        // the epoch lower bound to initCalendar.
        PickerOptions options = new PickerOptions(2);
        options.context = activity;
        options.timeSelectListener = startListener;
        options.timeSelectChangeListener = startSelectedListener;
        options.typeFlags = typeFlags;
        options.submitColor = App.appContext.getResources().getColor(R.color.picker_submit);
        options.cancelColor = App.appContext.getResources().getColor(R.color.text_highlight);
        options.titleTextColor = App.appContext.getResources().getColor(R.color.text_normal);
        options.bgColor = App.appContext.getResources().getColor(R.color.table_row_background_even);
        options.dividerColor = App.appContext.getResources().getColor(R.color.text_normal);
        options.contentTextSize = 14;
        options.buttonTextSize = 14;
        options.titleTextSize = 13;
        options.isDialog = true;
        options.itemsVisibleCount = 8;
        options.lineSpacing = 2.5f;
        options.cyclic = true;
        options.startDate = currentCalendar;
        options.endDate = initCalendar;
        TimePickerView pickerView = new TimePickerView(options);

        ((TextView) pickerView.findViewById(R.id.tvTitle)).getPaint().setFakeBoldText(true);
        // 对话框模式下从底部弹出
        Dialog dialog = pickerView.dialog;
        // dialog exists in dialog mode, which isDialog enables above. The content is pinned full
        // width to the bottom, with a slide animation and a light dim.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.contentContainer.setLayoutParams(params);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                window.setDimAmount(0.3f);
            }
        }
        // Assigned only after the view is fully configured, so callbacks and click listeners see
        // either the previous value or a ready picker.
        picker = pickerView;
        // Dismissal is forwarded to stateListener; the matching onShow call comes from the click
        // listeners, not from the picker.
        pickerView.dismissListener = new ObjectCallback() {
            @Override
            public void accept(Object result) {
                if (stateListener != null) {
                    stateListener.onDismiss();
                }
            }
        };
    }

    /**
     * Reports empty when the end view is unset or gone, or when its text equals startDefaultText;
     * initView fills both prompts from the same resource when they are blank.
     */
    public final boolean isEndTextEmpty() {
        if (endView != null && endView.get() != null) {
            String endString = endView.get().getText().toString();
            return startDefaultText.equals(endString);
        }
        return true;
    }

    /**
     * Same test for the start view; checkRange and the scroll clamp use these checks to skip
     * comparisons while a side shows its prompt.
     */
    public final boolean isStartTextEmpty() {
        if (startView != null && startView.get() != null) {
            String startString = startView.get().getText().toString();
            return startDefaultText.equals(startString);
        }
        return true;
    }

    /**
     * Returns an empty string while the end view shows its prompt, even if endDate holds a default
     * value; otherwise returns the formatted endDate, or an empty string when it is null.
     */
    @Override
    public String getEndText() {
        if (endView != null && endView.get() != null) {
            if (endDefaultText.equals(endView.get().getText())) {
                return "";
            }
        }
        if (endDate != null) {
            return dateFormat.format(endDate);
        }
        return "";
    }

    /**
     * Start-side counterpart, with the same prompt and null handling.
     */
    @Override
    public String getStartText() {
        if (startView != null && startView.get() != null) {
            if (startDefaultText.equals(startView.get().getText())) {
                return "";
            }
        }
        if (startDate != null) {
            return dateFormat.format(startDate);
        }
        return "";
    }

    /**
     * Unlike getEndText, this ignores the prompt and formats whatever endDate holds.
     */
    public String formatEndDate() {
        if (endDate != null) {
            return dateFormat.format(endDate);
        }
        return "";
    }

    /**
     * Clearing both dates sends initView into its default-date branch, which rewrites the views
     * and builds a new picker.
     */
    public void reset(boolean[] typeFlags) {
        startDate = null;
        endDate = null;
        initView(typeFlags);
    }

    /**
     * result is the checkRange outcome, time is the confirmed date, and the last flag is true when
     * the start side changed.
     */
    public interface OnTimeChangedListener {
        void onTimeChanged(boolean result, Date time, boolean startDate);
    }

    /**
     * onShow is called by the click listeners just before the picker appears; onDismiss is called
     * from the picker's dismiss callback.
     */
    public interface PickerStateListener {
        void onShow();

        void onDismiss();
    }

    /**
     * Stores the date and mirrors it into the end view with the current pattern; no range check or
     * listener call happens here.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        if (endView != null && endView.get() != null) {
            endView.get().setText(dateFormat.format(endDate));
        }
    }

    /**
     * Any number of views can open the end picker; until initView has built the picker, a click
     * only flips startSelecting.
     */
    public void bindEndClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(endClickListener);
        }
    }

    /**
     * Stores the date and mirrors it into the start view; like setEndDate, this runs no range
     * check.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        if (startView != null && startView.get() != null) {
            startView.get().setText(dateFormat.format(startDate));
        }
    }

    /**
     * Any number of views can open the start picker.
     */
    public void bindStartClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(startClickListener);
        }
    }

    /**
     * Replaces both references; since only weak references are kept, the views must be held
     * strongly elsewhere.
     */
    public void setViews(TextView startView, TextView endView) {
        this.startView = new WeakReference<>(startView);
        this.endView = new WeakReference<>(endView);
    }

    public void setEndView(TextView endView) {
        this.endView = new WeakReference<>(endView);
    }

    /**
     * Sets startSelecting before showing the picker so the confirm callback writes the start side;
     * startDate must be non-null here because Calendar.setTime reads it.
     */
    public View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startSelecting = true;
            if (picker != null) {
                if (stateListener != null) {
                    stateListener.onShow();
                }
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(startDate);
                // Moving the wheel to the stored start makes a reopened picker begin from the last
                // chosen value.
                picker.options.currentDate = startCalendar;
                picker.refreshDate();
                String startText = App.appContext.getResources().getString(R.string.date_start_title);
                picker.setTitleText(startText);
                picker.show();
            }
        }
    };

    /**
     * Mirror of the start listener for the end side; endDate must be non-null, and the title
     * depends on rangeLimited.
     */
    public View.OnClickListener endClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startSelecting = false;
            if (picker != null) {
                if (stateListener != null) {
                    stateListener.onShow();
                }
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(endDate);
                if (rangeLimited) {
                    String endText = App.appContext.getResources().getString(R.string.date_end_title);
                    picker.setTitleText(endText);
                } else {
                    String endText = App.appContext.getResources().getString(R.string.date_choose_title);
                    picker.setTitleText(endText);
                }
                picker.options.currentDate = endCalendar;
                picker.refreshDate();
                picker.show();
            }
        }
    };
}
