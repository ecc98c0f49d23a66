/*
 * Lists saved call history and lets the user clear it. Each resume reads the JSON list stored
 * under LIST_HISTORY, reverses it, hands it to the single lazily built adapter, shows the empty
 * sample when nothing is left and sets the app-resume ad state. The clear button opens a
 * confirmation dialog. Confirming empties the list, writes an empty JSON array back and reloads
 * the list from storage.
 */
package app.callhistory

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.DialogClearBinding as DialogClearHistoryBinding
import app.binding.FragmentHistoryBinding
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nlbn.ads.util.AdsManager

class HistoryFragment : Fragment() {
    private lateinit var binding: FragmentHistoryBinding

    /**
     * One adapter for the fragment's lifetime; both list setup methods reassign this same
     * instance.
     */
    private val adapterLazy by lazy {
        HistoryAdapter()
    }

    /**
     * Replaced on every read from storage and cleared in place on delete; after each setup the
     * adapter holds the same reference.
     */
    private var historyItems: MutableList<HistoryItem> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        refreshHistory()
        // Must follow refreshHistory, since it reads the list just loaded.
        updateEmptyView()
        updateAds()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

    }

    /**
     * Called only after a delete; unlike refreshHistory it does not reverse the list.
     */
    private fun loadHistory() {
        historyItems.clear()
        // TypeToken keeps the generic element type that Gson needs to build HistoryItem objects
        // inside the list.
        val listType = object : TypeToken<ArrayList<HistoryItem>>() {}.type
        try {
            // A null pref makes !! throw. That error, like a parse error, is swallowed below and
            // leaves the list just cleared, so the screen falls back to empty.
            val jsonString : String = AppUtils.getStringPref(requireContext(),"LIST_HISTORY", "")!!
            if (jsonString.isNotEmpty()) {
                historyItems = Gson().fromJson(
                    jsonString,
                    listType
                )
            }
        }catch (_ : Exception){

        }
        setupHistoryList()
    }

    private fun hideSystemUi(dialog: Dialog) {
        dialog.window?.decorView?.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    private fun setupHistoryList() {
        binding.historyList.apply {
            // Vertical and top to bottom, the same layout setupAdapter gets from the default
            // LinearLayoutManager constructor.
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@HistoryFragment.getAdapter().apply {
                setItems(historyItems)
            }
        }
    }

    private fun refreshHistory() {

            historyItems = readHistoryFromPrefs()
            // The call screens append, so the newest entry is shown first.
            historyItems.reverse()
            setupAdapter()
    }

    private fun setupListeners() {
        binding.clearButton.setOnClickListener {
            onCallButtonClick(it)
        }
    }



    /**
     * Order matters: app-resume is enabled first and then disabled when the CALLING_CALLING flag
     * is true, so the flag wins.
     */
    private fun updateAds() {
        AdsManager.getInstance().enableAppResume(requireActivity().javaClass)
        if (AppUtils.getBooleanPref(requireContext(),"CALLING_CALLING",false)){
            AdsManager.getInstance().disableAppResume(requireActivity().javaClass)
        }
    }

    private fun getAdapter(): HistoryAdapter = adapterLazy

    private fun setupAdapter() {
        binding.historyList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HistoryFragment.getAdapter().apply {
                setItems(historyItems)
            }
        }
    }



    /**
     * Returns a fresh empty list for a missing or empty string and for JSON that Gson cannot
     * parse, so a missing or damaged history shows as empty.
     */
    private fun readHistoryFromPrefs(): MutableList<HistoryItem> {
        val jsonString = AppUtils.getStringPref(requireContext(),"LIST_HISTORY", "")

        if (jsonString.isNullOrEmpty()) {
            return mutableListOf()
        } else {
            return try {
                Gson().fromJson(
                    jsonString,
                    object : TypeToken<ArrayList<HistoryItem>>() {}.type
                )
            } catch (_: Exception) {
                mutableListOf()
            }
        }
    }

    private fun onCallButtonClick(view: View) {
        showClearDialog()
    }

    private fun showClearDialog() {
        val dialog = Dialog(requireContext()).apply {
            hideSystemUi(this)
        }
        val dialogBinding = DialogClearHistoryBinding.inflate(LayoutInflater.from(requireContext()))

        dialog.setContentView(dialogBinding.root)
        dialog.window?.apply {
            // Full width, content height and centered; the transparent background leaves only the
            // dialog layout's own drawing visible.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.gravity = Gravity.CENTER
        }

        dialogBinding.confirmButton.setOnClickListener {
            confirmDelete(dialog)
        }
        dialogBinding.cancelButton.setOnClickListener {
            cancelDelete(dialog)
        }

        dialogBinding.closeButton.setOnClickListener {
            dismissDialog(dialog)

        }

        // Back presses and outside touches do not close it; only the confirm, cancel and close
        // buttons do.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun confirmDelete(dialog: Dialog) {
        dialog.dismiss()
        hideSystemUi(dialog)
        // This clears the list the adapter also holds. Storing it writes an empty JSON array,
        // which readHistoryFromPrefs later parses back to an empty list.
        historyItems.clear()
        AppUtils.putStringPref(
            requireContext(),"LIST_HISTORY",
            Gson().toJson(historyItems)
        )
        Toast.makeText(
            requireContext(),
            getString(R.string.delete_successfully),
            Toast.LENGTH_SHORT
        ).show()
        loadHistory()
        // The emptied list shows the empty-history sample at once, not only on the next resume.
        updateEmptyView()
    }

    private fun cancelDelete(dialog: Dialog) {
        dialog.dismiss()
        hideSystemUi(dialog)

    }

    /**
     * Unlike cancelDelete, closing does not reapply the system UI flags.
     */
    private fun dismissDialog(dialog: Dialog) {
        dialog.dismiss()

    }

    private fun updateEmptyView() {
        binding.loSample.visibility = if (historyItems.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Gson stores it as JSON under the property names. The adapter compares type with "1" and
     * category with "incoming".
     */
    open class HistoryItem(
        val avatar: String,
        val name: String,
        val time: String,
        val type: String,
        val category: String
    )

    /** The video call screens' name for an entry; it is written and read as the same JSON. */
    class History(avatar: String, name: String, time: String, type: String, category: String) :
        HistoryItem(avatar, name, time, type, category)
}
