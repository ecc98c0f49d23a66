/*
 * Shows a selectable list of languages, each with a flag, a name and a native-language label. The
 * caller supplies rows and the selected index through submitData, and moves the selection with
 * setSelectedPosition. A row click only reports the name and index to the callback. Row index 3
 * shows a loading view until hideShowNative is called.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.interview.LanguageCallback
import app.util.AppUtils
import com.calmezo.fake.call.prank.fakechat.R
import app.binding.ItemLanguageBinding

class LanguageAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * lateinit, so getItemCount or bind before submitData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: List<NTDModelLanguage>
    private var callback: LanguageCallback? = null
    /**
     * Index of the highlighted row, or -1 for none. Only submitData and setSelectedPosition change
     * it.
     */
    var check = -1
        private set
    /**
     * Once hideShowNative sets this to false, nothing in the adapter sets it back to true.
     */
    var checkShowAdsNative = true
        private set

    /**
     * Nothing is notified here, so rows already on screen keep their old content until the list is
     * refreshed.
     */
    fun submitData(mData: MutableList<NTDModelLanguage>, check: Int) {
        this.data = mData
        this.check = check
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setCallback(callBackLanguage: LanguageCallback) {
        this.callback = callBackLanguage
    }

    /**
     * Both rows are redrawn, so moving from 2 to 5 redraws 5 to highlight it and 2 to clear it.
     */
    fun setSelectedPosition(position: Int) {
        val previousCheck = check
        check = position
        notifyItemChanged(position)
        notifyItemChanged(previousCheck)
    }

    fun hideShowNative() {
        checkShowAdsNative = false
        // Only row index 3 ever shows the loading view, so only that row needs redrawing.
        if (data.size >= 3) notifyItemChanged(3)
    }

    /** The language screen's name for hideShowNative. */
    fun hideLoading() = hideShowNative()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        val binding = ItemLanguageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LanguageViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates LanguageViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LanguageViewHolder).bind(position)
    }

    /**
     * Inner class, so bind reads the adapter's current data, check, checkShowAdsNative and
     * callback.
     */
    inner class LanguageViewHolder(private val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The model name is shown first. The Portuguese and Brazil rows then replace it, so
            // both read "Portuguese" and differ only in the native label.
            binding.tvName.text = data[position].name
            when (data[position].name) {
                "English" -> binding.tvNativeName.text = "English"
                "Turkish" -> binding.tvNativeName.text = "Türkçe"
                "Korean" -> binding.tvNativeName.text = "한국어"
                "German" ->   binding.tvNativeName.text = "Deutsch"
                "Portuguese" -> {
                    binding.tvName.text = "Portuguese"
                    binding.tvNativeName.text = "(Português) Portugal"
                }
                "Japanese" -> binding.tvNativeName.text = "日本語"

                "Brazil" -> {
                    binding.tvName.text = "Portuguese"
                    binding.tvNativeName.text = "(Português) Brasil"
                }

                "Spanish" -> binding.tvNativeName.text = "Español"
                "Indonesian" -> binding.tvNativeName.text = "Bahasa"
                "French" -> binding.tvNativeName.text = "Français"
                "Russian" -> binding.tvNativeName.text = "Русский"
                "Hindi" -> binding.tvNativeName.text = "हिंदी भाषा"
                "Bengali" -> binding.tvNativeName.text = "বাংলা"
                "Chinese" -> {
                    // The first Chinese row is Simplified and the other Traditional, however often rows are redrawn.
                    binding.tvNativeName.text =
                        if (position == data.indexOfFirst { it.name == "Chinese" }) "中文（简体）" else "中文（繁體）"
                }

                "Arabic" -> binding.tvNativeName.text = "عربي"
                "Malaysia" -> binding.tvNativeName.text = "Bahasa Melayu (Malaysia)"
            }

            // img is used as a drawable resource id.
            binding.imgFlag.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    data[position].img
                )
            )

            // check position
            if (absoluteAdapterPosition == 3 && checkShowAdsNative) AppUtils.showView(binding.loading)
            else AppUtils.hideView(binding.loading)

            var language = ""
            // Both branches set the background and the icon, so a recycled view never keeps
            // another row's highlight.
            if (check == position) {
                AppUtils.setDrawableBackground(binding.loItem, R.drawable.bg_item_language_selected)
                binding.imgSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_language_selected
                    )
                )
            } else {
                AppUtils.setDrawableBackground(binding.loItem, R.drawable.bg_item_language)
                binding.imgSelect.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        R.drawable.ic_language_no_select
                    )
                )
            }

            // The position is captured at bind time. A click does not change check itself, because
            // the callback decides whether to call setSelectedPosition.
            binding.root.setOnClickListener {
                language = data[position].name
                callback?.onLanguageSelected(language, position)
            }


        }


    }
}
