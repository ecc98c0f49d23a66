/*
 * Drives a RecyclerView list of Celebrity entries in which some rows are native ad slots instead
 * of people. The caller hands in the list and a CelebrityClickListener. onCreateViewHolder
 * inflates the same ItemFamousPersonBinding layout for every row, and bind decides for each
 * position whether that layout shows the ad container or the person tile. Rows whose type contains
 * "ads_native" go to one of six loader methods; each checks the network and an AdConfig flag
 * before asking AdManager for a native ad and inflating it into nativeAds. Person rows load the
 * avatar with Glide or show an add tile. A tap is forwarded to the listener as either a reward
 * click or a plain click.
 */
package app.famous

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemFamousPersonBinding
import app.interview.AdConfig
import app.interview.CelebrityClickListener
import app.promo.NativeAdHolder
import model.Celebrity
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.callback.AdLoadCallback

/**
 * getItemViewType keeps its default, so there is one view type. Ad rows and person rows share one
 * holder class and differ only in which child views bind shows or hides.
 */
class PersonFamousAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list by reference. Because the field is lateinit, getItemCount,
     * onAttachedToRecyclerView and bind throw UninitializedPropertyAccessException if setData or
     * setItems has not run first.
     */
    private lateinit var data: List<Celebrity>

    /**
     * The click lambda reads this field when the tap happens, not when the row is bound. A
     * listener set after binding still receives taps, and until one is set the safe calls drop
     * them.
     */
    private var callback: CelebrityClickListener? = null

    /**
     * Only stores the reference and makes no notify call. After the adapter is attached, the
     * caller has to notify it before a new list appears.
     */
    fun setData(mData: List<Celebrity>) {
        data = mData
    }

    fun setCallBack(callBackListPersonFamous: CelebrityClickListener) {
        callback = callBackListPersonFamous
    }

    /** The names the message list screen uses for setData and setCallBack. */
    fun setItems(mData: List<Celebrity>) = setData(mData)

    /**
     * Writes the same field as setCallBack, so whichever of the two runs last decides the
     * listener.
     */
    fun setCallback(callBackListPersonFamous: CelebrityClickListener) = setCallBack(callBackListPersonFamous)

    /**
     * Declared inner so that bind and the click lambda can read the adapter's data and callback
     * fields directly.
     */
    inner class PersonViewHolder(private val binding: ItemFamousPersonBinding) : RecyclerView.ViewHolder(binding.root) {

        // Looks up data[position] on every access instead of caching the item. The click lambda
        // also captures position, so a tap reports the index the row had when it was bound.
        fun bind(position: Int): Unit = with(binding) {
            // Ad rows hide the person tile and its label, then pick a loader by the slot suffix in
            // the type. A type that contains "ads_native" but none of the six suffixes leaves
            // nativeAds untouched.
            if (data[position].type.contains("ads_native")) {
                AppUtils.showView(loAds)
                AppUtils.hideView(loItem)
                AppUtils.hideView(tvAvatar)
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
                // Holders are recycled between ad rows and person rows, so this branch has to
                // reverse the visibility changes the ad branch made.
                AppUtils.hideView(loAds)
                AppUtils.showView(loItem)
                AppUtils.showView(tvAvatar)
                // An empty avatar marks the add entry. It gets the plus drawable and the add_new
                // label, and its reward badge is always hidden, so a tap on it goes to
                // onCelebrityClick.
                if (data[position].avatar.isEmpty()) {
                    AppUtils.showView(ivAdd)
                    AppUtils.hideView(ivAvatar)
                    ivAdd.setImageDrawable(
                        ContextCompat.getDrawable(
                            binding.root.context,
                            R.drawable.ic_add_list_person_famous_message
                        )
                    )
                    tvAvatar.text = binding.root.context.getString(R.string.add_new)
                    AppUtils.hideView(ivReward)
                } else {
                    AppUtils.hideView(ivAdd)
                    AppUtils.showView(ivAvatar)
                    // Glide fetches the avatar asynchronously and sets it into ivAvatar when the
                    // load completes. The name label is set right away.
                    Glide.with(binding.root.context).load(data[position].avatar).into(ivAvatar)
                    tvAvatar.text = data[position].name
                    // The badge depends on absoluteAdapterPosition, not on the item. For example,
                    // a person at position 5 or 6 gets the badge, while positions 3, 4, 7 and 8 do
                    // not, and no position above 41 gets it. Inserting a row earlier in the list
                    // therefore moves the badge to different people.
                    if (listOf(2, 5, 6, 9, 10, 13, 14, 17, 18, 21, 22, 25, 26, 29, 30, 33, 34, 37, 38, 41).contains(absoluteAdapterPosition)) {
                        AppUtils.showView(ivReward)
                    } else {
                        AppUtils.hideView(ivReward)
                    }

                }
                // The listener is set only in the person branch. Whether ivReward is visible at
                // tap time picks the callback method, so the badge rule above also decides which
                // listener method fires.
                root.setOnClickListener {

                    if (ivReward.isVisible) {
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
     * Of the six loaders, this is the only one that checks NativeAdHolder before making a network
     * request. The other five always request a fresh ad.
     */
    private fun loadCeleb1Ad(binding: ItemFamousPersonBinding) {
        val context = binding.root.context
        // If the network, the NetworkStatusHelper check or the slot flag says no, the container is emptied and
        // hidden. This keeps a recycled holder from showing a stale ad.
        if (!AppUtils.isNetworkConnected(context) ||
            !NetworkStatusHelper.getInstance(context).isConnected ||
            !AdConfig.isLoadNativeCeleb1
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }

        // Check cache first
        val cachedAd = NativeAdHolder.getCelebAd()
        // getCelebAd is called on every bind of this slot. A non-null result is rendered at once,
        // and no request is made on that bind.
        if (cachedAd != null) {
            // Which of the two ad layouts is used depends only on AdManager.getInstance().isPremium.
            val adLayout = if (AdManager.getInstance().isPremium) {
                R.layout.native_ads_below_button_item_full
            } else {
                R.layout.native_ads_below_button_item
            }
            // With a null parent, the layout's root attributes are not applied. The ad view gets
            // nativeAds' default layout params when it is added.
            val adView = LayoutInflater.from(binding.root.context).inflate(adLayout, null) as NativeAdView
            // Clearing the container before adding keeps at most one ad view in it, even when a
            // recycled holder already carried one.
            binding.nativeAds.removeAllViews()
            binding.nativeAds.addView(adView)
            AdManager.getInstance().populateNativeAdView(cachedAd, adView)
            AppUtils.showView(binding.nativeAds)
            return
        }

        // Fallback network load
        AdManager.getInstance().loadNativeAd(
            binding.root.context,
            binding.root.context.getString(R.string.native_celeb1),
            object : AdLoadCallback() {
                // load failed
                override fun onAdFailed() {
                    // On failure the container is cleared and hidden, the same result as the gate
                    // at the top.
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }

                // ad loaded
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    // The premium check runs again when the ad is delivered. The chosen layout
                    // therefore follows the premium state at arrival, not at request time.
                    val adLayout = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_below_button_item_full
                    } else {
                        R.layout.native_ads_below_button_item
                    }
                    val adView =
                        LayoutInflater.from(binding.root.context).inflate(adLayout, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
            }
        )
    }

    /**
     * Uses the same gate and callbacks as loadCeleb1Ad, keyed to AdConfig.isLoadNativeCeleb2 and
     * the native_celeb2 ad unit string, and does no cache lookup.
     */
    private fun loadCeleb2Ad(binding: ItemFamousPersonBinding) {
        val context = binding.root.context
        // Any of the three checks failing empties and hides nativeAds before returning. No request
        // is made, and a recycled holder shows no leftover ad.
        if (!AppUtils.isNetworkConnected(context) ||
            !NetworkStatusHelper.getInstance(context).isConnected ||
            !AdConfig.isLoadNativeCeleb2
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }

        AdManager.getInstance().loadNativeAd(
            binding.root.context,
            binding.root.context.getString(R.string.native_celeb2),
            object : AdLoadCallback() {
                // load failed
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }

                // ad loaded
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val adLayout = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_below_button_item_full
                    } else {
                        R.layout.native_ads_below_button_item
                    }
                    val adView = LayoutInflater.from(binding.root.context)
                        .inflate(adLayout, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
            }
        )
    }

    /**
     * Same flow as loadCeleb2Ad, driven by AdConfig.isLoadNativeCeleb3 and the native_celeb3 ad
     * unit string.
     */
    private fun loadCeleb3Ad(binding: ItemFamousPersonBinding) {
        val context = binding.root.context
        if (!AppUtils.isNetworkConnected(context) ||
            !NetworkStatusHelper.getInstance(context).isConnected ||
            !AdConfig.isLoadNativeCeleb3
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }

        AdManager.getInstance().loadNativeAd(
            binding.root.context,
            binding.root.context.getString(R.string.native_celeb3),
            object : AdLoadCallback() {
                // load failed
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }

                // ad loaded
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val adLayout = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_below_button_item_full
                    } else {
                        R.layout.native_ads_below_button_item
                    }
                    val adView = LayoutInflater.from(binding.root.context)
                        .inflate(adLayout, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
            }
        )
    }

    /**
     * Same flow as loadCeleb2Ad, driven by AdConfig.isLoadNativeCeleb4 and the native_celeb4 ad
     * unit string.
     */
    private fun loadCeleb4Ad(binding: ItemFamousPersonBinding) {
        val context = binding.root.context
        if (!AppUtils.isNetworkConnected(context) ||
            !NetworkStatusHelper.getInstance(context).isConnected ||
            !AdConfig.isLoadNativeCeleb4
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }

        AdManager.getInstance().loadNativeAd(
            binding.root.context,
            binding.root.context.getString(R.string.native_celeb4),
            object : AdLoadCallback() {
                // load failed
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }

                // ad loaded
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val adLayout = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_below_button_item_full
                    } else {
                        R.layout.native_ads_below_button_item
                    }
                    val adView = LayoutInflater.from(binding.root.context)
                        .inflate(adLayout, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
            }
        )
    }

    /**
     * Same flow as loadCeleb2Ad, driven by AdConfig.isLoadNativeCeleb5 and the native_celeb5 ad
     * unit string.
     */
    private fun loadCeleb5Ad(binding: ItemFamousPersonBinding) {
        val context = binding.root.context
        if (!AppUtils.isNetworkConnected(context) ||
            !NetworkStatusHelper.getInstance(context).isConnected ||
            !AdConfig.isLoadNativeCeleb5
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }

        AdManager.getInstance().loadNativeAd(
            binding.root.context,
            binding.root.context.getString(R.string.native_celeb5),
            object : AdLoadCallback() {
                // load failed
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }

                // ad loaded
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val adLayout = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_below_button_item_full
                    } else {
                        R.layout.native_ads_below_button_item
                    }
                    val adView = LayoutInflater.from(binding.root.context)
                        .inflate(adLayout, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
            }
        )
    }

    /**
     * Same flow as loadCeleb2Ad, driven by AdConfig.isLoadNativeCeleb6 and the native_celeb6 ad
     * unit string.
     */
    private fun loadCeleb6Ad(binding: ItemFamousPersonBinding) {
        val context = binding.root.context
        if (!AppUtils.isNetworkConnected(context) ||
            !NetworkStatusHelper.getInstance(context).isConnected ||
            !AdConfig.isLoadNativeCeleb6
        ) {
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
            return
        }

        AdManager.getInstance().loadNativeAd(
            binding.root.context,
            binding.root.context.getString(R.string.native_celeb6),
            object : AdLoadCallback() {
                // load failed
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }

                // ad loaded
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val adLayout = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_below_button_item_full
                    } else {
                        R.layout.native_ads_below_button_item
                    }
                    val adView = LayoutInflater.from(binding.root.context)
                        .inflate(adLayout, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
            }
        )
    }

    /**
     * Every row gets the same binding type. attachToParent is false because RecyclerView adds the
     * item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        val binding = ItemFamousPersonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PersonViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns PersonViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PersonViewHolder).bind(position)
    }

    override fun getItemCount(): Int {
        // Counts ad slots and people alike, since both are entries of data.
        return data.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Sizes the off-screen view cache to the list length at attach time. Rows scrolled away
        // and back can then reuse their bound views without rebinding, which avoids repeating ad
        // requests. A longer list set later does not resize the cache.
        recyclerView.setItemViewCacheSize(data.size)
    }
}
