/*
 * Shows the five delay options for video calls and keeps the confirmed position under
 * CALL_ME_AFTER_VIDEO_SELECTED. The adapter is created lazily on first use and filled through
 * setData with the list and the position to highlight. Its IntPairCallback moves both the
 * adapter's highlight and selectedIndex to the tapped position, so confirm saves what the list
 * shows. Confirming passes the option's seconds to the listener, stores the position and cancels
 * the dialog. Closing calls onCancel and dismisses.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.CallMeAfterVideoDialogBinding
import app.cache.AppCache
import app.list.VideoCallMeAfterAdapter
import app.model.CallMeAfterOption
import app.promo.IntPairCallback

class VideoDelayPickerDialog(context: Context, private val isVoice: Boolean) : Dialog(context) {

    interface VideoDelayPickerListener {
        fun onSelected(seconds: Int)
        fun onCancel()
    }

    private val binding: CallMeAfterVideoDialogBinding = CallMeAfterVideoDialogBinding.inflate(LayoutInflater.from(context))

    /**
     * The adapter is first created when setupList calls getVideoAdapter during construction. After
     * that the list, the tap callback and getAdapter callers all share this one instance.
     */
    private val adapterLazy: Lazy<VideoCallMeAfterAdapter> = lazy { VideoCallMeAfterAdapter() }
    private var items: List<CallMeAfterOption> = emptyList()
    /**
     * This stays 0 when -1 is stored, matching the position 0 that setupList then highlights.
     */
    private var selectedIndex: Int = 0

    private var listener: VideoDelayPickerListener? = null

    init {
        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(true)

        setupList(context)

        binding.btnClose.setOnClickListener { onCancelClick(it) }
        binding.btnSave.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // Seconds come from the position: position 1 yields 10, which is what the listener
        // receives.
        val option = items[selectedIndex]
        listener?.onSelected(option.seconds)
        // A stored -1 is reset to the first option
        if(AppCache.getInt("CALL_ME_AFTER_VIDEO_SELECTED", 0) == -1) {
            AppCache.putInt(0, "CALL_ME_AFTER_VIDEO_SELECTED")
        }
        else
            AppCache.putInt(selectedIndex, "CALL_ME_AFTER_VIDEO_SELECTED")
        // cancel() rather than dismiss() also fires any OnCancelListener set on this Dialog, which
        // the close button path does not.
        cancel()
    }

    private fun getVideoAdapter(): VideoCallMeAfterAdapter {
        return adapterLazy.value
    }

    /**
     * Callers outside the dialog get the same lazily created adapter that the list shows.
     */
    fun getAdapter(): VideoCallMeAfterAdapter {
        return getVideoAdapter()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    private fun setupList(context: Context) {
        items = listOf(
            CallMeAfterOption(0),
            CallMeAfterOption(10),
            CallMeAfterOption(30),
            CallMeAfterOption(60),
            CallMeAfterOption(300)
        )


        // Restores the saved highlight. A stored -1, or any failure while reading or calling
        // setData, falls back to position 0. selectedIndex follows the restored highlight.
        try {
            if(AppCache.getInt("CALL_ME_AFTER_VIDEO_SELECTED", 0) == -1) {
                getVideoAdapter().setData(items, 0)
            }
            else {
                getVideoAdapter().setData(items, AppCache.getInt("CALL_ME_AFTER_VIDEO_SELECTED", 0))
                // This is read separately from the value given to setData; both come from the same
                // key within the same call.
                selectedIndex = AppCache.getInt("CALL_ME_AFTER_VIDEO_SELECTED", 0)
            }
        }
        catch (ex: Exception) {
            selectedIndex = 0
            getVideoAdapter().setData(items, 0)
        }
        // The layout manager is set after setData, so the adapter already holds the list when it
        // is attached.
        binding.rvCall.layoutManager = LinearLayoutManager(context)
        binding.rvCall.adapter = getVideoAdapter()
        // The callback is attached after the adapter is in place. The first int of onResult is
        // ignored and only pos is used.
        getVideoAdapter().setCallback(object : IntPairCallback {
            override fun onResult(i: Int, pos: Int) {
                // The highlight is moved explicitly here, together with selectedIndex, so the row
                // shown and the position confirm saves stay in step.
                getAdapter().setSelectedPosition(pos)
                setSelectedIndex(pos)
            }
        })
    }

    fun setListener(listener: VideoDelayPickerListener) {
        this.listener = listener
    }
}
