/*
 * A SeekBar that converts the framework's three change callbacks into the SeekbarChangeListener
 * calls. setOnSeekbarResult installs a single adapter listener that forwards start, progress and
 * stop.
 */
package com.calmezo.fake.call.prank.fakechat.viewcustom

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A plain SeekBar whose changes are passed on to a SeekbarChangeListener.
 */
class NTDOtherCustomSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    fun setOnSeekbarResult(listener: SeekbarChangeListener) {
        // Replaces any OnSeekBarChangeListener set earlier, since a SeekBar holds only one.
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // fromUser is dropped, so changes made in code are reported the same way as drags.
                listener.onProgressChanged(seekBar, progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // Passes the progress the bar has when the touch begins.
                listener.onStartTracking(seekBar, seekBar.progress)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                listener.onStopTracking(seekBar)
            }
        })
    }
}
