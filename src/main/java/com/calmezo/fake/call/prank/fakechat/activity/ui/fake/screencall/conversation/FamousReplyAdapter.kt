/*
 * Shows famous mode's suggested questions as tappable chips. The screen supplies the list through
 * setItems or one of its other names and the listener through setSendListener or one of its
 * aliases. Each chip is a TextView built in code, and a tap passes the chip's question and current
 * position to StringIntCallback.onResult.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.fake.call.prank.fakechat.R
import app.promo.StringIntCallback
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationAutoActivity

/**
 * Suggested questions of famous mode, one chip each. A tap passes the question and its position
 * to the listener; the screen removes the chip and calls setItems again.
 */
class FamousReplyAdapter : RecyclerView.Adapter<FamousReplyAdapter.ReplyHolder>() {

    /**
     * Starts empty, so no chips appear until a list is supplied.
     */
    private var items: List<NTDViewMyConversationAutoActivity.SampleMessage> = emptyList()
    private var listener: StringIntCallback? = null

    /**
     * Keeps the list it is given and redraws every chip, so removing a question means passing a
     * new or changed list.
     */
    fun setItems(list: List<NTDViewMyConversationAutoActivity.SampleMessage>) {
        items = list
        notifyDataSetChanged()
    }

    fun setSendListener(listener: StringIntCallback) {
        this.listener = listener
    }

    // Other names the screens call for the same two setters.
    fun setData(list: List<NTDViewMyConversationAutoActivity.SampleMessage>) = setItems(list)
    fun submitList(list: List<NTDViewMyConversationAutoActivity.SampleMessage>) = setItems(list)
    fun setMessageSendListener(listener: StringIntCallback) = setSendListener(listener)
    fun setOnSendListener(listener: StringIntCallback) = setSendListener(listener)
    fun setListener(listener: StringIntCallback) = setSendListener(listener)

    /**
     * Each chip is built in code with no layout file. The padding is 8 dp and the margins are half
     * of that; at a density of 2.75 that gives 22 px of padding and 11 px of margin.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReplyHolder {
        val textView = TextView(parent.context)
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, parent.resources.displayMetrics
        ).toInt()
        textView.setPadding(padding, padding, padding, padding)
        textView.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply { setMargins(padding / 2, padding / 2, padding / 2, padding / 2) }
        // Drawn as a tappable chip, apart from the chat's message bubbles.
        textView.setBackgroundResource(R.drawable.chat_suggestion)
        // The colour value is ARGB with alpha FF, so the text is fully opaque.
        textView.setTextColor(0xFF1B73D2.toInt())
        // Text size set this way is in sp, so it follows the user's font scale.
        textView.textSize = 13f
        return ReplyHolder(textView)
    }

    override fun onBindViewHolder(holder: ReplyHolder, position: Int) {
        // The question is read at bind time, while the position is looked up at tap time.
        val question = items[position].question
        holder.textView.text = question
        holder.textView.setOnClickListener {
            // adapterPosition gives the chip's current index, which can be -1 while a row is being
            // removed.
            listener?.onResult(question, holder.adapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    class ReplyHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
