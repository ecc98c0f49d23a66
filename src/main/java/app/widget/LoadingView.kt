/*
 * Centres a full-width Lottie animation view, sized from the screen width: 55.55% of the width
 * tall, with 5.556% margins on each side.
 */
package app.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView

class LoadingView(context: Context) : RelativeLayout(context) {
    companion object {
        private var scale: Float = 0f
    }

    val vLoading: LottieAnimationView

    init {
        // Sets the shared scale to one percent of the screen width. On a 1080 px screen this gives
        // 10.8, so the view is 599 px tall with 59 px margins.
        scale = resources.displayMetrics.widthPixels / 100f
        vLoading = LottieAnimationView(context)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (scale * 55.55f).toInt())
        layoutParams.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE)
        layoutParams.leftMargin = (scale * 5.556f).toInt()
        layoutParams.rightMargin = (scale * 5.556f).toInt()

        addView(vLoading, layoutParams)
    }
}
