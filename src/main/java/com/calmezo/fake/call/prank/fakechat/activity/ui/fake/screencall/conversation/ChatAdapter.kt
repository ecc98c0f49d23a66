/*
 * Shows a chat conversation in a RecyclerView, using a sent layout for messages whose sender is 0
 * and a received layout otherwise. Each row then picks one of three content views by the message's
 * type string: text, an image sized to a share of the screen width, or a voice bubble showing its
 * length as mm:ss. Sent and received holders share the same branching, and the received one also
 * loads the sender's avatar with Glide. The host must call setup, which stores the Context and
 * derives the pixel scale, and then setMessages before the list is drawn, since both fill lateinit
 * fields.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import callback.ChatCallback
import app.binding.ItemMessageReceivedBinding
import app.binding.ItemMessageSentBinding
import model.ChatMessage
import app.promo.BitmapLoader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * UTC keeps the formatted millisecond count from shifting by the device's offset, so 75
     * seconds shows as 01:15. Minutes wrap past 59, so 3725 seconds shows as 02:05.
     */
    val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private lateinit var context: Context
    private lateinit var messages: List<ChatMessage>
    private val receivedType = 1
    /**
     * Set in setup to one hundredth of the screen width, so 55 * pixelScale is 55% of it. It stays
     * 0 until setup runs.
     */
    private var pixelScale = 0f
    private var sentType = 0
    private lateinit var listener: ChatCallback

    // Wide images get 55% of the screen width, the others 34%, keeping the aspect ratio
    private fun computeScaledSize(src: Bitmap): IntArray {
        // The method scales a copy and returns only its width and height. On a 1080-pixel screen
        // (scale 10.8), an 800x400 bitmap gives 594x297, and a 400x800 one gives 367x734 after
        // truncation. A square bitmap is not wider than tall, so it takes the 34% branch.
        val converted: Bitmap = if (src.width > src.height) {
            val width = pixelScale * 55
            val height = (width * src.height / src.width).toInt()
            Bitmap.createScaledBitmap(src, width.toInt(), height, false)
        } else {
            val width = 34 * pixelScale
            val height = (width * src.height / src.width).toInt()
            Bitmap.createScaledBitmap(src, width.toInt(), height, false)
        }
        return intArrayOf(converted.width, converted.height)
    }

    override fun getItemCount(): Int {
        return if (messages.isEmpty()) {
            0
        } else messages.size
    }

    override fun getItemViewType(position: Int): Int {
        // Only sender 0 gives a sent row, and any other value, including unexpected ones, gives a
        // received row.
        return if (messages.get(position).sender == 0) {
            sentType
        } else {
            receivedType
        }
    }

    fun setup(context: Context, callback: ChatCallback) {
        this.context = context
        listener = callback
        pixelScale = context.resources.displayMetrics.widthPixels / 100f
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    fun setMessages(lstMessage: List<ChatMessage>) {
        messages = lstMessage
        refresh()
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == sentType) {
            (holder as SentMessageHolder).bind(position)
        } else {
            (holder as ReceivedMessageHolder).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == sentType) {
            val binding = ItemMessageSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SentMessageHolder(binding)
        } else {
            val binding = ItemMessageReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReceivedMessageHolder(binding)
        }
    }

    inner class SentMessageHolder(private val binding: ItemMessageSentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val chatMessage = messages[position]
            // Each branch sets the visibility of all three content views, since a recycled row may
            // still show another type. A type string matching no branch changes nothing.
            when (chatMessage.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = chatMessage.text
                }
                "TYPE_MESSAGE_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    // The image string is parsed as a Uri and loaded while binding. If that yields
                    // null, the view keeps its earlier size and picture.
                    val bitmap = BitmapLoader.loadBitmap(context, Uri.parse(chatMessage.image))
                    if (bitmap != null) {
                        val layoutParams = binding.ivSent.layoutParams
                        val scaledSize = computeScaledSize(bitmap)
                        // The view's box takes the scaled size, while the full-size bitmap is what
                        // gets displayed in it.
                        layoutParams.width = scaledSize[0]
                        layoutParams.height = scaledSize[1]
                        binding.ivSent.setImageBitmap(bitmap)
                    }
                }
                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    // duration holds seconds, and multiplying by 1000 gives the milliseconds the
                    // formatter expects.
                    binding.tvDuration.text = timeFormat.format(chatMessage.duration * 1000L)
                }
            }
        }

    }

    inner class ReceivedMessageHolder(private val binding: ItemMessageReceivedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val chatMessage = messages[position]
            // The avatar is loaded for every received message, whatever its type.
            Glide.with(context).asBitmap().load(chatMessage.avatar).into(binding.ivProfileReceived)
            when (chatMessage.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = chatMessage.text
                }
                "TYPE_MESSAGE_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    val bitmap =
                        BitmapLoader.loadBitmap(context, Uri.parse(chatMessage.image))
                    if (bitmap != null) {
                        val layoutParams = binding.ivSent.layoutParams
                        val scaledSize = computeScaledSize(bitmap)
                        layoutParams.width = scaledSize[0]
                        layoutParams.height = scaledSize[1]
                        binding.ivSent.setImageBitmap(bitmap)
                    }
                }
                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    binding.tvDuration.text = timeFormat.format(chatMessage.duration * 1000L)
                }
            }
        }

    }

}
