/*
 * Shows a conversation in a RecyclerView. Messages with senderType 0 use the sent media layout,
 * and all others use a received layout with an avatar. Either layout can show text, a voice
 * duration, an image, or an image with a caption. init, or its alias setConversationListener, must
 * run before any image row is bound, because it supplies the context used to decode pictures and
 * the widthScale used to size them. setMessages, or submitList, must run before the list is
 * measured. Image rows decode their picture on every bind, and computeScaledSize sets the view's
 * size so wide pictures fill 55% of the screen width and all others 34%.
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
import com.bumptech.glide.Glide
import app.binding.ItemAndroidMessageReceiveBinding
import app.binding.MediaSentItemBinding
import app.promo.BitmapLoader
import model.ChatMessage
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ConversationAdapter3 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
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

    // Size of the image fitted to 55% (landscape) or 34% (portrait) of the screen width, keeping its aspect ratio
    private fun computeScaledSize(bitmap: Bitmap): IntArray {
        // Only a strictly wider image takes the landscape share; a square one falls through to the
        // 34% path.
        if (bitmap.width > bitmap.height) {
            val targetWidth = widthScale * 55.0f
            val scaledWidth = targetWidth.toInt()
            // On a 1080 px screen, widthScale is 10.8, so a 1200x800 image targets 594 px wide and
            // 594*800/1200 = 396 px high.
            val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, (targetWidth * bitmap.height / bitmap.width).toInt(), false)
            // Only the dimensions of the scaled copy are returned; callers display the decoded
            // bitmap itself and get the size from the view's layout params.
            return intArrayOf(scaled.width, scaled.height)
        }
        val targetWidth = widthScale * 34.0f
        val scaledWidth = targetWidth.toInt()
        // On a 1080 px screen, a 600x900 image targets 367.2 px, truncated to 367 wide, and
        // 367.2*900/600 = 550.8, truncated to 550 high.
        val scaled = Bitmap.createScaledBitmap(bitmap, scaledWidth, (targetWidth * bitmap.height / bitmap.width).toInt(), false)
        return intArrayOf(scaled.width, scaled.height)
    }

    /**
     * Rows show the clock time at which they were bound, not a time stored on the message.
     */
    private fun formatNowTime(): String {
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
    }
    override fun getItemCount(): Int {
        return if (messages.isEmpty()) 0 else messages.size
    }

    override fun getItemViewType(i: Int): Int {
        val senderType = messages[i].senderType
        // senderType 0 becomes view type 0 and anything else becomes 1, which onBindViewHolder and
        // onCreateViewHolder both rely on.
        return if (senderType == 0) sentViewType else receiveViewType
    }

    fun init(context: Context, callback: ChatCallback) {
        this.context = context
        this.callback = callback
        widthScale = context.resources.displayMetrics.widthPixels / 100f
    }

    // The names the Android screen calls for init and setMessages.
    fun setConversationListener(context: Context, callback: ChatCallback) = init(context, callback)
    fun submitList(lstMessage: List<ChatMessage>) = setMessages(lstMessage)

    fun refresh() {
        notifyDataSetChanged()
    }

    fun setMessages(lstMessage: List<ChatMessage>) {
        messages = lstMessage
        refresh()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Compares senderType with the constant itself, which matches getItemViewType because
        // sentViewType is 0; the holder casts depend on that.
        if (messages[i].senderType == sentViewType) {
            (holder as TextVoiceSentHolder).bind(i)
        } else {
            (holder as ChatReceiveHolder).bind(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i == sentViewType) {
            TextVoiceSentHolder(MediaSentItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ))
        } else ChatReceiveHolder(
            ItemAndroidMessageReceiveBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ChatReceiveHolder(private val bindingReceive: ItemAndroidMessageReceiveBinding) :
        RecyclerView.ViewHolder(bindingReceive.root) {
        fun bind(i: Int) {
            val chatMessage = messages[i]
            // The avatar is reloaded on every bind, replacing whatever the recycled view last
            // showed.
            Glide.with(context).asBitmap().load(chatMessage.avatar)
                .into(bindingReceive.receivedProfileImage)
            bindingReceive.tvTime.text = formatNowTime()
            // The time text is always set; showTime only decides whether the label is visible.
            if (chatMessage.showTime) {
                AppUtils.setVisible(bindingReceive.tvTime)
            } else {
                AppUtils.setGone(bindingReceive.tvTime)
            }
            // A type outside these four strings leaves the message views as the previous bind left
            // them.
            when (chatMessage.type) {
                "TYPE_MESSAGE_TEXT" -> {
                    bindingReceive.messageText.visibility = View.VISIBLE
                    bindingReceive.sentProfileImage.visibility = View.GONE
                    bindingReceive.ctlRecord.visibility = View.GONE
                    bindingReceive.messageText.text = chatMessage.message
                }

                "TYPE_MESSAGE_VOICE" -> {
                    bindingReceive.messageText.visibility = View.GONE
                    bindingReceive.sentProfileImage.visibility = View.GONE
                    bindingReceive.ctlRecord.visibility = View.VISIBLE
                    bindingReceive.durationText.text =
                        durationFormat.format(chatMessage.duration * 1000L)
                }

                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    bindingReceive.messageText.visibility = View.GONE
                    bindingReceive.ctlRecord.visibility = View.GONE
                    bindingReceive.sentProfileImage.visibility = View.VISIBLE
                    // A picture sent with text shows the text as well.
                    if (chatMessage.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        bindingReceive.messageText.visibility = View.VISIBLE
                        bindingReceive.messageText.text = chatMessage.message
                    }
                    // The picture is decoded from imageUri synchronously inside the bind call,
                    // each time the row is bound.
                    val decodeBitmap = BitmapLoader.loadBitmap(
                        context, Uri.parse(
                            chatMessage.imageUri
                        )
                    )
                    // When the loader returns null, the view keeps the size and bitmap from its
                    // previous bind.
                    if (decodeBitmap != null) {
                        val computeScaledSize = computeScaledSize(decodeBitmap)
                        val imageMedia = bindingReceive.sentProfileImage
                        imageMedia.layoutParams.width = computeScaledSize[0]
                        imageMedia.layoutParams.height = computeScaledSize[1]
                        imageMedia.setImageBitmap(decodeBitmap)
                    }
                }
            }
        }
    }

    inner class TextVoiceSentHolder(private val bindingSent: MediaSentItemBinding) :
        RecyclerView.ViewHolder(bindingSent.root) {
        fun bind(i: Int) {
            val chatMessage = messages[i]
            val type = chatMessage.type
            // Each branch shows exactly one of the three time labels and hides the other two:
            // tvTimeRecord for voice, tvTimeImage for pictures and tvTime for text. This way a
            // recycled row never shows two labels; an unmatched type changes none of them.
            when (type) {
                "TYPE_MESSAGE_VOICE" -> {
                    bindingSent.messageText.visibility = View.GONE
                    bindingSent.imageView.visibility = View.GONE
                    bindingSent.recordLayout.visibility = View.VISIBLE
                    AppUtils.setVisible(bindingSent.tvTimeRecord)
                    bindingSent.tvTimeRecord.text = formatNowTime()
                    AppUtils.setGone(bindingSent.tvTime)
                    // Seconds become milliseconds, so a duration of 90 prints "01:30".
                    bindingSent.durationText.text =
                        durationFormat.format(chatMessage.duration * 1000L)
                    AppUtils.setGone(bindingSent.tvTimeImage)
                }

                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" -> {
                    bindingSent.messageText.visibility = View.GONE
                    bindingSent.recordLayout.visibility = View.GONE
                    bindingSent.imageView.visibility = View.VISIBLE
                    // A picture sent with text shows the text as well.
                    if (chatMessage.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        bindingSent.messageText.visibility = View.VISIBLE
                        bindingSent.messageText.text = chatMessage.message
                    }
                    AppUtils.setVisible(bindingSent.tvTimeImage)
                    bindingSent.tvTimeImage.text = formatNowTime()
                    AppUtils.setGone(bindingSent.tvTimeRecord)
                    AppUtils.setGone(bindingSent.tvTime)
                    val decodeBitmap = BitmapLoader.loadBitmap(
                        context, Uri.parse(
                            chatMessage.imageUri
                        )
                    )
                    // When decoding fails, the image view keeps its previous size and bitmap while
                    // still being made visible above.
                    if (decodeBitmap != null) {
                        val computeScaledSize = computeScaledSize(decodeBitmap)
                        val imageMedia = bindingSent.imageView
                        imageMedia.layoutParams.width = computeScaledSize[0]
                        imageMedia.layoutParams.height = computeScaledSize[1]
                        imageMedia.setImageBitmap(decodeBitmap)
                    }
                }

                "TYPE_MESSAGE_TEXT" -> {
                    bindingSent.messageText.visibility = View.VISIBLE
                    bindingSent.imageView.visibility = View.GONE
                    bindingSent.recordLayout.visibility = View.GONE
                    // Text rows read message, not text as in the other adapter, and hide both the
                    // image and the voice layout.
                    bindingSent.messageText.text = chatMessage.message
                    AppUtils.setVisible(bindingSent.tvTime)
                    bindingSent.tvTime.text = formatNowTime()
                    AppUtils.setGone(bindingSent.tvTimeRecord)
                    AppUtils.setGone(bindingSent.tvTimeImage)
                }
            }
        }
    }

}
