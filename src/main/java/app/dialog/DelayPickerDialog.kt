/*
 * Shows a centered, full-width dialog listing five delays in seconds (0, 10, 30, 60 and 300) and
 * reports the confirmed one to a listener. The constructor builds the list. The adapter's tap
 * callback writes into selectedIndex, and the last saved position is read back from AppCache.
 * Confirming looks up the option at that index, passes its seconds on, stores the index and closes
 * the dialog. Closing instead calls onCancel and dismisses without saving.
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
import app.binding.CallMeAfterDialogBinding
import app.cache.AppCache
import app.list.CallMeAfterAdapter
import app.model.CallMeAfterOption

class DelayPickerDialog(context: Context, private val isVoice: Boolean) : Dialog(context) {

    /**
     * Both callbacks go through a nullable reference, so with no listener set the buttons still
     * close the dialog but report nothing.
     */
    interface DelayPickerListener {
        fun onSelected(seconds: Int)
        fun onCancel()
    }

    private val binding: CallMeAfterDialogBinding = CallMeAfterDialogBinding.inflate(LayoutInflater.from(context))

    private var adapter: CallMeAfterAdapter? = null
    private var items: List<CallMeAfterOption> = emptyList()
    /**
     * Follows the saved position that the adapter highlights, so confirming without a tap keeps it.
     * A value outside 0..4 makes confirm throw.
     */
    private var selectedIndex: Int = 0

    private var listener: DelayPickerListener? = null

    init {
        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(true)

        // setupList runs before the buttons are wired, so items and selectedIndex are filled
        // before any click can reach onConfirmClick.
        setupList(context)

        binding.btnClose.setOnClickListener { onCancelClick(it) }
        binding.btnSave.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // The index maps straight to an option: a saved 3 gives CallMeAfterOption(60), so 60
        // reaches the listener.
        val option = items[selectedIndex]
        listener?.onSelected(option.seconds)
        // The index is stored after notifying, under the same key setupList reads, so the next
        // dialog opens on this row.
        AppCache.putInt(selectedIndex, "CALL_ME_AFTER_SELECTED")
        // cancel() is used rather than dismiss(), so any OnCancelListener set on this Dialog also
        // fires, unlike on the close path.
        cancel()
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

        adapter = CallMeAfterAdapter(context, items, isVoice, object : CallMeAfterAdapter.OnCallMeAfterSelectedListener {
            override fun onItemSelected(index: Int) {
                setSelectedIndex(index)
            }
        })
        // With nothing stored this is 0, the zero-second option.
        selectedIndex = AppCache.getInt("CALL_ME_AFTER_SELECTED", 0)

        binding.rvCall.layoutManager = LinearLayoutManager(context)
        binding.rvCall.adapter = adapter
    }

    fun setListener(listener: DelayPickerListener) {
        this.listener = listener
    }
}
