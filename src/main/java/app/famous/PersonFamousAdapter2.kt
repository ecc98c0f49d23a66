/*
 * Displays a list of celebrity entries in which some entries are native ad slots rather than
 * people. Each row is drawn by PersonViewHolder.bind: an entry whose type contains "ads_native"
 * turns the row into an ad container and calls one of six loaders, and any other entry shows an
 * avatar and name (or an "add new" tile), sometimes with a reward badge. Each loader checks
 * connectivity and its own AdConfig flag, then asks AdManager for an ad. A matching
 * CelebAdCallback inflates the result into the row's nativeAds container, or clears and hides that
 * container on failure. The caller must call setItems before the adapter is attached or counted,
 * and setCallback before clicks have any effect.
 */
package app.famous

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.interview.AdConfig
import app.interview.CelebrityClickListener
import app.promo.NativeAdHolder
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import model.Celebrity
import com.nlbn.ads.callback.AdLoadCallback
import app.binding.ItemFamousPersonBinding

/**
 * One layout and one holder type serve every row, so ad rows and person rows are told apart only
 * by which views bind makes visible.
 */
class PersonFamousAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both bind and the click lambdas read this list; getItemCount and onAttachedToRecyclerView
     * read it too, and would throw UninitializedPropertyAccessException if setItems had not been
     * called first.
     */
    private lateinit var data: List<Celebrity>
    /**
     * Clicks made before setCallback are dropped because of the safe call, not queued.
     */
    private var callback: CelebrityClickListener? = null

    /**
     * Holders are recycled between ad entries and person entries, so bind must set the visibility
     * of loAds, loItem and tvAvatar on every path.
     */
    inner class PersonViewHolder(private val binding: ItemFamousPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the entry at the given position directly from data, and every view it touches
         * depends only on that entry, plus absoluteAdapterPosition for the badge.
         */
        fun bind(position: Int) {
            // Uses substring matching, not equality, so a type such as "x_ads_native_3" also
            // selects ad mode.
            if (data[position].type.contains("ads_native")) {
                AppUtils.showView(binding.loAds)
                AppUtils.hideView(binding.loItem)
                AppUtils.hideView(binding.tvAvatar)
                // The checks run in order and the first match wins; for example "ads_native_12"
                // contains "ads_native_1" and so loads slot 1. A type with "ads_native" but no
                // slot 1–6 shows the ad layout without starting any load.
                if (data[position].type.contains("ads_native_1")) {
                    loadCeleb1Ad(binding)
                } else if (data[position].type.contains("ads_native_2")) {
                    loadCeleb2Ad(binding)
                } else if (data[position].type.contains("ads_native_3")) {
                    loadCeleb3Ad(binding)
                } else if (data[position].type.contains("ads_native_4")) {
                    loadCeleb4Ad(binding)
                } else if (data[position].type.contains("ads_native_5")) {
                    loadCeleb5Ad(binding)
                } else if (data[position].type.contains("ads_native_6")) {
                    loadCeleb6Ad(binding)
                }
            } else {
                AppUtils.hideView(binding.loAds)
                AppUtils.showView(binding.loItem)
                AppUtils.showView(binding.tvAvatar)
                // An empty avatar string turns the row into the "add new" tile rather than a
                // person.
                if (data[position].avatar.isEmpty()) {
                    AppUtils.showView(binding.ivAdd)
                    AppUtils.hideView(binding.ivAvatar)
                    binding.ivAdd.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_add_list_person_famous
                        )
                    )
                    // The background colour is set in both branches so that a recycled holder does
                    // not keep the other branch's colour.
                    binding.ivAvatar.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.color_FE8855
                        )
                    )
                    binding.tvAvatar.text = binding.root.context.getString(R.string.add_new)
                    // The badge is always hidden on the "add new" tile, so tapping it always
                    // reaches onCelebrityClick.
                    AppUtils.hideView(binding.ivReward)
                } else {
                    AppUtils.hideView(binding.ivAdd)
                    AppUtils.showView(binding.ivAvatar)
                    // Glide loads the image asynchronously; the name and background below are set
                    // at once, before the image arrives.
                    Glide.with(binding.root.context).load(data[position].avatar)
                        .into(binding.ivAvatar)
                    binding.ivAvatar.setBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.white
                        )
                    )
                    // The name replaces the "add new" text that a recycled holder may still show.
                    binding.tvAvatar.text = data[position].name
                    // Positions whose entries carry the reward badge
                    if (listOf(
                            2,
                            5,
                            6,
                            9,
                            10,
                            13,
                            14,
                            17,
                            18,
                            21,
                            22,
                            25,
                            26,
                            29,
                            30,
                            33,
                            34,
                            37,
                            38,
                            41
                        ).contains(absoluteAdapterPosition)
                    ) {
                        // The check uses absoluteAdapterPosition, not the data index. For example,
                        // position 5 is in the list and shows the badge, while 7, or anything
                        // above 41, hides it.
                        AppUtils.showView(binding.ivReward)
                    } else {
                        AppUtils.hideView(binding.ivReward)
                    }
                }


                // The listener is set again on each bind, so its lambda uses this bind's position
                // and entry.
                binding.root.setOnClickListener {
                    // The callback is chosen by whether the badge is visible when the user taps,
                    // so the badge logic above decides between the reward path and the plain path.
                    // Both paths pass the same five values.
                    if (binding.ivReward.isVisible) {
                        callback?.onRewardCelebrityClick(
                            data[position].name,
                            data[position].avatar,
                            data[position].type,
                            data[position].id,
                            position
                        )
                    } else {
                        callback?.onCelebrityClick(
                            data[position].name,
                            data[position].avatar,
                            data[position].type,
                            data[position].id,
                            position
                        )
                    }
                }
            }
        }
    }

    /**
     * Counts the list set by setItems, ad entries included.
     */
    override fun getItemCount(): Int = data.size

    /**
     * Stores the caller's list without copying it and without notifying the RecyclerView, so rows
     * redraw only when a bind happens for some other reason.
     */
    fun setItems(mData: List<Celebrity>) {
        data = mData
    }

    fun setCallback(callBackListPersonFamous: CelebrityClickListener) {
        this.callback = callBackListPersonFamous
    }

    /**
     * Sized once at attach time from the current list; a later setItems does not change it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val viewCacheSize = data.size
        // With a cache as large as the list, rows scrolled back into view come from the cache
        // without a new bind, so their ads are not requested again.
        recyclerView.setItemViewCacheSize(viewCacheSize)
    }

    /**
     * viewType is ignored; every row inflates the same layout, not attached to the parent yet, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding =
            ItemFamousPersonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds because onCreateViewHolder only creates PersonViewHolder.
        val viewHolder = holder as PersonViewHolder
        viewHolder.bind(position)
    }

    /**
     * A nested, not inner, class: it holds only the row binding, and the row's ad appears only
     * when AdManager calls back.
     */
    class CelebAdCallback1(private val binding: ItemFamousPersonBinding) : AdLoadCallback() {
        override fun onAdLoaded(nativeAd: NativeAd) {
            AppUtils.showView(binding.nativeAds)
            // Premium status chooses between the two ad layouts each time an ad arrives.
            val adLayout: Int = if (AdManager.getInstance()
                    .isPremium
            ) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
            val adView: NativeAdView = LayoutInflater.from(
                binding.root.context
            ).inflate(adLayout, null) as NativeAdView
            // Clearing first keeps the container to a single ad when a recycled row loads again.
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            // Fills the view after it is attached, with the ad just delivered.
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }

        /**
         * Removes any earlier ad so that a recycled row does not keep showing a stale one.
         */
        override fun onAdFailed() {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Behaves the same as CelebAdCallback1; used by loadCeleb2Ad for "ads_native_2" rows.
     */
    class CelebAdCallback2(private val binding: ItemFamousPersonBinding) : AdLoadCallback() {
        override fun onAdLoaded(nativeAd: NativeAd) {
            AppUtils.showView(binding.nativeAds)
            val adLayout: Int = if (AdManager.getInstance()
                    .isPremium
            ) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
            val adView: NativeAdView = LayoutInflater.from(
                binding.root.context
            ).inflate(adLayout, null) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }

        override fun onAdFailed() {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Behaves the same as CelebAdCallback1; used by loadCeleb3Ad.
     */
    class CelebAdCallback3(private val binding: ItemFamousPersonBinding) : AdLoadCallback() {
        override fun onAdLoaded(nativeAd: NativeAd) {
            AppUtils.showView(binding.nativeAds)
            val adLayout: Int = if (AdManager.getInstance()
                    .isPremium
            ) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
            val adView: NativeAdView = LayoutInflater.from(
                binding.root.context
            ).inflate(adLayout, null) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }

        override fun onAdFailed() {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Behaves the same as CelebAdCallback1; used by loadCeleb4Ad.
     */
    class CelebAdCallback4(private val binding: ItemFamousPersonBinding) : AdLoadCallback() {
        override fun onAdLoaded(nativeAd: NativeAd) {
            AppUtils.showView(binding.nativeAds)
            val adLayout: Int = if (AdManager.getInstance()
                    .isPremium
            ) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
            val adView: NativeAdView = LayoutInflater.from(
                binding.root.context
            ).inflate(adLayout, null) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }

        override fun onAdFailed() {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Behaves the same as CelebAdCallback1; used by loadCeleb5Ad.
     */
    class CelebAdCallback5(private val binding: ItemFamousPersonBinding) : AdLoadCallback() {
        override fun onAdLoaded(nativeAd: NativeAd) {
            AppUtils.showView(binding.nativeAds)
            val adLayout: Int = if (AdManager.getInstance()
                    .isPremium
            ) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
            val adView: NativeAdView = LayoutInflater.from(
                binding.root.context
            ).inflate(adLayout, null) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }

        override fun onAdFailed() {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Behaves the same as CelebAdCallback1; used by loadCeleb6Ad.
     */
    class CelebAdCallback6(private val binding: ItemFamousPersonBinding) : AdLoadCallback() {
        override fun onAdLoaded(nativeAd: NativeAd) {
            AppUtils.showView(binding.nativeAds)
            val adLayout: Int = if (AdManager.getInstance()
                    .isPremium
            ) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
            val adView: NativeAdView = LayoutInflater.from(
                binding.root.context
            ).inflate(adLayout, null) as NativeAdView
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }

        override fun onAdFailed() {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Ends in one of four ways: no network, flag off, a preloaded ad shown at once, or an
     * asynchronous request.
     */
    private fun loadCeleb1Ad(binding: ItemFamousPersonBinding) {
        // Both AppUtils and NetworkStatusHelper must report a connection; if either says offline,
        // the container is emptied and hidden, and no request is made.
        if (!AppUtils.isNetworkConnected(binding.root.context) || !NetworkStatusHelper.getInstance(
                binding.root.context
            ).isConnected
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }
        // When the remote flag for slot 1 is off, the else branch hides the container instead of
        // loading.
        if (AdConfig.isLoadNativeCeleb1) {
            // Reuse the preloaded ad when one is available
            if (NativeAdHolder.getCelebAd() != null) {
                // The preloaded ad is not taken out of NativeAdHolder here, so every bind of a
                // slot 1 row shows the same ad object again.
                val adLayout = if (AdManager.getInstance()
                        .isPremium
                ) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
                val adView: NativeAdView = LayoutInflater.from(
                    binding.root.context
                ).inflate(adLayout, null) as NativeAdView
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                AdManager.getInstance().populateNativeAdView(NativeAdHolder.getCelebAd(), adView)
                // This path makes the container visible directly. The load callbacks show it when
                // they add the ad view.
                AppUtils.showView(binding.nativeAds)
                return
            }

            // Without a preloaded ad, the request uses the slot 1 unit id from resources, and
            // CelebAdCallback1 fills this binding when the result arrives.
            AdManager.getInstance().loadNativeAd(
                binding.root.context,
                binding.root.context.getString(R.string.native_celeb1),
                CelebAdCallback1(binding)
            )
        } else {
            // The flag being off clears any ad left over from a recycled row.
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Works like loadCeleb1Ad but has no preloaded-ad path: it only checks the network, then
     * requests through CelebAdCallback2 or hides the container.
     */
    private fun loadCeleb2Ad(binding: ItemFamousPersonBinding) {
        if (!AppUtils.isNetworkConnected(binding.root.context) || !NetworkStatusHelper.getInstance(
                binding.root.context
            ).isConnected
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }
        // The flag is read on every bind, so changing it affects rows bound after the change.
        if (AdConfig.isLoadNativeCeleb2) {
            AdManager.getInstance().loadNativeAd(
                binding.root.context,
                binding.root.context.getString(R.string.native_celeb2),
                CelebAdCallback2(binding)
            )
        } else {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Works like loadCeleb2Ad for slot 3, with the native_celeb3 unit id and CelebAdCallback3.
     */
    private fun loadCeleb3Ad(binding: ItemFamousPersonBinding) {
        if (!AppUtils.isNetworkConnected(binding.root.context) || !NetworkStatusHelper.getInstance(
                binding.root.context
            ).isConnected
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }
        if (AdConfig.isLoadNativeCeleb3) {
            AdManager.getInstance().loadNativeAd(
                binding.root.context,
                binding.root.context.getString(R.string.native_celeb3),
                CelebAdCallback3(binding)
            )
        } else {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Works like loadCeleb2Ad for slot 4, with the native_celeb4 unit id and CelebAdCallback4.
     */
    private fun loadCeleb4Ad(binding: ItemFamousPersonBinding) {
        if (!AppUtils.isNetworkConnected(binding.root.context) || !NetworkStatusHelper.getInstance(
                binding.root.context
            ).isConnected
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }
        if (AdConfig.isLoadNativeCeleb4) {
            AdManager.getInstance().loadNativeAd(
                binding.root.context,
                binding.root.context.getString(R.string.native_celeb4),
                CelebAdCallback4(binding)
            )
        } else {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Works like loadCeleb2Ad for slot 5, with the native_celeb5 unit id and CelebAdCallback5.
     */
    private fun loadCeleb5Ad(binding: ItemFamousPersonBinding) {
        if (!AppUtils.isNetworkConnected(binding.root.context) || !NetworkStatusHelper.getInstance(
                binding.root.context
            ).isConnected
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }
        if (AdConfig.isLoadNativeCeleb5) {
            AdManager.getInstance().loadNativeAd(
                binding.root.context,
                binding.root.context.getString(R.string.native_celeb5),
                CelebAdCallback5(binding)
            )
        } else {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Works like loadCeleb2Ad for slot 6, with the native_celeb6 unit id and CelebAdCallback6.
     */
    private fun loadCeleb6Ad(binding: ItemFamousPersonBinding) {
        if (!AppUtils.isNetworkConnected(binding.root.context) || !NetworkStatusHelper.getInstance(
                binding.root.context
            ).isConnected
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }
        if (AdConfig.isLoadNativeCeleb6) {
            AdManager.getInstance().loadNativeAd(
                binding.root.context,
                binding.root.context.getString(R.string.native_celeb6),
                CelebAdCallback6(binding)
            )
        } else {
            // Offline and flag-off cases both end the same way: an empty, hidden container.
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }
}
