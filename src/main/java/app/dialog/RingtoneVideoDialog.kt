/*
 * Lists the same five ringtones with ids 1 to 5 for the video flow and reports the chosen id to a
 * Listener. The choice is saved under RINGTONE_VIDEO_SELECTED, so it is remembered separately from
 * the other ringtone dialog. init sets up the window and buttons before building the list, because
 * the handlers read ringtones and selectedIndex only when clicked. The adapter's callback and the
 * stored preference both write selectedIndex, and confirm reads it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.adapter.RingtoneAdapter
import app.databinding.RingtoneVideoBinding
import app.model.RingtoneItem
import app.prefs.AppPrefsHolder
import com.calmezo.fake.call.prank.fakechat.R

class RingtoneVideoDialog(context: Context, private val showSelection: Boolean) : Dialog(context) {

    interface Listener {
        fun onSelected(index: Int)
        fun onCancel()
    }

    private var listener: Listener? = null
    private var binding: RingtoneVideoBinding? = null
    private var ringtones = mutableListOf<RingtoneItem>()
    private var adapter: RingtoneAdapter? = null
    /**
     * Indexes ringtones, so it is expected to stay within 0..4.
     */
    private var selectedIndex = 0

    init {
        binding = RingtoneVideoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)

        binding?.closeButton?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }
        binding?.confirmButton?.setOnClickListener {
            // Sends the ringtone id rather than the row, so row 0 sends 1 and row 4 sends 5.
            listener?.onSelected(ringtones[selectedIndex].id)
            AppPrefsHolder.dataStore.setInt(selectedIndex, "RINGTONE_VIDEO_SELECTED")
            // Closes with dismiss(), so an OnCancelListener set on the dialog is not triggered by
            // confirm.
            dismiss()
        }

        // Setup ringtones
        setupList(context)
    }

    fun setListener(onDismissRingtonListener: Listener) {
        this.listener = onDismissRingtonListener
    }

    private fun setupList(context: Context) {
        // The labels come from this dialog's context; the context parameter goes only to the
        // adapter.
        ringtones = mutableListOf(
            RingtoneItem(1, this.context.getString(R.string.ringtone)),
            RingtoneItem(2, this.context.getString(R.string.ringtone2)),
            RingtoneItem(3, this.context.getString(R.string.ringtone3)),
            RingtoneItem(4, this.context.getString(R.string.ringtone4)),
            RingtoneItem(5, this.context.getString(R.string.ringtone5))
        )

        adapter = RingtoneAdapter(
            context,
            ringtones,
            showSelection,
            object : RingtoneAdapter.OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    selectedIndex = index
                }
            }
        )
        // Loaded after the adapter is built; with no saved value it falls back to 0, the first
        // ringtone.
        selectedIndex = AppPrefsHolder.dataStore.getInt("RINGTONE_VIDEO_SELECTED", 0)

        binding?.recyclerView?.adapter = adapter
    }
}
