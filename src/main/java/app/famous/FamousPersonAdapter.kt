/*
 * Fills a RecyclerView with one row layout that serves two roles, a celebrity tile or a native ad
 * slot, chosen per row by the item's type string. setData or setItems must run before the adapter
 * is attached, because onAttachedToRecyclerView and getItemCount read the lateinit list and would
 * throw if it were unset. bindItem switches between the ad and item sections of the same view,
 * sends ad rows to one of six showCelebNAd methods, and wires tile clicks to the listener set
 * through setCallBackListPersonFamous or setCallback. The showCeleb methods check two network
 * tests and an AdConfig flag, then fill the nativeAds container either at once or when an
 * asynchronous load calls back.
 */
package app.famous

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.interview.AdConfig
import app.interview.CelebrityClickListener
import app.promo.NativeAdHolder
import app.util.AppUtils
import model.Celebrity
import com.nlbn.ads.callback.AdLoadCallback
import app.binding.ItemFamousPersonBinding

class FamousPersonAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set only by setData; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException. The position given to bindItem indexes straight into
     * it.
     */
    private lateinit var data: List<Celebrity>
    /**
     * Until a listener is set, taps on tiles are dropped by the safe calls in the click handler.
     */
    private var callback : CelebrityClickListener? = null
    /**
     * Inner so it can read the adapter's data and callback and call its private showCeleb methods.
     * Every row uses this one holder and one layout.
     */
    inner class PersonViewHolder(private val binding: ItemFamousPersonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows the ad section (loAds) or the tile section (loItem plus tvAvatar) and hides the
         * other, so a recycled view that changes role does not show both.
         */
        fun bindItem(position: Int) {
            // This is a substring test, so any type containing ads_native becomes an ad row,
            // whatever text surrounds it.
            if (data[position].type.contains("ads_native")){
                AppUtils.showView(binding.loAds)
                AppUtils.hideView(binding.loItem)
                AppUtils.hideView(binding.tvAvatar)
                // The checks run in order from 1 to 6 using contains, so the first suffix found
                // wins. For example, a type of ads_native_12 contains ads_native_1 and is handled
                // by showCeleb1Ad. A type matching none of the six runs no ad method.
                if (data[position].type.contains("ads_native_1")){
                    showCeleb1Ad(binding)
                }
                else if (data[position].type.contains("ads_native_2")){
                    showCeleb2Ad(binding)
                }
                else if (data[position].type.contains("ads_native_3")){
                    showCeleb3Ad(binding)
                }
                else if (data[position].type.contains("ads_native_4")){
                    showCeleb4Ad(binding)
                }
                else if (data[position].type.contains("ads_native_5")){
                    showCeleb5Ad(binding)
                }
                else if (data[position].type.contains("ads_native_6")){
                    showCeleb6Ad(binding)
                }
            }
            else{
                AppUtils.hideView(binding.loAds)
                AppUtils.showView(binding.loItem)
                AppUtils.showView(binding.tvAvatar)
                // An empty avatar string marks the add-new tile. The plus icon replaces the photo,
                // the label comes from the add_new string, and the reward badge stays hidden, so
                // this tile always reports through onCelebrityClick.
                if (data[position].avatar.isEmpty()){
                    AppUtils.showView(binding.ivAdd)
                    AppUtils.hideView(binding.ivAvatar)
                    // The icon, background and label are set on every bind, because a recycled
                    // holder may still carry another tile's look.
                    binding.ivAdd.setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.ic_add_list_person_famous_voice_call))
                    binding.ivAvatar.setBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.color_4590E6))
                    binding.tvAvatar.text = binding.root.context.getString(R.string.add_new)
                    AppUtils.hideView(binding.ivReward)
                }
                else{
                    AppUtils.hideView(binding.ivAdd)
                    AppUtils.showView(binding.ivAvatar)
                    // Glide loads the avatar string asynchronously into ivAvatar. The white
                    // background set next replaces the blue one that a recycled add-new tile may
                    // have left.
                    Glide.with(binding.root.context).load(data[position].avatar).into(binding.ivAvatar)
                    binding.ivAvatar.setBackgroundColor(ContextCompat.getColor(binding.root.context,R.color.white))
                    binding.tvAvatar.text = data[position].name
                    // Items at these positions show the reward badge
                    if (listOf(2,5,6,9,10,13,14,17,18,21).contains(absoluteAdapterPosition)){
                        AppUtils.showView(binding.ivReward)
                    }
                    else{
                        AppUtils.hideView(binding.ivReward)
                    }
                }
                // The listener captures the bind-time position but reads the badge's visibility
                // only when tapped. A visible ivReward routes to onRewardCelebrityClick and
                // anything else to onCelebrityClick; both receive the row's name, avatar, type,
                // voiceId and that position.
                binding.root.setOnClickListener {
                    if (binding.ivReward.isVisible){
                        callback?.onRewardCelebrityClick(data[position].name,data[position].avatar,data[position].type,data[position].voiceId,position)
                    }
                    else{
                        callback?.onCelebrityClick(data[position].name,data[position].avatar,data[position].type,data[position].voiceId,position)
                    }
                }
            }
        }
    }

    /**
     * Sizes the view cache to the list length at attach time. Off-screen rows then stay cached and
     * are reattached at the same position without a new bind, so ad rows do not request again when
     * scrolled back. A later setData does not change this size.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        recyclerView.setItemViewCacheSize(data.size)
    }

    /**
     * Unlike showCeleb2Ad to showCeleb6Ad, this first tries the ad already held by
     * NativeAdHolder.getCelebAd() and shows it at once. Only when that returns null does it
     * request a new ad with the native_celeb1 unit id.
     */
    private fun showCeleb1Ad(binding: ItemFamousPersonBinding){
        // The ad is shown only when both the network check and NetworkStatusHelper.getInstance(context).isConnected pass. Every
        // path that shows nothing clears and hides the container, so a recycled row never keeps
        // another row's ad.
        if (AppUtils.isNetworkConnected(binding.root.context) && NetworkStatusHelper.getInstance(binding.root.context).isConnected){
        // When isLoadNativeCeleb1 is false, the slot is cleared and hidden, the same as having no
        // network.
        if (AdConfig.isLoadNativeCeleb1){
            val nativeAd = NativeAdHolder.getCelebAd()
            if (nativeAd != null){
                // Chooses between the full and the regular ad layout according to AdManager.getInstance().isPremium.
                val nativeId = if (AdManager.getInstance().isPremium) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
                // The layout's root must be a NativeAdView, or the cast throws ClassCastException.
                // Inflating with a null parent drops the root's XML layout params, so addView
                // gives it the container's defaults.
                val adView  = LayoutInflater.from(binding.root.context).inflate(nativeId,null) as NativeAdView
                // Clearing first keeps at most one ad view in the container, even when a recycled
                // row already held one.
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                AppUtils.showView(binding.nativeAds)
            }
            else{
                // The call returns at once, and the container keeps whatever it held until
                // onAdLoaded or onAdFailed runs against this binding.
                AdManager.getInstance().loadNativeAd(binding.root.context,binding.root.context.getString(R.string.native_celeb1),object :
                    AdLoadCallback(){
                    // isPremium is read again when the ad arrives, so the chosen layout follows
                    // the premium state at that moment rather than at bind time.
                    override fun onAdLoaded(nativeAd: NativeAd) {
                        AppUtils.showView(binding.nativeAds)
                        val nativeId = if (AdManager.getInstance().isPremium) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
                        val adView  = LayoutInflater.from(binding.root.context).inflate(nativeId,null) as NativeAdView
                        binding.nativeAds.removeAllViews()
                        binding.nativeAds.addView(adView)
                        AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                    }
                    // A failed load leaves the slot empty and hidden instead of showing a blank
                    // box.
                    override fun onAdFailed() {
                        binding.nativeAds.removeAllViews()
                        AppUtils.hideView(binding.nativeAds)
                    }
                })
            }
        }
        else{
                binding.nativeAds.removeAllViews()
                AppUtils.hideView(binding.nativeAds)
            }
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Same gate as showCeleb1Ad, but with no held ad to reuse: every bind that reaches here starts
     * a new load for the native_celeb2 unit, guarded by AdConfig.isLoadNativeCeleb2.
     */
    private fun showCeleb2Ad(binding: ItemFamousPersonBinding){
        if (AppUtils.isNetworkConnected(binding.root.context) && NetworkStatusHelper.getInstance(binding.root.context).isConnected){
        if (AdConfig.isLoadNativeCeleb2){
            AdManager.getInstance().loadNativeAd(binding.root.context,binding.root.context.getString(R.string.native_celeb2),object :
                AdLoadCallback(){
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val nativeId = if (AdManager.getInstance().isPremium) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
                    val adView  = LayoutInflater.from(binding.root.context).inflate(nativeId,null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }
            })
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Same flow as showCeleb2Ad, using the native_celeb3 unit and isLoadNativeCeleb3.
     */
    private fun showCeleb3Ad(binding: ItemFamousPersonBinding){
        if (AppUtils.isNetworkConnected(binding.root.context) && NetworkStatusHelper.getInstance(binding.root.context).isConnected){
        if (AdConfig.isLoadNativeCeleb3){
            AdManager.getInstance().loadNativeAd(binding.root.context,binding.root.context.getString(R.string.native_celeb3),object :
                AdLoadCallback(){
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val nativeId = if (AdManager.getInstance().isPremium) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
                    val adView  = LayoutInflater.from(binding.root.context).inflate(nativeId,null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }
            })
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Same flow as showCeleb2Ad, using the native_celeb4 unit and isLoadNativeCeleb4.
     */
    private fun showCeleb4Ad(binding: ItemFamousPersonBinding){
        if (AppUtils.isNetworkConnected(binding.root.context) && NetworkStatusHelper.getInstance(binding.root.context).isConnected){
        if (AdConfig.isLoadNativeCeleb4){
            AdManager.getInstance().loadNativeAd(binding.root.context,binding.root.context.getString(R.string.native_celeb4),object :
                AdLoadCallback(){
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val nativeId = if (AdManager.getInstance().isPremium) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
                    val adView  = LayoutInflater.from(binding.root.context).inflate(nativeId,null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }
            })
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Same flow as showCeleb2Ad, using the native_celeb5 unit and isLoadNativeCeleb5.
     */
    private fun showCeleb5Ad(binding: ItemFamousPersonBinding){
        if (AppUtils.isNetworkConnected(binding.root.context) && NetworkStatusHelper.getInstance(binding.root.context).isConnected){
        if (AdConfig.isLoadNativeCeleb5){
            AdManager.getInstance().loadNativeAd(binding.root.context,binding.root.context.getString(R.string.native_celeb5),object :
                AdLoadCallback(){
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val nativeId = if (AdManager.getInstance().isPremium) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
                    val adView  = LayoutInflater.from(binding.root.context).inflate(nativeId,null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }
            })
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Same flow as showCeleb2Ad, using the native_celeb6 unit and isLoadNativeCeleb6.
     */
    private fun showCeleb6Ad(binding: ItemFamousPersonBinding){
        if (AppUtils.isNetworkConnected(binding.root.context) && NetworkStatusHelper.getInstance(binding.root.context).isConnected){
        if (AdConfig.isLoadNativeCeleb6){
            AdManager.getInstance().loadNativeAd(binding.root.context,binding.root.context.getString(R.string.native_celeb6),object :
                AdLoadCallback(){
                override fun onAdLoaded(nativeAd: NativeAd) {
                    AppUtils.showView(binding.nativeAds)
                    val nativeId = if (AdManager.getInstance().isPremium) R.layout.native_ads_below_button_item_full else R.layout.native_ads_below_button_item
                    val adView  = LayoutInflater.from(binding.root.context).inflate(nativeId,null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                }
                override fun onAdFailed() {
                    binding.nativeAds.removeAllViews()
                    AppUtils.hideView(binding.nativeAds)
                }
            })
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
        }
        else{
            binding.nativeAds.removeAllViews()
            AppUtils.hideView(binding.nativeAds)
        }
    }

    /**
     * Stores the caller's list by reference and sends no notification. A caller who replaces the
     * data after the first layout must call a notify method for the rows to redraw.
     */
    fun setData(mData: List<Celebrity>){
        this.data = mData
    }

    /**
     * Replaces any earlier listener. Click handlers read callback at tap time, so the new listener
     * also applies to rows already bound.
     */
    fun setCallBackListPersonFamous(callBackListPersonFamous: CelebrityClickListener){
        this.callback = callBackListPersonFamous
    }

    /** The names the call list screen uses for setData and setCallBackListPersonFamous. */
    fun setItems(mData: List<Celebrity>) = setData(mData)

    /**
     * An alias of setCallBackListPersonFamous, as setItems is of setData.
     */
    fun setCallback(callBackListPersonFamous: CelebrityClickListener) = setCallBackListPersonFamous(callBackListPersonFamous)

    /**
     * The cast holds because onCreateViewHolder creates only PersonViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PersonViewHolder).bindItem(position)
    }

    /**
     * Reads the lateinit list, so this throws if called before setData.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Passing parent lets the item layout's params resolve against the RecyclerView.
     * attachToParent is false because RecyclerView adds the view itself. viewType is ignored,
     * since there is only one row type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonViewHolder {
        return PersonViewHolder(ItemFamousPersonBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }
}
