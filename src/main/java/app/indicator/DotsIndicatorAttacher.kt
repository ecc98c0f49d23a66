/*
 * Binds a dots indicator to a paged view in a fixed order: find the adapter, register a change
 * observer, install the pager wrapper, then draw the dots once. Subclasses supply the lookup,
 * observer and wrapper steps for each view type.
 */
package app.indicator

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator

abstract class DotsIndicatorAttacher<Attachable, Adapter> {
    fun attach(indicator: BaseDotsIndicator, attachable: Attachable) {
        // Fails at once when there is no adapter, because both the observer and the pager wrapper
        // need one.
        val adapter = getAdapter(attachable)
            ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")

        // Refresh the dots on the next frame whenever the adapter's data changes.
        registerObserver(attachable, adapter) {
            indicator.post { indicator.refreshDots() }
        }

        indicator.pager = createPager(attachable, adapter)
        indicator.refreshDots()
    }

    abstract fun getAdapter(attachable: Attachable): Adapter?

    abstract fun registerObserver(
        attachable: Attachable,
        adapter: Adapter,
        onChanged: () -> Unit,
    )

    abstract fun createPager(
        attachable: Attachable,
        adapter: Adapter,
    ): BaseDotsIndicator.Pager
}
