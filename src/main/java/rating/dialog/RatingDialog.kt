/*
 * Shows a centered, full-width, cancelable rating dialog whose picture follows the star count and
 * whose buttons report the choice through a listener. Changing the rating bar reloads the state
 * image with Glide for whole ratings 0 to 5. Pressing the rate text calls onFiveStars for exactly
 * 5 stars and onRate for 1 to 4. The later text calls onDismiss. setListener and setRateListener
 * adapt a RateDialogListener onto the single OnPressListener slot, so the last listener set
 * replaces earlier ones.
 */
package rating.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import app.binding.RatingDialogBinding

class RatingDialog(context: Context) : Dialog(context) {

    /**
     * Kept so the rating bar listener can hand a context to Glide.with.
     */
    private val dialogContext = context
    private lateinit var binding: RatingDialogBinding
    /**
     * Null until a listener is set; every call goes through ?. so presses before then do nothing.
     */
    private var listener: OnPressListener? = null

    init {
        binding = RatingDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        // The transparent drawable replaces the default window background, and the width spans the
        // screen while the height follows the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(true)

        setupRatingListener()
        setupButtons()

        // Set title text
        binding.titleText?.text =
            "${context.getString(R.string.enjoying)} ${
                context.getString(
                    R.string.app_name
                )
            }"
    }

    private fun setupRatingListener() {
        // The callback's three parameters are ignored and the rating is reread from
        // binding.ratingBar. Exact float equality means a fractional value such as 2.5 loads no
        // image.
        binding.ratingBar?.setOnRatingBarChangeListener { _, _, _ ->
            // Update state image based on rating
            if (binding.ratingBar?.rating == 5f) {
                binding.stateImage?.let { stateImage ->
                    Glide.with(dialogContext).load(R.drawable.img_rate_5).into(stateImage)
                }
            }
            if (binding.ratingBar?.rating == 4f) {
                binding.stateImage?.let { stateImage ->
                    Glide.with(dialogContext).load(R.drawable.img_rate_4).into(stateImage)
                }
            }
            if (binding.ratingBar?.rating == 3f) {
                binding.stateImage?.let { stateImage ->
                    Glide.with(dialogContext).load(R.drawable.img_rate_3).into(stateImage)
                }
            }
            if (binding.ratingBar?.rating == 2f) {
                binding.stateImage?.let { stateImage ->
                    Glide.with(dialogContext).load(R.drawable.img_rate_2).into(stateImage)
                }
            }
            if (binding.ratingBar?.rating == 1f) {
                binding.stateImage?.let { stateImage ->
                    Glide.with(dialogContext).load(R.drawable.img_rate_1).into(stateImage)
                }
            }
            if (binding.ratingBar?.rating == 0f) {
                binding.stateImage?.let { stateImage ->
                    Glide.with(dialogContext).load(R.drawable.img_rate_0).into(stateImage)
                }
            }

        }
    }

    private fun setupButtons() {
        // Rating 0 or any fractional value matches no branch, so the press calls nothing.
        binding.rateText?.setOnClickListener {
            if (binding.ratingBar?.rating == 1f) listener?.onRate()
            if (binding.ratingBar?.rating == 2f) listener?.onRate()
            if (binding.ratingBar?.rating == 3f) listener?.onRate()
            if (binding.ratingBar?.rating == 4f) listener?.onRate()
            if (binding.ratingBar?.rating == 5f) listener?.onFiveStars()
            if (binding.ratingBar?.rating == 0f) {
                // No action for zero stars
            }
        }

        binding.noLaterText?.setOnClickListener {
            listener?.onDismiss()
        }
    }

    fun setOnPressListener(onPress: OnPressListener) {
        this.listener = onPress
    }

    interface OnPressListener {
        fun onFiveStars()
        fun onRate()
        fun onDismiss()
    }

    /**
     * The listener of the home and settings screens (their RateDialog): onRate / onRateRequested is
     * the five-star review path, onRated the rated path, onExit / onRateLater the later path.
     */
    interface RateDialogListener {
        fun onRate() {}
        fun onRateRequested() {}
        fun onRated() {}
        fun onExit() {}
        fun onRateLater() {}
        // The conversation screens' names: onRateNow / onRateClick review, onLaterClick / onRemindLater later.
        fun onRateNow() {}
        fun onRateClick() {}
        fun onLaterClick() {}
        fun onRemindLater() {}
    }

    /**
     * Each press event fans out to several callbacks in a fixed order; five stars calls onRate,
     * onRateRequested, onRateNow, then onRateClick. Since all default to empty bodies,
     * implementers override only the names they use.
     */
    fun setListener(listener: RateDialogListener) {
        setOnPressListener(object : OnPressListener {
            override fun onFiveStars() { listener.onRate(); listener.onRateRequested(); listener.onRateNow(); listener.onRateClick() }
            override fun onRate() { listener.onRated() }
            override fun onDismiss() { listener.onExit(); listener.onRateLater(); listener.onLaterClick(); listener.onRemindLater() }
        })
    }

    /**
     * Same as setListener, so it also replaces any earlier listener.
     */
    fun setRateListener(listener: RateDialogListener) = setListener(listener)
}
