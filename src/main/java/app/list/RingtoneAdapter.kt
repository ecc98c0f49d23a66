/*
 * Lists ringtones by name and highlights those whose isSelected flag is set, changing the caller's
 * Ringtone objects in place. On construction, a saved index is read from AppCache under
 * RINGTONE_SELECTED or RINGTONE_VIDEO_SELECTED, depending on isVoice. If no index was saved, the
 * first ringtone is marked instead. A click moves the flag to the tapped row, passes its position
 * to the listener and refreshes every row.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import app.model.Ringtone
import com.calmezo.fake.call.prank.fakechat.R

class RingtoneAdapter(
    context: Context,
    private val listRingtone: List<Ringtone>,
    private val isVoice: Boolean,
    private var ringtoneSelectedListener: OnRingtoneSelectedListener
) : RecyclerView.Adapter<RingtoneAdapter.RingtoneViewHolder>() {

    /**
     * Called with the tapped index; persisting it is left to the implementer.
     */
    interface OnRingtoneSelectedListener {
        fun onRingtoneSelected(position: Int)
    }

    init {
        // Runs before binding, so the first draw reflects the restored choice. An empty list fails
        // here because the fallback is index 0.
        restoreSelection(isVoice)
    }

    // Marks the saved ringtone as selected, or the first one when nothing was saved
    private fun restoreSelection(isVoice: Boolean) {
        // -1 marks a missing entry; only the key that matches isVoice affects the result.
        val pos = AppCache.getInt("RINGTONE_SELECTED", -1)
        val posVideo = AppCache.getInt("RINGTONE_VIDEO_SELECTED", -1)

        if (isVoice) {
            if (pos == -1) {
                listRingtone[0].isSelected = true
            } else {
                // The saved index is used directly and must be smaller than listRingtone.size. For
                // example, a saved 3 flags listRingtone[3].
                listRingtone[pos].isSelected = true
                AppCache.putInt(pos, "RINGTONE_SELECTED")
            }
        } else {
            if (posVideo == -1) {
                listRingtone[0].isSelected = true
            } else {
                listRingtone[posVideo].isSelected = true
                AppCache.putInt(posVideo, "RINGTONE_VIDEO_SELECTED")
            }
        }
    }

    private fun handleItemClick(position: Int, view: View?) {
        // Every flag is cleared first, so afterwards the tapped ringtone is the only one selected.
        listRingtone.forEach { if (it.isSelected) it.isSelected = false }
        if (isVoice) {
            listRingtone[position].isSelected = true
            ringtoneSelectedListener.onRingtoneSelected(position)
        } else {
            listRingtone[position].isSelected = true
            ringtoneSelectedListener.onRingtoneSelected(position)
        }
        // A full refresh is needed because the previously flagged row is not known by position.
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: RingtoneViewHolder, position: Int) {
        val itemData = listRingtone[position]

        holder.nameView.text = itemData.name

        // Bind the background drawable based on the selection state and voice flag
        val backgroundDrawable = if (isVoice) {
            // Selected rows get custom_bg_selected for voice or custom_bg_video_selected
            // otherwise; unselected rows get custom_bg_contact_name in both cases.
            if (itemData.isSelected) R.drawable.custom_bg_selected else R.drawable.custom_bg_contact_name
        } else {
            if (itemData.isSelected) R.drawable.custom_bg_video_selected else R.drawable.custom_bg_contact_name
        }

        // Apply the background drawable to the item view
        holder.itemView.setBackgroundResource(backgroundDrawable)

        // Set click listener to handle item selection
        holder.itemView.setOnClickListener { view ->
            handleItemClick(position, view)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RingtoneViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return RingtoneViewHolder(
            inflater.inflate(
                R.layout.layout_item_ringtone,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return if (listRingtone.isNotEmpty()) listRingtone.size else 0
    }

    inner class RingtoneViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! throws when the holder is built if the layout lacks tvName.
         */
        val nameView: TextView = itemView.findViewById(R.id.tvName)!!
    }
}
