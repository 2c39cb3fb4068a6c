/*
 * Collects static helpers used across screens. They measure and style TextView text with color,
 * bold and size spans, and rotate or resize views with short animations. They show one shared
 * loading dialog after a delay, finish SmartRefreshLayout states, turn HTTP error bodies into
 * toasts, persist string sets in SpUtils, and format numbers, units and server URLs. Resources and
 * strings are read through App.appContext. The loading dialog, its Activity reference and the
 * delayed Handler form one piece of shared static state: showLoading schedules, the Handler shows,
 * and dismissDialog cancels or closes.
 */
package app.common;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import app.ui.base.ErrorResponse;

import okio.BufferedSource;

import text.StringBuilderUtils;

import com.cyratro.R;
import com.cyratro.app.App;
import com.cyratro.model.device.DeviceListResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.config.AppConfig;

import app.datepicker.ListDividerDecoration;

import dialogs.DialogStyle;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okhttp3.internal.Util;

import com.google.gson.Gson;

import retrofit2.HttpException;

import paths.PathUtils;

import app.common.SpUtils;

import errors.ErrorReporter;

import com.google.gson.internal.Primitives;

import text.UrlUtils;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class ViewHelper {

    /**
     * Returns the pixel width of text as drawn with the view's paint, plus a fixed 80 px
     * allowance; a null view or empty text gives 0. Example: text whose bounds measure 120 px
     * yields 200.
     */
    public static int measureText(TextView view, String text) {
        int res = 0;
        
        if(TextUtils.isEmpty(text)) {
            return res;
        }
        
        if(view == null) {
            return res;
        }
        
        Rect rect = new Rect();
        TextPaint textPaint = view.getPaint();
        textPaint.getTextBounds(text, 0, text.length(), rect);
        rect.width();
        res = rect.width() + 80;
        
        return res;
    }

    /**
     * Timestamp of the last accepted click, shared by every caller of canClick, so one accepted
     * click blocks all other clicks app-wide for 400 ms.
     */
    public static long lastClickTime = 0L;

    /**
     * Accepts a click only if more than 400 ms have passed since the last accepted one; rejected
     * clicks do not move the timestamp. Example: after a click accepted at 1000 ms, a click at
     * 1300 is rejected (300 ms) and one at 1401 is accepted.
     */
    public static boolean canClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 400) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }

    /**
     * Treats the "-" produced by defaultIfEmpty the same as null or empty text.
     */
    public static boolean isEmptyOrDash(String message) {
        return TextUtils.isEmpty(message) || "-".equals(message);
    }

    /**
     * 旋转箭头动画
     */
    public static void rotateArrow(View view, boolean isOpen) {
        if (view == null) return;
        // The animation always starts from a fixed angle, not the current one. It runs only when
        // the view is not already at the target, so repeated calls with the same state do nothing.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        if (isOpen) {
            if (view.getRotation() != 180f) {
                animator.setFloatValues(0.0f, 180f);
                animator.setDuration(200);
                animator.start();
            }
        } else {
            if (view.getRotation() != 0f) {
                animator.setFloatValues(180f, 0.0f);
                animator.setDuration(200);
                animator.start();
            }
        }
    }

    /**
     * 旋转箭头动画
     */
    public static void rotateImage(ImageView view, boolean isOpen, boolean isRight) {
        if (view == null) return;
        int degree;
        // Right-pointing images turn to -90 degrees and others to 90; closing returns either one
        // to 0.
        if (isRight) {
            degree = -90;
        } else {
            degree = 90;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 180f);
        if (isOpen) {
            if (view.getRotation() != (float) degree) {
                animator.setFloatValues(0.0f, (float) degree);
                animator.setDuration(200);
                animator.start();
            }
        } else {
            if (view.getRotation() != 0f) {
                animator.setFloatValues((float) degree, 0.0f);
                animator.setDuration(200);
                animator.start();
            }
        }
    }

    /**
     * Writes data over any existing file at filePath. Null data writes nothing, and any I/O error
     * is only printed, so callers get no signal of failure.
     */
    public static void writeBytesToFile(String filePath, byte[] data) {
        if (data != null) {
            try {
                FileOutputStream fos = new FileOutputStream(filePath);
                fos.write(data);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Stores the set as one string in SpUtils, in the set's iteration order, with each item
     * followed by "/&/"; getSavedSet splits it back. An item that itself contains "/&/" would come
     * back as several items.
     */
    public static void saveSet(LinkedHashSet<String> set, String key){
        if(set == null || set.size() == 0) {
            // A null or empty set is stored as "", which getSavedSet reads back as null.
            SpUtils.put(key, "");
        }else {
            // Leading items are dropped only when there are more than 100. Example: 105 items give
            // pos 5, the loop skips indexes 0 to 3 and writes items 4 to 104. With 100 or fewer
            // items, pos is -1 and nothing is skipped.
            int pos = -1;
            if(set.size() > 100) {
                pos = set.size() - 100;
            }
            StringBuilder sb = new StringBuilder();
            int index  = 0;
            for (String item : set) {
                if(index < pos - 1) {
                    index ++;
                    continue;
                }
                sb.append(item);
                sb.append("/&/");
                index ++;
            }
            SpUtils.put(key, sb.toString());
        }
    }

    /**
     * 解析字符串中的 <span>...</span> 等标签，并为对应位置的文本设置颜色
     *
     * @param spannable 要处理的富文本对象
     * @param resString 包含标签的原始字符串
     */
    public static void applySpanTags(SpannableString spannable, String resString) {
        String before = resString;
        int startIndex = resString.indexOf("<");
        if (startIndex != -1) {
            // If '<' is the last character of the string, this substring throws
            // StringIndexOutOfBoundsException.
            if("".equals(resString.substring(startIndex + 1, startIndex + 2))) {
                // 处理 <span>...</span> 类型的标签：
                // 查找开始标签 <span>
                startIndex = resString.indexOf("<span>");
                // The opening tag is removed before the closing tag is searched for, so both
                // offsets refer to the text without tags. Example: "a<span>bc</span>" gives start
                // 1, then "abc</span>" gives end 3, which colors "bc".
                if (startIndex != -1) {
                    // 移除开始标签
                    resString = resString.replaceFirst("<span>", "");
                    // 查找结束标签 </span>
                    int endIndex = resString.indexOf("</span>");
                    if (endIndex != -1) {
                        // 移除结束标签
                        resString = resString.replaceFirst("</span>", "");
                        // 为标签范围内的文本设置颜色
                        setColorSpan(spannable, startIndex, endIndex, R.color.ring_color_red);
                    }
                }
            }else if("".equals(resString.substring(startIndex + 1, startIndex + 2))) {
                startIndex = resString.indexOf("");
                if (startIndex != -1) {
                    resString = resString.replaceFirst("", "");
                    int endIndex = resString.indexOf("");
                    if (endIndex != -1) {
                        resString = resString.replaceFirst("", "");
                        setColorSpan(spannable, startIndex, endIndex, R.color.text_color_medium_emphasis_tip);
                    }
                }
            }

        }
        // 本次去掉了标签且字符串中仍包含标签时，继续递归处理
        if(!resString.equals(before) && (resString.contains("<span>") || resString.contains(""))) {
            applySpanTags(spannable, resString);
        }
    }

    /**
     * 为文本中指定的词设置颜色
     *
     * @param view             用于显示富文本的 TextView
     * @param colorTextFormat  原始字符串
     * @param emphasizeWord    需要在文本中高亮显示的单词或短语
     * @param color            用于高亮显示的颜色资源 id
     */
    public static void setColoredText(TextView view, String colorTextFormat, String emphasizeWord, int color) {
        // With no text or no word to highlight, the view shows the text as it is, or "-" when the
        // text itself is empty.
        if (TextUtils.isEmpty(colorTextFormat) || TextUtils.isEmpty(emphasizeWord)) {
            if(view != null) {
                view.setText(defaultIfEmpty(colorTextFormat));
            }
            return;
        }

        SpannableString spannableString = new SpannableString(colorTextFormat);
        // 获取 emphasizeWord 在字符串中的起始位置
        int startPos = colorTextFormat.indexOf(emphasizeWord);
        // 计算结束位置
        int endPos = startPos + emphasizeWord.length();
        // Only the first occurrence is colored. If emphasizeWord is absent, startPos is -1 and
        // setSpan throws IndexOutOfBoundsException. The flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new ForegroundColorSpan(getColorById(color)), startPos, endPos, 33);
        if (view != null) {
            view.setText(spannableString);
        }
    }

    /**
     * 在文本后拼接内容，并为拼接部分设置颜色和字体大小
     *
     * @param view             用于显示富文本的 TextView
     * @param colorTextFormat  前缀文本
     * @param count            拼接在后并高亮显示的内容
     * @param color            用于高亮显示的颜色资源 id
     * @param size             需要设置的字体大小（dp）
     */
    public static void setColoredTextWithSize(TextView view, String colorTextFormat, String count, int color,
                                              int size) {
        // Handles empty input the same way as setColoredText.
        if (TextUtils.isEmpty(colorTextFormat) || TextUtils.isEmpty(count)) {
            if(view != null) {
                view.setText(defaultIfEmpty(colorTextFormat));
            }
            return;
        }

        String str = UrlUtils.concat(colorTextFormat, count);
        SpannableString spannableString = new SpannableString(str);

        // The offsets assume the joined text starts with colorTextFormat unchanged. Example:
        // "Total: " (7 chars) with "12" spans indexes 7 to 9.
        int startPos = colorTextFormat.length();
        int endPos = startPos + count.length();
        spannableString.setSpan(new ForegroundColorSpan(getColorById(color)), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The true flag makes size count in density-independent pixels rather than raw pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), startPos, endPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (view != null) {
            view.setText(spannableString);
        }
    }

    public static void setBoldColorSpan(SpannableString spannable, int start, int end, int colorRes) {
        // Invalid or empty ranges are silently skipped, so a -1 from a failed indexOf leaves the
        // text unstyled instead of throwing.
        if(start >= 0 && end >= 0 && start < end) {
            spannable.setSpan(new ForegroundColorSpan(getColorById(colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void setColorSpan(SpannableString spannable, int start, int end, int colorRes) {
        // Uses the same range guard as setBoldColorSpan but applies only the color.
        if(start >= 0 && end >= 0 && start < end) {
            spannable.setSpan(new ForegroundColorSpan(getColorById(colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public static void setColorSpanAt(SpannableString spannable, String text, String content, int colorRes) {

        // There is no range check here: if content is not in text, start is -1 and setSpan throws.
        int start = text.indexOf(content);
        int end = start + content.length();

        spannable.setSpan(new ForegroundColorSpan(getColorById(colorRes)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * For an HTTP error, returns the server's parsed ErrorResponse and toasts its title, or its
     * error text when the title is empty. For any other throwable, an unreadable body or
     * unparsable JSON, it returns null and toasts the generic network message instead.
     */
    public static ErrorResponse handleError(Throwable t) {

        ErrorResponse errorResponse = null;

        if (t instanceof HttpException) {

            HttpException httpException = (HttpException) t;

            try {
                // 获取响应流
                ResponseBody errorBody = httpException.response().errorBody();
                // A null error body or any read failure is caught by the outer catch and ends in
                // the same generic fallback.
                BufferedSource source = errorBody.source();
                String rawJsonString;
                try {
                    // 获取 MediaType，确定字符集
                    MediaType contentType = errorBody.contentType();
                    Charset charset;
                    // Uses the charset named in Content-Type, else UTF-8; bomAwareCharset then
                    // lets a byte order mark at the start of the body override it.
                    if (contentType == null || (charset = contentType.charset(StandardCharsets.UTF_8)) == null) {
                        charset = StandardCharsets.UTF_8;
                    }
                    // 读取纯字符串
                    rawJsonString =  source.readString(Util.bomAwareCharset(source, charset));
                } catch (Throwable e) {
                    // On a read failure, the source is closed with the failure passed along and
                    // the error is rethrown to the outer catch; on success, the source is closed
                    // right after this block.
                    ErrorReporter.closeFinally(source, e);
                    throw e;
                }
                ErrorReporter.closeFinally(source, null);

                try {
                    Gson converter = new Gson();
                    Object tmpObj = converter.fromJson(rawJsonString, ErrorResponse.class);
                    errorResponse = Primitives.wrap(ErrorResponse.class).cast(tmpObj);
                    // An empty body parses to null, which leads to the generic toast below.
                    if(errorResponse != null) {
                        if(!TextUtils.isEmpty( errorResponse.getTitle())) {
                            ToastUtils.showToast(errorResponse.getTitle(), Toast.LENGTH_SHORT);
                        }else if(!TextUtils.isEmpty( errorResponse.getError())) {
                            ToastUtils.showToast(errorResponse.getError(), Toast.LENGTH_SHORT);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if(errorResponse == null) {
            ToastUtils.showToast(App.appContext.getString(R.string.general_network_exception), Toast.LENGTH_SHORT);
        }

        return errorResponse;
    }

    /**
     * The single loading dialog shared by every screen; the dismiss listener set in showDialog
     * resets it and activityRef to null.
     */
    public static DialogStyle dialog = null;
    /**
     * Held weakly so that a pending show message does not keep a closed Activity alive.
     */
    public static WeakReference<Activity> activityRef;
    /**
     * Built with the no-argument Handler constructor, so messages run on the looper of the thread
     * that first initializes ViewHelper. Message 100 means show the loading dialog; it is dropped
     * if the Activity is gone, finishing or destroyed.
     */
    public static Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                if (activityRef != null && activityRef.get() != null) {
                    Activity activity = activityRef.get();
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // A Boolean in obj is the cancelable flag; a message without obj shows the
                        // dialog as cancelable.
                        if (msg.obj != null) {
                            showDialog(activityRef.get(), (boolean) msg.obj);
                            return;
                        } else {
                            showDialog(activityRef.get(), true);
                        }
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Schedules the dialog 500 ms later instead of showing it at once, so work that calls
     * dismissDialog sooner never shows it, and any pending show is replaced. isForce true sends a
     * message without obj, which shows the dialog as cancelable on outside touch; false shows it
     * as not cancelable.
     */
    public static void showLoading(Activity activity, boolean isForce) {
        activityRef = new WeakReference<>(activity);
        dismissHandler.removeMessages(100);
        if (isForce) {
            dismissHandler.sendEmptyMessageDelayed(100, 500);
        } else {
            Message message = Message.obtain();
            message.what = 100;
            message.obj = false;
            dismissHandler.sendMessageDelayed(message, 500);
        }
    }

    /**
     * One animation instance, shared by every view passed to startRotate.
     */
    public static Animation rotateAnimation = null;

    /**
     * Start time in ms of the most recent startRotate, read by stopAnimation; a second startRotate
     * on another view resets it for both views.
     */
    public static double timePoint = 0;

    public static void startRotate(ImageView iconView) {
        if(iconView == null) {
            return;
        }

        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(App.appContext, R.anim.rotate_img);
        }

        timePoint = System.currentTimeMillis();
        iconView.startAnimation(rotateAnimation);
    }

    public static void stopAnimation(ImageView iconView) {
        if(iconView == null) {
            return;
        }

        // Keeps a spinner visible for a while. A stop within 1000 ms of the start clears the
        // animation a full 1000 ms later, not just after the remaining time. Example: started at 0
        // ms and stopped at 300 ms, it clears at about 1300 ms.
        if(System.currentTimeMillis() - timePoint < 1000) {
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    iconView.clearAnimation();
                }
            }, 1000);
        }else {
            iconView.clearAnimation();
        }
    }

    /**
     * Animates the view's layout height between 0 and height over 300 ms. The view must already
     * have LayoutParams, since each frame writes to them and requests a layout. The final height
     * is a fixed pixel value, not WRAP_CONTENT.
     */
    public static void animateHeight(boolean isOpen, View view, int height) {
        if (view == null) return;

        ValueAnimator animator = null;
        if (isOpen) {
            animator = ValueAnimator.ofInt(0, height);
        } else {
            animator = ValueAnimator.ofInt(height, 0);
        }

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                view.getLayoutParams().height = value;
                view.requestLayout();
            }
        });

        animator.setDuration(300);
        animator.start();
    }

    public static void dismissDialog() {
        // Cancels a show that is still waiting in the handler, then dismisses a visible dialog,
        // whose listener clears dialog and activityRef. A dialog that exists but is not showing is
        // simply dropped.
        dismissHandler.removeMessages(100);
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }else {
            dialog = null;
        }
    }

    public static void showDialog(Activity activity, boolean cancelable) {
        if (activity == null) {
            return;
        }

        // The existing dialog is reused, so cancelable takes effect only when the dialog is first
        // created; later calls keep that first setting, even from another Activity.
        if (dialog == null) {
            dialog = new DialogStyle(activity);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ViewHelper.dialog = null;
                    activityRef.clear();
                    activityRef = null;
                }
            });
            dialog.setCanceledOnTouchOutside(cancelable);
        }

        dialog.show();
    }

    /**
     * Fills a device list row's badge and its two status chips from the device's code fields.
     * Collect way "02" shows an enabled history label, "01" a disabled real-time label, and any
     * other value hides the badge.
     */
    public static void bindDeviceStatus(BaseViewHolder holder, DeviceListResponse.Device data) {
        String collectWay = data.getCollectWay();
        holder.setVisible(R.id.iv_extra_icon, true);
        if ("02".equals(collectWay)) {
            holder.setText(R.id.iv_extra_icon, App.appContext.getString(R.string.general_history_data));
            holder.getView(R.id.iv_extra_icon).setEnabled(true);
        } else if ("01".equals(collectWay)) {
            holder.setText(R.id.iv_extra_icon, App.appContext.getString(R.string.general_real_time_data));
            holder.getView(R.id.iv_extra_icon).setEnabled(false);
        } else {
            holder.setVisible(R.id.iv_extra_icon, false);
        }

        //设备在线状态
        TextView onlineStatusView = (TextView) holder.getView(R.id.tv_device_online_status);
        onlineStatusView.setText(data.getOnlineStateName());
        int textColor = App.appContext.getResources().getColor(R.color.device_list_no_data_status_color);
        int backgroundRes = R.drawable.bg_gray_border;
        onlineStatusView.setVisibility(View.VISIBLE);
        // Codes "01", "02" and "03" pick gray, yellow and black styling. Any other code hides the
        // chip, though the gray defaults are still applied to it. A null code makes the String
        // switch throw NullPointerException.
        switch (data.getOnlineState()) {
            case "01":
                textColor = App.appContext.getResources().getColor(R.color.device_list_no_data_status_color);
                backgroundRes = R.drawable.bg_gray_border;
                break;
            case "02":
                textColor = App.appContext.getResources().getColor(R.color.device_list_down_time_color);
                backgroundRes = R.drawable.bg_yellow_border;
                break;
            case "03":
                textColor = App.appContext.getResources().getColor(R.color.device_list_dark_background);
                backgroundRes = R.drawable.bg_black_border;
                break;
            default:
                onlineStatusView.setVisibility(View.GONE);
                break;
        }
        onlineStatusView.setTextColor(textColor);
        onlineStatusView.setBackground(App.appContext.getDrawable(backgroundRes));

        //设备开关机状态
        TextView onOffStatusView = (TextView) holder.getView(R.id.tv_device_onoff_status);
        onOffStatusView.setText(data.getOnOffStateName());
        textColor = App.appContext.getResources().getColor(R.color.device_list_no_data_status_color);
        backgroundRes = R.drawable.bg_gray_border;
        onOffStatusView.setVisibility(View.VISIBLE);
        // The on/off codes "0", "1" and "2" map to yellow, gray and black; the same hiding and
        // null rules apply.
        switch (data.getOnOffState()) {
            case "0":
                textColor = App.appContext.getResources().getColor(R.color.device_list_down_time_color);
                backgroundRes = R.drawable.bg_yellow_border;
                break;
            case "1":
                textColor = App.appContext.getResources().getColor(R.color.device_list_no_data_status_color);
                backgroundRes = R.drawable.bg_gray_border;
                break;
            case "2":
                textColor = App.appContext.getResources().getColor(R.color.device_list_dark_background);
                backgroundRes = R.drawable.bg_black_border;
                break;
            default:
                onOffStatusView.setVisibility(View.GONE);
                break;
        }
        onOffStatusView.setTextColor(textColor);
        onOffStatusView.setBackground(App.appContext.getDrawable(backgroundRes));
    }

    /**
     * Keeps in arrayColumnMaxs the widest width seen for the column at index, truncating size to
     * int; maxHeight is returned unchanged. Example: a stored 80 and a size of 95.7 give 95, and a
     * later 60.2 leaves 95.
     */
    public static int updateMaxWidth(float size, int index, int[] arrayColumnMaxs, int maxHeight) {
        int width = (int) size;
        if(arrayColumnMaxs[index] == 0) {
            arrayColumnMaxs[index] = width;
        }else {
            if(arrayColumnMaxs[index] < width) {
                arrayColumnMaxs[index] = width;
            }
        }
        return maxHeight;
    }

    /**
     * Treats the current refresh or load as successful, with more data still available.
     */
    public static void finishRefreshAndLoad(SmartRefreshLayout refreshLayout) {
        finishRefreshLoad(refreshLayout, true, false);
    }

    /**
     * Finishes whichever of refresh and load-more is in progress, or both if both are. result
     * marks success or failure; on success, closeRefresh also marks that no more data exists. A
     * failure never sets the no-more-data state.
     */
    public static void finishRefreshLoad(SmartRefreshLayout refreshLayout, boolean result, boolean closeRefresh) {
        if(refreshLayout == null) {
            return;
        }

        if(refreshLayout.isRefreshing()) {
            if(result) {
                if(closeRefresh) {
                    refreshLayout.finishRefreshWithNoMoreData();
                }else {
                    // Finishes with no delay, marked as success, without setting no-more-data.
                    refreshLayout.finishRefresh(0,true, Boolean.FALSE);
                }
            }else {
                refreshLayout.finishRefresh(0, false, Boolean.FALSE);
            }
        }

        if(refreshLayout.isLoading()) {
            if(result) {
                if(closeRefresh) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    refreshLayout.finishLoadMore(true);
                }
            }else {
                refreshLayout.finishLoadMore(false);
            }
        }
    }

    public static void setRefreshStyle(SmartRefreshLayout refreshLayout) {
        // Starts a refresh at once with a 200 ms pull animation at full drag rate; animationOnly
        // false means the refresh listener fires as well.
        refreshLayout.autoRefresh(0,200,1.0f,false);
    }

    public static void addDivider(RecyclerView recyclerView) {
        // Adds the divider only when the list has no decorations at all, so repeated calls do not
        // stack dividers; any other decoration already present also blocks it.
        if(recyclerView.getItemDecorationCount() == 0){
            ListDividerDecoration dividerItemDecoration = new ListDividerDecoration(App.appContext, RecyclerView.VERTICAL, false);
            Drawable drawable = App.appContext.getDrawable(R.drawable.bg_list_divider);
            if (drawable == null) {
                throw new IllegalArgumentException("Drawable cannot be null.");
            }
            dividerItemDecoration.divider = drawable;
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
    }

    /**
     * Appends the unit in localized brackets. Example: "12" with "kWh" gives "12" followed by the
     * bracketed "kWh". A null unit gives a bracketed "-", and an empty unit or one containing "No
     * unit" leaves the value alone.
     */
    public static String formatWithUnit(String value, String unit) {
        String newValue;
        if(unit == null) {
            newValue = StringBuilderUtils.create(value).append(wrapInBrackets("-")).toString();
        }else {
            if(TextUtils.isEmpty(unit) ||
                    unit.contains("No unit")) {
                newValue = value;
            }else {
                newValue = StringBuilderUtils.create(value).append(wrapInBrackets(unit)).toString();
            }
        }
        return newValue;
    }

    public static String getPlaceholder() {
        return StringBuilderUtils.create("").append(App.appContext.getResources()
                        .getString(R.string.general_unknown_symbol)).append("")
                .toString();
    }

    public static String orDefault(String value, String defaultValue) {
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }

    public static String wrapInBrackets(String unit) {
        return App.appContext.getResources().getString(R.string.message_brackets_left) + unit + App.appContext.getResources().getString(R.string.message_brackets_right);
    }

    /**
     * Gives "-", the placeholder that isEmptyOrDash recognizes.
     */
    public static String defaultIfEmpty(String value) {
        return orDefault(value, "-");
    }

    public static int getColorById(int colorRes) {
        return App.appContext.getResources().getColor(colorRes);
    }

    /**
     * Reads back what saveSet stored, keeping its order and collapsing duplicates. A stored value
     * of another type (ClassCastException) or an empty string gives null rather than an empty set.
     */
    public static LinkedHashSet<String> getSavedSet(String key) {
        String historyData;
        try {
            historyData = SpUtils.getString(key);
        } catch (ClassCastException e) {
            return null;
        }
        // The trailing separator leaves no empty last item, because split drops trailing empty
        // strings. Example: "a/&/b/&/" gives "a" and "b".
        String[] arrayData = historyData.split("/&/");
        if(arrayData == null || arrayData.length == 0 || TextUtils.isEmpty(arrayData[0])) {
            return null;
        }else {
            LinkedHashSet<String> set = new LinkedHashSet<>();
            set.addAll(Arrays.asList(arrayData));
            return set;
        }
    }

    /**
     * Parses plain or percent numbers: "45%" gives 0.45, "45" gives 45.0, and null or unparsable
     * text gives 0. A lone "%" also gives 0.
     */
    public static float parsePercent(String percentString) {
        float result = 0f;
        boolean isPercent = false;

        try {
            if (!TextUtils.isEmpty(percentString) && percentString.endsWith("%")) {
                isPercent = true;
                percentString = percentString.substring(0, percentString.length() - 1);
            }
            result = Float.valueOf(percentString);
        } catch (Exception e) {
            // 解析失败时结果为 0
        }

        return isPercent ? result / 100 : result;
    }

    /**
     * Built on the first multiplyFormatted call and reused afterwards.
     */
    public static DecimalFormat decimalFormat;

    /**
     * Multiplies exactly with BigDecimal, converts to float, and formats with at least one integer
     * digit, at most two decimals and no grouping. Example: "2" and "0.333" give 0.666, shown as
     * "0.67"; "1.5" and "3" give "4.5". Empty or non-numeric input gives "".
     */
    public static String multiplyFormatted(String yield, String ratio) {
        if (!TextUtils.isEmpty(yield) && !TextUtils.isEmpty(ratio)) {
            if (decimalFormat == null) {
                decimalFormat = new DecimalFormat();
                decimalFormat.setMinimumIntegerDigits(1); //整数位数最小为1
                decimalFormat.setMinimumFractionDigits(0); //小数位数最小为0
                decimalFormat.setMaximumFractionDigits(2); //小数位数最大为2
                decimalFormat.setGroupingUsed(false); //去掉","号分割
            }

            try {
                BigDecimal bigDecimalA = new BigDecimal(yield);
                BigDecimal bigDecimalB = new BigDecimal(ratio);
                // 使用 multiply 方法进行乘法操作
                BigDecimal result = bigDecimalA.multiply(bigDecimalB);
                float tmpValue = result.floatValue();

                return decimalFormat.format(tmpValue);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Returns the fixed constant below instead of throwing when value is null or not a number.
     */
    public static float parseFloatOr(String value) {
        try {
            return Float.valueOf(value);
        } catch (Exception e) {
            return 0.1012023f;
        }
    }

    /**
     * Returns the fixed constant below instead of throwing when value is null or not a number.
     */
    public static float parseFloatSafe(String value) {
        try {
            return Float.valueOf(value);
        } catch (Exception e) {
            return 0.010101f;
        }
    }

    public static String[] unitNames = null;
    /**
     * Returns the first count names from the unit_names array, which is cached after the first
     * read. A count above the array length is capped, and zero or a negative count gives an empty
     * list.
     */
    public static List<String> getUnitList(int count) {
        ArrayList<String> unitList = new ArrayList<>();

        if(unitNames == null) {
            unitNames = App.appContext.getResources().getStringArray(R.array.unit_names);
        }

        for(int i = 0; i < count; i++){
            if(i < unitNames.length) {
                unitList.add(unitNames[i]);
            }
        }
        return unitList;
    }

    /**
     * Returns the DATA column of the first matching row, or null when the query gives no cursor or
     * no rows; any cursor that is returned gets closed.
     */
    public static String queryDataPath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection查询文件的真实路径
        Cursor cursor = App.appContext.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Resolves a Uri to a file path where it can. Media documents are looked up by the id after
     * the colon in external images, and numeric download ids through the public downloads table.
     * Plain content Uris are queried directly and file Uris give their path. Any other document
     * provider gives null.
     */
    public static String getFilePathFromUri(Uri uri) {
        if (DocumentsContract.isDocumentUri(App.appContext, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Media document ids have the form type:number, so element 1 is the number; an id
                // with no colon throws ArrayIndexOutOfBoundsException.
                String selection = UrlUtils.concat("", docId.split(":")[1]);
                return queryDataPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            }else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Newer versions give "raw:<path>" or "msf:<id>" ids, which are no download ids;
                // an id that names no path is left unresolved.
                if (docId.startsWith("raw:")) return docId.substring(4);
                if (!TextUtils.isDigitsOnly(docId)) return null;
                Uri downloadUri = ContentUris.withAppendedId(Uri.parse(
                        "content://downloads/public_downloads"), Long.valueOf(docId));
                return queryDataPath(downloadUri, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return queryDataPath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Strips one leading slash and joins the rest onto the energy service base URL; empty input
     * gives "". Example: "/api/list" becomes "api/list" before the join.
     */
    public static String buildUrl(String urlPath) {
        String requestUrl = "";
        if(TextUtils.isEmpty(urlPath)) {
            return requestUrl;
        }
        requestUrl = urlPath;

        if(urlPath.startsWith("/")) {
            requestUrl = urlPath.substring(1, urlPath.length());
        }

        return PathUtils.concat(new StringBuilder(), AppConfig.Servers.energyServiceUrl, requestUrl);
    }
    public static String[] stateNames = null;

    /**
     * Returns the first count names from the state_names array, which is cached after the first
     * read. A count above the array length is capped, and zero or a negative count gives an empty
     * list.
     */
    public static List<String> getStateList(int count) {
        ArrayList<String> stateList = new ArrayList<>();

        if(stateNames == null) {
            stateNames = App.appContext.getResources().getStringArray(R.array.state_names);
        }

        for(int i = 0; i < count; i++){
            if(i < stateNames.length) {
                stateList.add(stateNames[i]);
            }
        }
        return stateList;
    }

    /**
     * 保存密码时 AES 加密所用的密钥（16 字节）
     */
    public static String getPswKey() {
        return "cyratroEnergyKey";
    }

    public static String getStringById(int res_id){
        return App.appContext.getString(res_id);
    }

    public static Drawable getDrawableById(int res_id) {
        return App.appContext.getResources().getDrawable(res_id);
    }
}
