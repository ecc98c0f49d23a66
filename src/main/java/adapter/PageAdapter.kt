/*
 * Supplies onboarding pages to a RecyclerView-based pager. setItems provides the TipsModel list
 * and getItemCount reports its size. Each page is inflated from OnBoardingItemBinding and shows
 * that item's picture resource.
 */
package adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.OnBoardingItemBinding
import app.model.TipsModel

/**
 * ViewPager2 adapter of the onboarding pages: each page shows its TipsModel picture (imgPage) in
 * item_on_boarding. The screen shows the page's title and text itself.
 */
class PageAdapter : RecyclerView.Adapter<PageAdapter.PageViewHolder>() {
    private var activity: Activity? = null
    private var items: ArrayList<TipsModel> = arrayListOf()

    /** The pages are inflated from the activity; the onboarding passes page 0 as its start page. */
    fun configure(activity: Activity, startPage: Int) {
        this.activity = activity
    }

    fun setItems(items: ArrayList<TipsModel>) {
        this.items = items
        // Every page is rebound after the list is replaced, and an empty list gives a count of 0
        // with no pages shown.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // Falls back to the parent's context when configure was never called. Attach is false
        // because RecyclerView adds the holder's view itself.
        val inflater = LayoutInflater.from(activity ?: parent.context)
        return PageViewHolder(OnBoardingItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.binding.itemImage.setImageResource(items[position].imgPage)
    }

    class PageViewHolder(val binding: OnBoardingItemBinding) : RecyclerView.ViewHolder(binding.root)
}
