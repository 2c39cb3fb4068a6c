/*
 * A text view that acts as a drop-down: a click toggles a modal ListPopupWindow anchored to this
 * view, and choosing a row dismisses it, shows that row's string and notifies the item listener.
 * An optional rotateView turns 0 to 180 degrees when the popup opens and back again on every
 * dismissal. Rows come from setAdapterWithData, where the adapter and the string list are kept
 * separately and matched only by position.
 */
package com.cyratro.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.cyratro.R;
import com.cyratro.app.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class MySpinnerText extends AppCompatTextView {
    public Context context;
    public List<String> dataList = new ArrayList<>();
    public ListPopupWindow popupWindow;
    public OnSpinnerItemListener itemListener;
    public OnSpinnerClickListener clickListener;
    public View rotateView;
    public static final int defaultIndex = 0;
    /**
     * Holds the most recent rotation animator; each call to animateRotation replaces it.
     */
    public ObjectAnimator rotateAnimator = null;
    /**
     * Captured in initView during construction and restored when an item is chosen, which undoes
     * the colour set by setHintText.
     */
    public int defaultTextColor;

    public MySpinnerText(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public MySpinnerText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MySpinnerText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public final void animateRotation(boolean closed) {
        if (rotateView == null) {
            return;
        }

        // true animates 0 to 180 (opening) and false animates 180 to 0. Because the endpoints are
        // fixed, a rotation interrupted mid-way jumps to the new start value.
        float start = closed ? 0.0f : 180.0f;
        float end = closed ? 180.0f : 0.0f;
        rotateAnimator = ObjectAnimator.ofFloat(rotateView, "rotation",
                start, end);
        rotateAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        rotateAnimator.start();
    }

    public void setRotateView(View rotateView) {
        this.rotateView = rotateView;
    }

    public final void initView() {
        defaultTextColor = getCurrentTextColor();
        List<String> items = Arrays.asList("One", "Two");
        List<String> mItems = new LinkedList<>(items);
        popupWindow = new ListPopupWindow(context);
        popupWindow.setAnchorView(this);
        // A modal popup takes outside touches, so tapping outside dismisses it and fires the
        // dismiss listener.
        popupWindow.setModal(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setDropDownGravity(Gravity.LEFT);
        // Needs App.appContext to be set before any instance is constructed.
        popupWindow.setBackgroundDrawable(App.appContext.getDrawable(R.drawable.shape_corner_white_stroke));

        //监听
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断PopupWindow是否显示
                if (popupWindow.isShowing()) {
                    //消失
                    popupWindow.dismiss();
                } else {
                    if (popupWindow != null) {
                        //显示
                        popupWindow.show();

                        // true means opening; the dismiss listener supplies the reverse turn.
                        animateRotation(true);

                        // The popup's ListView exists only after show() has built it, so the
                        // scroll-bar and fading-edge changes must come after show().
                        ListView listView = popupWindow.getListView();
                        if (listView != null) {
                            //关闭滚动条和两个滚边
                            listView.setVerticalScrollBarEnabled(false);
                            listView.setFastScrollEnabled(false);
                            listView.setHorizontalScrollBarEnabled(false);
                            listView.setVerticalFadingEdgeEnabled(false);
                            listView.setHorizontalFadingEdgeEnabled(false);
                        }
                    }
                }

                // Called on both opening and closing clicks, after the popup state has changed.
                if (clickListener != null) {
                    clickListener.onSpinnerClick();
                }
            }
        });

        //PopupWindow点击监听
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //消失Popup
                popupWindow.dismiss();

                //设置点击某一项的文字颜色
                if (dataList.size() > position) {
                    // dataList and the adapter are supplied separately; a position past the end of
                    // dataList leaves the text unchanged, but the item listener still fires.
                    setTextColor(defaultTextColor);
                    setText(dataList.get(position));
                }

                //监听
                if (itemListener != null) {
                    itemListener.onItemSelected(position);
                }
            }
        });

        // Runs on every dismissal path (a second click, an item choice, an outside tap), so the
        // rotated view always turns back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                animateRotation(false);
            }
        });
    }

    /**
     * 设置Adapter
     */
    public void setAdapterWithData(BaseAdapter adapter, List<String> data) {
        // Empty or null data is ignored, keeping the previous adapter and list; adapter itself
        // must be non-null because getCount runs before the data checks.
        if (popupWindow == null || adapter.getCount() == 0 || data == null || data.size() == 0) {
            return;
        }

        // Kept by reference, so later changes to the caller's list affect which text a click
        // shows.
        dataList = data;
        popupWindow.setAdapter(adapter);
    }

    /**
     * 设置PopupWindow依附View
     */
    public void setAnchorView(View anchorView) {
        if (popupWindow == null) {
            return;
        }
        // Replaces the anchor set to this view in initView.
        popupWindow.setAnchorView(anchorView);
    }

    public void setHintText(String hintText) {
        // The hint keeps this resource colour until a selection restores defaultTextColor.
        setTextColor(this.getResources().getColor(R.color.lv_default_text_color));
        setText(hintText);
    }

    /**
     * Item监听
     */
    public void setOnItemListener(OnSpinnerItemListener listener) {
        this.itemListener = listener;
    }

    /**
     * This overload is chosen by listener type and sets the click callback, not the item callback.
     */
    public void setOnItemListener(OnSpinnerClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnSpinnerItemListener {
        void onItemSelected(int position);
    }

    public interface OnSpinnerClickListener {
        void onSpinnerClick();
    }
}
