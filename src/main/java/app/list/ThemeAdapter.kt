/*
 * Shows theme tiles with an icon and a name, and marks one tile by comparing each row's position
 * with selectedPosition. A tap does not change the selection. It only reports the position through
 * callback.onProgress, so the caller decides whether to call setSelectedPosition. setData swaps
 * the list and index without notifying, so it is meant to be called before the adapter is drawn.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThemeItemBinding
import app.model.ThemeItem
import app.promo.ProgressCallback
import app.util.setGone
import app.util.setVisible

class ThemeAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var themes: List<ThemeItem> = ArrayList()
    private var selectedPosition: Int = 0
    private var callback: ProgressCallback? = null

    /**
     * No notify call is made here, so rows that are already shown keep their old content until
     * rebound.
     */
    fun setData(listTheme: List<ThemeItem>, position: Int) {
        this.themes = listTheme
        this.selectedPosition = position
    }

    fun setCallback(callBackTheme: ProgressCallback){
        this.callback = callBackTheme
    }

    /**
     * Redraws both the new row and the old one. For example, moving from 2 to 5 rebinds rows 5 and
     * 2, and the same index is simply rebound twice.
     */
    fun setSelectedPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousPosition)
    }

    fun getSelectedPosition(): Int = selectedPosition

    override fun getItemCount(): Int = themes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ThemeItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ThemeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ThemeViewHolder).bind(position)
    }

    inner class ThemeViewHolder(private val binding: ThemeItemBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            val theme = themes[position]
            binding.themeImage.setImageDrawable(
                ContextCompat.getDrawable(binding.root.context,theme.iconRes)
            )
            binding.themeText.setText(theme.name)

            // Both selection views are shown or hidden together, so a recycled holder never keeps
            // a stale mark.
            if (selectedPosition == position){
                binding.loSelect.setVisible()
                binding.ivSelect.setVisible()
            }
            else{
                binding.loSelect.setGone()
                binding.ivSelect.setGone()
            }

            binding.root.setOnClickListener {
                // With no callback set, the tap does nothing.
                callback?.onProgress(position)
            }
        }
    }
}
