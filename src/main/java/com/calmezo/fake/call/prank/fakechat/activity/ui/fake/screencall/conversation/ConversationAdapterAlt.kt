/*
 * Adapts a mutable list of chat messages into a RecyclerView, drawing each message as a sent row
 * or a received row depending on its sender field. The host calls attach to supply the context and
 * screen-based size unit, and setMessages to hand over the list; both must happen before the list
 * is laid out, because getItemCount and every bind read these lateinit fields. Both holder classes
 * bind by index into the shared list and switch between text, voice and image layouts by the
 * message's type string. Received rows also load an avatar, and image rows size their view from
 * the screen width.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.InstagramReceiveBinding
import app.binding.ItemInstagramSendBinding
import app.promo.BitmapLoader
import com.bumptech.glide.Glide
import callback.ChatCallback
import model.ChatMessage
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ConversationAdapterAlt : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var context: Context
    private lateinit var callback: ChatCallback
    private lateinit var lstMessage: MutableList<ChatMessage>
    /**
     * Stays 0 until attach runs, so any image scaled before attach would be sized from a zero
     * unit.
     */
    private var unitSize = 0f
    val timeFormat: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    // Durations are formatted in UTC, so the device's zone offset does not shift the minutes.
    init { timeFormat.timeZone = TimeZone.getTimeZone("UTC") }

    private val typeSend = 0
    private val typeReceive = 1

    /**
     * Only sender 0 counts as sent, so every other sender value, including negative ones, is drawn
     * with the received layout.
     */
    override fun getItemViewType(position: Int): Int {
        return if (lstMessage[position].sender == 0) typeSend else typeReceive
    }

    /**
     * The context assigned here is used by every image decode and avatar load, so this must be
     * called before any row is bound.
     */
    fun attach(context: Context, callback: ChatCallback) {
        this.context = context
        this.callback = callback
        // One percent of the screen width
        unitSize = context.resources.displayMetrics.widthPixels / 100f

    }

    fun refresh() {
        this.notifyDataSetChanged()
    }

    /**
     * The adapter keeps this list object itself rather than a copy. Changes made later by the
     * caller appear only after refresh, which redraws every row.
     */
    fun setMessages(lstMessage: MutableList<ChatMessage>) {
        this.lstMessage = lstMessage
        refresh()
    }

    override fun getItemCount(): Int {
        return lstMessage.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // typeSend is 0, so this test matches the one in getItemViewType, and each holder is cast
        // to the class that onCreateViewHolder built for that view type.
        if (lstMessage[position].sender == typeSend) {
            (holder as AltSentHolder).bind(position)
        } else {
            (holder as AltReceivedHolder).bind(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeSend) {
            val binding = ItemInstagramSendBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AltSentHolder(binding)
        } else {
            val binding = InstagramReceiveBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AltReceivedHolder(binding)
        }
    }

    inner class AltSentHolder internal constructor(private val binding: ItemInstagramSendBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each branch sets the visibility of all three content views because holders are reused.
         * Otherwise, views shown for a previous message would stay visible on this one.
         */
        fun bind(index: Int) {
            val message: ChatMessage = lstMessage[index]

            // TYPE_MESSAGE_TEXT_IMAGE shares the image branch, which also shows the text.
            when (message.type) {
                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    // Duration is taken as seconds and turned into milliseconds for the formatter.
                    // For example, 75 becomes 75000 ms and displays as "01:15".
                    binding.tvDuration.text = timeFormat.format(1000L * message.duration)
                }

                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = message.text
                }

                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    // A picture sent with text shows the text above the picture.
                    if (message.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = message.text
                    }

                    // The image is decoded on the calling thread each time the row is bound. If
                    // decoding returns null, the view's size and picture are left unchanged.
                    val bitmap =
                        BitmapLoader.loadBitmap(context, Uri.parse(message.image))
                    if (bitmap != null) {
                        // Only the computed dimensions are used here. The view shows the original
                        // bitmap, stretched to fit these layout params.
                        val size = computeScaledSize(bitmap)
                        binding.ivSent.layoutParams.width = size[0]
                        binding.ivSent.layoutParams.height = size[1]
                        binding.ivSent.setImageBitmap(bitmap)
                    }
                }

            }
        }
    }

    inner class AltReceivedHolder internal constructor(private val binding: InstagramReceiveBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(index: Int) {
            val message: ChatMessage = lstMessage[index]

            // Only received rows have an avatar. Glide loads it again on every bind and replaces
            // whatever image the reused view held.
            Glide.with(context).asBitmap().load(message.avatar)
                .into(binding.ivProfileReceived)

            when (message.type) {
                "TYPE_MESSAGE_VOICE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    binding.tvDuration.text = timeFormat.format(1000L * message.duration)
                }

                "TYPE_MESSAGE_TEXT" -> {
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = message.text
                }

                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    // In received rows, ivSent is the view that carries the message
                    // image.
                    binding.ivSent.visibility = View.VISIBLE
                    if (message.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = message.text
                    }

                    val bitmap =
                        BitmapLoader.loadBitmap(context, Uri.parse(message.image))
                    if (bitmap != null) {
                        val size = computeScaledSize(bitmap)
                        binding.ivSent.layoutParams.width = size[0]
                        binding.ivSent.layoutParams.height = size[1]
                        binding.ivSent.setImageBitmap(bitmap)
                    }
                }

            }
        }
    }

    // Landscape images get 55% of the screen width, others 34%, keeping the aspect ratio
    private fun computeScaledSize(bitmap: Bitmap): IntArray {
        val scaledBitmap: Bitmap

        // A square image fails this test and takes the 34% branch. On a 1080 px wide screen the
        // unit is 10.8. A 2000x1000 image then gives 594x297, and a 1000x2000 image gives 367x734,
        // since 367.2 and 734.4 are truncated.
        if (bitmap.width > bitmap.height) {
            scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, (unitSize * 55).toInt(),
                (((unitSize * 55) * bitmap.height) / bitmap.width).toInt(), false
            )
        } else {
            scaledBitmap = Bitmap.createScaledBitmap(
                bitmap, (unitSize * 34).toInt(),
                (((unitSize * 34) * bitmap.height) / bitmap.width).toInt(), false
            )
        }

        // The scaled bitmap is created only to read its size, and it is not kept after this method
        // returns.
        return intArrayOf(scaledBitmap.width, scaledBitmap.height)

    }
}
