/*
 * Shows auto-call-end durations as selectable rows. setModels supplies the RatingValue list and
 * the index that starts highlighted. Each bound row turns its value in seconds into a label and
 * picks the chosen or unchosen background, and a tap sends the row index to the IntCallback.
 * Tapping never moves the highlight by itself; setSelectedPosition does that and redraws the
 * affected rows.
 */
package app.callend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CallEndItemBinding
import app.promo.IntCallback
import app.util.setBackgroundDrawableRes
import com.calmezo.fake.call.prank.fakechat.R
import rating.dialog.RatingValue

class CallEndAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This must be set through setModels before the RecyclerView asks for getItemCount, or the
     * lateinit access throws.
     */
    private lateinit var models: List<RatingValue>
    private var selectedPosition = 0
    private var callback: IntCallback? = null

    /**
     * No notify call is made here, so rows already on screen are not redrawn by this call.
     */
    fun setModels(autoCallEndModelList: List<RatingValue>, position: Int) {
        models = autoCallEndModelList;
        selectedPosition = position
    }

    fun setCallBackCallEnd(callBackCallEnd: IntCallback) {
        callback = callBackCallEnd
    }

    // The auto-call-end screen's name for setCallBackCallEnd.
    fun setCallback(callBackCallEnd: IntCallback) = setCallBackCallEnd(callBackCallEnd)

    fun setSelectedPosition(position: Int) {
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        // Both rows are refreshed so that the previous one loses its chosen background; choosing
        // the current row again just notifies it twice.
        notifyItemChanged(position)
        notifyItemChanged(oldSelectedPosition)

    }

    override fun getItemCount(): Int = models.size

    fun getSelectedPosition(): Int = selectedPosition

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallEndViewHolder {
        val view = CallEndItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CallEndViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CallEndViewHolder
        viewHolder.bind(position)
    }

    inner class CallEndViewHolder(private val binding: CallEndItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Values are in seconds, so 60 shows one minute and 300 shows five minutes; any other
            // value, such as 45, falls back to the 10-seconds label.
            when (models[position].value) {
                (10) -> binding.tvCallEndTime.text = "10 " + binding.root.context.getString(R.string.seconds)
                (30) -> binding.tvCallEndTime.text = "30 " + binding.root.context.getString(R.string.seconds)
                (60) -> binding.tvCallEndTime.text = "1 " + binding.root.context.getString(R.string.minute)
                (300) -> binding.tvCallEndTime.text = "5 " + binding.root.context.getString(R.string.minute)
                else -> binding.tvCallEndTime.text = "10 " + binding.root.context.getString(R.string.seconds)
            }
            if (selectedPosition == position) {
                binding.root.setBackgroundDrawableRes(R.drawable.bg_choose_call_end)
            } else {
                binding.root.setBackgroundDrawableRes(R.drawable.bg_unchoose_call_end)
            }
            // The index is captured when the row is bound and reported as it is, without changing
            // the highlight.
            binding.root.setOnClickListener { callback?.onResult(position) }
        }
    }
}
