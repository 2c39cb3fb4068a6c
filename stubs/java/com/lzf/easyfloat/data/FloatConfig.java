// Stand-in for EasyFloat (not served here): the settings of one float window.
package com.lzf.easyfloat.data;

import android.util.Pair;
import android.view.View;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.FloatCallbacks;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;

import java.util.HashSet;
import java.util.Set;

import app.callbacks.ViewConsumer;

public class FloatConfig {
    public Integer layoutId;
    /** Called with the inflated layout so its views can be wired. */
    public ViewConsumer viewCallback;
    public String tag;
    public boolean widthMatch;
    public boolean heightMatch;
    public SidePattern sidePattern;
    public ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
    public int gravity;
    /** x and y shift from the gravity position, in pixels. */
    public Pair<Integer, Integer> offset = new Pair<>(0, 0);
    public Pair<Integer, Integer> location = new Pair<>(0, 0);
    /** Activity class names the float is not shown on. */
    public Set<String> filters = new HashSet<>();
    public OnFloatCallbacks floatCallback;
    public FloatCallbacks.Builder callbackBuilder;
    public OnFloatAnimator animatorProvider;
    public View floatingView;
    /** Set once the float is being removed. */
    public boolean dismissed;
}
