/*
 * Renders chat messages in two row layouts: sender 0 gets the sent layout, and any other sender
 * gets the received layout. Callers must call init and then setMessages before the RecyclerView
 * queries the adapter, because context and lstMessage are lateinit and unitScale stays 0 until
 * init. Each bind branches on the type string, showing text, image or voice views and hiding the
 * rest. Images are loaded through BitmapLoader and sized by scaleBitmapDimensions from the screen
 * width. Voice durations are shown as mm:ss.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.promo.BitmapLoader
import com.bumptech.glide.Glide
import callback.ChatCallback
import app.binding.ItemChatReceivedBinding
import app.binding.ItemChatSentBinding
import model.ChatMessage
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ConversationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType compares sender with the literal 0, while onBindViewHolder compares it with
     * viewTypeSent. The two agree only while viewTypeSent stays 0.
     */
    private val viewTypeReceived = 1

    private var viewTypeSent = 0

    private lateinit var context: Context
    private lateinit var callback: ChatCallback
    /**
     * Set only by setMessages; getItemCount before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lstMessage: List<ChatMessage>

    /**
     * Only minutes and seconds are shown, so a duration of an hour or more wraps: 3725 seconds
     * formats as "02:05".
     */
    val timeFormat: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    // Durations are formatted in UTC, so the device's zone offset does not shift the minutes.
    init { timeFormat.timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * One percent of the screen width in pixels, for example 10.8 on a 1080 px screen. It is 0
     * until init runs.
     */
    private var unitScale = 0f

    fun init(context: Context, callback: ChatCallback) {
        this.context = context
        this.callback = callback
        this.unitScale = context.resources.displayMetrics.widthPixels / 100f
    }

    /**
     * Redraws every row, not just the ones that changed.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    fun setMessages(lstMessage: List<ChatMessage>) {
        this.lstMessage = lstMessage
        refresh()
    }

    /**
     * Returns the list size, and 0 for an empty list.
     */
    override fun getItemCount() = lstMessage.isEmpty().let {
        if (it) 0 else lstMessage.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (lstMessage[position].sender == 0) viewTypeSent else viewTypeReceived
    }

    /**
     * The cast relies on onCreateViewHolder having built the holder type that matches this row's
     * sender.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (lstMessage[position].sender == viewTypeSent) (holder as SentMessageViewHolder).bind(
            position
        )
        else (holder as ReceivedMessageViewHolder).bind(position)
    }

    // Width and height for a message image, sized relative to the screen width
    private fun scaleBitmapDimensions(bitmap: Bitmap): IntArray {
        // With unitScale 10.8, an 800x600 bitmap is landscape: width 594 and height
        // 594*600/800=445.5, truncated to 445. A 600x800 or square bitmap takes the other branch:
        // width 367 and height 367.2*800/600=489.6, truncated to 489. The scaled copy is made only
        // to read its size; callers display the original bitmap. If unitScale is 0, the width is 0
        // and createScaledBitmap throws IllegalArgumentException.
        val scaleValue: Float
        val b: Bitmap
        if (bitmap.width > bitmap.height) {
            scaleValue = 55 * unitScale
            b = Bitmap.createScaledBitmap(
                bitmap,
                scaleValue.toInt(),
                (scaleValue * bitmap.height / bitmap.width).toInt(),
                false
            )
        } else {
            scaleValue = 34 * unitScale
            b = Bitmap.createScaledBitmap(
                bitmap,
                scaleValue.toInt(),
                (scaleValue * bitmap.height / bitmap.width).toInt(),
                false
            )
        }
        return intArrayOf(b.width, b.height)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The viewType comes from getItemViewType, so 0 inflates the sent layout and anything else
        // inflates the received layout.
        return if (viewType == viewTypeSent)
            SentMessageViewHolder(
                ItemChatSentBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ) else ReceivedMessageViewHolder(
            ItemChatReceivedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Sent rows show no avatar except through the sticker view on the last message.
     */
    inner class SentMessageViewHolder(private val binding: ItemChatSentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = lstMessage[position]
            // Only the last message shows the avatar in the sticker view; other rows set it to
            // GONE so a recycled holder does not keep the old sticker.
            if (item.isLast) {
                Glide.with(context).asBitmap().load(item.avatar).into(binding.imgSticker)
                binding.imgSticker.visibility = View.VISIBLE
            } else binding.imgSticker.visibility = View.GONE
            // A type string matching no branch leaves the text, image and voice views as the
            // previous binding left them.
            when (item.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.imgMessage.visibility = View.GONE
                    binding.layoutVoice.visibility = View.GONE
                    binding.tvMessage.text = item.text
                }

                "TYPE_MESSAGE_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.layoutVoice.visibility = View.GONE
                    binding.imgMessage.visibility = View.VISIBLE
                    // The bitmap is fetched inside bind on the calling thread. A null result
                    // leaves the image view with whatever bitmap and size it held before.
                    BitmapLoader.loadBitmap(
                        context, Uri.parse(
                            item.image
                        )
                    )?.let {
                        val scaledDimensions = scaleBitmapDimensions(it)
                        // The width and height are written straight into the existing layout
                        // params and take effect on the next layout pass.
                        binding.imgMessage.layoutParams.width = scaledDimensions[0]
                        binding.imgMessage.layoutParams.height = scaledDimensions[1]
                        binding.imgMessage.setImageBitmap(it)
                    }
                }

                "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.imgMessage.visibility = View.VISIBLE
                    binding.layoutVoice.visibility = View.GONE
                    binding.tvMessage.text = item.text
                    BitmapLoader.loadBitmap(
                        context, Uri.parse(
                            item.image
                        )
                    )?.let {
                        val scaledDimensions = scaleBitmapDimensions(it)
                        binding.imgMessage.layoutParams.width = scaledDimensions[0]
                        binding.imgMessage.layoutParams.height = scaledDimensions[1]
                        binding.imgMessage.setImageBitmap(it)
                    }
                }

                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.imgMessage.visibility = View.GONE
                    binding.layoutVoice.visibility = View.VISIBLE
                    // duration is multiplied by 1000 to get milliseconds, so it is read as
                    // seconds; 75 shows as "01:15".
                    binding.tvVoiceTime.text = timeFormat.format(item.duration * 1000L)
                }
            }
        }
    }

    /**
     * Received rows always load the sender's avatar, and the last message also shows it in the
     * sticker view.
     */
    inner class ReceivedMessageViewHolder(
        private val binding: ItemChatReceivedBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = lstMessage[position]
            Glide.with(context).asBitmap().load(item.avatar).into(binding.imgAvatar)
            if (item.isLast) {
                Glide.with(context).asBitmap().load(item.avatar).into(binding.imgSticker)
                binding.imgSticker.visibility = View.VISIBLE
            } else binding.imgSticker.visibility = View.GONE
            // The branches match the sent holder's handling of each type, listed in a different
            // order.
            when (item.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.imgMessage.visibility = View.GONE
                    binding.layoutVoice.visibility = View.GONE
                    binding.tvMessage.text = item.text
                }

                "TYPE_MESSAGE_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.layoutVoice.visibility = View.GONE
                    binding.imgMessage.visibility = View.VISIBLE
                    BitmapLoader.loadBitmap(
                        context, Uri.parse(
                            item.image
                        )
                    )?.let {
                        val scaledDimensions = scaleBitmapDimensions(it)
                        binding.imgMessage.layoutParams.width = scaledDimensions[0]
                        binding.imgMessage.layoutParams.height = scaledDimensions[1]
                        binding.imgMessage.setImageBitmap(it)
                    }
                }

                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.imgMessage.visibility = View.GONE
                    binding.layoutVoice.visibility = View.VISIBLE
                    binding.tvVoiceTime.text = timeFormat.format(item.duration * 1000L)
                }

                "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.imgMessage.visibility = View.VISIBLE
                    binding.layoutVoice.visibility = View.GONE
                    binding.tvMessage.text = item.text
                    BitmapLoader.loadBitmap(
                        context, Uri.parse(
                            item.image
                        )
                    )?.let {
                        val scaledDimensions = scaleBitmapDimensions(it)
                        binding.imgMessage.layoutParams.width = scaledDimensions[0]
                        binding.imgMessage.layoutParams.height = scaledDimensions[1]
                        binding.imgMessage.setImageBitmap(it)
                    }
                }
            }
        }
    }
}
