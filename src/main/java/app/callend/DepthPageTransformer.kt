/*
 * Animates ViewPager2 page changes so that the outgoing page slides away normally while the
 * incoming page waits beneath it.
 */
package app.callend

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class DepthPageTransformer : ViewPager2.PageTransformer {
        override fun transformPage(view: View, position: Float) {
            val pageWidth = view.width
            when {
                // Pages more than one page width away are hidden.
                position < -1 -> view.alpha = 0f
                // The current or outgoing page is reset to default values, so it moves only with
                // the pager's own scroll.
                position <= 0 -> {
                    view.alpha = 1f
                    view.translationX = 0f
                    view.translationZ = 0f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }
                // The incoming page stays in place behind the current one, fading in and growing to full size
                position <= 1 -> {
                    view.alpha = 1 - position
                    view.translationX = pageWidth * -position
                    view.translationZ = -1f
                    // At position 0.5 this gives alpha 0.5, scale 0.875 and a translationX of
                    // minus half the width, which cancels the scroll.
                    val scaleFactor = 0.75f + (1 - Math.abs(position)) * 0.25f
                    view.scaleX = scaleFactor
                    view.scaleY = scaleFactor
                }
                else -> view.alpha = 0f
            }
        }
    }
