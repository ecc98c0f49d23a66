package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation.NTDViewMyConversationTiktokActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDOtherMainActivityViewModel
import app.binding.FakeTiktokBinding as ActivityFakeTiktokBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import app.cache.AppCache
import kotlinx.coroutines.launch
import app.promo.BitmapLoader
import app.promo.NativeAdHolder
import app.promo.NetworkChecker
import app.interview.AdConfig
import app.promo.ToggleCallback
import model.Conversation
import app.util.AndroidUtils
import app.util.AppUtils

/**
 * Lớp NTDViewFakeTiktokActivity kế thừa từ FakeTiktokBaseActivity và triển khai ToggleCallback.
 * Đây là màn hình chọn ảnh đại diện và tên cho cuộc trò chuyện TikTok giả.
 */
class NTDViewFakeTiktokActivity :
    FakeTiktokBaseActivity<ActivityFakeTiktokBinding>(ActivityFakeTiktokBinding::inflate),
    ToggleCallback {

    // Đối tượng ViewModel để quản lý dữ liệu của Activity
    private val viewModel: NTDOtherMainActivityViewModel by viewModels()

    // Dữ liệu của cuộc trò chuyện giả
    private lateinit var conversation: Conversation

    private var isSenderSelf = true  // Xác định xem người gửi là bản thân hay người khác
    private var isFamous: Boolean = false  // Kiểm tra xem người trong cuộc trò chuyện có phải là người nổi tiếng không
    private var personImageUrl: String = ""  // URL ảnh đại diện của người nổi tiếng
    private var personVideoUrl: String = ""
    private var personName = ""
    private var personTime = ""
    lateinit var adHelper: manager.AdManager

    // Bắt các sự kiện click cho các nút trong giao diện người dùng
    private fun bindClickListeners() {
        binding.backImage.setOnClickListener(::onCloseClicked)
        binding.picImage.setOnClickListener(::onPickImageClicked)
        binding.tvSend.setOnClickListener(::onSendClicked)
    }

    // Sự kiện nhấn nút quay lại
    private fun onCloseClicked(v: View) {
        finish()
    }

    // Sự kiện nhấn nút chọn ảnh
    private fun onPickImageClicked(v: View) {
        // In famous mode the avatar comes from the extras, so picking a different image is
        // blocked.
        if (!isFamous) {
            AdsManager.getInstance().disableAppResume(NTDViewFakeTiktokActivity::class.java)
            imagePickerLauncher.launch(AndroidUtils.createOpenDocumentIntent(arrayOf("image/*"), false))
        }
    }

    // Sự kiện nhấn nút gửi thông tin
    private fun onSendClicked(view: View) {
        // Fails when the image URI is empty; the name has its own check below.
        if (!isInputValid()) {
            Toast.makeText(this, getString(R.string.please_select_avatar), Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.nameEdit.text.toString().isEmpty()) {
            Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show()
            return
        }

        conversation.selfSender = if (isSenderSelf) 0 else 1
        conversation.name = binding.nameEdit.text.toString()

        // Lưu cuộc trò chuyện và chuyển sang màn hình hiển thị
        AppCache.putConversation("FAKE_CONVERSATION", conversation)

        // Create a new Bundle and put the data into it
        val bundle = Bundle().apply {
            // Same key that initViews reads, so the famous or normal mode carries to the next
            // screen.
            putBoolean("NORMAL_OR_FAMOUS", isFamous)
        }
        AppUtils.startActivityWithExtras(this, NTDViewMyConversationTiktokActivity::class.java, bundle)
    }

    // Kiểm tra tính hợp lệ của đầu vào
    private fun isInputValid(): Boolean {
        return conversation.imageUri != ""
    }

    // Tải và hiển thị quảng cáo, hoặc ẩn nó nếu mạng không khả dụng
    private fun loadNativeAd() {
        // Without a network, or when the NetworkStatusHelper check fails, the container is collapsed and any ad
        // view left from an earlier call is dropped.
        if (!NetworkChecker.isNetworkAvailable(this) || !NetworkStatusHelper.getInstance(this).isConnected) {
            AppUtils.setGone(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            return
        }
        if (AdConfig.isLoadNativeSend) {
            // Kiểm tra xem quảng cáo đã được tải trước đó chưa
            if (NativeAdHolder.getAllAd() != null) {
                // Quảng cáo đã được tải, chỉ cần hiển thị lại mà không reload
                val includeAds: Int = if (AdManager.getInstance().isPremium) {
                    R.layout.native_ads_home_pink_full
                } else {
                    R.layout.native_ads_home_pink
                }
                // Inflated with no parent because it is added to the container by hand below.
                val adView = LayoutInflater.from(this).inflate(includeAds, null) as NativeAdView
                // Loại bỏ các quảng cáo cũ từ binding container (nếu có)
                binding.nativeAds.removeAllViews()
                binding.nativeAds.addView(adView)
                AdManager.getInstance().populateNativeAdView(NativeAdHolder.getAllAd(), adView)
            } else {
                // Nếu quảng cáo chưa được tải, tải quảng cáo mới
                lifecycleScope.launch {
                    val includeAds: Int = if (AdManager.getInstance().isPremium) {
                        R.layout.native_ads_home_pink_full
                    } else {
                        R.layout.native_ads_home_pink
                    }
                    NativeAdHolder.showAllNative(this@NTDViewFakeTiktokActivity, binding.nativeAds, includeAds)
                }
            }
        } else {
            AppUtils.setGone(binding.nativeAds)
            binding.nativeAds.removeAllViews()
        }
    }

    // Khởi tạo bộ chọn hình ảnh
    private val imagePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult -> this.onImagePicked(result) }

    // Xử lý kết quả khi chọn ảnh
    private fun onImagePicked(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            if (data != null) {
                val uri = data.data
                if (uri != null) {
                    // Only the URI string is stored in the conversation, so read access has to
                    // outlast this activity for the next screen to open it.
                    AndroidUtils.takePersistableUriPermission(
                        this,
                        uri,
                        data.flags
                    )
                    // Decoding runs off the main thread. imageUri is set right away and stays set
                    // even if the bitmap fails to decode, in which case no preview is shown.
                    Thread { loadBitmapFromUri(uri) }.start()
                    conversation.imageUri = uri.toString()
                } else {
                    Log.d("PhotoPicker", "No media selected")
                }
            }
        }
    }

    // Tải hình ảnh từ URI
    private fun loadBitmapFromUri(uri: Uri) {
        val bitmap = BitmapLoader.loadBitmap(this, uri)
        if (bitmap != null) {
            // Views may only be touched on the main thread, so the preview is posted back to the
            // main looper.
            Handler(Looper.getMainLooper()).post { showPreviewBitmap(bitmap) }
        }
    }

    // Hiển thị hình ảnh trong giao diện
    private fun showPreviewBitmap(bitmap: Bitmap) {
        val newWidth = 480
        // Keeps the aspect ratio at a fixed 480 px width. Integer division truncates, so a
        // 1080×1920 bitmap becomes 480×853.
        val newHeight = bitmap.height * newWidth / bitmap.width
        val preview = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, false)
        binding.picImage.setImageBitmap(preview)
    }

    // Khởi tạo các View và cài đặt trạng thái cho Activity
    override fun initViews() {
        // Created before the extras are read, because the famous branch writes imageUri into it.
        conversation = Conversation()

        // Thiết lập chế độ soft input để tránh che mất view khi bàn phím xuất hiện
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        bindClickListeners()
        loadNativeAd()

        // Xử lý bundle extras nếu có từ intent trước đó
        val extras = intent.extras
        if (extras != null) {
            isFamous = extras.getBoolean("NORMAL_OR_FAMOUS", false)
            if (isFamous) {
                // Nếu là người nổi tiếng, lấy thông tin từ extras
                personImageUrl = extras.getString("STR_IMAGE_PERSON_FAMOUS", "")
                personVideoUrl = extras.getString("STR_VIDEO_PERSON_FAMOUS", "")
                personName = extras.getString("STR_NAME_PERSON_FAMOUS", "")
                personTime = extras.getString("STR_TIME_PERSON_FAMOUS", "")
                Glide.with(this).load(personImageUrl).into(binding.picImage)
                binding.nameEdit.setText(personName)
                // The famous person's image URL stands in as imageUri, so isInputValid passes
                // without picking an image.
                conversation.imageUri = personImageUrl
            }
        }
    }

    // Xử lý sự kiện khi bàn phím được hiển thị hoặc ẩn đi
    override fun onToggle(visible: Boolean) {
        // While the keyboard is open, the ad and the send button are hidden to free space for the
        // panned input.
        binding.nativeAds.visibility = if (visible) View.GONE else View.VISIBLE
        binding.tvSend.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes the ad when the user comes back from another activity, such as the
        // conversation screen.
        loadNativeAd()
    }

    // Quan sát sự hiển thị của bàn phím mềm
    private fun observeKeyboardVisibility(listener: ToggleCallback) {
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                private var isKeyboardOpen = false
                private val baseDp = 100
                // The keyboard counts as open when it takes at least 148 dp. At a density of 3.0
                // that is 444 px.
                private val thresholdDp = baseDp + 48

                private val visibleFrame = Rect()

                override fun onGlobalLayout() {
                    val thresholdPx = TypedValue
                        .applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            thresholdDp.toFloat(),
                            binding.getRoot().getResources().getDisplayMetrics()
                        )
                        .toInt()

                    binding.getRoot().getWindowVisibleDisplayFrame(visibleFrame)
                    val screenHeight =
                        binding.getRoot().getRootView().getHeight()

                    // Check if keyboard visible
                    val keyboardVisible =
                        (screenHeight - visibleFrame.height()) >= thresholdPx

                    // onToggle fires only when the state flips, not on every layout pass.
                    if (keyboardVisible == isKeyboardOpen) {
                        Log.i("Keyboard state", "Ignoring global layout change...")
                    } else {
                        isKeyboardOpen = keyboardVisible
                        listener.onToggle(keyboardVisible)
                    }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        observeKeyboardVisibility(this)
        AdsManager.getInstance().enableAppResume(NTDViewFakeTiktokActivity::class.java)
        if(AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) AdsManager.getInstance().disableAppResume(NTDViewFakeTiktokActivity::class.java)
    }

}
