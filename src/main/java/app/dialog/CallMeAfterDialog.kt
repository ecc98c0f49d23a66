/*
 * Shows a dialog with five delay choices (0, 10, 30, 60 and 300 seconds) in a RecyclerView and
 * reports the chosen one to a Listener. The init block inflates the layout, sizes the window,
 * builds the list and then wires the close and confirm buttons. selectedIndex is shared by three
 * places: the adapter callback, the stored preference and the confirm handler. Confirm saves the
 * index under CALL_ME_AFTER_SELECTED, and setupList reads it back the next time a dialog is built.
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
import app.adapter.CallMeAfterAdapter
import app.databinding.CallMeAfterBinding
import app.model.DurationItem
import app.prefs.AppPrefsHolder

/**
 * The dialog does not read showSelection itself; it only passes it to the adapter.
 */
class CallMeAfterDialog(context: Context, private val showSelection: Boolean) : Dialog(context) {

    interface Listener {
        fun onSelected(index: Int)
        fun onCancel()
    }

    /**
     * Stays null until setListener is called; both button handlers use a safe call, so a click
     * before then skips the callback.
     */
    private var listener: Listener? = null
    private var binding: CallMeAfterBinding? = null
    private var durations = mutableListOf<DurationItem>()
    private var adapter: CallMeAfterAdapter? = null
    /**
     * This is used as an index into durations, so it is expected to lie in 0..4.
     */
    private var selectedIndex = 0

    init {
        binding = CallMeAfterBinding.inflate(LayoutInflater.from(context))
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
            // Sends the seconds of the chosen item, not its position; picking the fourth row
            // (index 3) sends 60.
            listener?.onSelected(durations[selectedIndex].seconds)
            AppPrefsHolder.dataStore.setInt(selectedIndex, "CALL_ME_AFTER_SELECTED")
            // Uses cancel() rather than dismiss(), so an OnCancelListener set on the dialog also
            // runs before it closes.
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

        adapter = CallMeAfterAdapter(
            context,
            durations,
            showSelection,
            object : CallMeAfterAdapter.OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    selectedIndex = index
                }
            }
        )
        // Read after the adapter is built, and a later row tap overwrites it; with nothing stored
        // it is 0, the no-delay row.
        selectedIndex = AppPrefsHolder.dataStore.getInt("CALL_ME_AFTER_SELECTED", 0)

        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
    }

}
