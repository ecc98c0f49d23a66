/*
 * Shows a centered dialog listing five ringtones with ids 1 to 5 and titles taken from string
 * resources, and reports the chosen id to a listener. setupList builds the list and gives it to
 * the adapter, with a callback that updates selectedIndex on each tap. It then restores the last
 * saved position from AppCache. Saving turns the 0-based position into that ringtone's 1-based id,
 * notifies the listener, stores the position and dismisses. Closing reports onCancel without
 * saving.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.RingtoneDialogBinding
import app.cache.AppCache
import app.list.RingtoneAdapter
import app.model.Ringtone
import com.calmezo.fake.call.prank.fakechat.R

class RingtonePickerDialog(context: Context, private val isVoice: Boolean) : Dialog(context) {

    interface RingtonePickerListener {
        fun onSelected(id: Int) // 1-based id
        fun onCancel()
    }

    private val binding: RingtoneDialogBinding = RingtoneDialogBinding.inflate(LayoutInflater.from(context))

    private var adapter: RingtoneAdapter? = null
    private var items: List<Ringtone> = emptyList()
    /**
     * Follows the saved position that the adapter highlights, so saving without a tap keeps it.
     */
    private var selectedIndex: Int = 0

    private var listener: RingtonePickerListener? = null
    init {
        setContentView(binding.root)

        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(true)

        // The buttons are wired before items is filled, but setupList still finishes inside the
        // constructor, before any tap can arrive.
        binding.closeImage.setOnClickListener { onCancelClick(it) }
        binding.saveText.setOnClickListener { onConfirmClick(it) }

        setupList(context)
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        // selectedIndex must stay within 0..4, the positions of items, or the lookup below throws.
        val index = selectedIndex
        // Position and id differ by one: position 2 holds Ringtone(3, ...), so 3 is passed on.
        listener?.onSelected(items[index].id)
        // The position, not the id, is saved, because setupList reads this value straight back
        // into selectedIndex.
        AppCache.putInt(selectedIndex, "RINGTONE_SELECTED")
        dismiss()
    }

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    private fun setupList(context: Context) {
        // Each id equals its position plus one. Reordering the list would change which ringtone a
        // saved position points to.
        items = listOf(
            Ringtone(
                1,
                this.context.getString(
                    R.string.ringtone
                )
            ),
            Ringtone(
                2,
                this.context.getString(R.string.ringtone2)
            ),
            Ringtone(
                3,
                this.context.getString(R.string.ringtone3)
            ),
            Ringtone(
                4, this.context.getString(R.string.ringtone4)
            ),
            Ringtone(
                5,
                this.context.getString(R.string.ringtone5)
            )
        )

        adapter = RingtoneAdapter(context, items, isVoice, object : RingtoneAdapter.OnRingtoneSelectedListener {
            override fun onRingtoneSelected(index: Int) {
                setSelectedIndex(index)
            }
        })
        // With nothing stored this is position 0, the ringtone with id 1.
        selectedIndex = AppCache.getInt("RINGTONE_SELECTED", 0)

        binding.ringtoneList.adapter = adapter
    }

    fun setListener(listener: RingtonePickerListener) {
        this.listener = listener
    }
}
