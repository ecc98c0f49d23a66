/*
 * A ScrollView whose scrolling can be switched off at runtime by refusing to intercept child
 * touches and to accept a new gesture's first touch.
 */
package com.calmezo.fake.call.prank.fakechat.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class NTDOtherLockableScrollView(context: Context?, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private var scrollingEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The short-circuit skips super when disabled, so touches go to the children.
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial touch is blocked while scrolling is disabled
        if (ev.action == MotionEvent.ACTION_DOWN) {
            return scrollingEnabled && super.onTouchEvent(ev)
        }
        // A gesture that began before scrolling was disabled keeps scrolling.
        return super.onTouchEvent(ev)
    }

    fun setScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }
}
