/*
 * Drives a home screen hosted by NTDViewMainActivity: it inflates the view binding, fills a
 * horizontal celebrity list, wires each button to a list or fake-app screen, and manages a
 * first-run guide overlay and a native ad slot. On creation it hands itself to the activity
 * through setHomeListener, and the NativeAdCallback overrides let callers request an ad refresh or
 * mark the ad as pending. Guide progress lives in the LOAD_GUIDE_FIRST_HOME preference plus
 * guideStep: until the guide finishes, the buttons stay disabled and the ad container stays
 * hidden. Most launch handlers pass the same chain of checks that decides whether an interstitial
 * plays before the target screen opens. Several methods cast activity to NTDViewMainActivity
 * directly, so the fragment must live inside that activity.
 */
package app.callhistory

import app.famous.HomeFamousAdapter
import android.Manifest
import android.content.Context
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.nlbn.ads.callback.AdCallback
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
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.promo.BitmapLoader
import app.interview.CelebrityClickListener
import app.promo.EventBusHelper as EventRegistry
import app.interview.HomeEvent
import app.interview.InterviewQuestions
import app.interview.NativeAdCallback
import app.promo.NativeAdHolder
import app.promo.NotificationHelper
import app.binding.FragmentHomeBinding as HomeBinding
import kotlinx.coroutines.launch
import model.Celebrity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.cache.AppCache as AppPrefsHolder
import app.util.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer

/**
 * HomeFragment — celebrity list + fake app launchers + native ad + guide.
 */
class HomeFragment : Fragment(), NativeAdCallback {

    /**
     * Holds the inflated layout from onCreateView on; loadGuide dereferences it with !!, so
     * setupHome must only run after it is assigned.
     */
    private var binding: HomeBinding? = null

    private var timer: Timer? = null

    private var resumeChecked = false

    private var guideShown   = false
    private var guideStep    = 0
    /**
     * Kept from onAttach and cleared in onDetach; resolveContext falls back to it when the
     * fragment's own context is null.
     */
    private var hostContext: Context? = null

    private val datePattern = "yyyy MMM dd hh:mm:s aaa"
    private var dateFormat: SimpleDateFormat? = null

    /** Whether the native ad still has to be loaded. */
    private var nativePending = true

    /**
     * Filled in setupHome from InterviewQuestions.getCallListNoAds and handed to the adapter;
     * cleared first so repeated view creation does not append duplicates.
     */
    private val items: MutableList<Celebrity> = mutableListOf()
    /**
     * Created on first access only, so every getAdapter call returns the same adapter that
     * setupRecycler attaches and bindClickListeners gives its listener.
     */
    private val adapterLazy by lazy { HomeFamousAdapter() }

    //  Lifecycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored so resolveContext can still find a context while the fragment's own getter
        // returns null.
        hostContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned before setupHome, because loadGuide and setupRecycler read it
        // during setup.
        binding = HomeBinding.inflate(inflater, container, false)
        (activity as NTDViewMainActivity?)?.setHomeListener(this)
        val root = binding!!.root
        // Asks the host activity for READ_PHONE_STATE with request code 999; the result arrives
        // through the activity's permission callback, not in this fragment.
        ActivityCompat.requestPermissions(
            requireActivity(), arrayOf(Manifest.permission.READ_PHONE_STATE), 999
        )
        // Runs the guide, list, and click wiring setup once per view creation, before the root
        // view is returned.
        setupHome()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onStart, so events stop reaching this fragment once its
        // view is gone.
        EventRegistry.unregister(this)
    }

    override fun onDetach() {
        super.onDetach()
        hostContext = null
    }

    override fun onStart() {
        super.onStart()
        // Registers only when the default EventBus does not already list this fragment, so an
        // onStart that follows a plain stop does not register twice.
        if (!EventBus.getDefault().isRegistered(this)) EventRegistry.register(this)
    }

    //  EventBus

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: HomeEvent) {
    }

    //  Lifecycle resume/pause

    override fun onPause() {
        super.onPause()
        timer?.cancel(); timer?.purge()
        timer = null
    }

    override fun onResume() {
        super.onResume()
        // Three cases: a null preference leaves the image alone, a non-empty string is decoded off
        // the main thread, and an empty string restores the bundled default drawable.
        val uri = AppPrefsHolder.getString("URI_IMAGE_PROFILE")
        when {
            uri == null -> {}
            uri != ""   -> Thread { loadProfileImage(uri) }.start()
            else        -> binding?.imgProfile?.setImageResource(2131231291)
        }
        // Cleared on every resume.
        resumeChecked = false
        NotificationHelper.setEnabled(false)
        // App-resume handling is enabled first and then disabled again when the CALLING_CALLING
        // preference is true, so while that flag is set the main activity does not get the resume
        // behaviour.
        AdsManager.getInstance().enableAppResume(NTDViewMainActivity::class.java)
        val isCallingFromCallScreen = AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)
        if (isCallingFromCallScreen) {
            AdsManager.getInstance().disableAppResume(NTDViewMainActivity::class.java)
        }
    }

    // Runs on a background thread; the bitmap is applied on the main thread.
    private fun loadProfileImage(uri: String) {
        // Returns quietly when the fragment is no longer attached, because no activity is left to
        // decode with.
        val host = activity ?: return
        // A null result from the loader, such as an unreadable URI, ends the work without touching
        // the view.
        val bitmap = BitmapLoader.load(host, Uri.parse(uri)) ?: return
        // View changes must happen on the main thread, so the bitmap is posted to the main looper
        // instead of being applied from this worker thread.
        Handler(Looper.getMainLooper()).post { applyProfileBitmap(bitmap) }
    }

    private fun applyProfileBitmap(bitmap: Bitmap) {
        // Scaled to a width of 480 px, keeping the aspect ratio
        binding?.imgProfile?.setImageBitmap(
            Bitmap.createScaledBitmap(bitmap, 480, bitmap.height * 480 / bitmap.width, false)
        )
    }

    // ── Setup ─────────────────────────────────────────────────────────────────

    private fun setupHome() {
        loadGuide()
        // Clears the list before refilling it, because onCreateView can run again for the same
        // fragment instance.
        items.clear()
        items.addAll(InterviewQuestions.getCallListNoAds(requireContext()))
        setupRecycler()
        bindClickListeners()
        dateFormat = SimpleDateFormat(datePattern, Locale.getDefault())
        timer = Timer()
    }

    private fun setupRecycler() {
        try {
            val recycler = binding?.rvFamous ?: return
            // The celebrity list scrolls horizontally; reverseLayout is false, so items run left
            // to right.
            recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Items are set before the adapter is attached, so the first layout pass already has
            // data.
            getAdapter().setItems(items)
            recycler.adapter = getAdapter()
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the lazily created adapter, so every caller works on one shared instance.
     */
    private fun getAdapter(): HomeFamousAdapter = adapterLazy

    /**
     * Toggles every launcher button in one place; loadGuide and guide step 5 call it, so the guide
     * can lock the buttons and unlock them when it finishes.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding?.cardVideoFamous?.isEnabled = enabled
        binding?.btnCallFamous?.isEnabled = enabled
        binding?.btnMessageFamous?.isEnabled = enabled
        binding?.tvCreateMessage?.isEnabled = enabled
        binding?.btnIphoneMessage?.isEnabled = enabled
        binding?.btnAndroidMessage?.isEnabled = enabled
        binding?.btnWhatsApp?.isEnabled = enabled
        binding?.btnMessenger?.isEnabled = enabled
        binding?.btnInstagram?.isEnabled = enabled
        binding?.btnTiktok?.isEnabled = enabled
        binding?.btnTwitter?.isEnabled = enabled
        binding?.btnTelegram?.isEnabled = enabled
        binding?.btnSkype?.isEnabled = enabled
    }

    // ── Guide ─────────────────────────────────────────────────────────────────

    /**
     * Shows the first-run guide overlay with the buttons disabled, or, once the guide
     * has been completed, hides the overlay and shows the native ad container.
     */
    private fun loadGuide() {
        // The preference becomes true only at guide step 5, so false here means the guide has not
        // been completed yet.
        val isFirstTime = AppUtils.getBooleanPref(requireContext(), "LOAD_GUIDE_FIRST_HOME", false)
        if (!isFirstTime) {
            // While the guide runs, the home native ad is loaded in advance in a coroutine tied to
            // the fragment lifecycle. This happens only when both network checks pass and
            // AdConfig.isLoadNativeHome is set.
            if (NetworkStatusHelper.getInstance(requireActivity()).isConnected && AppUtils.isNetworkConnected(requireActivity()) && AdConfig.isLoadNativeHome) {
                lifecycleScope.launch {
                    NativeAdHolder.loadHomeNative(requireActivity())
                }
            }

            // Guide mode starts on step 0, where the video card is the highlighted item; the first
            // text is shown and the other three are hidden.
            val b = binding!!
            ViewCompat.setElevation(b.layoutVideoFamous, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
            binding?.cardVideoFamous?.setCardElevation(resources.getDimension(R.dimen._5sdp))
            binding?.let { AppUtils.showView(it.shadowGuide1) }
            binding?.let { AppUtils.showView(it.shadowGuide2) }
            binding?.let { AppUtils.showView(it.shadowGuide3) }
            binding?.let { AppUtils.showView(it.tvGuideHome1) }
            binding?.let { AppUtils.hideView(it.tvGuideHome2) }
            binding?.let { AppUtils.hideView(it.tvGuideHome3) }
            binding?.let { AppUtils.hideView(it.tvGuideHome4) }
            binding?.let { AppUtils.hideView(it.nativeAds) }
            // Buttons stay disabled until step 5, so taps during the guide cannot open other
            // screens.
            setButtonsEnabled(false)
            (activity as NTDViewMainActivity).hideGuideOverlay()
        } else {
            binding?.cardVideoFamous?.setCardElevation(resources.getDimension(R.dimen._5sdp))
            // The completed-guide branch shows the same card elevation that step 5 leaves, so a
            // returning user sees the finished layout at once.
            ViewCompat.setElevation(binding!!.layoutVideoFamous, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
            guideShown = true
            binding?.let { AppUtils.hideView(it.shadowGuide1) }
            binding?.let { AppUtils.hideView(it.shadowGuide2) }
            binding?.let { AppUtils.hideView(it.shadowGuide3) }
            binding?.let { AppUtils.hideView(it.tvGuideHome1) }
            binding?.let { AppUtils.hideView(it.tvGuideHome2) }
            binding?.let { AppUtils.hideView(it.tvGuideHome3) }
            binding?.let { AppUtils.hideView(it.tvGuideHome4) }
            binding?.let { AppUtils.showView(it.nativeAds) }
            setButtonsEnabled(true)
            (activity as NTDViewMainActivity).showHomeGuide()
        }
    }

    /** Advances the guide by one step; step 5 finishes it. */
    private fun onGuideNextClick(v: View) {
        // Returns when the view is already gone, so a late tap cannot touch a released layout.
        val b = binding ?: return
        // Each tap moves guideStep by one. Steps 0 to 2 move the raised elevation from one
        // highlighted view to the next, steps 3 and 4 pass the step number to the activity's
        // bottom tabs, and step 5 ends the guide without incrementing, so any further tap repeats
        // step 5.
        when (guideStep) {
            0 -> {
                // Step 0 drops the video card and raises btnCallFamous, then swaps the second
                // guide text in for the first.
                ViewCompat.setElevation(b.layoutVideoFamous, 0f)
                ViewCompat.setElevation(b.btnCallFamous, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
                b.cardVideoFamous.setCardElevation(0f)
                AppUtils.hideView(b.tvGuideHome1)
                AppUtils.showView(b.tvGuideHome2)
                AppUtils.hideView(b.tvGuideHome3)
                AppUtils.hideView(b.tvGuideHome4)
                guideStep++
            }
            1 -> {
                // Step 1 moves the highlight from btnCallFamous to btnMessageFamous and shows the
                // third text.
                ViewCompat.setElevation(b.btnCallFamous, 0f)
                ViewCompat.setElevation(b.btnMessageFamous, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
                AppUtils.hideView(b.tvGuideHome1)
                AppUtils.hideView(b.tvGuideHome2)
                AppUtils.showView(b.tvGuideHome3)
                AppUtils.hideView(b.tvGuideHome4)
                guideStep++
            }
            2 -> {
                ViewCompat.setElevation(b.btnMessageFamous, 0f)
                // Step 2 moves the highlight to the fake-app block and shows the fourth text.
                ViewCompat.setElevation(b.layoutFakeApps, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
                AppUtils.hideView(b.tvGuideHome1)
                AppUtils.hideView(b.tvGuideHome2)
                AppUtils.hideView(b.tvGuideHome3)
                AppUtils.showView(b.tvGuideHome4)
                guideStep++
            }
            3 -> {
                // Step 3 hides all guide texts and hands step 3 to updateBottomTabs, so the
                // guidance continues on the activity's bottom bar.
                ViewCompat.setElevation(b.layoutFakeApps, 0f)
                AppUtils.hideView(b.tvGuideHome1)
                AppUtils.hideView(b.tvGuideHome2)
                AppUtils.hideView(b.tvGuideHome3)
                AppUtils.hideView(b.tvGuideHome4)
                (activity as NTDViewMainActivity).updateBottomTabs(guideStep)
                guideStep++
            }
            4 -> {
                // Step 4 repeats step 3's view changes but passes 4 to updateBottomTabs.
                ViewCompat.setElevation(b.layoutFakeApps, 0f)
                AppUtils.hideView(b.tvGuideHome1)
                AppUtils.hideView(b.tvGuideHome2)
                AppUtils.hideView(b.tvGuideHome3)
                AppUtils.hideView(b.tvGuideHome4)
                (activity as NTDViewMainActivity).updateBottomTabs(guideStep)
                guideStep++
            }
            // The final step hides all overlays, re-enables the buttons and restores the card
            // elevations; this is the same state the completed branch of loadGuide builds.
            5 -> {
                guideShown = true
                AppUtils.hideView(b.shadowGuide1)
                AppUtils.hideView(b.shadowGuide2)
                AppUtils.hideView(b.shadowGuide3)
                AppUtils.hideView(b.tvGuideHome1)
                AppUtils.hideView(b.tvGuideHome2)
                AppUtils.hideView(b.tvGuideHome3)
                AppUtils.hideView(b.tvGuideHome4)

                AppUtils.showView(b.nativeAds)
                setButtonsEnabled(true)
                (activity as NTDViewMainActivity).showHomeGuide()
                b.cardVideoFamous.setCardElevation(resources.getDimension(R.dimen._5sdp))
                ViewCompat.setElevation(b.layoutVideoFamous, resources.getDimensionPixelSize(R.dimen._10sdp).toFloat())
                // Persisting the flag makes loadGuide take the completed branch on every later
                // view creation.
                AppUtils.putBooleanPref(requireContext(), "LOAD_GUIDE_FIRST_HOME", true)
                (activity as NTDViewMainActivity).preloadNativeAds()
                // The ad is loaded here only if no loaded ad has cleared nativePending yet.
                if (nativePending) loadNative()
            }
        }
    }

    private fun clickGuideOverlay(view: View) {
        // A tap on this overlay is forwarded as a click on shadowGuide1, so it advances the guide
        // in the same way.
        binding?.shadowGuide1?.performClick()
    }

    private fun clickGuideOverlayAgain(view: View) {
        // Same forwarding as clickGuideOverlay, for the third overlay.
        binding?.shadowGuide1?.performClick()
    }

    override fun refreshNativeAd() {
        // Reloads the ad only while nativePending is still true; once loadNative has run to
        // completion, this does nothing until setNativePending(true) is called.
        if (nativePending) loadNative()
    }

    override fun setNativePending(pending: Boolean) {
        // Lets outside code mark the ad as pending, which allows the next refreshNativeAd or guide
        // completion to load it again.
        nativePending = pending
    }

    private fun loadNative() {
        // The container is shown before the checks and hidden again in the else branch when ads
        // are not allowed.
        binding?.let { AppUtils.showView(it.nativeAds) }
        // Without any context the method returns early and leaves nativePending true, so a later
        // refresh can try again.
        val ctx = resolveContext() ?: return

        // An ad is shown only when AdGate allows it, the network helper reports a connection, and
        // the home native flag is set. Otherwise the container is emptied and hidden.
        if (AdGate.isAllowed(ctx) && NetworkStatusHelper.getInstance(resolveContext()!!).isConnected && AdConfig.isLoadNativeHome) {
            val nativeAd = NativeAdHolder.getHomeAd()
            if (nativeAd != null) {
                // With AdManager reporting premium, the full-size layout native_ads_home_full is
                // inflated; otherwise native_ads_home is used.
                val layoutId = if (AdManager.getInstance().isPremium) {
                    R.layout.native_ads_home_full
                } else R.layout.native_ads_home

                val adView = LayoutInflater.from(resolveContext()!!).inflate(layoutId, null) as NativeAdView
                // Old children are removed before the new ad view is added, so repeated loads do
                // not stack ad views.
                binding?.nativeAds?.removeAllViews()
                binding?.nativeAds?.addView(adView)
                AdManager.getInstance().populateNativeAdView(nativeAd, adView)
                // Marked as done, so refreshNativeAd and guide step 5 do not inflate the ad again.
                nativePending = false
            } else {
                // With no preloaded ad cached, NativeAdHolder is asked to fill the container in a
                // coroutine, and the pending flag is cleared straight away without waiting for it.
                lifecycleScope.launch {
                    NativeAdHolder.showHomeNative(resolveContext()!!, binding?.nativeAds)
                }
                nativePending = false
            }
        } else {
            // Clearing nativePending here too means a blocked ad is not requested again until
            // setNativePending(true) is called.
            binding?.let { AppUtils.hideView(it.nativeAds) }
            binding?.nativeAds?.removeAllViews()
            nativePending = false
        }
    }

    // Falls back to the context kept from onAttach; null if none is available.
    private fun resolveContext(): Context? = try {
        // When context is null and hostContext is also null, requireContext throws, and the catch
        // turns that into a null result.
        if (context == null) hostContext ?: requireContext() else context
    } catch (e: Exception) {
        null
    }

    private fun openVideoCelebrities(v: View) {
        // Opens the celebrity video list straight away, with no ad check.
        AppUtils.launchActivity(requireContext(), NTDViewListVideoPersonFamousActivity::class.java)
    }

    private fun openCallCelebrities(v: View) {
        AppUtils.launchActivity(requireContext(), NTDViewListCallPersonFamousActivity::class.java)
    }

    /**
     * openTelegram / openInstagram / … / openTwitter: unless a call is running, an interstitial
     * is shown first when allowed, then the fake app screen is opened.
     */

    private fun openTelegram(v: View) {
        // Shows an interstitial only if no call is flagged, AdGate allows it,
        // AdConfig.isLoadInterMess is set, and AppUtils.isResumeExpired is true; if any check
        // fails, the screen opens at once.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeTelegramActivity::class.java)
                        }
                        // Returning here keeps the direct launch below from also running; the
                        // screen opens from showInterstitialThen's callback instead.
                        return
                    }
                }
            }
            // Reached when one of the inner ad checks fails while no call is flagged.
            AppUtils.launchActivity(requireContext(), NTDViewFakeTelegramActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeTelegramActivity::class.java)
    }

    private fun openInstagram(v: View) {
        // Same check chain as openTelegram, targeting NTDViewFakeInstagramActivity.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeInstagramActivity::class.java)
                        }
                        return
                    }
                }
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeInstagramActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeInstagramActivity::class.java)
    }

    private fun openSkype(v: View) {
        // Same check chain as openTelegram, targeting NTDViewFakeSkypeActivity.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeSkypeActivity::class.java)
                        }
                        return
                    }
                }
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeSkypeActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeSkypeActivity::class.java)
    }

    private fun openTiktok(v: View) {
        // Same check chain as openTelegram, targeting NTDViewFakeTiktokActivity.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeTiktokActivity::class.java)
                        }
                        return
                    }
                }
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeTiktokActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeTiktokActivity::class.java)
    }

    private fun openMessenger(v: View) {
        // Same check chain as openTelegram, targeting NTDViewFakeMessengerActivity.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeMessengerActivity::class.java)
                        }
                        return
                    }
                }
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeMessengerActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeMessengerActivity::class.java)
    }

    private fun openWhatsApp(v: View) {
        // Same check chain as openTelegram, targeting NTDViewFakeWhatsAppActivity.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeWhatsAppActivity::class.java)
                        }
                        return
                    }
                }
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeWhatsAppActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeWhatsAppActivity::class.java)
    }

    private fun openAndroidMessage(v: View) {
        // Same check chain as openTelegram, targeting NTDViewFakeAndroidMessageActivity.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeAndroidMessageActivity::class.java)
                        }
                        return
                    }
                }
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeAndroidMessageActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeAndroidMessageActivity::class.java)
    }

    private fun openIphoneMessage(v: View) {
        // Same check chain as openTelegram, targeting NTDViewFakeIphoneMessageActivity.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeIphoneMessageActivity::class.java)
                        }
                        return
                    }
                }
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeIphoneMessageActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeIphoneMessageActivity::class.java)
    }

    private fun openTwitter(v: View) {
        // Same check chain as openTelegram, targeting NTDViewFakeTwitterActivity.
        if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            if (AdGate.isAllowed(requireContext())) {
                if (AdConfig.isLoadInterMess) {
                    if (AppUtils.isResumeExpired(requireActivity())) {
                        showInterstitialThen {
                            AppUtils.launchActivity(requireContext(), NTDViewFakeTwitterActivity::class.java)
                        }
                        return
                    }
                }
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeTwitterActivity::class.java)
        } else AppUtils.launchActivity(requireContext(), NTDViewFakeTwitterActivity::class.java)
    }

    private fun openFakeMessage(v: View) {
        // NORMAL_OR_FAMOUS false opens the message editor for a plain contact, with no celebrity
        // extras.
        val bundle = Bundle()
        bundle.putBoolean("NORMAL_OR_FAMOUS", false)
        AppUtils.launchActivity(requireContext(), NTDViewFakeMessageActivity::class.java, bundle)
    }

    // Shows an interstitial when ads are available, then runs onDone; otherwise runs onDone at once.
    private fun showInterstitialThen(onDone: () -> Unit) {
        // This connection check is the only gate inside this method; the calling handlers have
        // already checked AdGate, the config flag and the resume timeout.
        if (NetworkStatusHelper.getInstance(requireActivity()).isConnected) {
            AdManager.getInstance().showInterstitialAd(
                requireContext(),
                InterstitialAdHolder.getMessAd(),
                object : AdCallback() {
                    override fun onAdClosed() {
                        super.onAdClosed()
                        // The closing time is stored under TURN_ON_OFF_RESUME_15S when the ad is
                        // dismissed, and IS_SHOWING_INTER is reset to false.
                        AppUtils.putLongPref(requireContext(), "TURN_ON_OFF_RESUME_15S", Calendar.getInstance().timeInMillis)
                        AppUtils.putBooleanPref(requireActivity(), "IS_SHOWING_INTER", false)
                    }

                    override fun onNextAction() {
                        super.onNextAction()
                        // A replacement message interstitial is requested before the action runs,
                        // so the next launch can show one.
                        InterstitialAdHolder.loadMessAd(requireContext())
                        AppUtils.putBooleanPref(requireActivity(), "IS_SHOWING_INTER", true)
                        // The target screen opens from onNextAction, not from onAdClosed, so it
                        // opens whenever the ad manager moves on.
                        onDone()
                    }
                }
            )
        } else {
            // Without the NetworkStatusHelper check passing, no ad is requested and the action runs at once.
            onDone()
        }
    }

    private fun openMessageList(v: View) {
        // Online, the celebrity message list opens in partial mode (VIEW_ALL_LIST false); offline,
        // the plain fake-message editor opens instead.
        if (AppUtils.isNetworkConnected(requireContext())) {
            val bundle = Bundle().apply {
                putBoolean("VIEW_ALL_LIST", false)
            }
            AppUtils.launchActivity(requireContext(), NTDViewListMessagePersonFamousActivity::class.java, bundle)
        } else {
            val bundle = Bundle().apply {
                putBoolean("NORMAL_OR_FAMOUS", false)
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeMessageActivity::class.java, bundle)
        }
    }

    private fun openAllMessageList(v: View) {
        // Unlike openMessageList, the full list here depends on AdGate rather than on network
        // status; when AdGate refuses, the plain editor opens.
        if (AdGate.isAllowed(requireContext())) {
            val bundle = Bundle().apply {
                putBoolean("VIEW_ALL_LIST", true)
            }
            AppUtils.launchActivity(requireContext(), NTDViewListMessagePersonFamousActivity::class.java, bundle)
        } else {
            val bundle = Bundle().apply {
                putBoolean("NORMAL_OR_FAMOUS", false)
            }
            AppUtils.launchActivity(requireContext(), NTDViewFakeMessageActivity::class.java, bundle)
        }
    }

    private fun bindClickListeners() {
        // Wires every button to its handler; buttons listed in setButtonsEnabled stay disabled
        // until the guide completes.
        binding?.cardVideoFamous?.setOnClickListener { openVideoCelebrities(it) }
        binding?.btnCallFamous?.setOnClickListener { openCallCelebrities(it) }
        binding?.btnMessageFamous?.setOnClickListener { openMessageList(it) }
        binding?.tvCreateMessage?.setOnClickListener { openFakeMessage(it) }
        binding?.tvViewAll?.setOnClickListener { openAllMessageList(it) }
        binding?.btnMessenger?.setOnClickListener { openMessenger(it) }
        binding?.btnWhatsApp?.setOnClickListener { openWhatsApp(it) }
        binding?.btnAndroidMessage?.setOnClickListener { openAndroidMessage(it) }
        binding?.btnIphoneMessage?.setOnClickListener { openIphoneMessage(it) }
        binding?.btnTwitter?.setOnClickListener { openTwitter(it) }
        binding?.btnTelegram?.setOnClickListener { openTelegram(it) }
        binding?.btnInstagram?.setOnClickListener { openInstagram(it) }
        binding?.btnSkype?.setOnClickListener { openSkype(it) }
        binding?.btnTiktok?.setOnClickListener { openTiktok(it) }
        // Only shadowGuide1 advances the guide; the other two overlays forward their taps to it.
        binding?.shadowGuide1?.setOnClickListener { onGuideNextClick(it) }
        binding?.shadowGuide2?.setOnClickListener { clickGuideOverlay(it) }
        binding?.shadowGuide3?.setOnClickListener { clickGuideOverlayAgain(it) }
        // The adapter passes the tapped row's name, image, video and time strings; they are
        // forwarded as extras to the fake-message screen.
        getAdapter().setListener(object : CelebrityClickListener {
            override fun onItemClick(strName: String, strImage: String, strVideo: String, strTime: String, position: Int) {
                // An active call skips any ad and goes straight to the else branch below.
                if (!AppUtils.getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
                    if (AdGate.isAllowed(requireContext())) {
                        if (AdConfig.isLoadInterCelebrities) {
                            if (AppUtils.isResumeExpired(requireActivity())) {
                                // When the celebrity interstitial is allowed, the extras are built
                                // and the screen opens inside the ad callback, so the launch waits
                                // for the ad flow.
                                InterstitialAdHolder.showCelebritiesAd(requireActivity()) {
                                    val bundle = Bundle()
                                    // The row counts as a celebrity unless both name and image are
                                    // empty. For example, name "" with image "" gives false, while
                                    // name "" with a non-empty image gives true.
                                    if (strName.isEmpty() && strImage.isEmpty()) {
                                        bundle.putBoolean("NORMAL_OR_FAMOUS", false)
                                    } else {
                                        bundle.putBoolean("NORMAL_OR_FAMOUS", true)
                                    }
                                    bundle.putString("STR_IMAGE_PERSON_FAMOUS", strImage)
                                    bundle.putString("STR_VIDEO_PERSON_FAMOUS", strVideo)
                                    bundle.putString("STR_NAME_PERSON_FAMOUS", strName)
                                    bundle.putString("STR_TIME_PERSON_FAMOUS", strTime)
                                    AppUtils.launchActivity(requireContext(), NTDViewFakeMessageActivity::class.java, bundle)
                                }
                                // Stops the direct launch below from opening a second screen after
                                // the ad flow.
                                return
                            }
                        }
                    }
                    val bundle = Bundle()
                    // This is the same rule written as one expression, because "not both empty"
                    // equals "either non-empty".
                    bundle.putBoolean("NORMAL_OR_FAMOUS", strName.isNotEmpty() || strImage.isNotEmpty())
                    bundle.putString("STR_IMAGE_PERSON_FAMOUS", strImage)
                    bundle.putString("STR_VIDEO_PERSON_FAMOUS", strVideo)
                    bundle.putString("STR_NAME_PERSON_FAMOUS", strName)
                    bundle.putString("STR_TIME_PERSON_FAMOUS", strTime)
                    AppUtils.launchActivity(requireContext(), NTDViewFakeMessageActivity::class.java, bundle)
                } else {
                    // While a call is flagged, the screen opens with the same extras and no ad.
                    val bundle = Bundle()
                    if (strName.isEmpty() && strImage.isEmpty()) {
                        bundle.putBoolean("NORMAL_OR_FAMOUS", false)
                    } else {
                        bundle.putBoolean("NORMAL_OR_FAMOUS", true)
                    }
                    bundle.putString("STR_IMAGE_PERSON_FAMOUS", strImage)
                    bundle.putString("STR_VIDEO_PERSON_FAMOUS", strVideo)
                    bundle.putString("STR_NAME_PERSON_FAMOUS", strName)
                    bundle.putString("STR_TIME_PERSON_FAMOUS", strTime)
                    AppUtils.launchActivity(requireContext(), NTDViewFakeMessageActivity::class.java, bundle)
                }
            }

            // Selection events from the adapter are received but change nothing here.
            override fun onItemSelected(strName: String, strImage: String, strVideo: String, strTime: String, position: Int) {
            }
        })
    }
}
