/*
 * Offers the same delay picker for video, but keeps its choice under CALL_ME_AFTER_VIDEO_SELECTED.
 * setupList fills a lazily created VideoDurationAdapter with the five durations and the row to
 * preselect. It then attaches a select listener that moves the highlight and updates
 * selectedIndex. A stored value of -1 is treated as no choice: the list highlights row 0, and
 * confirming writes 0 back in place of the -1.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.VideoDurationAdapter
import app.databinding.CallMeAfterVideoBinding
import app.interview.DurationSelectListener
import app.model.DurationItem
import app.prefs.AppPrefsHolder

class CallMeAfterVideoDialog(context: Context, private val showSelection: Boolean) :
    Dialog(context) {

    interface Listener {
        fun onSelected(index: Int)
        fun onCancel()
    }

    private var listener: Listener? = null
    private var binding: CallMeAfterVideoBinding? = null
    private var durations = mutableListOf<DurationItem>()
    /**
     * Created on first use, which happens inside setupList during init.
     */
    private val adapter by lazy { VideoDurationAdapter() }
    private var selectedIndex = 0

    init {
        binding = CallMeAfterVideoBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(true)

        // Setup callMeAfter
        setupList(context)

        binding?.closeButton?.setOnClickListener {
            listener?.onCancel()
            dismiss()
        }

        binding?.confirmButton?.setOnClickListener {
            // Sends seconds, not the index; for example, with index 4 it sends 300.
            listener?.onSelected(durations[selectedIndex].seconds)
            // While the stored value is -1, confirm writes 0 whatever row was tapped; only once
            // the value is no longer -1 does the tapped index get saved.
            if (AppPrefsHolder.dataStore.getInt("CALL_ME_AFTER_VIDEO_SELECTED", 0) == -1)
                AppPrefsHolder.dataStore.setInt(0, "CALL_ME_AFTER_VIDEO_SELECTED")
            else
                AppPrefsHolder.dataStore.setInt(selectedIndex, "CALL_ME_AFTER_VIDEO_SELECTED")
            // Like the other delay dialog, this closes with cancel(), so an OnCancelListener also
            // fires.
            cancel()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    private fun setupList(context: Context) {
        durations = mutableListOf(
            DurationItem(0),
            DurationItem(10),
            DurationItem(30),
            DurationItem(60),
            DurationItem(300)
        )

        // If reading the preference or setData throws, the catch shows row 0 highlighted, and
        // selectedIndex keeps its initial 0.
        try {
            if (AppPrefsHolder.dataStore.getInt("CALL_ME_AFTER_VIDEO_SELECTED", 0) == -1) {
                adapter.setData(
                    durations,
                    0
                )

            } else {
                // For example, a stored 3 highlights the 60-second row, and confirm sends 60
                // unless the user taps another row.
                val stored = AppPrefsHolder.dataStore.getInt("CALL_ME_AFTER_VIDEO_SELECTED", 0)
                adapter.setData(
                    durations,
                    stored
                )
                selectedIndex = stored
            }
        } catch (e: Exception) {
            adapter.setData(
                durations,
                0
            )
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter

        // Attached after the adapter is set on the RecyclerView. The id argument, not position, is
        // used as the row index both for the highlight and for selectedIndex.
        adapter.setSelectListener(object : DurationSelectListener {
            override fun onDurationSelected(position: Int, id: Int) {
                adapter.setSelectedPosition(id)
                selectedIndex = id
            }
        })

    }

}
