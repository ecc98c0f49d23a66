/*
 * Drives the home screen: it inflates the layout, runs a first-launch guided tour, shows sample
 * famous-person entries in a horizontal list, and opens fake chat and call screens from tiles.
 * While the tour runs, the tiles are disabled and the native ad container is hidden. Finishing the
 * tour stores a boolean preference, so later view creations skip straight to the normal state.
 * Tile and list clicks pass through gates that may show an interstitial first, and they share one
 * timestamp so that ads appear at most once per 15 seconds across both paths. A sticky refresh
 * event, registered in onStart, can retry the native ad load if it has not run yet.
 */
package app.home

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeAndroidMessageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeInstagramActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeIphoneMessageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeMessengerActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeSkypeActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTelegramActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTiktokActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeTwitterActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.NTDViewFakeWhatsAppActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListCallPersonFamousActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListMessagePersonFamousActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.famous_person.NTDViewListVideoPersonFamousActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import adapters.FamousPersonAdapter
import model.PersonItem
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.binding.FragmentHomeBinding
import utils.getBooleanPref
import utils.isNetworkAvailable
import utils.putBooleanPref
import utils.setGone
import utils.setVisible
import utils.startActivityWithExtras
import app.cache.AppCache
import com.nlbn.ads.callback.AdCallback
import app.interview.NativeAdCallback
import helper.BitmapLoader
import app.promo.EventBusHelper
import app.promo.InterstitialAdHolder
import app.promo.ItemCallback
import app.promo.HomeRefreshEvent
import app.promo.NativeAdHolder
import app.promo.NetworkChecker
import app.promo.NotificationHelper
import app.interview.AdConfig
import app.promo.SampleCatalog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer

/**
 * The binding is set in onCreateView, and most handlers reach it through safe calls, so they do
 * nothing when it is null.
 */
class HomeFragment : Fragment(), NativeAdCallback {
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()
    /**
     * Created once per fragment instance, so the same adapter and its item callback are reused if
     * the view is created again.
     */
    private val adapter by lazy { FamousPersonAdapter() }
    private var binding: FragmentHomeBinding? = null
    /**
     * Backing list for the adapter; setupHome clears and refills it before handing it over.
     */
    private var items: MutableList<PersonItem> = mutableListOf()
    private var timer: Timer? = null
    private var resumed = false
    /**
     * Epoch millis of the last interstitial request; it starts at 0, so the first eligible click
     * always passes the 15-second check.
     */
    private var lastAdTime: Long = 0
    /**
     * Set to true as soon as loadNativeAd finds network and config allow a load, before any ad is
     * shown; it stops setupHome and the refresh event from loading again.
     */
    private var nativeAdLoaded = false
    private val dateFormatPattern = "yyyy MMM dd hh:mm:s aaa"
    private var dateFormat: SimpleDateFormat? = null
    /**
     * True once the tour has finished or was already completed on an earlier run.
     */
    private var guideShown: Boolean = false
    /**
     * Current tour step; onGuideNextClick moves it from 0 up to 5.
     */
    private var guideStep = 0

    // ── Guide Click Handlers ───────────────────────────────────────────────

    private fun onGuideSpotlightClick(view: View) {
        // Forwards the tap to shadowGuide1, whose listener is onGuideNextClick, so every overlay
        // advances the tour the same way.
        binding?.shadowGuide1?.performClick()
    }

    private fun onGuideHighlightClick(view: View) {
        binding?.shadowGuide1?.performClick()
    }

    /**
     * Advances the tour one step per tap. Each step removes the elevation from the view
     * highlighted before, raises the next one above the overlays and shows only its hint text. For
     * example, a fresh tour starts at 0, and five taps bring it to 5, where the next tap ends the
     * tour.
     */
    private fun onGuideNextClick(view: View) {
        // Taps that arrive after the view is gone are ignored.
        val b = binding ?: return
        when (guideStep) {
            0 -> {
                ViewCompat.setElevation(b.gifImage, 0f)
                // The extra elevation lifts the phone tile above the overlay shadows so it reads
                // as the highlighted target.
                ViewCompat.setElevation(b.phoneLayout, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
                b.videoCallCard.setCardElevation(0f)
                b.tvGuideHome1.setGone()
                b.tvGuideHome2.setVisible()
                b.tvGuideHome3.setGone()
                b.tvGuideHome4.setGone()
                guideStep++
            }

            1 -> {
                ViewCompat.setElevation(b.phoneLayout, 0f)
                ViewCompat.setElevation(b.messLayout, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
                b.tvGuideHome1.setGone()
                b.tvGuideHome2.setGone()
                b.tvGuideHome3.setVisible()
                b.tvGuideHome4.setGone()
                guideStep++
            }

            2 -> {
                ViewCompat.setElevation(b.messLayout, 0f)
                ViewCompat.setElevation(b.horizontalScroll, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
                b.tvGuideHome1.setGone()
                b.tvGuideHome2.setGone()
                b.tvGuideHome3.setGone()
                b.tvGuideHome4.setVisible()
                guideStep++
            }

            // Steps 3 and 4 both take this branch, so the host activity receives 3 and then 4 on
            // successive taps, with no hint visible on this screen.
            3, 4 -> {
                ViewCompat.setElevation(b.horizontalScroll, 0f)
                b.tvGuideHome1.setGone()
                b.tvGuideHome2.setGone()
                b.tvGuideHome3.setGone()
                b.tvGuideHome4.setGone()
                (activity as NTDViewMainActivity).a0(guideStep)
                guideStep++
            }

            // The final step ends in the same state as the completed branch of updateGuideState:
            // overlays hidden, ad container shown, tiles enabled and the default elevations
            // restored.
            5 -> {
                guideShown = true
                b.shadowGuide1.setGone()
                b.shadowGuide2.setGone()
                b.shadowGuide3.setGone()
                b.tvGuideHome1.setGone()
                b.tvGuideHome2.setGone()
                b.tvGuideHome3.setGone()
                b.tvGuideHome4.setGone()
                b.nativeAds.setVisible()
                setNavEnabled(true)
                (activity as NTDViewMainActivity).S()
                b.videoCallCard.setCardElevation(resources.getDimension(R.dimen._5sdp))
                ViewCompat.setElevation(b.gifImage, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
                // Storing this flag is what makes updateGuideState skip the tour the next time the
                // view is created.
                putBooleanPref(requireContext(), "LOAD_GUIDE_FIRST_HOME", true)
                (activity as NTDViewMainActivity).X()
            }
        }
    }

    // ── Click Handlers ─────────────────────────────────────────────────────

    private fun onVideoListClick(view: View) =
        startActivityWithExtras(requireContext(), NTDViewListVideoPersonFamousActivity::class.java)

    private fun onCallListClick(view: View) =
        startActivityWithExtras(requireContext(), NTDViewListCallPersonFamousActivity::class.java)

    /**
     * When online, opens the famous-message list in its partial form (VIEW_ALL_LIST false). When
     * offline, it falls back to the plain fake message screen with NORMAL_OR_FAMOUS false.
     */
    private fun onFamousMessagesClick(view: View) {
        if (NetworkChecker.isConnected(requireContext())) {
            startActivityWithExtras(
                requireContext(),
                NTDViewListMessagePersonFamousActivity::class.java,
                Bundle().apply { putBoolean("VIEW_ALL_LIST", false) }
            )
        } else {
            startActivityWithExtras(
                requireContext(),
                NTDViewFakeMessageActivity::class.java,
                Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }
            )
        }
    }

    /**
     * Always opens the plain message screen, with no network check and no ad gate.
     */
    private fun onMessageClick(view: View) {
        startActivityWithExtras(
            requireContext(),
            NTDViewFakeMessageActivity::class.java,
            Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }
        )
    }

    /**
     * Same as onFamousMessagesClick, except that online it asks for the full list (VIEW_ALL_LIST
     * true).
     */
    private fun onAllFamousMessagesClick(view: View) {
        if (NetworkChecker.isConnected(requireContext())) {
            startActivityWithExtras(
                requireContext(),
                NTDViewListMessagePersonFamousActivity::class.java,
                Bundle().apply { putBoolean("VIEW_ALL_LIST", true) }
            )
        } else {
            startActivityWithExtras(
                requireContext(),
                NTDViewFakeMessageActivity::class.java,
                Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }
            )
        }
    }

    /**
     * Each platform tile wraps its launch in onCallRequested, so the launch runs either at once or
     * after an interstitial closes.
     */
    private fun onMessengerClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeMessengerActivity::class.java)
    }

    private fun onWhatsAppClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeWhatsAppActivity::class.java)
    }

    private fun onAndroidMessagesClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeAndroidMessageActivity::class.java)
    }

    private fun onIphoneMessagesClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeIphoneMessageActivity::class.java)
    }

    private fun onTwitterClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeTwitterActivity::class.java)
    }

    private fun onTelegramClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeTelegramActivity::class.java)
    }

    private fun onInstagramClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeInstagramActivity::class.java)
    }

    private fun onSkypeClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeSkypeActivity::class.java)
    }

    private fun onTiktokClick(view: View) = onCallRequested {
        startActivityWithExtras(requireContext(), NTDViewFakeTiktokActivity::class.java)
    }

    // ── Fragment Lifecycle ─────────────────────────────────────────────────

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached here, because the fragment manager adds the returned root; the container
        // only supplies layout params.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        (activity as NTDViewMainActivity?)?.Y(this)
        val root = binding!!.root
        // Requested through the host activity each time the view is created, so the result is
        // delivered to that activity's permission callback under request code 999.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.READ_PHONE_STATE),
            999
        )
        // Must run after the binding is assigned, because updateGuideState dereferences it with
        // !!.
        setupHome()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Registration happens in onStart and removal here, so a started fragment whose view still
        // exists keeps receiving events.
        EventBusHelper.instance.unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The guard avoids a second registration when onStart runs again, which EventBus rejects
        // with an exception; the check is made against the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusHelper.instance.register(this)
        }
    }

    /**
     * Being sticky, the last posted HomeRefreshEvent is delivered on registration even if it was
     * posted earlier; MAIN delivery lets the handler touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: HomeRefreshEvent) {
        // Loads only when both network checks pass, home native ads are enabled in config, and no
        // load has started yet.
        if (isNetworkAvailable(requireActivity())
            && NetworkStatusHelper.getInstance(requireActivity()).isConnected
            && AdConfig.isLoadNativeHome
            && !nativeAdLoaded
        ) {
            loadNativeAd()
        }
    }

    override fun onResume() {
        super.onResume()
        // A null value skips both branches and keeps the current image. An empty string resets to
        // the default silhouette, and any other value is decoded on a worker thread.
        AppCache.getString("URI_IMAGE_PROFILE")?.let { uri ->
            if (uri != "") {
                Thread { loadProfileImage(uri) }.start()
            } else {
                binding?.profileImage?.setImageResource(R.drawable.male_silhouette)
            }
        }
        resumed = false
        NotificationHelper.instance.setEnabled(false)
        // Order matters: app-resume ads are enabled for this activity class first, then disabled
        // again while the CALLING_CALLING preference is set, so the later call wins.
        AdsManager.getInstance().enableAppResume(requireActivity().javaClass)
        if (getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(requireActivity().javaClass)
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels pending tasks and drops the timer; only setupHome creates a new one, so it stays
        // null after a pause until the view is rebuilt.
        timer?.cancel()
        timer?.purge()
        timer = null
    }

    private fun loadProfileImage(uri: String) {
        // Runs off the main thread and returns silently if the fragment is detached or the bitmap
        // cannot be loaded.
        val bitmap = BitmapLoader.instance.loadBitmap(activity ?: return, Uri.parse(uri)) ?: return
        // Views may only be changed on the main thread, so the scaling and display are posted
        // there.
        Handler(Looper.getMainLooper()).post {
            val displayWidth = 480
            // Keeps the aspect ratio at width 480. For example, 1200x900 gives 900*480/1200 = 360;
            // multiplying before the integer division keeps precision.
            binding?.profileImage?.setImageBitmap(
                Bitmap.createScaledBitmap(bitmap, displayWidth, bitmap.height * displayWidth / bitmap.width, false)
            )
        }
    }

    // ── Private Setup ──────────────────────────────────────────────────────

    private fun setupHome() {
        // Runs first so the overlays and tile enabled states are in place before the listeners are
        // bound.
        updateGuideState()
        items.clear()
        items.addAll(SampleCatalog.instance.getSampleItemsCompact(requireContext()))
        setupRecyclerView()
        bindClickListeners()
        dateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
        timer = Timer()
        // The flag lives on the fragment instance, so a rebuilt view does not trigger another load
        // once one has started.
        if (!nativeAdLoaded) loadNativeAd()
    }

    private fun bindClickListeners() {
        binding?.apply {
            videoCallCard.setOnClickListener(::onVideoListClick)
            phoneLayout.setOnClickListener(::onCallListClick)
            messLayout.setOnClickListener(::onFamousMessagesClick)
            tvViewAll.setOnClickListener(::onMessageClick)
            tvViewAllCelebrate.setOnClickListener(::onAllFamousMessagesClick)
            messageLayout.setOnClickListener(::onMessengerClick)
            whatsappLayout.setOnClickListener(::onWhatsAppClick)
            androidLayout.setOnClickListener(::onAndroidMessagesClick)
            iosLayout.setOnClickListener(::onIphoneMessagesClick)
            twitterLayout.setOnClickListener(::onTwitterClick)
            telegramLayout.setOnClickListener(::onTelegramClick)
            instagramLayout.setOnClickListener(::onInstagramClick)
            skypeLayout.setOnClickListener(::onSkypeClick)
            tikTokLayout.setOnClickListener(::onTiktokClick)
            shadowGuide1.setOnClickListener(::onGuideNextClick)
            shadowGuide2.setOnClickListener(::onGuideSpotlightClick)
            shadowGuide3.setOnClickListener(::onGuideHighlightClick)
        }
        // Chooses how a list item opens, based on the calling preference, the network, the
        // celebrities ad flag and the shared 15-second window.
        adapter.setItemCallback(object : ItemCallback {
            override fun onItem(
                strName: String,
                strImage: String,
                strVideo: String,
                strTime: String,
                position: Int
            ) {
                // The launch action, run directly or after an interstitial closes. It carries all
                // of the item's strings.
                val interstitialBlock: () -> Unit = {
                    Bundle().apply {
                        // For example, an empty name and an empty image mark the entry as normal
                        // (false); if either one is non-empty, it is famous (true).
                        if (strName.isEmpty() && strImage.isEmpty()) {
                            putBoolean("NORMAL_OR_FAMOUS", false)
                        } else {
                            putBoolean("NORMAL_OR_FAMOUS", true)
                        }
                        putString("STR_IMAGE_PERSON_FAMOUS", strImage)
                        putString("STR_VIDEO_PERSON_FAMOUS", strVideo)
                        putString("STR_NAME_PERSON_FAMOUS", strName)
                        putString("STR_TIME_PERSON_FAMOUS", strTime)
                    }.also { b ->
                        startActivityWithExtras(requireContext(), NTDViewFakeMessageActivity::class.java, b)
                    }
                }
                // While CALLING_CALLING is set, the item opens at once with no ad.
                if (!getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
                    if (NetworkChecker.isConnected(requireContext()) && AdConfig.isLoadInterCelebrities) {
                        // For example, with lastAdTime at 100000, a click at 110000 (not past
                        // 115000) launches directly, while a click at 116000 shows the ad and
                        // stores 116000.
                        if (Calendar.getInstance().timeInMillis > lastAdTime + 15_000) {
                            lastAdTime = Calendar.getInstance().timeInMillis
                            showInterstitialAd(interstitialBlock)
                        } else {
                            interstitialBlock()
                        }
                    } else {
                        // Offline, or with the celebrities ad disabled, only the plain screen
                        // opens with NORMAL_OR_FAMOUS false, and the item's strings are not
                        // passed.
                        startActivityWithExtras(
                            requireContext(),
                            NTDViewFakeMessageActivity::class.java,
                            Bundle().apply { putBoolean("NORMAL_OR_FAMOUS", false) }
                        )
                    }
                } else {
                    interstitialBlock()
                }
            }
        })
    }

    private fun setupRecyclerView() {
        try {
            // Items are given to the adapter before it is attached, so the first layout pass
            // already has data.
            binding?.recyclerView?.apply {
                // Horizontal and not reversed, so the first sample item appears at the start edge.
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                this@HomeFragment.adapter.setItems(items)
                adapter = this@HomeFragment.adapter
            }
        } catch (e: Exception) {
            // failures while setting up the list are ignored
        }
    }

    /**
     * Chooses between the tour and the normal state from LOAD_GUIDE_FIRST_HOME. On a first run it
     * also starts preloading the home native ad in the background when online and enabled, so an
     * ad can be ready when the tour ends.
     */
    private fun updateGuideState() {
        val context = requireContext()
        if (!getBooleanPref(context, "LOAD_GUIDE_FIRST_HOME", false)) {
            if (NetworkStatusHelper.getInstance(requireActivity()).isConnected &&
                isNetworkAvailable(requireActivity()) &&
                AdConfig.isLoadNativeHome
            ) {
                lifecycleScope.launch { NativeAdHolder.loadHomeNative(requireActivity()) }
            }
            // Step 0 of the tour highlights the gif image and the video call card, matching what
            // onGuideNextClick lowers first.
            ViewCompat.setElevation(binding!!.gifImage, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
            binding?.videoCallCard?.setCardElevation(resources.getDimension(R.dimen._5sdp))
            binding?.shadowGuide1?.setVisible()
            binding?.shadowGuide2?.setVisible()
            binding?.shadowGuide3?.setVisible()
            binding?.tvGuideHome1?.setVisible()
            binding?.tvGuideHome2?.setGone()
            binding?.tvGuideHome3?.setGone()
            binding?.tvGuideHome4?.setGone()
            binding?.nativeAds?.setGone()
            // Tiles are disabled so taps during the tour cannot leave the screen.
            setNavEnabled(false)
            (activity as NTDViewMainActivity).b0()
        } else {
            // The tour is already done: this sets the same final state as step 5 of
            // onGuideNextClick, without writing the preference again.
            binding?.videoCallCard?.setCardElevation(resources.getDimension(R.dimen._5sdp))
            ViewCompat.setElevation(binding!!.gifImage, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
            guideShown = true
            binding?.shadowGuide1?.setGone()
            binding?.shadowGuide2?.setGone()
            binding?.shadowGuide3?.setGone()
            binding?.tvGuideHome1?.setGone()
            binding?.tvGuideHome2?.setGone()
            binding?.tvGuideHome3?.setGone()
            binding?.tvGuideHome4?.setGone()
            binding?.nativeAds?.setVisible()
            setNavEnabled(true)
            (activity as NTDViewMainActivity).S()
        }
    }

    /**
     * Only the listed tiles are toggled. The overlays and tvViewAllCelebrate keep their enabled
     * state, so taps on the overlays still advance the tour.
     */
    private fun setNavEnabled(enabled: Boolean) {
        binding?.apply {
            videoCallCard.isEnabled = enabled
            phoneLayout.isEnabled = enabled
            messLayout.isEnabled = enabled
            tvViewAll.isEnabled = enabled
            iosLayout.isEnabled = enabled
            androidLayout.isEnabled = enabled
            whatsappLayout.isEnabled = enabled
            messageLayout.isEnabled = enabled
            instagramLayout.isEnabled = enabled
            tikTokLayout.isEnabled = enabled
            twitterLayout.isEnabled = enabled
            telegramLayout.isEnabled = enabled
            skypeLayout.isEnabled = enabled
        }
    }

    /**
     * Online and enabled: the flag is set, then an ad already held by NativeAdHolder is shown at
     * once; otherwise the holder fetches and shows one in a coroutine tied to the fragment
     * lifecycle. If the conditions are not met, the container is hidden and emptied.
     */
    private fun loadNativeAd() {
        if (NetworkChecker.isConnected(requireContext())
            && NetworkStatusHelper.getInstance(requireActivity()).isConnected
            && AdConfig.isLoadNativeHome
        ) {
            nativeAdLoaded = true
            val stored = NativeAdHolder.getHomeAd()
            if (stored != null) {
                binding?.nativeAds?.setVisible()
                // Premium status selects the full-size native layout instead of the regular one.
                val layoutRes = if (AdManager.getInstance().isPremium)
                    R.layout.native_ads_home_full else R.layout.native_ads_home
                // Inflating with a null root drops the layout's own layout_* attributes, so the
                // container's defaults apply.
                val view = LayoutInflater.from(requireActivity()).inflate(layoutRes, null)
                // Both layouts must have a NativeAdView at their root, or this cast throws.
                val adView = view as NativeAdView
                // Clearing first keeps repeated loads from stacking several ad views in the
                // container.
                binding?.nativeAds?.removeAllViews()
                binding?.nativeAds?.addView(adView)
                AdManager.getInstance().populateNativeAdView(stored, adView)
            } else {
                lifecycleScope.launch {
                    NativeAdHolder.showHomeNative(requireActivity(), binding?.nativeAds)
                }
            }
        } else {
            binding?.nativeAds?.setGone()
            binding?.nativeAds?.removeAllViews()
        }
    }

    /**
     * Shows the celebrities-slot interstitial. When it closes, the next ad starts loading before b
     * runs, so a fresh ad is fetched while the target screen opens.
     */
    private fun showInterstitialAd(b: () -> Unit) {
        AdManager.getInstance().showInterstitialAd(
            requireContext(),
            InterstitialAdHolder.getCelebritiesAd(),
            object : AdCallback() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    InterstitialAdHolder.loadCelebritiesAd(requireContext())
                    b()
                }
            })
    }

    /**
     * Same flow as showInterstitialAd but for the message slot; onCallRequested uses it for the
     * platform tiles.
     */
    private fun showInterstitialAdThen(b: () -> Unit) {
        AdManager.getInstance().showInterstitialAd(
            requireContext(),
            InterstitialAdHolder.getMessAd(),
            object : AdCallback() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    InterstitialAdHolder.loadMessAd(requireContext())
                    b()
                }
            })
    }

    // Shows an interstitial before the request at most once every 15 seconds
    private fun onCallRequested(originalRequest: () -> Unit) {
        // Only one path goes through the ad: CALLING_CALLING unset, online, isLoadInterMess on,
        // and more than 15 seconds since lastAdTime. Every other path runs the request directly.
        if (!getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (NetworkChecker.isConnected(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (Calendar.getInstance().timeInMillis > lastAdTime + 15_000) {
                        // The timestamp is stored before the ad shows, and it is shared with list
                        // clicks, so a second tap within 15 seconds from either path skips the ad.
                        lastAdTime = Calendar.getInstance().timeInMillis
                        showInterstitialAdThen(originalRequest)
                    } else {
                        originalRequest()
                    }
                } else {
                    originalRequest()
                }
            } else {
                originalRequest()
            }
        } else {
            originalRequest()
        }
    }
}
