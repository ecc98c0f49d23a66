/*
 * Displays a list of chat messages in a RecyclerView. Each message gets a sent or a received row
 * layout according to its sender, and the row is filled according to its type: text, image, text
 * with image, or voice. initialize must run first, to store the context and derive pixelScale from
 * the screen width. setMessages must run before the list is drawn, because both messages and
 * context are lateinit. Each bind reads its message from the shared messages list by position,
 * sizes pictures through computeScaledSize, and stamps rows with the wall-clock time at bind time
 * in 24-hour form, not with any time carried by the message.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.ChatCallback
import app.binding.ItemTelegramMessageReceiveBinding
import app.binding.ItemTelegramMessageSendBinding
import app.promo.BitmapLoader
import model.ChatMessage
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MessageAdapter24h : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by initialize and used while binding to load image URIs through BitmapLoader.
     */
    private lateinit var context: Context
    private lateinit var callback: ChatCallback
    /**
     * One percent of the screen width in pixels, so 55 units means 55% of the width; it stays 0
     * until initialize runs.
     */
    private var pixelScale = 0f
    /**
     * Replaced by setMessages with the caller's own list, which is assigned and not copied.
     */
    private lateinit var messages: List<ChatMessage>
    /**
     * View type 0 is also the sender value for outgoing messages, which lets onBindViewHolder
     * compare sender against it directly.
     */
    private var typeSent = 0
    private val typeReceived = 1
    /**
     * Shows voice durations as minutes and seconds; minutes wrap after 59, so 3700 seconds shows
     * as 01:40.
     */
    val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    // Durations are formatted in UTC, so the device's zone offset does not shift the minutes.
    init { timeFormat.timeZone = TimeZone.getTimeZone("UTC") }

    // Tính kích thước ảnh sau khi thu nhỏ theo chiều rộng màn hình
    private fun computeScaledSize(bitmap: Bitmap): IntArray {
        // Landscape pictures get 55% of the screen width and portrait or square ones 34%, with the
        // height kept in proportion; on a 1080 px screen a 2000x1000 picture becomes 594x297. The
        // scaled copy is read only for its size, and the caller shows the original bitmap at that
        // size. A pixelScale of 0 gives a zero width, which createScaledBitmap rejects by
        // throwing.
        return if (bitmap.width > bitmap.height) {
            val scale = pixelScale * 55.0f
            val ratio = (scale * bitmap.height) / bitmap.width
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, scale.toInt(), ratio.toInt(), false)
            intArrayOf(resizedBitmap.width, resizedBitmap.height)
        } else {
            // On a 1080 px screen a 1000x2000 picture gives 367.2 by 734.4, truncated to 367x734.
            val scale = 34 * pixelScale
            val ratio = (bitmap.height * scale) / bitmap.width
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, scale.toInt(), ratio.toInt(), false)
            intArrayOf(resizedBitmap.width, resizedBitmap.height)
        }
    }

    private fun formatCurrentTime(): String {
        // Reads the clock at bind time, so a row that is rebound later shows a newer time than
        // when it first appeared.
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Throws if called before setMessages, because messages is lateinit; an empty list gives 0
     * rows.
     */
    override fun getItemCount(): Int = if (messages.isEmpty()) 0 else messages.size

    /**
     * Sender 0 picks the sent layout and any other value picks the received layout; the casts in
     * onBindViewHolder rely on this same split.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return if (message.sender == 0) typeSent else typeReceived
    }

    /**
     * Must run before any row is bound, since binding uses context and sizes pictures from
     * pixelScale.
     */
    fun initialize(context: Context, callback: ChatCallback) {
        this.context = context
        this.callback = callback
        val displayMetrics = context.resources.displayMetrics
        pixelScale = displayMetrics.widthPixels / 100.0f
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Every row is redrawn through notifyDataSetChanged, so each visible holder is bound again
     * against the new list.
     */
    fun setMessages(lstMessage: List<ChatMessage>) {
        messages = lstMessage
        refresh()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // The cast holds because getItemViewType used the same sender test to choose which holder
        // onCreateViewHolder built.
        if (message.sender == typeSent) {
            (holder as SentViewHolder24h).bind(position)
        } else {
            (holder as ReceivedViewHolder24h).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeSent) {
            val binding = ItemTelegramMessageSendBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SentViewHolder24h(binding)
        } else {
            val binding = ItemTelegramMessageReceiveBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ReceivedViewHolder24h(binding)
        }
    }

    inner class SentViewHolder24h(private val binding: ItemTelegramMessageSendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val conversation = messages[position]
            // Each branch sets the visibility of every content view, because a recycled holder may
            // still show another message's layout. A type not listed here leaves the row as it was
            // last bound.
            when (conversation.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    AppUtils.showView(binding.ctlMessage)
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = conversation.text
                    AppUtils.showView(binding.tvTime)
                    binding.tvTime.text = formatCurrentTime()
                }
                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    AppUtils.hideView(binding.ctlMessage)
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    // A picture sent with text shows the text and its time above the picture.
                    if (conversation.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        AppUtils.showView(binding.ctlMessage)
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = conversation.text
                        binding.tvTime.text = formatCurrentTime()
                    }
                    // The bitmap is returned directly, so any loading happens during binding. If
                    // it is null, the image view keeps its previous size and bitmap.
                    val bitmap = BitmapLoader.loadBitmap(
                        context,
                        Uri.parse(conversation.image)
                    )
                    bitmap?.let {
                        val size = computeScaledSize(it)
                        val w = size[0]
                        val h = size[1]
                        binding.ivSent.layoutParams.width = w
                        binding.ivSent.layoutParams.height = h
                        binding.ivSent.setImageBitmap(it)
                    }
                }
                "TYPE_MESSAGE_VOICE" -> {
                    AppUtils.hideView(binding.ctlMessage)
                    binding.tvMessage.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    AppUtils.showView(binding.tvTimeRecord)
                    binding.tvTimeRecord.text = formatCurrentTime()
                    // Multiplying by 1000 treats duration as seconds, so 75 becomes 75000 ms and
                    // shows as 01:15.
                    binding.tvDuration.text = timeFormat.format(conversation.duration * 1000L)
                }
            }
        }
    }

    /**
     * Uses the same branches as the sent row, but the received layout does not toggle ctlMessage
     * and shows no time on voice rows.
     */
    inner class ReceivedViewHolder24h(private val binding: ItemTelegramMessageReceiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val conversation = messages[position]
            when (conversation.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = conversation.text
                    binding.tvTime.text = formatCurrentTime()
                }
                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    if (conversation.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = conversation.text
                        binding.tvTime.text = formatCurrentTime()
                    }
                    val bitmap = BitmapLoader.loadBitmap(
                        context,
                        Uri.parse(conversation.image)
                    )
                    bitmap?.let {
                        val size = computeScaledSize(it)
                        val w = size[0]
                        val h = size[1]
                        binding.ivSent.layoutParams.width = w
                        binding.ivSent.layoutParams.height = h
                        binding.ivSent.setImageBitmap(it)
                    }
                }
                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    binding.tvDuration.text = timeFormat.format(conversation.duration * 1000L)
                }
            }
        }
    }
}
