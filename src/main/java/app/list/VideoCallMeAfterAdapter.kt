/*
 * Shows the video call delay options and highlights the row whose index equals selectedPosition,
 * without using the options' own isSelected flags. A tap reports the option's time and index
 * through IntPairCallback and leaves the highlight unchanged. The caller moves the highlight with
 * setSelectedPosition. setData must run before the adapter is attached, because data has no value
 * until then.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutItemCallMeAfterBinding
import app.model.CallMeAfterOption
import app.promo.IntPairCallback
import com.calmezo.fake.call.prank.fakechat.R

class VideoCallMeAfterAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Reading this before setData, for example in getItemCount, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: List<CallMeAfterOption>
    private var selectedPosition: Int = 0
    private var callback: IntPairCallback? = null

    fun setData(mData: List<CallMeAfterOption>, position: Int){
        this.data = mData
        this.selectedPosition = position
    }

    fun setCallback(callBackCallMeAfterVideo: IntPairCallback) {
        this.callback = callBackCallMeAfterVideo
    }

    /**
     * Rebinds the new and the old row. For example, going from 1 to 3 refreshes rows 3 and 1 only.
     */
    fun setSelectedPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        notifyItemChanged(previousPosition)
    }

    fun getSelectedPosition(): Int = selectedPosition

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutItemCallMeAfterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return VideoCallMeAfterHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as VideoCallMeAfterHolder).bind(position)
    }

    inner class VideoCallMeAfterHolder(private val binding: LayoutItemCallMeAfterBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Times outside 0, 10, 30, 60 and 300 set no label.
            when (data[position].time) {
                0 -> binding.timeText.setText(R.string.now)
                10 -> binding.timeText.setText(R.string.ten_seconds)
                30 -> binding.timeText.setText(R.string.thirty_second)
                60 -> binding.timeText.setText(R.string.one_minute)
                300 -> binding.timeText.setText(R.string.five_minute)
            }
            if (selectedPosition == position){
                // Only the video highlight is used, because this adapter serves the video list
                // alone.
                binding.root.setBackgroundResource(R.drawable.custom_bg_video_selected)
            }
            else{
                binding.root.setBackgroundResource(R.drawable.custom_bg_contact_name)
            }

            binding.root.setOnClickListener {
                // Sends the time first and the index second. For example, tapping position 2 whose
                // time is 30 calls onResult(30, 2).
                callback?.onResult(data[position].time, position)
            }
        }
    }
}
