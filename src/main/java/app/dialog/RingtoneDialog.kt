/*
 * Shows a dialog listing five ringtones with ids 1 to 5 and labels from string resources, and
 * reports the chosen id to a Listener. init inflates the layout, sizes the window, wires close and
 * confirm, and only then builds the list. The click handlers read ringtones and selectedIndex only
 * when clicked, so they do not need the list to exist yet. selectedIndex starts from the
 * RINGTONE_SELECTED preference and then follows taps reported by the adapter.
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
import app.databinding.RingtoneBinding
import app.model.RingtoneItem
import app.prefs.AppPrefsHolder
import com.calmezo.fake.call.prank.fakechat.R

class RingtoneDialog(context: Context, private val showSelection: Boolean) : Dialog(context) {

    interface Listener {
        fun onSelected(index: Int)
        fun onCancel()
    }

    private var listener: Listener? = null
    private var binding: RingtoneBinding? = null
    private var ringtones = mutableListOf<RingtoneItem>()
    private var adapter: RingtoneAdapter? = null
    /**
     * A position in ringtones, so it is expected to lie in 0..4.
     */
    private var selectedIndex = 0

    init {
        binding = RingtoneBinding.inflate(LayoutInflater.from(context))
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
            // Sends the id, which is the position plus one; the third row (index 2) sends 3.
            listener?.onSelected(ringtones[selectedIndex].id)
            AppPrefsHolder.dataStore.setInt(selectedIndex, "RINGTONE_SELECTED")
            // Uses dismiss() rather than cancel(), so no OnCancelListener runs on confirm.
            dismiss()
        }

        // Setup ringtones
        setupList(context)
    }

    fun setListener(onDismissRingtonListener: Listener) {
        this.listener = onDismissRingtonListener
    }

    private fun setupList(context: Context) {
        // The labels come from the dialog's own context; the context parameter is only handed to
        // the adapter.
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
        // Replaces the default 0 with the saved position once the adapter exists; a later row tap
        // replaces it again.
        selectedIndex = AppPrefsHolder.dataStore.getInt("RINGTONE_SELECTED", 0)

        binding?.recyclerView?.adapter = adapter
    }
}
