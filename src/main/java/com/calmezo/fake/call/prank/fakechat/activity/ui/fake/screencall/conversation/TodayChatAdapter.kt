/*
 * Shows a chat as a list of sent and received bubbles, each holding text, a picture, text with a
 * picture, or a voice-clip duration. setup or observe must run first, because it stores the
 * context and the screen-width scale that later binds read. submit or submitList replaces the
 * message list and redraws every row. getItemViewType sorts each message by its direction,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the row to that
 * holder's bind. Both holders read the shared messages list, context and durationFormat, and size
 * pictures through calculateSize.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMessageReceivedTiktokBinding
import app.binding.TikTokSentMessageBinding
import callback.ChatCallback
import app.promo.BitmapLoader
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import model.ChatMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TodayChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Like messages and context, this is lateinit, so reading it before setup or submit throws
     * UninitializedPropertyAccessException; getItemCount needs submit to have run.
     */
    private lateinit var callback: ChatCallback
    private lateinit var messages : List<ChatMessage>
    private lateinit var context : Context

    private val viewTypeSent: Int = 0
    private val viewTypeReceived: Int = 1

    /**
     * Formatting in UTC keeps the local offset out, so a millisecond count prints as elapsed
     * minutes and seconds. For example, 75000 ms prints "01:15". Only the minutes within the hour
     * show, so 3725 seconds prints "02:05".
     */
    val durationFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * Holds one percent of the screen width in pixels, for example 10.8 on a 1080 px screen. It
     * stays 0 until setup runs.
     */
    private var scale: Float = 0f

    fun setup(context: Context, callback: ChatCallback){
        this.context = context
        this.callback = callback
        scale = context.resources.displayMetrics.widthPixels / 100f
    }
    // The names the TikTok screen calls for setup and submit.
    fun observe(context: Context, callback: ChatCallback) = setup(context, callback)
    fun submitList(lstMessage: List<ChatMessage>) = submit(lstMessage)
    /**
     * Rebinds every row, so each row shows a fresh clock time and reloads its picture.
     */
    fun refresh(){
        notifyDataSetChanged()
    }
    /**
     * Keeps the given list by reference and does no diffing, so every row is redrawn.
     */
    fun submit(lstMessage:List<ChatMessage>){
        messages = lstMessage
        refresh()
    }

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int {
        // direction 0 marks a sent message
        return if(messages[position].direction == 0) viewTypeSent else viewTypeReceived
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewTypeSent) TodaySentViewHolder(
            TikTokSentMessageBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        ) else TodayReceivedViewHolder(
            ItemMessageReceivedTiktokBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
    }

    private fun currentTime() : String{
        return SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Date())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chatMessage = messages[position]
        // This makes the same test as getItemViewType, with viewTypeSent equal to 0, so each cast
        // matches the holder that onCreateViewHolder built for this position.
        if (chatMessage.direction == viewTypeSent) {
            (holder as TodaySentViewHolder).bind(position)
        } else {
            (holder as TodayReceivedViewHolder).bind(position)
        }
    }

    inner class TodaySentViewHolder(private val binding: TikTokSentMessageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val chatMessage = messages[position]
            // The header text is set on every row but shown only on the first. It shows the time
            // of binding, in 12-hour form with AM or PM, not a time stored in the message.
            binding.tvTime.text = "${binding.root.context.getString(R.string.today)} ${currentTime()}"
            binding.tvTime.visibility = if(position==0) View.VISIBLE else View.GONE
            // A type that matches no branch changes nothing, so a recycled view keeps the
            // visibility and content from the row it last showed.
            when(chatMessage.type){
                "TYPE_MESSAGE_TEXT" ->{
                    binding.tvMessage.visibility = View.VISIBLE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.tvMessage.text = chatMessage.text
                }
                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" ->{
                    binding.tvMessage.visibility = View.GONE
                    binding.ctlRecord.visibility = View.GONE
                    binding.ivSent.visibility = View.VISIBLE
                    // A picture sent with text shows the text as well.
                    if (chatMessage.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.tvMessage.visibility = View.VISIBLE
                        binding.tvMessage.text = chatMessage.text
                    }
                    // If no bitmap comes back, the image view keeps the size and picture from its
                    // last bind.
                    val bitmap = BitmapLoader.instance.loadBitmap(context,Uri.parse(chatMessage.imageUri))
                    if (bitmap != null){
                        val result = calculateSize(bitmap)
                        binding.ivSent.layoutParams.width = result[0]
                        binding.ivSent.layoutParams.height = result[1]
                        binding.ivSent.setImageBitmap(bitmap)
                    }
                }
                "TYPE_MESSAGE_VOICE" ->{
                    binding.tvMessage.visibility = View.GONE
                    binding.ivSent.visibility = View.GONE
                    binding.ctlRecord.visibility = View.VISIBLE
                    // The duration is in seconds and becomes milliseconds here; for example, 42
                    // prints "00:42".
                    binding.tvDuration.text = durationFormat.format(chatMessage.duration*1000L)
                }
            }
        }

    }

    /**
     * Works like TodaySentViewHolder on the received layout, where chatLayout holds the voice
     * clip. It also loads the sender's avatar on each bind.
     */
    inner class TodayReceivedViewHolder(private val binding: ItemMessageReceivedTiktokBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val chatMessage = messages[position]
            binding.tvTime.text = "${binding.root.context.getString(R.string.today)} ${currentTime()}"
            binding.tvTime.visibility = if(position==0) View.VISIBLE else View.GONE
            // Glide is bound to the adapter's stored context, not the row's context.
            Glide.with(context).asBitmap().load(chatMessage.avatar).into(binding.profileReceivedImage)
            when(chatMessage.type){
                "TYPE_MESSAGE_TEXT" ->{
                    binding.messageText.visibility = View.VISIBLE
                    binding.sentImage.visibility = View.GONE
                    binding.chatLayout.visibility = View.GONE
                    binding.messageText.text = chatMessage.text
                }
                "TYPE_MESSAGE_IMAGE", "TYPE_MESSAGE_TEXT_IMAGE" ->{
                    binding.messageText.visibility = View.GONE
                    binding.chatLayout.visibility = View.GONE
                    binding.sentImage.visibility = View.VISIBLE
                    // A picture sent with text shows the text as well.
                    if (chatMessage.type == "TYPE_MESSAGE_TEXT_IMAGE") {
                        binding.messageText.visibility = View.VISIBLE
                        binding.messageText.text = chatMessage.text
                    }
                    val bitmap = BitmapLoader.instance.loadBitmap(context,Uri.parse(chatMessage.imageUri))
                    if (bitmap != null){
                        val result = calculateSize(bitmap)
                        binding.sentImage.layoutParams.width = result[0]
                        binding.sentImage.layoutParams.height = result[1]
                        binding.sentImage.setImageBitmap(bitmap)
                    }
                }
                "TYPE_MESSAGE_VOICE" ->{
                    binding.messageText.visibility = View.GONE
                    binding.sentImage.visibility = View.GONE
                    binding.chatLayout.visibility = View.VISIBLE
                    binding.durationText.text = durationFormat.format(chatMessage.duration*1000L)
                }
            }
        }
    }

    // Width is a share of the screen width, height keeps the image's aspect ratio
    private fun calculateSize(bitmap: Bitmap) : IntArray{
        // A landscape picture gets 55% of the screen width; a portrait or square one gets 34%.
        // With scale 10.8, an 800x400 picture gives 594 by 297, and a 400x800 picture gives 367.2
        // by 734.4.
        val maxWidth = if (bitmap.width > bitmap.height) 55*scale else 34*scale
        val newHeight = ((maxWidth*bitmap.height)/(bitmap.width))
        // The scaled bitmap is used only to read its size, which is the two values truncated to
        // whole pixels, such as 367 by 734. Before setup, scale is 0, the width becomes 0, and
        // createScaledBitmap throws IllegalArgumentException.
        val sentImage = Bitmap.createScaledBitmap(bitmap,maxWidth.toInt(), newHeight.toInt(),false)
        return intArrayOf(sentImage.width,sentImage.height)
    }
}
