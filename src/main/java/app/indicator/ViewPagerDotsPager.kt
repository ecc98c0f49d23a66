package app.indicator

import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.d_2
import com.tbuonomo.viewpagerdotsindicator.g_2
import com.tbuonomo.viewpagerdotsindicator.h_2

internal class ViewPagerDotsPager(private val pager: ViewPager) : d_2.b_2 {

    private var listener: ViewPager.OnPageChangeListener? = null

    override fun b(): Int = pager.currentItem

    override fun a(
        item: Int,
        smoothScroll: Boolean,
    ) {
        pager.setCurrentItem(item, smoothScroll)
    }

    /**
     * Only onPageScrolled is forwarded, with position and offset. Pixel offset, selection and
     * state changes are dropped.
     */
    override fun c(onPageChangeListenerHelper: h_2) {
        val legacyListener =
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                    onPageChangeListenerHelper.b(position, positionOffset)
                }

                override fun onPageSelected(position: Int) {}

                override fun onPageScrollStateChanged(state: Int) {}
            }

        // Only the latest listener is kept, so e() removes just that one.
        listener = legacyListener
        pager.addOnPageChangeListener(legacyListener)
    }

    /**
     * Yields 0 while the pager has no adapter.
     */
    override fun getCount(): Int = pager.adapter?.count ?: 0

    override fun d(): Boolean = g_2.b(pager)

    override fun e() {
        // Does nothing if c() was never called.
        listener?.let { pager.removeOnPageChangeListener(it) }
    }
}
