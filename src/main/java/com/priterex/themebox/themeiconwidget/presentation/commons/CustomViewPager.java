/*
 * Stops a ViewPager from reacting to touches while paging is disabled, by returning false from
 * both touch hooks without calling the superclass. Enabling paging again restores the normal
 * ViewPager handling.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off; pages then change only through setCurrentItem.
 */
public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while disabled keeps the pager from taking over a drag, so child views
        // still receive the whole gesture.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled the pager consumes nothing, so a touch that reaches it goes back to its
        // parent instead of scrolling pages.
        return pagingEnabled && super.onTouchEvent(ev);
    }
}
