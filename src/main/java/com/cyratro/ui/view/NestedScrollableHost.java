/*
 * Keeps a scrollable first child and an enclosing ViewPager2 from fighting over the same drag. On
 * each intercepted touch it finds the nearest ViewPager2 ancestor and checks whether the child can
 * scroll along that pager's axis. It then toggles requestDisallowInterceptTouchEvent on its direct
 * parent: it blocks the parent on DOWN, and after the touch slop it hands the drag back unless the
 * child can still scroll that way. Separately, its own scroll offsets are copied to scrollView.
 */
package com.cyratro.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {
    /**
     * Field initializers run after the superclass constructor, so getContext() is already set
     * here.
     */
    public int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    public float touchStartX;
    public float touchStartY;

    public NestedScrollableHost(Context context) {
        super(context);
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
    }

    public NestedScrollableHost(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public View scrollView;

    /**
     * Climbs the parent chain until it finds a ViewPager2 or reaches a parent that is not a View,
     * returning null in that case.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent parent = getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return (ViewPager2) view;
    }

    private final View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    public final boolean canScroll(int orientation, float delta) {
        // The sign is inverted because a finger moving left or up (negative delta) scrolls content
        // forward; dx -30 checks canScrollHorizontally(1). A delta of 0 gives direction 0.
        int direction = -(int) Math.signum(delta);
        boolean result;
        switch (orientation) {
            case ViewPager2.ORIENTATION_HORIZONTAL:
                View child = getChild();
                result = child != null && child.canScrollHorizontally(direction);
                break;
            case ViewPager2.ORIENTATION_VERTICAL:
                child = getChild();
                result = child != null && child.canScrollVertically(direction);
                break;
            default:
                result = false;
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewPager2 parentViewPager = getParentViewPager();//获取外层的vp2
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            //内层在外层vp2的方向上能否滑动
            if (canScroll(orientation, -1.0F) || canScroll(orientation, 1.0F)) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    touchStartX = ev.getX();
                    touchStartY = ev.getY();
                    // Blocking on DOWN keeps the pager from taking the gesture before its
                    // direction is known.
                    getParent().requestDisallowInterceptTouchEvent(true);//让父view(外层vp)不要拦截touch事件
                } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = ev.getX() - touchStartX;
                    float dy = ev.getY() - touchStartY;
                    boolean isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // Movement along the pager axis counts half. In a horizontal pager, dx 40 and
                    // dy 30 give 20 and 30, so the drag is treated as vertical and the parent may
                    // intercept.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
                    // Until either scaled distance passes the slop, the flag set on DOWN stays in
                    // force.
                    if (scaledDx > (float) touchSlop || scaledDy > (float) touchSlop) {
                        if (isVpHorizontal == (scaledDy > scaledDx)) {
                            getParent().requestDisallowInterceptTouchEvent(false);//让父view(外层vp)去拦截touch事件
                        } else {
                            // The raw signed delta is passed so the child's direction check
                            // follows the finger.
                            if (canScroll(orientation, isVpHorizontal ? dx : dy)) {
                                getParent().requestDisallowInterceptTouchEvent(true);//内层仍可滑动,父view不拦截
                            } else {
                                getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                }
            }
        }

        // This view never intercepts by its own choice; it only steers the parent through the
        // disallow flag.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollView != null) {
            // Each scroll of this layout moves scrollView to the same offsets.
            scrollView.scrollTo(l, t);
        }
    }
}
