/*
 * Lets the user set up a fake voice call (caller name, avatar, delay, ringtone, and incoming or
 * outgoing style) and schedule it with Call now. setupViews creates the VoiceItem first, then
 * reads the optional famous-person extras that fill it in. The click handlers keep editing that
 * item until saveFakeVoice appends it to the "LIST_FAKE_VOICE" list in AppCache; Call now then
 * sets the "CALLING_CALLING" preference and starts NTDServiceFakeVoiceService. The delay and
 * ringtone labels in the views double as state: onResume restores them from AppCache, and
 * computeCallTimeMillis reads the delay back from the label text. Banner ads and the
 * overlay-permission flow run alongside.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import app.binding.ActivityFakeCallBinding
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVoiceService
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.dialog.DelayPickerDialog
import app.dialog.RingtonePickerDialog
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.BitmapLoader
import app.promo.ToggleCallback as KeyboardListener
import app.sheet.PermissionSheetDialog
import app.util.ActivityUtils
import app.util.AppUtils
import com.nlbn.ads.banner.BannerConfig.BannerOptions
import com.nlbn.ads.banner.BannerConfig.BannerType
import app.model.VoiceModel as VoiceItem
import app.cache.AppCache

/**
 * Implements the keyboard callback itself, so addKeyboardListener can be handed this activity and
 * onToggle receives each keyboard open or close change.
 */
class NTDViewFakeVoiceActivity :
    FakeVoiceBaseActivity<ActivityFakeCallBinding>(ActivityFakeCallBinding::inflate) , KeyboardListener {
    lateinit var adLoader: manager.AdManager
    private var callTimeDialog: DelayPickerDialog? = null
    private var ringtoneDialog: RingtonePickerDialog? = null
    /**
     * Value read from "CALL_ME_AFTER_SELECTED" in onResume; -1 when nothing was stored, which
     * falls back to the "now" label.
     */
    private var callAfterIndex: Int = 0
    /**
     * Value read from "RINGTONE_INDEX" in onResume; 1 to 5 pick a label, and anything else,
     * including the -1 default, shows the first ringtone.
     */
    private var ringtoneIndex: Int = 0
    /**
     * Set only by readFamousPersonExtras; while true, onAvatarClicked ignores taps, so the avatar
     * given in the extras cannot be replaced.
     */
    private var isFamousMode = false
    /**
     * Created only by showOverlayDialog. onActivityResult touches it only for request code 1555,
     * which requestOverlayPermission sends only after the dialog was shown, so it is initialized
     * by then.
     */
    private lateinit var overlayDialog: PermissionSheetDialog




    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; launching it later from onAvatarClicked is then
     * allowed.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onImagePicked(result)
        }
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()

    /**
     * Needs voiceItem to exist, which is why setupViews creates it before calling this. Missing
     * string extras come back as empty strings, so a famous entry without an image leaves imageUrl
     * empty and hasNameAndAvatar then fails. saveFakeVoice later overwrites the name written here
     * with the edit text content, so a user edit of the name wins.
     */
    private fun readFamousPersonExtras() {
        // ✅ Đọc tham số từ Intent (nếu có)
        val extras = intent.extras
        if (extras != null) {
            isFamousMode = extras.getBoolean("NORMAL_OR_FAMOUS", false)
            if (isFamousMode) {
                famousImageUrl = extras.getString("STR_IMAGE_PERSON_FAMOUS", "")
                famousVideoUrl = extras.getString("STR_VIDEO_PERSON_FAMOUS", "")
                famousName = extras.getString("STR_NAME_PERSON_FAMOUS", "")
                famousTime = extras.getString("STR_TIME_PERSON_FAMOUS", "")
                // Load ảnh đại diện
                Glide.with(this)
                    .load(famousImageUrl)
                    .into(binding.imgAvatar)
                // Set tên
                binding.edtName.setText(famousName)
                voiceItem.name = famousName
                voiceItem.imageUrl = famousImageUrl
            }
        }
    }

    /**
     * Built fresh in setupViews and changed in place by the extras, the image picker and
     * saveFakeVoice; this same instance is what gets appended to the saved list.
     */
    private lateinit var voiceItem: VoiceItem
    /**
     * Chooses the saved call type: true gives type 0 and false gives type 1 in saveFakeVoice.
     * Changed only through updateCallState.
     */
    private var isIncoming = true
    private var famousImageUrl: String = ""
    private var famousVideoUrl: String = ""
    private var famousName: String = ""
    private var famousTime: String = ""
    /**
     * Any result other than RESULT_OK, or one without a data URI, leaves the avatar unchanged. The
     * URI string is stored in voiceItem at once on the main thread while decoding runs on a plain
     * background thread. The name-and-avatar check can therefore pass before the preview image
     * appears.
     */
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                data.data?.let { uri ->
                    ActivityUtils.persistUriPermission(
                        this,
                        uri,
                        data.flags
                    )
                    Thread { decodeAvatarInBackground(uri) }.start()
                    voiceItem.imageUrl = uri.toString()
                } ?: Log.d("PhotoPicker", "No media selected")
            }
        }
    }

    /**
     * Runs off the main thread. A null result from BitmapLoader posts nothing, so the avatar view
     * keeps its previous image. Views may only be touched on the main thread, which is why the
     * bitmap is posted through a main-looper Handler.
     */
    private fun decodeAvatarInBackground(uri: android.net.Uri) {
        val bmp: Bitmap? = BitmapLoader.load(this@NTDViewFakeVoiceActivity, uri)
        bmp?.let { bitmap ->
            Handler(Looper.getMainLooper()).post { applyAvatar(bitmap) }
        }
    }

    /**
     * Scales to a fixed width of 480 pixels and keeps the aspect ratio using integer math: a 1000
     * by 1500 bitmap becomes 480 by 480*1500/1000 = 720. The edit-avatar label is then recolored
     * and retitled.
     */
    private fun applyAvatar(bitmap: Bitmap) {
        binding.imgAvatar.setImageBitmap(
            Bitmap.createScaledBitmap(
                bitmap,
                480,
                480 * bitmap.height / bitmap.width,
                false
            )
        )
        binding.tvEditAvatar.setTextColor(ContextCompat.getColor(this, R.color.color_1B73D2))
        binding.tvEditAvatar.text = getString(R.string.edit_avatar)
    }


    /**
     * Calls disableAppResume for this activity before and after opening the system overlay
     * settings screen; onResume calls enableAppResume again later. Nothing is opened when the
     * permission is already held. Request code 1555 is the one onActivityResult checks.
     */
    private fun requestOverlayPermission() {
        AdsManager.getInstance().disableAppResume(NTDViewFakeVoiceActivity::class.java)
        if (!hasOverlayPermission()) {
            val intent =
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            startActivityForResult(intent, 1555)
            AdsManager.getInstance().disableAppResume(NTDViewFakeVoiceActivity::class.java)
        }
    }

    /**
     * Order matters: voiceItem must exist before any click handler can fire and before
     * readFamousPersonExtras writes to it. Banners are only attempted when the network is
     * connected at this moment.
     */
    override fun setupViews() {
        voiceItem = VoiceItem()
        setupClickListeners()
        if (NetworkStatusHelper.getInstance(this).isConnected) {
            loadBannerByConfig()
        }
        readFamousPersonExtras()

    }


    /**
     * Hides the banner area while the keyboard is open and shows it when the keyboard closes, but
     * only when the banner kind selected by switchBannerCollapseBannerDefaultVoiceCall is enabled.
     * Otherwise the banner stays hidden whatever the keyboard does.
     */
    override fun onToggle(opened: Boolean) {
        val loadCollapsible = AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerCollapseVoiceCall
        val loadAdaptive = !AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerVoiceCall
        if (loadCollapsible || loadAdaptive) {
            binding.loBanner.visibility = if (opened) View.GONE else View.VISIBLE
        } else {
            AppUtils.hideView(binding.loBanner)
        }
    }
    /**
     * Detects the soft keyboard from layout changes: the part of the root view's height outside
     * the visible window frame counts as keyboard height. The threshold is 100 + 48 = 148 dp. At a
     * density of 2.0 that is 296 px, so with a 2000 px root and a 1200 px visible frame, the 800
     * px gap counts as an open keyboard.
     */
    private fun addKeyboardListener(listener: KeyboardListener) {
        var snKeyboardVisible = false

        val marginOnCheckKeyboard = 100

        var visibleFrameRect = Rect()

        val marginOnCheckKeyboardPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            marginOnCheckKeyboard + 48f,
            binding.root.resources.displayMetrics
        ).toInt()

        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                binding.root.getWindowVisibleDisplayFrame(visibleFrameRect)

                val screenHeight = binding.root.rootView.height

                val keypadHeight = screenHeight - (visibleFrameRect.bottom - visibleFrameRect.top)

                val isVisible = keypadHeight >= marginOnCheckKeyboardPx

                // Layout passes happen often. Only a change from the last reported state reaches
                // the listener, so onToggle sees alternating open and close events.
                if (isVisible == snKeyboardVisible) {

                    Log.i("Keyboard state", "Ignoring global layout change...")

                    return

                }

                snKeyboardVisible = isVisible

                listener.onToggle(isVisible)
            }
        })
    }

    /**
     * A new dialog replaces overlayDialog on each call. Only the overlay action does anything; the
     * camera and permission-needed callbacks and the dismiss handler are empty.
     */
    private fun showOverlayDialog(category: String) {
        overlayDialog = PermissionSheetDialog(this, category)
        overlayDialog.setListener(object : PermissionSheetDialog.PermissionActionListener {
            override fun onOverlayClick() {
                onOverlayDialogConfirmed()
            }

            override fun onCameraClick() {
            }

            override fun onOverlayPermissionNeeded() {
            }
        })
        overlayDialog.setOnDismissListener { dialog ->
            onOverlayDialogDismissed(dialog)
        }
        overlayDialog.show()
    }

    private fun onOverlayDialogDismissed(di: DialogInterface) {
        // Nothing to update when the dialog closes.
    }

    /**
     * Compares against the localized labels, so it only reacts to exactly the incoming_call or
     * calling string; any other value changes nothing. Besides swapping the tab colors and
     * indicators, the incoming style shows the theme and ringtone rows and the calling style hides
     * them.
     */
    private fun updateCallState(newState: String) {
        when (newState) {
            getString(R.string.incoming_call) -> {
                isIncoming = true
                binding.tvIncoming.setTextColor(ContextCompat.getColor(this, R.color.color_0E3668 ))
                binding.tvCalling.setTextColor(ContextCompat.getColor(this, R.color.color_797F96 ))

                AppUtils.showView(binding.vInComing)
                AppUtils.hideView(binding.vInComingDis)
                AppUtils.hideView(binding.vCalling)
                AppUtils.showView(binding.vCallingDis)
                AppUtils.showView(binding.clTheme)
                AppUtils.showView(binding.clRingTone)
            }
            getString(R.string.calling) -> {
                isIncoming = false
                binding.tvCalling.setTextColor(ContextCompat.getColor(this, R.color.color_0E3668 ))
                binding.tvIncoming.setTextColor(ContextCompat.getColor(this, R.color.color_797F96 ))

                AppUtils.hideView(binding.vInComing)
                AppUtils.showView(binding.vInComingDis)
                AppUtils.showView(binding.vCalling)
                AppUtils.hideView(binding.vCallingDis)
                AppUtils.hideView(binding.clTheme)
                AppUtils.hideView(binding.clRingTone)
            }
        }
    }

    private fun onOverlayDialogConfirmed() {
        requestOverlayPermission()
    }

    /**
     * Only the exact strings "hide" and "show" change the button; anything else is ignored. The
     * click handler only ever passes "hide".
     */
    private fun setPreviewVisibility(newState: String) {
        if (newState == "hide") {
            binding.btnHide.visibility = View.GONE
        } else if (newState == "show") {
            binding.btnHide.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the stored list, drops null entries, appends this item and writes the whole list back,
     * with no duplicate check. The name comes from the edit text at save time, and the time is an
     * absolute wall-clock value in milliseconds from computeCallTimeMillis.
     */
    private fun saveFakeVoice(){
        val listFakeCall = AppCache.getVoiceCallList("LIST_FAKE_VOICE").filterNotNull().toMutableList()
        voiceItem.type = if (!isIncoming) 1 else 0
        voiceItem.name = binding.edtName.text.toString()
        val timeMs = computeCallTimeMillis()
        voiceItem.time = timeMs
        listFakeCall.add(voiceItem)
        AppCache.putVoiceCallList("LIST_FAKE_VOICE", listFakeCall)
    }

    private fun setupClickListeners() {
        with(binding) {
            btnBack.setOnClickListener { onBackClicked(it) }
            btnCallTime.setOnClickListener { onCallTimeClicked(it) }
            clTheme.setOnClickListener { onThemeClicked(it) }
            clRingTone.setOnClickListener { onRingtoneClicked(it) }
            btnHide.setOnClickListener { onHideClicked(it) }
            btnIncoming.setOnClickListener { onIncomingClicked(it) }
            btnCalling.setOnClickListener { onCallingClicked(it) }
            btnAvatar.setOnClickListener { onAvatarClicked(it) }
            btnCallNow.setOnClickListener { onCallNowClicked(it) }
        }
    }

    // Handlers
    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * A new picker is built on every tap. The divider and banner are hidden before the dialog
     * shows, and restored from AdConfig on select or cancel. The value passed to onSelected is
     * stored unchanged under "CALL_ME_AFTER_SELECTED".
     */
    private fun onCallTimeClicked(v: View) {
        callTimeDialog = DelayPickerDialog(this, true)
        callTimeDialog?.setListener(object: DelayPickerDialog.DelayPickerListener {
            override fun onSelected(option: Int) {
                // The options 0, 10, 30, 60 and 300 each pick their matching label; any other
                // value falls back to "now".
                when (option) {
                    0 -> {
                        binding.tvCallTime.text = getString(R.string.now)
                    }
                    10 -> {
                        binding.tvCallTime.text = getString(R.string.ten_seconds)
                    }
                    30 -> {
                        binding.tvCallTime.text =  getString(R.string.thirty_second)
                    }
                    60 -> {
                        binding.tvCallTime.text =  getString(R.string.one_minute)
                    }
                    300 -> {
                        binding.tvCallTime.text =  getString(R.string.five_minute)
                    }
                    else -> {
                        binding.tvCallTime.text =  getString(R.string.now)
                    }
                }
                AppCache.putInt(option, "CALL_ME_AFTER_SELECTED")

                // Same banner condition as onToggle: the collapsible switch pairs with the
                // collapse-load flag, and the adaptive path pairs with the plain load flag.
                val show = (AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerCollapseVoiceCall) ||
                    (!AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerVoiceCall)
                if (show) {
                    AppUtils.showView(binding.divider)
                    AppUtils.showView(binding.loBanner)
                } else {
                    AppUtils.hideView(binding.divider)
                    AppUtils.hideView(binding.loBanner)
                }
            }

            override fun onCancel() {
                val show = (AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerCollapseVoiceCall) ||
                    (!AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerVoiceCall)
                if (show) {
                    AppUtils.showView(binding.divider)
                    AppUtils.showView(binding.loBanner)
                } else {
                    AppUtils.hideView(binding.divider)
                    AppUtils.hideView(binding.loBanner)
                }
            }
        })
        AppUtils.hideView(binding.divider)
        AppUtils.hideView(binding.loBanner)
        callTimeDialog?.show()
    }

    /**
     * Opens the theme chooser with "VIDEO_OR_CALL" set to "CALL". The chosen theme name is read
     * back from the "THEME" preference in onResume.
     */
    private fun onThemeClicked(v: View) {
        val bundle = Bundle().apply {
            putString("VIDEO_OR_CALL", "CALL")
        }
        AppUtils.launchActivity(
            this@NTDViewFakeVoiceActivity,
            NTDViewChooseThemesActivity::class.java,
            bundle
        )
    }

    /**
     * Options 1 to 5 save "ringtone1" to "ringtone5" under the "RINGTONE" preference and set the
     * matching label. Any other value saves and shows the first ringtone, while the raw option is
     * still stored under "RINGTONE_INDEX". Banner hiding and restoring follow the same pattern as
     * the call-time picker.
     */
    private fun onRingtoneClicked(v: View) {
        ringtoneDialog = RingtonePickerDialog(this, true)
        ringtoneDialog?.setListener(object : RingtonePickerDialog.RingtonePickerListener {
            override fun onSelected(option: Int) {
                when (option) {
                    1 -> {
                        AppUtils.putStringPref(this@NTDViewFakeVoiceActivity, "RINGTONE", "ringtone1")
                        binding.tvRingtone.text = getString(R.string.ringtone)
                    }
                    2 -> {
                        AppUtils.putStringPref(this@NTDViewFakeVoiceActivity, "RINGTONE", "ringtone2")
                        binding.tvRingtone.text = getString(R.string.ringtone2)
                    }
                    3 -> {
                        AppUtils.putStringPref(this@NTDViewFakeVoiceActivity, "RINGTONE", "ringtone3")
                        binding.tvRingtone.text = getString(R.string.ringtone3)
                    }
                    4 -> {
                        AppUtils.putStringPref(this@NTDViewFakeVoiceActivity, "RINGTONE", "ringtone4")
                        binding.tvRingtone.text = getString(R.string.ringtone4)
                    }
                    5 -> {
                        AppUtils.putStringPref(this@NTDViewFakeVoiceActivity, "RINGTONE", "ringtone5")
                        binding.tvRingtone.text = getString(R.string.ringtone5)
                    }
                    else -> {
                        AppUtils.putStringPref(this@NTDViewFakeVoiceActivity, "RINGTONE", "ringtone1")
                        binding.tvRingtone.text = getString(R.string.ringtone)
                    }
                }
                AppCache.putInt(option, "RINGTONE_INDEX")

                val show = (AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerCollapseVoiceCall) ||
                    (!AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerVoiceCall)
                if (show) {
                    AppUtils.showView(binding.divider)
                    AppUtils.showView(binding.loBanner)
                } else {
                    AppUtils.hideView(binding.divider)
                    AppUtils.hideView(binding.loBanner)
                }
            }

            override fun onCancel() {
                val show = (AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerCollapseVoiceCall) ||
                    (!AdConfig.switchBannerCollapseBannerDefaultVoiceCall && AdConfig.isLoadBannerVoiceCall)
                if (show) {
                    AppUtils.showView(binding.divider)
                    AppUtils.showView(binding.loBanner)
                } else {
                    AppUtils.hideView(binding.divider)
                    AppUtils.hideView(binding.loBanner)
                }
            }
        })

        AppUtils.hideView(binding.divider)
        AppUtils.hideView(binding.loBanner)
        ringtoneDialog?.show()
    }

    private fun onHideClicked(v: View) {
        setPreviewVisibility("hide")
    }

    private fun onIncomingClicked(v: View) {
        updateCallState(getString(R.string.incoming_call))
    }

    private fun onCallingClicked(v: View) {
        updateCallState(getString(R.string.calling))
    }

    /**
     * In famous mode the tap does nothing. Otherwise app resume is disabled before the system
     * document picker opens for any image type.
     */
    private fun onAvatarClicked(v: View) {
        if (!isFamousMode) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeVoiceActivity::class.java)
            val intent = ActivityUtils.createOpenDocumentIntent(arrayOf("image/*"), false)
            pickImageLauncher.launch(intent)
        }
    }

    /**
     * Checks run in order. Without overlay permission, only the permission sheet appears. If the
     * "CALLING_CALLING" flag is already set, a toast blocks a second call. If the name or avatar
     * is missing, a toast says which. Only when all checks pass is the flag set, the item saved,
     * the service started if not running, and the screen closed.
     */
    private fun onCallNowClicked(v: View) {
        val hasOverlay = hasOverlayPermission()
        if (!hasOverlay) {
            showOverlayDialog("Overlay")
        } else {
            val isCalling = AppUtils.getBooleanPref(this, "CALLING_CALLING", false)
            if (isCalling) {
                Toast.makeText(this, getString(R.string.you_are_scheduling), Toast.LENGTH_SHORT).show()
                return
            }
            if (hasNameAndAvatar()) {
                AppUtils.putBooleanPref(this, "CALLING_CALLING", true)
                saveFakeVoice()

                if (!NTDServiceFakeVoiceService.isRunning()) {
                    // Android 10 (Q) and later use startForegroundService; older versions use
                    // startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        startForegroundService(Intent(this, NTDServiceFakeVoiceService::class.java))
                    } else {
                        startService(Intent(this, NTDServiceFakeVoiceService::class.java))
                    }
                }

                // If the label is "now", the toast shows 0 seconds. Otherwise the
                // label is reused with the word "later" removed.
                val timeText =  if (binding.tvCallTime.text == getString(R.string.now)) getString(R.string.des_voice)+" 0 seconds" else getString(R.string.des_voice) + " " + binding.tvCallTime.text.toString().replace("later", "", false)
                ActivityUtils.showToast(this, timeText, Gravity.CENTER)
                finish()
            } else {
                // The avatar is checked first, so when both are missing only the avatar toast
                // shows.
                if (voiceItem.imageUrl.isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT).show()
                } else if (binding.edtName.text.isEmpty()) {
                    Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Maps the current delay label back to milliseconds and adds it to the current time. "now" and
     * any unrecognized label give one second. For example, with the thirty-second label at time T,
     * the result is T + 30000.
     */
    private fun computeCallTimeMillis(): Long {
        val text = binding.tvCallTime.text
        val addMillis = when (text) {
            getString(R.string.now) -> 1000
            getString(R.string.ten_seconds) -> 10 * 1000
            getString(R.string.thirty_second) -> 30 * 1000
            getString(R.string.one_minute) -> 1 * 60 * 1000
            getString(R.string.five_minute) -> 5 * 60 * 1000
            else -> 1000
        }
        return System.currentTimeMillis() + addMillis
    }

    /**
     * Both the edit text and voiceItem.imageUrl must be non-empty strings; a name made only of
     * spaces still passes.
     */
    private fun hasNameAndAvatar(): Boolean {
        val name = binding.edtName.text.toString()
        return name != "" && voiceItem.imageUrl != ""
    }

    /**
     * Called only when the network was connected in setupViews. A true switch chooses the
     * collapsible banner and false the adaptive one.
     */
    private fun loadBannerByConfig() {
        if (AdConfig.switchBannerCollapseBannerDefaultVoiceCall == true) {
            loadCollapsibleBanner()
        } else if (AdConfig.switchBannerCollapseBannerDefaultVoiceCall == false) {
            loadAdaptiveBanner()
        }
    }

    /**
     * All four conditions must hold, including isPremium; otherwise the banner and divider are
     * hidden. cbFetchInterval is truncated to an Int and used for both the load timeout and the
     * collapse timeout. The banner is loaded into rl_banner with the include view passed
     * alongside.
     */
    private fun loadCollapsibleBanner() {
        if (AdGate.isAllowed(this) && AdConfig.isLoadBannerCollapseVoiceCall && AdManager.getInstance().isPremium && NetworkStatusHelper.getInstance(this).isConnected) {
            AppUtils.showView(binding.loBanner)
            AppUtils.showView(binding.divider)
            val options = BannerOptions().apply {
                this.text = getString(R.string.banner_collapse_voice_call)
                this.type = BannerType.CollapsibleBottom
                this.setTimeout(AdConfig.cbFetchInterval.toInt())
                this.collapseTimeout = AdConfig.cbFetchInterval.toInt()
            }
            AdManager.getInstance().loadBanner(
                this,
                findViewById<ViewGroup>(R.id.rl_banner),
                findViewById(R.id.include),
                options
            )
        } else {
            AppUtils.hideView(binding.divider)
            AppUtils.hideView(binding.loBanner)
        }
    }

    /**
     * Same as the collapsible path but with no premium check and no timeouts, using the Adaptive
     * type and the plain banner text.
     */
    private fun loadAdaptiveBanner() {
        if (AdGate.isAllowed(this) && AdConfig.isLoadBannerVoiceCall && NetworkStatusHelper.getInstance(this).isConnected) {
            AppUtils.showView(binding.loBanner)
            AppUtils.showView(binding.divider)
            val options = BannerOptions().apply {
                this.text = getString(R.string.banner)
                this.type = BannerType.Adaptive
            }
            AdManager.getInstance().loadBanner(
                this,
                findViewById<ViewGroup>(R.id.rl_banner),
                findViewById(R.id.include),
                options
            )
        } else {
            AppUtils.hideView(binding.divider)
            AppUtils.hideView(binding.loBanner)
        }
    }

    /**
     * Dismisses the permission sheet only when coming back from the settings screen (code 1555)
     * with overlay drawing granted; if the permission was not granted, the sheet stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1555) {
            if (Settings.canDrawOverlays(this)) {
                overlayDialog.dismiss()
            }
        }
    }

    /**
     * Runs on every return to the screen, including after the theme chooser and the settings
     * screen. It registers the keyboard listener and restores the delay and ringtone labels from
     * AppCache and the theme from preferences. It also refreshes the Call now button to show
     * either the call action or the permission prompt.
     */
    override fun onResume() {
        super.onResume()
        addKeyboardListener(this)
        callAfterIndex = AppCache.getInt("CALL_ME_AFTER_SELECTED", -1)
        ringtoneIndex = AppCache.getInt("RINGTONE_INDEX", -1)
        // Stored values 0 to 4 map to the five delay labels in order; anything else, including the
        // -1 default, shows "now".
        when (callAfterIndex) {
            0 -> binding.tvCallTime.text = getString(R.string.now)
            1 -> binding.tvCallTime.text =  getString(R.string.ten_seconds)
            2 -> binding.tvCallTime.text =  getString(R.string.thirty_second)
            3 -> binding.tvCallTime.text =  getString(R.string.one_minute)
            4 -> binding.tvCallTime.text =  getString(R.string.five_minute)
            else -> binding.tvCallTime.text =  getString(R.string.now)
        }
        when (ringtoneIndex) {
            1 -> binding.tvRingtone.text = getString(R.string.ringtone)
            2 -> binding.tvRingtone.text = getString(R.string.ringtone2)
            3 -> binding.tvRingtone.text = getString(R.string.ringtone3)
            4 -> binding.tvRingtone.text = getString(R.string.ringtone4)
            5 -> binding.tvRingtone.text = getString(R.string.ringtone5)
            else -> binding.tvRingtone.text = getString(R.string.ringtone)
        }
        binding.tvTheme.text = AppCache.getDefaultPref(
            this,
            "THEME",
            getString(R.string.ios15)
        )
        // App resume is re-enabled each time, then disabled again while the "CALLING_CALLING" flag
        // is set.
        AdsManager.getInstance().enableAppResume(NTDViewFakeVoiceActivity::class.java)
        val isCalling = AppUtils.getBooleanPref(this, "CALLING_CALLING", false)
        if (isCalling) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeVoiceActivity::class.java)
        }
        if (hasOverlayPermission()) {
            binding.btnCallNow.background =
                ContextCompat.getDrawable(this, R.drawable.background_button_call)
            binding.btnCallNow.text = getString(R.string.call_now)
        } else {
            binding.btnCallNow.background =
                ContextCompat.getDrawable(this, R.drawable.background_button_active_permission)
            binding.btnCallNow.text = getString(R.string.active_permission)
        }
    }

}
