/*
 * Is a ViewPager whose swiping can be turned off. After disableScroll(true), both touch handlers
 * return false, so the pager neither takes touches from its children nor pages on swipes until
 * disableScroll(false) is called.
 */
package com.dorlerel.drivemods.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {
    private var disable = false

    /**
     * A null context throws at construction.
     */
    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(
        context!!, attrs
    )

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (!disable) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (!disable) super.onTouchEvent(event) else false
    }

    fun disableScroll(disable: Boolean) {
        this.disable = disable
    }
}
