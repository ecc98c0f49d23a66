/*
 * Shows a list of ChatMessage items in a RecyclerView with two bubble layouts: one for messages
 * whose sender is 0 and one for every other sender. Each bubble shows either text with a clock
 * time or a voice-note duration. setMessages must run before RecyclerView asks for the item count,
 * because messages is lateinit; each call swaps in the new list and redraws every row. init stores
 * the context and callback and derives widthScale.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callback.ChatCallback
import app.binding.ItemMessageReceivedWhatsAppBinding
import app.binding.SentMessageWhatsAppBinding
import model.ChatMessage
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ConversationAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Voice durations are formatted in UTC so the device's zone offset does not shift the minutes
    val durationFormat: SimpleDateFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val receiveViewType = 1
    private lateinit var context: Context
    private lateinit var callback: ChatCallback
    private var widthScale = 0f
    private lateinit var messages: List<ChatMessage>
    private var sentViewType = 0

    /**
     * The time shown is when the row is bound, not when the message was written, so a row rebound
     * after scrolling can show a later time than its neighbours.
     */
    private fun formatNowTime(): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }
    fun init(context: Context, callback: ChatCallback) {
        this.context = context
        this.callback = callback
        // One hundredth of the screen width in pixels, so multiplying by a percentage gives
        // pixels; 1080 px gives 10.8.
        widthScale = context.resources.displayMetrics.widthPixels / 100f
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Returns the same value as messages.size; reading messages before setMessages throws,
        // because the field is lateinit.
        return if (messages.isEmpty()) 0 else messages.size
    }

    override fun getItemViewType(i: Int): Int {
        // Sender 0 maps to view type 0; any other value, negatives included, maps to 1.
        return if (messages[i].sender == 0) sentViewType else receiveViewType
    }

    fun setMessages(lstMessage: List<ChatMessage>) {
        messages = lstMessage
        refresh()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Compares sender with the view type constant directly, which agrees with getItemViewType
        // because sentViewType is 0; the cast below depends on that agreement.
        if (messages[i].sender == sentViewType) {
            (holder as TextVoiceSentHolder).bind(i)
        } else {
            (holder as TextVoiceReceiveHolder).bind(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == sentViewType) {
            TextVoiceSentHolder(SentMessageWhatsAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else TextVoiceReceiveHolder(ItemMessageReceivedWhatsAppBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class TextVoiceReceiveHolder(private val bindingReceive: ItemMessageReceivedWhatsAppBinding) : RecyclerView.ViewHolder(bindingReceive.root) {
        fun bind(i: Int) {
            val chatMessage = messages[i]
            val type = chatMessage.type
            // A type other than these two strings changes nothing, so a recycled row keeps the
            // views and text of the message it last showed.
            if (type == "TYPE_MESSAGE_TEXT") {
                AppUtils.showView(bindingReceive.messageText)
                AppUtils.hideView(bindingReceive.sentImage)
                AppUtils.hideView(bindingReceive.recordControl)
                bindingReceive.messageText.text = chatMessage.text
                bindingReceive.timeText.text = formatNowTime()
                AppUtils.showView(bindingReceive.timeText)
            } else if (type == "TYPE_MESSAGE_VOICE") {
                AppUtils.hideView(bindingReceive.messageText)
                AppUtils.hideView(bindingReceive.sentImage)
                AppUtils.showView(bindingReceive.recordControl)
                // duration is read as seconds: 75 becomes 75000 ms and prints "01:15". The mm
                // field drops whole hours, so 3725 seconds prints "02:05".
                bindingReceive.durationText.text = durationFormat.format(chatMessage.duration * 1000L)
                AppUtils.hideView(bindingReceive.timeText)
            }
        }
    }

    inner class TextVoiceSentHolder(private val bindingSent: SentMessageWhatsAppBinding) : RecyclerView.ViewHolder(bindingSent.root) {
        fun bind(i: Int) {
            val chatMessage = messages[i]
            val type = chatMessage.type
            if (type == "TYPE_MESSAGE_TEXT") {
                AppUtils.showView(bindingSent.tvMessage)
                AppUtils.hideView(bindingSent.recordLayout)
                bindingSent.tvMessage.text = chatMessage.text
                bindingSent.tvTime.text = formatNowTime()
                AppUtils.showView(bindingSent.tvTime)
                // The profile image shows only on text rows; the voice branch below hides it
                // again.
                AppUtils.showView(bindingSent.ivProfileReceived)
            } else if (type == "TYPE_MESSAGE_VOICE") {
                AppUtils.hideView(bindingSent.tvMessage)
                AppUtils.showView(bindingSent.recordLayout)
                bindingSent.tvDuration.text = durationFormat.format(chatMessage.duration * 1000L)
                AppUtils.hideView(bindingSent.tvTime)
                AppUtils.hideView(bindingSent.ivProfileReceived)
            }
        }
    }
}
