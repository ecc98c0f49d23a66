/*
 * Adapts a ViewPager to the indicator's Pager interface. Item and count queries read straight from
 * the pager and its current adapter, and scroll progress is passed on to the indicator's helper.
 * Only the most recently added listener is tracked for removal.
 */
package app.indicator

import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper

internal class ViewPagerDotsPager(private val pager: ViewPager) : BaseDotsIndicator.Pager {

    private var listener: ViewPager.OnPageChangeListener? = null

    override val currentItem: Int get() = pager.currentItem

    override fun setCurrentItem(
        item: Int,
        smoothScroll: Boolean,
    ) {
        pager.setCurrentItem(item, smoothScroll)
    }

    override fun addOnPageChangeListener(onPageChangeListenerHelper: OnPageChangeListenerHelper) {
        val legacyListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    // The pixel offset is dropped because the helper needs only the page index and
                    // fraction; for example, position 2 with offset 0.5 means halfway to page 3.
                    onPageChangeListenerHelper.onPageScrolled(position, positionOffset)
                }

                // Selection and state changes are not forwarded, so the dots follow only the
                // scroll callbacks.
                override fun onPageSelected(position: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            }

        // Only the latest listener is kept, so removeOnPageChangeListener() removes just that one.
        listener = legacyListener
        pager.addOnPageChangeListener(legacyListener)
    }

    /**
     * This is zero when the pager has no adapter.
     */
    override val count: Int get() = pager.adapter?.count ?: 0

    override val isNotEmpty: Boolean get() = count > 0

    /**
     * This is false when there is no adapter, so a missing adapter counts as neither empty nor
     * non-empty.
     */
    override val isEmpty: Boolean get() = pager.adapter != null && count == 0

    override fun removeOnPageChangeListener() {
        // Does nothing if addOnPageChangeListener() was never called.
        listener?.let { pager.removeOnPageChangeListener(it) }
    }
}
