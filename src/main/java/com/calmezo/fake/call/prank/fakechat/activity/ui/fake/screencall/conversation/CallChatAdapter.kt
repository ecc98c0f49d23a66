/*
 * Shows a call conversation in a RecyclerView with two row layouts, chosen for each message by its
 * senderType: 0 gives a sent row and any other value a received row. The host calls setup first to
 * supply the Context used for Glide avatar loading. It then calls setMessages, which stores the
 * list and redraws every row. Both lateinit fields must be set before the list is laid out or
 * bound. onCreateViewHolder and onBindViewHolder branch on the same view type, so each holder cast
 * matches the layout created for it.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import callback.ChatCallback as ConversationListener
import app.binding.ReceivedCallBinding
import app.binding.SentCallBinding
import model.ChatMessage
import java.text.SimpleDateFormat
import java.util.Locale

class CallChatAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val timeFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    private lateinit var context: Context
    private lateinit var messages: List<ChatMessage>
    private val receivedType = 1
    /**
     * Set in setup to one hundredth of the screen width in pixels, for example 10.8 on a
     * 1080-pixel-wide screen.
     */
    private var pixelScale = 0f
    private var sentType = 0
    private lateinit var listener: ConversationListener


    /**
     * An empty list gives 0, the same as its size, while a list never set by setMessages throws
     * instead.
     */
    override fun getItemCount(): Int {
        return if (messages.isEmpty()) {
            0
        } else messages.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (messages.get(position).senderType == 0) {
            sentType
        } else {
            receivedType
        }
    }

    fun setup(context: Context, callback: ConversationListener) {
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
            val binding =
                SentCallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SentMessageHolder(binding)
        } else {
            val binding =
                ReceivedCallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReceivedMessageHolder(binding)
        }
    }

    inner class SentMessageHolder(private val binding: SentCallBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val chatMessage = messages[position]
            // Rows are recycled, so the avatar is hidden explicitly when it is not wanted rather
            // than left as a previous message set it.
            if (chatMessage.showAvatar) {
                Glide.with(context).asBitmap().load(chatMessage.avatar).into(binding.imgAvatar)
                binding.imgAvatar.visibility = View.VISIBLE
            } else {
                binding.imgAvatar.visibility = View.GONE
            }
            binding.tvMessage.visibility = View.VISIBLE
            binding.tvMessage.text = chatMessage.content
        }

    }

    inner class ReceivedMessageHolder(private val binding: ReceivedCallBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * In a received row only showTyping and hideTyping change the text's visibility, and bind
         * keeps whatever they last set.
         */
        fun showTyping() {
            binding.tvMessage.visibility = View.VISIBLE
        }

        fun bind(position: Int) {
            val chatMessage = messages[position]
            // Received rows load the avatar for every message, with no showAvatar check.
            Glide.with(context).asBitmap().load(chatMessage.avatar).into(binding.imgAvatar)
            binding.tvMessage.text = chatMessage.content
        }

        fun hideTyping() {
            binding.tvMessage.visibility = View.GONE
        }

    }

}
