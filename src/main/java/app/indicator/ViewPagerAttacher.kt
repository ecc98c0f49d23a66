/*
 * Binds the dots indicator to a classic ViewPager. The adapter comes from the pager, data changes
 * arrive through an AdapterDataObserver, and the pager is wrapped in ViewPagerDotsPager.
 */
package app.indicator

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

class ViewPagerAttacher : DotsIndicatorAttacher<ViewPager, PagerAdapter>() {
    override fun getAdapter(attachable: ViewPager): PagerAdapter? = attachable.adapter

    override fun registerObserver(
        attachable: ViewPager,
        adapter: PagerAdapter,
        onChanged: () -> Unit,
    ) {
        adapter.registerDataSetObserver(AdapterDataObserver(onChanged))
    }

    override fun createPager(
        attachable: ViewPager,
        adapter: PagerAdapter,
    ): BaseDotsIndicator.Pager =
        ViewPagerDotsPager(attachable)
}
