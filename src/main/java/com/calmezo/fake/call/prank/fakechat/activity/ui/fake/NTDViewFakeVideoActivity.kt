/*
 * Lets the user set up a scheduled fake video call: a caller picture, a video, a name, a delay and
 * a ringtone, which it saves before starting the video service. When opened with the celebrity
 * flag, the picture, video and name come from intent extras and both pickers are locked. Pressing
 * the call button first walks the user through the camera and overlay permissions with a step
 * sheet. It then checks the form, appends a VideoModel with an absolute call time to the cached
 * list, and sets a calling flag that blocks another schedule. Banner visibility follows remote
 * config flags and is hidden while the keyboard or the delay and ringtone dialogs are open.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoService
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVoiceService
import app.binding.ActivityFakeVideoBinding
import manager.AdManager
import com.nlbn.ads.banner.BannerConfig.BannerOptions
import com.nlbn.ads.banner.BannerConfig.BannerType
import app.cache.AppCache
import app.cache.SharedPrefs
import app.dialog.RingtoneVideoPickerDialog
import app.dialog.VideoDelayPickerDialog
import app.model.VideoModel
import app.permission.PermissionSheetDialog
import app.promo.BitmapLoader
import app.promo.ToggleCallback as KeyboardStateListener
import app.promo.NetworkChecker
import app.promo.NotificationHelper
import app.interview.AdConfig as RemoteConfig
import app.util.createOpenDocumentIntent
import app.util.AppUtils.getBooleanPref
import app.util.AppUtils.putBooleanPref
import app.util.AppUtils.putStringPref
import app.util.AppUtils.setGone
import app.util.AppUtils.setVisible
import app.util.AndroidUtils.showToast
import app.util.AppUtils.startActivityWithExtras
import app.util.AndroidUtils.takePersistableUriPermission
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Inflates its views through the base class with ActivityFakeVideoBinding::inflate. It implements
 * the keyboard toggle callback, so observeKeyboard can pass the activity itself and receive
 * onToggle.
 */
class NTDViewFakeVideoActivity : FakeVideoBaseActivity<ActivityFakeVideoBinding>(ActivityFakeVideoBinding::inflate),
    KeyboardStateListener {
    lateinit var bannerAds: AdManager

    /**
     * The call being edited. It is created in setupViews, then filled by the pickers, the
     * celebrity callbacks and saveVideoItem. Any access before setupViews throws because it is
     * lateinit.
     */
    private lateinit var video: VideoModel
    /**
     * Set by the picture and video click handlers just before they launch the shared picker, so
     * the single result callback knows which branch to take.
     */
    private var pickingVideo = false
    /**
     * Recreated on every schedule or ringtone click; only the latest dialog is referenced.
     */
    private var timerDialog: VideoDelayPickerDialog? = null
    private var ringtoneDialog: RingtoneVideoPickerDialog? = null
    /**
     * Filled from the cache in onResume with -1 as the default, so both fall to the else label
     * when no choice has been stored.
     */
    private var callTimerIndex: Int = 0
    private var ringtoneIndex: Int = 0
    /**
     * Created in showStepDialog. Permission results and the settings button dismiss or update it,
     * and those only happen after the sheet has been shown.
     */
    private lateinit var stepDialog: PermissionSheetDialog
    private lateinit var alertBuilder: AlertDialog.Builder

    /**
     * Built once in setupViews by buildPermissionDialog, and shown only when the camera permission
     * is denied with no rationale to show.
     */
    private lateinit var alertDialog: AlertDialog

    private var isFamous = false

    @Suppress("unused")
    private val viewModel by viewModels<NTDOtherMainActivityViewModel>()

    /**
     * In normal mode the name, the picture URI and the video URI must all be non-empty. In
     * celebrity mode the picture is not required.
     */
    private fun isFormFilled(): Boolean {
        if (isNormalMode) {
            if (binding.edtName.text.toString() != "" && video.imageUri != "" && video.videoUri != "") {
                return true
            }
        } else {
            if (binding.edtName.text.toString() != "" && video.videoUri != "") {
                return true
            }
        }

        return false
    }

    /**
     * Chooses the banner style from the remote switch: true loads the collapsible banner and false
     * the adaptive one.
     */
    private fun updateBannerForCall() {
        if (RemoteConfig.switch_bannerCollapse_bannerDefault_video_call == true) {
            loadCollapsibleBanner()
        } else if (RemoteConfig.switch_bannerCollapse_bannerDefault_video_call == false) {
            loadAdaptiveBanner()
        }
    }
    /**
     * Shows the banner area only when both connectivity checks pass and the remote flag for the
     * collapsible video-call banner is on. Otherwise it hides the banner and its divider and makes
     * no request.
     */
    private fun loadCollapsibleBanner() {
        if (!NetworkChecker.isConnected(this) || !RemoteConfig.is_load_banner_collapse_video_call || !NetworkStatusHelper.getInstance(this).isConnected) {
            setGone(binding.divider)
            setGone(binding.loBanner)
            return
        }
        setVisible(binding.loBanner)
        setVisible(binding.divider)

        val config = BannerOptions().apply {
            text = getString(R.string.banner_collapse_video_call)
            type = BannerType.CollapsibleBottom
            // The same remote timeout value is used both as the load timeout and as the collapse
            // timeout.
            setTimeout(RemoteConfig.bannerTimeout.toInt())
            collapseTimeout = RemoteConfig.bannerTimeout.toInt()
        }

        // Requests the banner into the rl_banner and include view groups found in the layout.
        com.nlbn.ads.util.AdManager.getInstance().loadBanner(
            this,
            findViewById<ViewGroup>(R.id.rl_banner),
            findViewById<ViewGroup>(R.id.include),
            config
        )
    }
    /**
     * Uses the same gate as the collapsible loader, but checks the adaptive banner flag and sets
     * no timeouts.
     */
    private fun loadAdaptiveBanner() {
        if (!NetworkChecker.isConnected(this) || !RemoteConfig.is_load_banner_video_call || !NetworkStatusHelper.getInstance(this).isConnected) {
            setGone(binding.divider)
            setGone(binding.loBanner)
            return
        }
        setVisible(binding.loBanner)
        setVisible(binding.divider)

        val config = BannerOptions().apply {
            text = getString(R.string.banner)
            type = BannerType.Adaptive
        }

        com.nlbn.ads.util.AdManager.getInstance().loadBanner(
            this,
            findViewById<ViewGroup>(R.id.rl_banner),
            findViewById<ViewGroup>(R.id.include),
            config
        )
    }
    // The celebrity flag (isFamous) also decides the form check and the saved call's type.
    private val isNormalMode: Boolean get() = !isFamous
    /**
     * Reads the celebrity flag and, if it is set, fills the form from the extras; in normal mode
     * it only starts the banner load. With no extras, neither branch runs and no banner is
     * requested here.
     */
    private fun loadFamousOrNormalData() {
        val extras = intent.extras
        if (extras != null) {
            // When this flag is true, isFamous locks the image picker, the video picker and
            // the delete button for the rest of the screen's life. The loading overlay stays until
            // the frame request below finishes.
            isFamous = extras.getBoolean("NORMAL_OR_FAMOUS", false)
            if (isFamous) {
                setVisible(binding.frLoading)
                // Missing extras default to empty strings, and isFormFilled then rejects an empty
                // video URL.
                imageUrl = extras.getString("STR_IMAGE_PERSON_FAMOUS", "")
                videoUrl = extras.getString("STR_VIDEO_PERSON_FAMOUS", "")
                personName = extras.getString("STR_NAME_PERSON_FAMOUS", "")
                timeText = extras.getString("STR_TIME_PERSON_FAMOUS", "")
                setVisible(binding.loAfterUpload)
                // The celebrity picture goes into the holder image with no listener; only the
                // frame request below fills the form fields.
                Glide.with(this)
                    .load(imageUrl)
                    .into(binding.ivHolderPic)
                // Decodes one frame of the remote video as a still for the preview. Glide's frame
                // option takes microseconds, so 1000000 picks the frame at one second.
                Glide.with(this)
                    .asBitmap()
                    .load(videoUrl)
                    .frame(1000000)
                    .listener(object : RequestListener<Bitmap> {
                        // Failure and success fill the form the same way, so the call can still be
                        // saved when no preview frame could be decoded. Returning false lets Glide
                        // continue its normal failure handling.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The banner is requested only after the frame request ends, and only
                            // when the ads library reports a connection.
                            if (NetworkStatusHelper.getInstance(this@NTDViewFakeVideoActivity).isConnected) {
                                updateBannerForCall()
                            }
                            binding.tvTitleVideo.text = personName
                            binding.tvDuration.text = timeText

                            // Setting the name field matters, because saveVideoItem reads the name
                            // from this field rather than from personName.
                            binding.edtName.setText(personName)
                            video.imageUri = imageUrl
                            video.videoUri = videoUrl
                            video.name = personName
                            setGone(binding.frLoading)
                            return false
                        }

                        // Returning false lets Glide set the decoded frame into ivPic itself.
                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (NetworkStatusHelper.getInstance(this@NTDViewFakeVideoActivity).isConnected) {
                                updateBannerForCall()
                            }
                            binding.tvTitleVideo.text = personName
                            binding.tvDuration.text = timeText
                            binding.edtName.setText(personName)

                            video.imageUri = imageUrl
                            video.videoUri = videoUrl
                            video.name = personName
                            setGone(binding.frLoading)
                            return false
                        }
                    })
                    .into(binding.ivPic)
            }
            else {
                updateBannerForCall()
            }
        }

    }

    /**
     * Celebrity data from the launching intent, kept so the Glide callbacks can copy it into the
     * form.
     */
    private var imageUrl: String = ""
    private var videoUrl: String = ""
    private var personName: String = ""
    private var timeText: String = ""

    /**
     * One launcher serves both the picture picker and the video picker, and pickingVideo chooses
     * the branch. Results other than RESULT_OK, or results with no data, are ignored.
     */
    private val galleryLauncher = ActivityResultContracts.StartActivityForResult().let { contract ->
        registerForActivityResult(contract) { result ->
            if (result.resultCode == RESULT_OK) {
                val data = result.data
                if (data != null) {
                    val uri = data.data
                    if (uri != null) {
                        // Keeps read access to the document URI beyond this activity, because the
                        // URI string is saved in the cached call list.
                        takePersistableUriPermission(this, uri, data.flags)
                        if (!pickingVideo) {
                            // The URI is stored before the thumbnail is decoded, so the picture
                            // counts as picked even if decoding fails.
                            video.imageUri = uri.toString()
                            // Decoding runs off the main thread, and loadVideoThumbnail posts the
                            // result back to the main thread.
                            Thread {
                                loadVideoThumbnail(uri)
                            }.start()

                        } else {
                            // MediaPlayer.create returns null when the file cannot be prepared.
                            // The callback then returns early and the video URI is not stored.
                            val mp = MediaPlayer.create(this, Uri.parse(uri.toString()))
                                ?: return@registerForActivityResult
                            // The duration in milliseconds is formatted as minutes and seconds.
                            // The UTC zone keeps the local offset out of the result, so 95000 ms
                            // gives 01:35.
                            val duration = mp.duration
                            val time = duration.toLong()

                            val date = Date(time)
                            val sdf = SimpleDateFormat("mm:ss", Locale.getDefault())
                            sdf.timeZone = TimeZone.getTimeZone("UTC")
                            setVisible(binding.loAfterUpload)
                            binding.tvDuration.text = sdf.format(date).toString()
                            binding.tvTitleVideo.text = getVideoFileName(uri).toString()
                            // The player is needed only for the duration, and it is released
                            // before the frame load.
                            mp.release()
                            Glide.with(this)
                                .asBitmap()
                                .load(uri)
                                .listener(object : RequestListener<Bitmap> {
                                    // Only logs the failure; the preview keeps whatever it showed
                                    // before.
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        Log.d("2tdp", "onLoadFailed: ${e?.printStackTrace()}")
                                        return false
                                    }

                                    // Scales the frame to 720 px wide and keeps the aspect ratio
                                    // using integer math, so 1080x1920 becomes 720x1280. Returning
                                    // true tells Glide the result is handled, so Glide does not
                                    // also set the unscaled bitmap into ivPic.
                                    override fun onResourceReady(
                                        resource: Bitmap?,
                                        model: Any?,
                                        target: Target<Bitmap>?,
                                        dataSource: DataSource?,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        if (resource != null) {
                                            val bitmap =
                                                Bitmap.createScaledBitmap(resource, 720, resource.height * 720 / resource.width, false)
                                            binding.ivPic.setImageBitmap(bitmap)
                                            binding.tvHolderVid.setTextColor(Color.WHITE)
                                        }
                                        return true
                                    }
                                }).into(binding.ivPic)

                            // The URI is stored at once, before the asynchronous frame load
                            // finishes.
                            video.videoUri = uri.toString()
                        }
                    } else {
                        Log.d("PhotoPicker", "No media selected")
                    }
                }
            }
        }
    }

    /**
     * Called on the worker thread. A null decode leaves the holder picture unchanged, and views
     * are touched only inside the block posted to the main looper.
     */
    private fun loadVideoThumbnail(uri: Uri) {
        val thumbnail = BitmapLoader.instance.loadBitmap(this, uri) ?: return

        Handler(Looper.getMainLooper()).post {
            showThumbnail(thumbnail)
        }
    }

    /**
     * Uses the same 720 px wide scaling as the video frame, so 640x480 becomes 720x540.
     */
    private fun showThumbnail(bitmap: android.graphics.Bitmap) {
        val bitmap = Bitmap.createScaledBitmap(bitmap, 720, bitmap.height * 720 / bitmap.width, false)
        binding.ivHolderPic.setImageBitmap(bitmap)
    }

    /**
     * The 1111 request code is matched in onRequestPermissionsResult.
     */
    private fun requestCameraPermission() {
        if (!hasCameraPermission()) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1111)
        }
    }

    /**
     * Turns off the ads library's app-resume handling for this activity before leaving for the
     * overlay settings screen; onResume turns it back on. The result returns to onActivityResult
     * with request code 1555.
     */
    private fun requestOverlayPermission() {
        AdsManager.getInstance().disableAppResume(NTDViewFakeVideoActivity::class.java)
        if (!hasOverlayPermission()) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            startActivityForResult(intent, 1555)
            AdsManager.getInstance().disableAppResume(NTDViewFakeVideoActivity::class.java)
        }
    }

    /**
     * Adds a global layout listener that compares the root view's height with the visible window
     * frame. It calls the listener only when the keyboard state changes.
     */
    private fun observeKeyboard(listener: KeyboardStateListener) {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                private val defaultKeyboardHeightDp = 100
                // The threshold is 148 dp; a height gap at least this large counts as an open
                // keyboard.
                private val keyboardMinHeightDp = defaultKeyboardHeightDp + 48
                private val rect = Rect()

                override fun onGlobalLayout() {
                    // The threshold is converted to pixels on each layout, so 148 dp is 444 px at
                    // density 3.0. With a 2400 px root view and a 1500 px visible frame, the gap
                    // is 900 px and the keyboard counts as visible.
                    val keyboardHeightPx = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, keyboardMinHeightDp.toFloat(),
                        binding.root.resources.displayMetrics
                    ).toInt()
                    binding.root.getWindowVisibleDisplayFrame(rect)
                    val heightDiff = binding.root.rootView.height - (rect.bottom - rect.top)
                    val isVisible = heightDiff >= keyboardHeightPx

                    // Repeated layouts with the same state are ignored, so onToggle fires once per
                    // open and once per close.
                    if (isVisible == isKeyboardVisible) {
                        Log.i("Keyboard state", "Ignoring global layout change...")
                        return
                    }
                    isKeyboardVisible = isVisible
                    listener.onToggle(isVisible)
                }

                // Starts false, so a first layout with the keyboard open sends a toggle and a
                // first layout without it does not.
                private var isKeyboardVisible = false
            }
        )
    }

    /**
     * Back and outside taps cannot dismiss the dialog. Its only button opens this app's system
     * settings page and closes the step sheet.
     */
    private fun buildPermissionDialog() {
        alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setTitle(R.string.go_to_setting)
        alertBuilder.setMessage(R.string.please_grant_all_permissions)
        alertBuilder.setCancelable(false)
        alertBuilder.setPositiveButton(R.string.go_to_setting) { _, _ ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package URI makes the settings action open this app's detail page.
            intent.setData(Uri.fromParts("package", packageName, null))
            startActivity(intent)
            alertDialog.applyFullscreenFlags()
            AdsManager.getInstance().disableAppResume(NTDViewFakeVideoActivity::class.java)
            stepDialog.dismiss()
        }
        alertDialog = alertBuilder.create()
        alertDialog.applyFullscreenFlags()
    }

    // Hides the navigation bar while the dialog is shown (immersive sticky).
    private fun Dialog.applyFullscreenFlags() {
        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    /**
     * Builds a new step sheet on each call. The sheet opens on the second step when the camera is
     * granted but the overlay is not, and on the first step otherwise.
     */
    private fun showStepDialog(key: String) {
        stepDialog = PermissionSheetDialog(this, key)

        // Set step ban đầu
        if (hasCameraPermission() && !hasOverlayPermission()) {
            stepDialog.updateStep("step_2")
        } else {
            stepDialog.updateStep("step_1")
        }

        stepDialog.setListener(object : PermissionSheetDialog.SheetActionListener {
            override fun onFirstOption() {
                // Asks only when the camera permission is missing. The native ad is hidden while
                // the system prompt is up and shown again in onRequestPermissionsResult.
                if (!hasCameraPermission()) {
                    requestCameraPermission()
                    stepDialog.setNativeAdVisible(false)
                }
            }

            override fun onSecondOption() {
                // The overlay step can be reached only after the camera permission is granted.
                if (hasCameraPermission() && !hasOverlayPermission()) {
                    requestOverlayPermission()
                }
            }

            override fun onThirdOption() {}
        })
        stepDialog.setOnDismissListener { }
        stepDialog.show()
    }

    /**
     * Reads the whole cached list, appends this call and writes the list back under the same key.
     * Type 0 marks a normal call and 1 a celebrity call. The schedule is an absolute time in epoch
     * milliseconds from computeCallTime.
     */
    private fun saveVideoItem() {
        val items = AppCache.getList("LIST_FAKE_VIDEO")
        if (isNormalMode) {
            video.type = 0
        } else video.type = 1
        // The name comes from the text field, so edits made after a celebrity name was filled in
        // are kept.
        video.name = binding.edtName.text.toString()
        video.timeSchedule = computeCallTime()
        items.add(video)
        AppCache.putVideoList("LIST_FAKE_VIDEO", items)
    }

    private fun bindClicks() = with(binding) {
        ivBack.setOnClickListener { finish() }

        // In celebrity mode, taps on both pickers do nothing.
        ivHolderPic.setOnClickListener {
            if (!isFamous) {
                pickingVideo = false
                // App-resume handling is turned off before leaving for the picker.
                AdsManager.getInstance().disableAppResume(
                    NTDViewFakeVideoActivity::class.java
                )
                galleryLauncher.launch(
                    createOpenDocumentIntent(
                        arrayOf("image/*"),
                        false
                    )
                )
            }
        }

        ctlVideo.setOnClickListener {
            if (!isFamous) {
                pickingVideo = true
                AdsManager.getInstance().disableAppResume(
                    NTDViewFakeVideoActivity::class.java
                )
                galleryLauncher.launch(
                    createOpenDocumentIntent(
                        arrayOf("video/*"),
                        false
                    )
                )
            }
        }

        // The checks run in a fixed order. Missing camera or overlay permission opens the step
        // sheet, and an already scheduled call shows a warning. An incomplete form shows a
        // message, and only a complete form is saved.
        tvCallNow.setOnClickListener {
            if (!hasCameraPermission() || !hasOverlayPermission()){
                showStepDialog("CameraOverlay")
            }
           else if (!getBooleanPref(this@NTDViewFakeVideoActivity, "CALLING_CALLING", false)) {
                if (!isFormFilled()) {
                    // The messages check the picture, then the video, then the name, so only the
                    // first gap is reported.
                    if (video.imageUri.isNullOrEmpty()) {
                        Toast.makeText(
                            this@NTDViewFakeVideoActivity,
                            getString(R.string.please_select_avatar),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (video.videoUri.isNullOrEmpty()) {
                        Toast.makeText(
                            this@NTDViewFakeVideoActivity,
                            getString(R.string.please_select_video),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (binding.edtName.text.toString() == "") {
                        Toast.makeText(
                            this@NTDViewFakeVideoActivity,
                            getString(R.string.please_enter_name),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Set before saving, so later taps and onResume see a call as scheduled. This
                    // screen only ever sets the flag to true.
                    putBooleanPref(this@NTDViewFakeVideoActivity, "CALLING_CALLING", true)
                    saveVideoItem()
                    // The video service is started only when it isn't already
                    // running. startForegroundService requires that service to call
                    // startForeground shortly after starting.
                    if (!NTDServiceFakeVideoService.isRunning()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            startForegroundService(
                                Intent(
                                    this@NTDViewFakeVideoActivity,
                                    NTDServiceFakeVideoService::class.java
                                )
                            )
                        } else {
                            startService(
                                Intent(
                                    this@NTDViewFakeVideoActivity,
                                    NTDServiceFakeVideoService::class.java
                                )
                            )
                        }
                    }
                    // When the label is the now text, the message says 0 seconds. Otherwise it
                    // shows the label with the word "later" removed.
                    showToast(
                        this@NTDViewFakeVideoActivity,
                        if (binding.tvTimeSchedule.text == getString(R.string.now))
                            getString(R.string.des_voice) + " 0 seconds"
                        else getString(R.string.des_voice) + " " + binding.tvTimeSchedule.text.toString()
                            .replace("later", "", false),
                        Gravity.CENTER
                    )
                    // These steps run before finish, so the screen closes only after the call is
                    // stored and the service start is requested.
                    SharedPrefs(this@NTDViewFakeVideoActivity).incrementBackHomeCount()
                    NotificationHelper.instance.setEnabled(true)
                    finish()
                }
            }
            else Toast.makeText(
                this@NTDViewFakeVideoActivity,
                getString(R.string.you_are_scheduling),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Clears only the video; the picture URI stays. The form check then fails until a new
        // video is picked.
        ivDelete.setOnClickListener {
            if (!isFamous) {
                setGone(binding.loAfterUpload)
                video.videoUri = ""
            }
        }

        // The banner and divider are hidden while the delay dialog is open. Cancel and select both
        // restore them by the same rule.
        clSchedule.setOnClickListener {
            timerDialog = VideoDelayPickerDialog(this@NTDViewFakeVideoActivity, false)
            timerDialog?.setListener(object : VideoDelayPickerDialog.VideoDelayPickerListener {
                override fun onCancel() {
                    // The banner is shown only when the chosen banner type's load flag is on:
                    // collapsible with its flag, or adaptive with its flag. Any other combination
                    // hides it.
                    if(RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_collapse_video_call){
                        setVisible(binding.divider)
                        setVisible(binding.loBanner)
                    } else if(!RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_video_call){
                        setVisible(binding.divider)
                        setVisible(binding.loBanner)
                    } else {
                        setGone(binding.divider)
                        setGone(binding.loBanner)
                    }
                }

                // The value is matched as a number of seconds: 0, 10, 30, 60 or 300. Any other
                // value shows the now label, and the raw value is stored under the delay key.
                override fun onSelected(i: Int) {
                    when (i) {
                        0 ->
                            binding.tvTimeSchedule.text = getString(R.string.now)
                        10 ->
                            binding.tvTimeSchedule.text = getString(R.string.ten_seconds)
                        30 ->
                            binding.tvTimeSchedule.text = getString(R.string.thirty_second)

                        60 ->
                            binding.tvTimeSchedule.text = getString(R.string.one_minute)

                        300 ->
                            binding.tvTimeSchedule.text = getString(R.string.five_minute)

                        else -> binding.tvTimeSchedule.text = getString(R.string.now)
                    }
                    AppCache.putInt(i, "CALL_ME_AFTER_VIDEO_SELECTED")
                    if(RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_collapse_video_call){

                        setVisible(binding.divider)
                        setVisible(binding.loBanner)
                    } else if(!RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_video_call){
                        setVisible(binding.divider)
                        setVisible(binding.loBanner)
                    } else {
                        setGone(binding.divider)
                        setGone(binding.loBanner)
                    }
                }
            })
            setGone(binding.divider)
            setGone(binding.loBanner)
            timerDialog?.show()
        }

        clTheme.setOnClickListener {
            // Tells the theme screen it is choosing for a video call; onResume shows the chosen
            // theme name again.
            val bundle = Bundle()
            bundle.putString("VIDEO_OR_CALL", "VIDEO")
            startActivityWithExtras(this@NTDViewFakeVideoActivity, NTDViewChooseThemesActivity::class.java, bundle)
        }

        // Like the delay dialog, this one hides the banner while it is open and restores it on
        // cancel or select.
        clRingtone.setOnClickListener {
            ringtoneDialog = RingtoneVideoPickerDialog(this@NTDViewFakeVideoActivity, false)
            ringtoneDialog?.setListener(object : RingtoneVideoPickerDialog.RingtoneVideoPickerListener {
                override fun onCancel() {
                    if(RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_collapse_video_call){
                        setVisible(binding.divider)
                        setVisible(binding.loBanner)
                    } else if(!RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_video_call){
                        setVisible(binding.divider)
                        setVisible(binding.loBanner)
                    } else {
                        setGone(binding.divider)
                        setGone(binding.loBanner)
                    }
                }

                // Values 1 to 5 pick the matching ringtone label and stored name, and any other
                // value falls back to the first ringtone. The raw value is stored under the
                // ringtone index key.
                override fun onSelected(i: Int) {
                    when (i) {
                        1 -> {
                            binding.tvNameRingtone.text = getString(R.string.ringtone)
                            putStringPref(this@NTDViewFakeVideoActivity, "RINGTONE", "ringtone1")
                        }

                        2 -> {
                            binding.tvNameRingtone.text = getString(R.string.ringtone2)
                            putStringPref(this@NTDViewFakeVideoActivity, "RINGTONE", "ringtone2")
                        }

                        3 -> {
                            binding.tvNameRingtone.text = getString(R.string.ringtone3)
                            putStringPref(this@NTDViewFakeVideoActivity, "RINGTONE", "ringtone3")
                        }

                        4 -> {
                            binding.tvNameRingtone.text = getString(R.string.ringtone4)
                            putStringPref(this@NTDViewFakeVideoActivity, "RINGTONE", "ringtone4")
                        }

                        5 -> {
                            binding.tvNameRingtone.text = getString(R.string.ringtone5)
                            putStringPref(this@NTDViewFakeVideoActivity, "RINGTONE", "ringtone5")
                        }

                        else ->  {binding.tvNameRingtone.text = getString(R.string.ringtone)
                            putStringPref(this@NTDViewFakeVideoActivity, "RINGTONE", "ringtone1")}
                    }
                    AppCache.putInt(i, "RINGTONE_INDEX")
                    if(RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_collapse_video_call){
                        setVisible(binding.divider)
                        setVisible(binding.loBanner)
                    } else if(!RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_video_call){
                        setVisible(binding.divider)
                        setVisible(binding.loBanner)
                    } else {
                        setGone(binding.divider)
                        setGone(binding.loBanner)
                    }
                }
            })
            setGone(binding.divider)
            setGone(binding.loBanner)
            ringtoneDialog?.show()
        }
    }

    /**
     * Builds a display file name for a video URI. For content URIs it reads the DATA column, or
     * DISPLAY_NAME when DATA is absent, and parses that string as a URI; it then keeps the text
     * after the last slash of the path. A DATA value of /storage/emulated/0/Movies/clip.mp4 gives
     * clip.mp4, and a null column value returns null.
     */
    private fun getVideoFileName(uriP: Uri): String? {
        var uri = uriP
        if (uri.scheme != null && uri.scheme == "content") {
            val cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {

                        var columnIndex = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA)
                        if (columnIndex == -1) {
                            columnIndex =
                                cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
                        }
                        val result = cursor.getString(columnIndex) ?: return null
                        uri = Uri.parse(result)
                    }
                } finally {
                    // The cursor is closed in finally, so it is released even when reading the
                    // column throws.
                    cursor.close()
                }
            }
        }

        var result = uri.path!!
        val cut = result.lastIndexOf('/')
        if (cut != -1) {
            result = result.substring(cut + 1)
        }

        return result
    }

    /**
     * The order matters. The VideoModel must exist before the click handlers and the celebrity
     * callbacks write to it, and the permission dialog must be built before a permission result
     * can show it.
     */
    override fun setupViews() {
        video = VideoModel()
        bindClicks()
        buildPermissionDialog()
        loadFamousOrNormalData()

    }

    /**
     * Matches the displayed delay label and adds its offset to the current time. The one-minute
     * label gives now + 60000 ms, and the five-minute label gives now + 300000 ms. The now label
     * and any unknown label both add 1000 ms.
     */
    private fun computeCallTime(): Long {
        val now = System.currentTimeMillis()
        return when (binding.tvTimeSchedule.text) {
            getString(R.string.now) -> {
                now + 1000
            }

            getString(R.string.ten_seconds) -> {
                now + 10 * 1000
            }

            getString(R.string.thirty_second) -> {
                now + 30 * 1000
            }

            getString(R.string.one_minute) -> {
                now + 60 * 1000
            }

            getString(R.string.five_minute) -> {
                now + 60 * 1000 * 5
            }

            else -> {
                now + 1000
            }
        }
    }

    /**
     * Hides the banner while the keyboard is open and shows it again when it closes, under the
     * same remote-flag rule as the dialogs; otherwise the banner stays hidden. The divider is not
     * changed here.
     */
    override fun onToggle(keyboardVisible: Boolean) {
        if(RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_collapse_video_call){
            binding.loBanner.visibility = if (keyboardVisible) View.GONE else View.VISIBLE
        } else if(!RemoteConfig.switch_bannerCollapse_bannerDefault_video_call && RemoteConfig.is_load_banner_video_call){
            binding.loBanner.visibility = if (keyboardVisible) View.GONE else View.VISIBLE
        } else {
            setGone(binding.loBanner)
        }
    }

    /**
     * Handles the return from the overlay settings screen. The step sheet closes only if the
     * overlay permission was granted there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1555) {
            if (Settings.canDrawOverlays(this)) {
                stepDialog.dismiss()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On grant, the sheet closes if both permissions are present, or else moves to the overlay
        // step. On denial with no rationale to show, the system will not prompt again, so the
        // settings dialog is shown instead.
        if (requestCode == 1111) {
            try {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (hasCameraPermission() && hasOverlayPermission()) {
                            stepDialog.dismiss()
                        } else if (hasCameraPermission()) {
                            stepDialog.updateStep("step_2")
                        }
                    } else if (!shouldShowRequestPermissionRationale(permissions[0])) {
                        alertDialog.show()
                    }
                }
            } catch (_: Exception) {
            }
            // The native ad is shown again after any camera result, including one whose handling
            // threw above.
            stepDialog.setNativeAdVisible(true)
        }
    }

    /**
     * Runs on every return to the screen, so dialog choices, the theme pick and permission changes
     * made in settings all show up here.
     */
    override fun onResume() {
        super.onResume()
        observeKeyboard(this)
        // A stored delay value from 0 to 4 maps to the labels. Any other value, including the -1
        // default, shows the now label.
        callTimerIndex = AppCache.getInt("CALL_ME_AFTER_VIDEO_SELECTED", -1)
        ringtoneIndex = AppCache.getInt("RINGTONE_INDEX", -1)
        when (callTimerIndex) {
            0 -> binding.tvTimeSchedule.text = getString(R.string.now)
            1 -> binding.tvTimeSchedule.text = getString(R.string.ten_seconds)
            2 -> binding.tvTimeSchedule.text = getString(R.string.thirty_second)
            3 -> binding.tvTimeSchedule.text = getString(R.string.one_minute)
            4 -> binding.tvTimeSchedule.text = getString(R.string.five_minute)
            else -> binding.tvTimeSchedule.text = getString(R.string.now)
        }
        when (ringtoneIndex) {
            1 -> binding.tvNameRingtone.text = getString(R.string.ringtone)
            2 -> binding.tvNameRingtone.text = getString(R.string.ringtone2)
            3 -> binding.tvNameRingtone.text = getString(R.string.ringtone3)
            4 -> binding.tvNameRingtone.text = getString(R.string.ringtone4)
            5 -> binding.tvNameRingtone.text = getString(R.string.ringtone5)
            else -> binding.tvNameRingtone.text = getString(R.string.ringtone)
        }
        // The theme name is read from preferences, with the ios15 label as the default.
        binding.tvNameTheme.text = AppCache.getDefaultPref(this, "THEME", getString(R.string.ios15))
        // App-resume is turned back on at each resume unless a call is already scheduled.
        AdsManager.getInstance().enableAppResume(NTDViewFakeVideoActivity::class.java)
        if (getBooleanPref(this@NTDViewFakeVideoActivity, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeVideoActivity::class.java)
        }

        // Until both permissions are granted, the call button shows the activate-permission text
        // and style, matching the step sheet it opens on tap.
        if (!hasCameraPermission() || !hasOverlayPermission()){
            binding.tvCallNow.background = ContextCompat.getDrawable(this, R.drawable.background_button_active_permission)
            binding.tvCallNow.text = getString(R.string.active_permission)
        } else {
            binding.tvCallNow.background = ContextCompat.getDrawable(this, R.drawable.custom_bg_btn_callvideo)
            binding.tvCallNow.text = getString(R.string.call_now)
        }
        Log.d("iiiiii", "${hasCameraPermission()}")
    }

}
