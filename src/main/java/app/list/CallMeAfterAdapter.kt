/*
 * Shows the call delay options, with each row labelled by its time in seconds, and highlights the
 * options whose isSelected flag is set. The selection lives in the option objects themselves, so
 * the list passed in is changed in place. The constructor first restores a saved index from
 * AppCache, using a key chosen by isVoice. A click clears every flag, sets the clicked one,
 * reports its position to the listener and redraws the whole list.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.model.CallMeAfterOption
import com.calmezo.fake.call.prank.fakechat.R

class CallMeAfterAdapter(
    context: Context,
    private val listCallMeAfter: List<CallMeAfterOption>,
    private val isVoice: Boolean,
    private var callMeAfterSelectedListener: OnCallMeAfterSelectedListener
) : RecyclerView.Adapter<CallMeAfterAdapter.TimeViewHolder>() {

    /**
     * Receives the index of the clicked row; this adapter does not save that index to AppCache
     * itself.
     */
    interface OnCallMeAfterSelectedListener {
        fun onItemSelected(position: Int)
    }

    init {
        // Runs before any row is bound, so the first draw already shows the restored choice. The
        // list must not be empty, because the fallback is index 0.
        restoreSelection(isVoice)
    }

    // Marks the saved item as selected, or the first one when nothing was saved
    private fun restoreSelection(isVoice: Boolean) {
        // Both keys are read, but only the one matching isVoice is used; -1 means nothing was
        // saved.
        val pos = AppCache.getInt("CALL_ME_AFTER_SELECTED", -1)
        val posVideo = AppCache.getInt("CALL_ME_AFTER_VIDEO_SELECTED", -1)

        if (isVoice) {
            if (pos == -1) {
                listCallMeAfter[0].isSelected = true
            } else {
                // The saved value is used directly as an index, so it must be below the list size.
                // For example, a saved 2 marks listCallMeAfter[2].
                listCallMeAfter[pos].isSelected = true
                AppCache.putInt(pos, "CALL_ME_AFTER_SELECTED")
            }
        } else {
            if (posVideo == -1) {
                listCallMeAfter[0].isSelected = true
            } else {
                listCallMeAfter[posVideo].isSelected = true
                AppCache.putInt(posVideo, "CALL_ME_AFTER_VIDEO_SELECTED")
            }
        }
    }

    private fun handleItemClick(position: Int, view: View?) {
        // Clearing every flag first means that, after a click, only the clicked option stays
        // selected.
        listCallMeAfter.forEach { if (it.isSelected) it.isSelected = false }
        if (isVoice) {
            listCallMeAfter[position].isSelected = true
            callMeAfterSelectedListener.onItemSelected(position)
        } else {
            listCallMeAfter[position].isSelected = true
            callMeAfterSelectedListener.onItemSelected(position)
        }
        // The whole list is redrawn because the previously selected row's position is not tracked.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val itemData = listCallMeAfter[position]

        // Set the text based on the time value
        holder.timeView.apply {
            // Any time other than 0, 10, 30, 60 or 300 sets no text at all.
            when (itemData.time) {
                0 -> setText(R.string.now)
                10 -> setText(R.string.ten_seconds)
                30 -> setText(R.string.thirty_second)
                60 -> setText(R.string.one_minute)
                300 -> setText(R.string.five_minute)
            }
        }

        // Set background based on selection and voice flag
        val backgroundDrawable = if (isVoice) {
            // Voice lists use custom_bg_selected and video lists use the video variant; unselected
            // rows share one background.
            if (itemData.isSelected) R.drawable.custom_bg_selected else R.drawable.custom_bg_contact_name
        } else {
            if (itemData.isSelected) R.drawable.custom_bg_video_selected else R.drawable.custom_bg_contact_name
        }

        // Apply the drawable to the item view
        holder.itemView.setBackgroundResource(backgroundDrawable)

        // Set click listener to handle item selection
        holder.itemView.setOnClickListener { view ->
            handleItemClick(position, view)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return TimeViewHolder(
            inflater.inflate(
                R.layout.layout_item_call_me_after,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Returns the list size, which is 0 for an empty list.
        return if (listCallMeAfter.isNotEmpty()) listCallMeAfter.size else 0
    }

    inner class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws when the holder is created if the inflated layout has no tvTime view.
         */
        val timeView: TextView = itemView.findViewById(R.id.tvTime)!!
    }
}
