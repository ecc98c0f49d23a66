/*
 * Lists the saved call history and lets the user wipe it. On each resume, the JSON string stored
 * under LIST_HISTORY is parsed with Gson into HistoryItem objects and handed to the shared
 * HistoryAdapter. A sample layout is shown when that list is empty. The clear dialog writes an
 * empty JSON list back to the same preference and then reloads, so the preference and the screen
 * stay in step.
 */
package app.home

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
import app.binding.DialogClearBinding
import app.binding.FragmentHistoryBinding
import app.reflect.TypeHolder
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import com.google.gson.Gson
import com.nlbn.ads.util.AdsManager

class HistoryFragment : Fragment() {
    /**
     * Set in onCreateView; the other methods run only after that, once the view exists.
     */
    private lateinit var binding: FragmentHistoryBinding
    private var history = mutableListOf<HistoryItem>()
    /**
     * One adapter instance is reused across reloads; only its list is swapped.
     */
    private val adapter: HistoryAdapter by lazy { HistoryAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadHistory()
        // Runs after loadHistory, so the sample layout reflects the list just read.
        binding.loSample.visibility = if (history.isNotEmpty()) View.GONE else View.VISIBLE

        AdsManager.getInstance().enableAppResume(requireActivity().javaClass)

        // A missing preference counts as false, so the second AdsManager call is skipped.
        val isCalling: Boolean = AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)
        if (isCalling) {
            AdsManager.getInstance().disableAppResume(requireActivity().javaClass)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindClickListeners()
    }

    private fun initViews() {

    }

    private fun bindClickListeners() {
        binding.ivDelete.setOnClickListener {
            showClearDialog()
        }
    }

    /**
     * A missing, empty or unparseable preference leaves history empty, because it is cleared
     * first; a valid string replaces the list object instead.
     */
    private fun loadHistory() {
        history.clear()
        // The anonymous subclass's type keeps the ArrayList<HistoryItem> generic argument, which
        // Gson uses as the target type.
        val listType = object : TypeHolder<ArrayList<HistoryItem>>() {}.type
        try {
            val listHistory: String? = AppUtils.getStringPref(requireContext(), "LIST_HISTORY", "")
            if (listHistory != null && !(listHistory.isEmpty())) {
                history = Gson().fromJson(
                    listHistory,
                    listType
                )
            }
        } catch (e: Exception) {}

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // setItems sends no change notification, so the list is redrawn by assigning the adapter
        // to the RecyclerView again.
        adapter.setItems(history)
        binding.recyclerView.adapter = adapter
    }

    private fun showClearDialog() {
        val dialog = Dialog(requireContext())
        hideSystemUi(dialog)

        val dialogBinding = DialogClearBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(dialogBinding.root)

        dialog.window?.apply {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes?.gravity = Gravity.CENTER
        }

        dialogBinding.btnConfirm.setOnClickListener { v ->
            dialog.dismiss()
            hideSystemUi(dialog)

            history.clear()
            // Gson writes the empty list as "[]", which loadHistory then parses back into an empty
            // list.
            AppUtils.putStringPref(requireContext(), "LIST_HISTORY", Gson().toJson(history))
            Toast.makeText(requireContext(), getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show()

            loadHistory()
        }

        dialogBinding.btnCancel.setOnClickListener { v ->
            dialog.dismiss()
            hideSystemUi(dialog)
        }

        dialogBinding.btnDismiss.setOnClickListener { v ->
            dialog.dismiss()
        }

        // Back presses and outside touches do not close the dialog, so it ends only through one of
        // its three buttons.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Gson fills these by field name from the stored JSON. HistoryAdapter reads type "1" and
     * category "incoming" to pick the icon and label.
     */
    class HistoryItem (
        val avatar: String,
        val name: String,
        val time: String,
        val type: String,
        val category: String
    )

    private fun hideSystemUi(dialog: Dialog) {
        /**
         * Hides the navigation bar in sticky immersive mode, where a swipe shows it only briefly.
         */
        dialog.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
