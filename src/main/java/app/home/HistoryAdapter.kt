/*
 * Shows call-history rows in a RecyclerView. HistoryFragment passes in a list of HistoryItem, and
 * each HistoryViewHolder fills its name, time, avatar and call-type views from the entry at its
 * position. Avatars are decoded on a background thread and posted back to the main looper. The
 * view tag lets a holder ignore results that arrive after it was rebound to another row.
 */
package app.home

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHistoryBinding
import app.media.BitmapLoader
import com.calmezo.fake.call.prank.fakechat.R

class HistoryAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items: List<HistoryFragment.HistoryItem> = mutableListOf()

    /**
     * Keeps the caller's list reference and sends no change notification, so the caller has to
     * refresh the RecyclerView, as HistoryFragment does by assigning the adapter again.
     */
    fun setItems(listHistory: List<HistoryFragment.HistoryItem>) {
        this.items = listHistory
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        val binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * Every holder comes from onCreateViewHolder, so the cast to HistoryViewHolder always
     * succeeds.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) = (holder as HistoryViewHolder).bind(position)

    inner class HistoryViewHolder(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.tvName.text = items[position].name
            binding.tvTime.text = items[position].time
            // The catch only covers work done on this thread; an exception thrown inside the
            // started Thread is outside it.
            try {
                val avatar = items[position].avatar
                // Clearing first keeps a recycled holder from showing the previous row's avatar
                // while the new one loads, or when this row has none. The tag records which avatar
                // this holder now expects.
                binding.ivAvatar.setImageDrawable(null)
                binding.ivAvatar.tag = avatar
                if (avatar.length > 0) {
                    // Decode the avatar off the main thread, then scale it to 1080 px wide on the UI thread
                    Thread {
                        val context: Context = binding.root.context
                        // The thread reads the avatar captured at bind time.
                        val bitmap: Bitmap? =
                            BitmapLoader.instance.loadBitmap(
                                context,
                                Uri.parse(avatar)
                            )
                        if (bitmap != null) {
                            Handler(Looper.getMainLooper()).post {
                                // A holder that was rebound before decoding finished carries a
                                // different tag, so the stale bitmap is dropped.
                                if (binding.ivAvatar.tag != avatar) return@post
                                // The height keeps the aspect ratio using integer math: a 540 x
                                // 720 bitmap becomes 1080 wide and 1080*720/540 = 1440 high.
                                binding.ivAvatar.setImageBitmap(
                                    Bitmap.createScaledBitmap(
                                        bitmap,
                                        1080,
                                        1080 * bitmap.height / bitmap.width,
                                        false
                                    )
                                )
                            }
                        }
                    }.start()
                }
            } catch (_: Exception) {
            }
            // Category "incoming" with type "1" shows the calling icon and text, and any other
            // type shows the incoming-call pair. Every other category gets the video icon, with
            // video-call text only for type "1".
            if (items[position].category == "incoming") {
                if (items[position].type == "1") {
                    binding.ivCallIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_calling))
                    binding.tvCallType.text = binding.root.context.getString(R.string.calling)
                } else {
                    binding.ivCallIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_incoming_call))
                    binding.tvCallType.text = binding.root.context.getString(R.string._incoming_call)
                }
            } else {
                binding.ivCallIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.ic_video_call))
                if (items[position].type == "1") {
                    binding.tvCallType.text = binding.root.context.getString(R.string.video_call)
                } else {
                    binding.tvCallType.text = binding.root.context.getString(R.string._incoming_call)
                }
            }
        }
    }
}
