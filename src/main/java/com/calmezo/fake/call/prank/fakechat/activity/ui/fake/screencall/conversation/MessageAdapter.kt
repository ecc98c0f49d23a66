/*
 * Shows a chat conversation in a RecyclerView, laying out each row as a sent or received bubble
 * according to the message's direction. init must run first to store the context and compute
 * pixelScale from the screen width. submitMessages must supply the list before the RecyclerView
 * asks for its size, because both values are lateinit. Each view holder switches on the message
 * type string to show text, an image sized by calculateScaledSize, or a voice clip's duration.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemIphoneMessageReceivedBinding
import app.binding.ItemIphoneMessageSentBinding
import app.promo.BitmapLoader
import model.ChatMessage
import callback.ChatCallback
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class MessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The mm:ss pattern renders a duration in milliseconds as minutes and seconds, so 75000 ms
     * becomes 01:15.
     */
    val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    // Durations are formatted in UTC, so the device's zone offset does not shift the minutes.
    init { timeFormat.timeZone = TimeZone.getTimeZone("UTC") }

    private lateinit var context : Context

    /**
     * Set only by submitMessages; reading it before then, as getItemCount does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var messages : MutableList<ChatMessage>

    private lateinit var callback : ChatCallback

    /**
     * Screen width in pixels divided by 100, set by init; until then it is 0 and every image size
     * comes out as 0.
     */
    private var pixelScale = 0F

    /**
     * Matches direction 0, and onBindViewHolder compares direction with this value, so it must
     * agree with getItemViewType.
     */
    private val sentViewType = 0

    private val receivedViewType = 1

    /**
     * Every branch sets the visibility of each view it uses, because a recycled holder still shows
     * whatever the previous message left visible.
     */
    inner class SentMessageViewHolder(private val binding: ItemIphoneMessageSentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(pos : Int) {
            val message = messages[pos]
            // A type outside the three branches changes nothing, so the row keeps the recycled
            // holder's earlier content.
            when (message.messageType()) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = message.text()
                }

                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    // A picture sent with text shows the text as well.
                    if (message.messageType() == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = message.text()
                    }

                    // The image is read from the message's URI string on every bind; when loading
                    // yields null, the view keeps its previous size and picture.
                    val bitmap = message.run {
                        BitmapLoader.loadBitmap(
                            context,
                            Uri.parse(imageUri())
                        )
                    }
                    if (bitmap != null) {
                        val (targetW, targetH) = calculateScaledSize(bitmap)
                        binding.ivSent.layoutParams.width = targetW
                        binding.ivSent.layoutParams.height = targetH
                        binding.ivSent.setImageBitmap(bitmap)
                    }


                }

                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    // duration() is treated as seconds and multiplied into milliseconds for the
                    // formatter.
                    binding.tvDuration.text = timeFormat.format(message.duration() * 1000L)
                }
            }
        }
    }

    /**
     * Follows the same layout logic as the sent holder, plus two tails: tail shows only under
     * text, tailRecord only under a voice clip, and images get neither.
     */
    inner class ReceivedMessageViewHolder(private val binding: ItemIphoneMessageReceivedBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pos : Int) {
            val message = messages[pos]
            when (message.messageType()) {
                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.tail.visibility = View.VISIBLE

                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tailRecord.visibility = View.GONE
                    binding.tvMessage.text = message.text()
                }

                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.tail.visibility = View.GONE

                    // A picture sent with text shows the text as well.
                    if (message.messageType() == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = message.text()
                    }
                    binding.ctlRecord.visibility = View.GONE
                    binding.tailRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    val bitmap = message.run {
                        BitmapLoader.loadBitmap(context, Uri.parse(imageUri()))
                    }
                    if (bitmap != null) {
                        val (targetW, targetH) = calculateScaledSize(bitmap)
                        binding.ivSent.layoutParams.width = targetW
                        binding.ivSent.layoutParams.height = targetH
                        binding.ivSent.setImageBitmap(bitmap)
                    }
                }

                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.tail.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    binding.tailRecord.visibility = View.VISIBLE
                    binding.tvDuration.text = timeFormat.format(message.duration() * 1000L)
                }
            }
        }
    }

    // Width is a share of the screen width, height keeps the bitmap's aspect ratio.
    private fun calculateScaledSize(bitmap: Bitmap) : IntArray {
        var targetWidth: Int
        var targetHeight: Int

        // Bitmaps wider than they are tall get 55 percent of the screen width; portrait and square
        // ones get 34 percent, and the height follows the aspect ratio.
        if (bitmap.width > bitmap.height) {
            // With a 1080 px screen, pixelScale is 10.8, so a 400 by 200 bitmap becomes 594 by
            // 297.
            val scaledWidth = pixelScale * 55f
            targetWidth = scaledWidth.toInt()
            targetHeight = (scaledWidth * bitmap.height / bitmap.width).toInt()

            // The scaled copy supplies only its width and height; the view displays the original
            // bitmap at those layout dimensions.
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
            targetWidth = scaledBitmap.width
            targetHeight = scaledBitmap.height
        } else {
            // On the same 1080 px screen, a 300 by 600 bitmap becomes 367 by 734, since 367.2
            // times 600 over 300 is 734.4.
            val scaledWidth = 34 * pixelScale
            targetWidth = scaledWidth.toInt()
            targetHeight = (scaledWidth * bitmap.height / bitmap.width).toInt()

            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, false)
            targetWidth = scaledBitmap.width
            targetHeight = scaledBitmap.height
        }

        return intArrayOf(targetWidth, targetHeight)
    }

    /**
     * Must run before any row is bound, because bind reads context and calculateScaledSize reads
     * pixelScale.
     */
    fun init(context: Context, callback: ChatCallback) {
        this.context = context
        this.callback = callback
        pixelScale = context.resources.displayMetrics.widthPixels / 100f
    }

    // The names the iPhone screen calls for init and submitMessages.
    fun setListener(context: Context, callback: ChatCallback) = init(context, callback)
    fun setData(lstMessage: MutableList<ChatMessage>) = submitMessages(lstMessage)

    /**
     * Rebinds every row, since no positions are passed to the change notification.
     */
    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Stores the caller's list itself, so later edits to it show up after refresh.
     */
    fun submitMessages(lstMessage: MutableList<ChatMessage>) {
        messages = lstMessage
        refresh()
    }

    override fun getItemCount(): Int {
        return if (messages.isEmpty()) 0 else messages.size
    }

    /**
     * Direction 0 is a sent row; every other value, not just 1, is a received row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].direction() == 0) {
            sentViewType
        } else {
            receivedViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because this test matches getItemViewType, which chose the holder class
        // for this position.
        if (messages[position].direction() == sentViewType) {
            (holder as SentMessageViewHolder).bind(position)
        } else {
            (holder as ReceivedMessageViewHolder).bind(position)
        }
    }

    /**
     * attachToRoot is false because the RecyclerView adds the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == sentViewType) {
            val binding = ItemIphoneMessageSentBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            SentMessageViewHolder(binding)
        } else {
            val binding = ItemIphoneMessageReceivedBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ReceivedMessageViewHolder(binding)
        }
    }
}
