/*
 * Shows a chat conversation as sent rows (sender 0) and received rows. bindTo stores the context
 * and callback and works out a scale from the screen width; submitList stores the messages and
 * redraws them. Both row kinds bind through showContent, which chooses text, image or voice views
 * from the message type and sizes images from that scale. Durations are shown as mm:ss and the
 * clock time only on the last message.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTwitterMessageSendBinding
import app.binding.ReceiveTwitterMessageBinding
import app.promo.BitmapLoader
import callback.ChatCallback
import com.bumptech.glide.Glide
import model.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Rows of the Twitter chat: sender 0 uses item_twitter_message_send, anything else
 * item_twitter_message_receive. bindTo must run before the first bind, because images are sized
 * from the screen width it reads.
 */
class TwitterMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Durations are formatted in UTC, so the device's zone offset does not shift the minutes.
    private val durationFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * Set in bindTo; binding a row before bindTo fails because this is still uninitialised.
     */
    private lateinit var context: Context
    private lateinit var callback: ChatCallback
    private var messages: List<ChatMessage> = emptyList()
    private val viewTypeSent = 0
    private val viewTypeReceived = 1
    /**
     * One percent of the screen width in pixels. On a 1080 px wide screen it is 10.8.
     */
    private var scale = 0f

    fun bindTo(context: Context, callback: ChatCallback) {
        this.context = context
        this.callback = callback
        scale = context.resources.displayMetrics.widthPixels / 100f
    }

    /** Keeps the given list itself, so the screen adds to it and submits it again. */
    fun submitList(lstMessage: List<ChatMessage>) {
        messages = lstMessage
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = messages.size

    /**
     * Any sender value other than 0, including negative ones, gives the received layout.
     */
    override fun getItemViewType(position: Int): Int =
        if (messages[position].sender == 0) viewTypeSent else viewTypeReceived

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == viewTypeSent) {
            SentHolder(ItemTwitterMessageSendBinding.inflate(inflater, parent, false))
        } else {
            ReceivedHolder(ReceiveTwitterMessageBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder kind always matches the view type chosen in onCreateViewHolder, so the cast
        // to ReceivedHolder holds.
        if (holder is SentHolder) holder.bind(messages[position]) else (holder as ReceivedHolder).bind(messages[position])
    }

    inner class SentHolder(private val binding: ItemTwitterMessageSendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: ChatMessage) {
            // The time shows under the newest message only.
            binding.tvTime.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
            binding.tvTime.visibility = if (message.isLast) View.VISIBLE else View.GONE
            showContent(message, binding.tvMessage, binding.ivSent, binding.ctlRecord)
            // duration is in seconds and is turned into milliseconds for the formatter. 75 gives
            // 01:15, and 3661 gives 01:01 because only minutes and seconds are shown.
            binding.tvDuration.text = durationFormat.format(message.duration * 1000L)
        }
    }

    inner class ReceivedHolder(private val binding: ReceiveTwitterMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(message: ChatMessage) {
            // The avatar is loaded asynchronously as a bitmap into the round profile view.
            Glide.with(context).asBitmap().load(message.avatar).into(binding.profileReceivedImage)
            binding.timeText.text = SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
            binding.timeText.visibility = if (message.isLast) View.VISIBLE else View.GONE
            showContent(message, binding.messageText, binding.sentImage, binding.recordLayout)
            binding.durationText.text = durationFormat.format(message.duration * 1000L)
        }
    }

    /** Shows the text, image and voice views that the message type holds and hides the others. */
    private fun showContent(message: ChatMessage, text: TextView, image: ImageView, record: View) {
        // Types are matched as exact strings, so an unknown type hides all three views. TEXT_IMAGE
        // shows both the text and the image.
        val type = message.type
        text.visibility = if (type == "TYPE_MESSAGE_TEXT" || type == "TYPE_MESSAGE_TEXT_IMAGE") View.VISIBLE else View.GONE
        image.visibility = if (type == "TYPE_MESSAGE_IMAGE" || type == "TYPE_MESSAGE_TEXT_IMAGE") View.VISIBLE else View.GONE
        record.visibility = if (type == "TYPE_MESSAGE_VOICE") View.VISIBLE else View.GONE
        // The text is set even when its view is hidden.
        text.text = message.text
        if (image.visibility == View.VISIBLE) {
            // The image is decoded on the calling thread with BitmapLoader. If it returns null,
            // the view keeps the size and image it had before.
            val bitmap = BitmapLoader.loadBitmap(context, Uri.parse(message.image))
            if (bitmap != null) {
                val size = scaledSize(bitmap)
                image.layoutParams.width = size[0]
                image.layoutParams.height = size[1]
                image.setImageBitmap(bitmap)
            }
        }
    }

    // Landscape images take 55% of the screen width and others 34%; the height keeps the ratio.
    private fun scaledSize(bitmap: Bitmap): IntArray {
        // Only a strictly wider bitmap counts as landscape, so a square one gets 34%. With a scale
        // of 10.8, an 800×600 bitmap is 594 px wide and 445 px high, and a 600×800 one is 367 px
        // wide and 489 px high.
        val width = if (bitmap.width > bitmap.height) 55 * scale else 34 * scale
        return intArrayOf(width.toInt(), (width * bitmap.height / bitmap.width).toInt())
    }
}
