/*
 * Shows call history entries in a RecyclerView, one row per entry with name, time, avatar, and an
 * icon and status text picked from the entry's category and type. The fragment passes its list
 * through setItems and then assigns the adapter, which makes the RecyclerView bind rows. Each bind
 * fills the text at once, and a worker thread loads any avatar and posts the bitmap back to the
 * main thread.
 */
package app.callhistory

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHistoryBinding
import app.promo.BitmapLoader
import com.calmezo.fake.call.prank.fakechat.R

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds the caller's list itself, not a copy, so later changes the fragment makes to that list
     * show up here.
     */
    private var items = mutableListOf<HistoryFragment.HistoryItem>()

    /**
     * Only swaps the list reference and signals no change; the fragment assigns the adapter to the
     * RecyclerView right after each call, which redraws the rows.
     */
    fun setItems(listHistory: MutableList<HistoryFragment.HistoryItem>) {
        items = listHistory
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemHistoryBinding.inflate(inflater, parent, false)
        return HistoryViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as HistoryViewHolder).bind(position)
    }

    inner class HistoryViewHolder(private val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Avatar string of the entry this holder last bound; empty until the first bind. A late
         * bitmap is checked against it before being shown.
         */
        private var boundAvatar = ""

        fun bind(position: Int) {
            val item = items[position]

            binding.nameText.text = item.name
            binding.timeText.text = item.time
            boundAvatar = item.avatar

            // The avatar is read off the main thread. An empty avatar string starts no load and
            // clears the avatar view.
            try {
                if (item.avatar.isNotEmpty()) {
                    Thread {
                        loadAvatar(item.avatar)
                    }.start()
                } else {
                    binding.avatarImage.setImageDrawable(null)
                }
            } catch (_: Exception) {
            }

            when {
                // Incoming entries with type "1" get the calling icon and text, and any other type
                // gets the incoming call icon and text. Every other category gets the video icon,
                // with video call text for type "1" and incoming call text otherwise.
                item.category == "incoming" -> {
                    if (item.type == "1"){
                        binding.callIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_calling
                            )
                        )
                        binding.callStatus.text = binding.root.context.getString(R.string.calling)

                    }else {
                        binding.callIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                binding.root.context,
                                R.drawable.ic_incoming_call
                            )
                        )

                        binding.callStatus.text =
                            binding.root.context.getString(R.string._incoming_call)
                    }
                }

                else -> {
                    binding.callIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_video_call
                        )
                    )
                    if (item.type == "1"){
                        binding.callStatus.text = binding.root.context.getString(R.string.video_call)
                    }else{
                        binding.callStatus.text = binding.root.context.getString(R.string._incoming_call)
                    }

                }
            }
        }

        private fun loadAvatar(avatar: String) {
            val resolver = binding.root.context
            val uri = Uri.parse(avatar)

            // A null result posts nothing. Otherwise the bitmap is handed to the main thread and
            // shown only if the holder still has the same avatar: a holder rebound from avatar a
            // to b before a finishes loading drops a's bitmap.
            BitmapLoader.load(resolver, uri)?.let { bitmap ->
                Handler(Looper.getMainLooper()).post {
                    if (boundAvatar == avatar) {
                        showAvatar(bitmap)
                    }
                }
            }
        }

        private fun showAvatar(bitmap: Bitmap) {
            // Scales to a width of 1080 and keeps the aspect ratio: a 540x720 bitmap becomes
            // 1080x1440, with the height rounded down by integer division.
            val scaledBitmap =
                Bitmap.createScaledBitmap(
                    bitmap,
                    1080,
                    bitmap.height * 1080 / bitmap.width,
                    false
                )
            binding.avatarImage.setImageBitmap(scaledBitmap)
        }
    }

}
