/*
 * Displays chat messages in a RecyclerView with separate outgoing and incoming row layouts, chosen
 * by sender, and fills each row by message type: text, image, text with image, or voice.
 * initialize stores the context and the screen-width scale, and setMessages supplies the list;
 * both must happen before the first bind because those fields are lateinit. Incoming rows also
 * load the message's avatar with Glide. They build a name-and-time caption from the conversation
 * cached under FAKE_CONVERSATION, with a 12-hour time read at bind time. Outgoing rows show no
 * time.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.AppCache
import callback.ChatCallback
import com.bumptech.glide.Glide
import app.binding.ItemMessageReceivedSkypeBinding
import app.binding.SkypeSentMessageBinding
import app.promo.BitmapLoader
import model.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class MessageAdapterAmPm : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var context: Context
    private lateinit var callback: ChatCallback
    /**
     * Screen width divided by 100, so a picture width of 34 units is 34% of the screen; it stays 0
     * until initialize runs.
     */
    private var pixelScale = 0f
    private lateinit var messages: List<ChatMessage>
    /**
     * Value 0 serves both as the outgoing view type and as the sender value that onBindViewHolder
     * compares against.
     */
    private var typeSent = 0
    private val typeReceived = 1
    /**
     * Voice durations show as mm:ss in UTC; minutes wrap after 59, so 3700 seconds shows as 01:40.
     */
    val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    // Durations are formatted in UTC, so the device's zone offset does not shift the minutes.
    init { timeFormat.timeZone = TimeZone.getTimeZone("UTC") }

    // Tính kích thước ảnh sau khi thu nhỏ theo chiều rộng màn hình
    private fun computeScaledSize(bitmap: Bitmap): IntArray {
        // Landscape pictures get 55% of the screen width and portrait or square ones 34%, with the
        // height in proportion. On a 720 px screen, 1600x900 becomes 396x222 and 900x1600 becomes
        // 244x435 after truncation. The scaled copy only supplies the size, and a zero pixelScale
        // makes createScaledBitmap throw.
        return if (bitmap.width > bitmap.height) {
            val scale = pixelScale * 55.0f
            val ratio = (scale * bitmap.height) / bitmap.width
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, scale.toInt(), ratio.toInt(), false)
            intArrayOf(resizedBitmap.width, resizedBitmap.height)
        } else {
            val scale = 34 * pixelScale
            val ratio = (bitmap.height * scale) / bitmap.width
            val resizedBitmap = Bitmap.createScaledBitmap(bitmap, scale.toInt(), ratio.toInt(), false)
            intArrayOf(resizedBitmap.width, resizedBitmap.height)
        }
    }

    // Hàm lấy thời gian hiện tại dưới dạng 12 giờ với AM/PM
    private fun formatCurrentTime(): String {
        // The pattern gives a 12-hour time with a marker in the device locale, so 15:05 shows as
        // 03:05 PM in English.
        val sdf = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * Throws if called before setMessages, since messages is lateinit; an empty list gives 0 rows.
     */
    override fun getItemCount(): Int = if (messages.isEmpty()) 0 else messages.size

    /**
     * Sender 0 picks the outgoing layout and any other value the incoming one; the casts in
     * onBindViewHolder depend on this same test.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messages[position]
        return if (message.sender == 0) typeSent else typeReceived
    }

    /**
     * Must run before any row is bound, because binding loads images with context and sizes them
     * from pixelScale.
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
     * The list is assigned without copying, and notifyDataSetChanged makes every visible holder
     * bind again against it.
     */
    fun setMessages(lstMessage: List<ChatMessage>) {
        messages = lstMessage
        refresh()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = messages[position]
        // This cast is valid only because getItemViewType applied the same sender test when the
        // holder was created.
        if (message.sender == typeSent) {
            (holder as SentViewHolderAmPm).bind(position)
        } else {
            (holder as ReceivedViewHolderAmPm).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == typeSent) {
            val binding = SkypeSentMessageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SentViewHolderAmPm(binding)
        } else {
            val binding = ItemMessageReceivedSkypeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ReceivedViewHolderAmPm(binding)
        }
    }

    inner class SentViewHolderAmPm(private val binding: SkypeSentMessageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val conversation = messages[position]
            // Every branch resets all three content views, because recycled holders may still show
            // an earlier message's layout. An unlisted type leaves the row unchanged.
            when (conversation.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = conversation.text
                }
                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    // A picture sent with text shows the text above the picture.
                    if (conversation.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = conversation.text
                    }
                    // The loader returns the bitmap directly during binding. A null result leaves
                    // the image view with its previous size and picture.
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
                    // Duration is taken as seconds and turned into milliseconds, so 75 shows as
                    // 01:15.
                    binding.tvDuration.text = timeFormat.format(conversation.duration * 1000L)
                }
            }
        }
    }

    inner class ReceivedViewHolderAmPm(private val binding: ItemMessageReceivedSkypeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val conversation = messages[position]
            // Glide loads the avatar asynchronously on every bind, so a recycled row requests this
            // message's avatar and not the one it showed before.
            Glide.with(context).asBitmap().load(conversation.avatar).into(binding.profileReceivedImage)
            when (conversation.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.messageText.visibility = View.VISIBLE
                    binding.sentImage.visibility = View.GONE
                    binding.recordContainer.visibility = View.GONE
                    binding.messageText.text = conversation.text

                    // Tên người trong cuộc trò chuyện giả kèm giờ hiện tại
                    val fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
                    val currentTime = formatCurrentTime()
                    // If no conversation is cached, Kotlin's string template prints null, giving a
                    // caption such as null, 03:05 PM.
                    binding.nameTimeText.text = "${fakeConversation?.name}, $currentTime"
                }
                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.messageText.visibility = View.GONE
                    binding.recordContainer.visibility = View.GONE
                    binding.sentImage.visibility = View.VISIBLE
                    // A picture sent with text shows the text in messageText above the picture.
                    if (conversation.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.messageText.visibility = View.VISIBLE
                        binding.messageText.text = conversation.text
                    }
                    val bitmap = BitmapLoader.loadBitmap(
                        context,
                        Uri.parse(conversation.image)
                    )
                    bitmap?.let {
                        val size = computeScaledSize(it)
                        val w = size[0]
                        val h = size[1]
                        binding.sentImage.layoutParams.width = w
                        binding.sentImage.layoutParams.height = h
                        binding.sentImage.setImageBitmap(it)
                    }

                    // The caption is rebuilt in each branch from the cached conversation and the
                    // time at bind time, so binding the row again refreshes the time.
                    val fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
                    val currentTime = formatCurrentTime()
                    binding.nameTimeText.text = "${fakeConversation?.name}, $currentTime"
                }
                "TYPE_MESSAGE_VOICE" -> {
                    binding.messageText.visibility = View.GONE
                    binding.sentImage.visibility = View.GONE
                    binding.recordContainer.visibility = View.VISIBLE
                    // Multiplying by 1000 treats duration as seconds, so 130 shows as 02:10.
                    binding.durationText.text = timeFormat.format(conversation.duration * 1000L)

                    val fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
                    val currentTime = formatCurrentTime()
                    binding.nameTimeText.text = "${fakeConversation?.name}, $currentTime"
                }
            }
        }
    }
}
