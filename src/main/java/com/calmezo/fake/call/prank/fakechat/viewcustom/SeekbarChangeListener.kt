/*
 * The callbacks that NTDOtherCustomSeekbar forwards from its SeekBar.
 */
package com.calmezo.fake.call.prank.fakechat.viewcustom

import android.view.View

/**
 * Receives the changes of an NTDOtherCustomSeekbar; progress is the bar's current value.
 */
interface SeekbarChangeListener {
    fun onStartTracking(seekbar: View, progress: Int)

    /**
     * Called for every progress change, whether it comes from the user or from code.
     */
    fun onProgressChanged(seekbar: View, progress: Int)

    /**
     * Receives no value, so read the progress from the view.
     */
    fun onStopTracking(seekbar: View)
}
