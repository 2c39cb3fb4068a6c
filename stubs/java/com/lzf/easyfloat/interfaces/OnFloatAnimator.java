// Stand-in for EasyFloat (not served here): supplies the animation that removes a float.
package com.lzf.easyfloat.interfaces;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.enums.SidePattern;

public interface OnFloatAnimator {
    Animator exitAnim(View view, ViewGroup parentView, SidePattern sidePattern);
}
