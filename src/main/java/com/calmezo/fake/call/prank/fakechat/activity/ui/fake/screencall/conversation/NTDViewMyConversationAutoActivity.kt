/*
 * Drives a scripted fake chat screen. It shows the cached conversation's avatar and name, and
 * picks a celebrity whose name or avatar matches that conversation, or a random one if none does.
 * It lists canned questions for that celebrity; tapping one appends it as a sent message and each
 * matching answer as a reply filled in after three seconds. Typed text can be posted on either
 * side once the field is non-empty. The fake-call button may show an interstitial first. It then
 * queues a cached video record, sets the CALLING_CALLING preference that onResume reads, and
 * starts the fake video service.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bumptech.glide.Glide
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.service.NTDServiceFakeVideoAfter30sService
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager
import model.Celebrity
import app.binding.ActivityMyConversationAutoBinding as ActivityConversationBinding
import app.util.ActivityUtils
import app.util.AppUtils
import app.model.VideoModel as FakeVideoItem
import app.cache.AppCache
import model.ChatMessage
import model.Conversation as FakeConversation
import app.interview.AdConfig
import app.interview.AdGate
import app.promo.InterstitialAdHolder
import app.interview.InterviewQuestions
import app.promo.LocaleHelper
import app.promo.StringIntCallback as MessageSendListener

class NTDViewMyConversationAutoActivity : AutoConversationActivityBase() {

    /* ===================== Dependencies ===================== */

    private lateinit var binding: ActivityConversationBinding
    private lateinit var handler: Handler
    private lateinit var randomPersonFamous: Celebrity

    /**
     * Read in setupContent without being assigned in this class, so it must be set before onCreate
     * reaches that point or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var conversationAdapter: CallChatAdapter
    private val suggestionAdapter by lazy { FamousReplyAdapter() }

    /**
     * Stays null when the cache has no entry; then the header views keep their layout defaults and
     * new messages get no avatar.
     */
    private var fakeConversation: FakeConversation? = null
    /**
     * Replaced once in setupContent, then shrunk by one entry per tapped suggestion.
     */
    private var sampleMessages = mutableListOf<SampleMessage>()
    /**
     * The one list the adapter is handed after every change; messages are only ever appended, so
     * positions stay stable.
     */
    private lateinit var lstMessage: MutableList<ChatMessage>

    /**
     * True while the message field holds text; gates the send/receive panel in toggleSendPanel.
     */
    private var liked = false
    private var selectedPerson = ""
    private var selectedIndex = -1

    /* ===================== Lifecycle ===================== */

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.wrap(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Order matters: initState must run before setupContent, which reads fakeConversation and
        // lstMessage and posts through handler.
        setupWindow()
        initState()
        setupContent()
        bindClickListeners()
        initInterstitialAdConversation()
    }

    override fun onResume() {
        super.onResume()
        // Marks the screen as in the foreground; onStop and onDestroy clear it again.
        AppUtils.putBooleanPref(this, "IS_START_MESSAGE_AUTO", true)

        AdsManager.getInstance().enableAppResume(NTDViewMyConversationAutoActivity::class.java)

        // Once a fake call has been launched, the app-resume ad stays disabled for this screen.
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewMyConversationAutoActivity::class.java)
        }
    }

    override fun onStop() {
        super.onStop()
        AppUtils.putBooleanPref(this, "IS_START_MESSAGE_AUTO", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending delayed reply updates so they cannot touch the views after destruction.
        handler.removeCallbacksAndMessages(null)
        AppUtils.putBooleanPref(this, "IS_START_MESSAGE_AUTO", false)
    }

    /* ===================== Setup ===================== */

    private fun setupWindow() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = resources.getColor(R.color.color_FF2F80ED)
    }

    private fun initState() {
        handler = Handler(Looper.getMainLooper())
        fakeConversation = AppCache.getConversation("FAKE_CONVERSATION")
        lstMessage = ArrayList()
    }

    private fun setupContent() {

        fakeConversation?.let { conversation ->

            Glide.with(this)
                .load(conversation.avatar)
                .into(binding.imgAvatar)

            Glide.with(this)
                .load(conversation.avatar)
                .into(binding.imgAvatarSecond)

            binding.tvName.text = conversation.name
            binding.tvNameSecond.text = conversation.name

            // Only type 1 shows the verified badge.
            binding.imgVerified.visibility =
                if (conversation.type == 1)
                    View.VISIBLE
                else
                    View.GONE
        }

        // Must precede loadSampleMessagesFor, which reads the lateinit randomPersonFamous.
        selectFamousPerson()

        conversationAdapter.setup(this, ConversationObserver())
        conversationAdapter.setMessages(lstMessage)

        binding.rvConversation.layoutManager = LinearLayoutManager(this)
        binding.rvConversation.adapter = conversationAdapter

        sampleMessages = loadSampleMessagesFor(randomPersonFamous.name)
        suggestionAdapter.setData(sampleMessages)

        // Three staggered columns of suggestion chips.
        binding.rvSuggestion.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.rvSuggestion.adapter = suggestionAdapter

        suggestionAdapter.setOnSendListener(object : MessageSendListener {
            override fun onResult(text: String, index: Int) {
                // Example: with suggestions [A, B, C], tapping B at index 1 sends B, schedules a
                // reply for every sample whose question equals B, then removes index 1, leaving
                // [A, C].
                dispatchChatMessage("send", text)

                sampleMessages.forEach {
                    if (it.question == text) {
                        dispatchChatMessage("receive", it.answer)
                    }
                }

                sampleMessages.removeAt(index)
                suggestionAdapter.setData(sampleMessages)
                // A fresh layout manager is built, then the list is scrolled near the removed
                // slot, then the adapter is reattached.
                binding.rvSuggestion.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                binding.rvSuggestion.scrollToPosition(index)
                binding.rvSuggestion.adapter = suggestionAdapter
            }
        })
    }

    /* ===================== Events ===================== */

    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }

        binding.imgLike.setOnClickListener { toggleSendPanel() }

        binding.vTypeSend.setOnClickListener { setTypeSendVisible("hide") }

        binding.btnUnavailable.setOnClickListener { showFeatureUnavailable() }

        binding.btnFakeCall.setOnClickListener { proceedFakeCall() }

        binding.edtMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, cnt: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, cnt: Int) {
                // Any non-empty text switches to the send state; clearing the field reverts it.
                handleLikeState(if (s.isNotEmpty()) "enter" else "cancel")
            }
        })

        binding.btnDemo.setOnClickListener { showIllustrativeToast() }

        // Both extra demo buttons reuse the main demo button's handler.
        binding.btnDemoSecond.setOnClickListener { binding.btnDemo.performClick() }

        binding.btnDemoThird.setOnClickListener { binding.btnDemo.performClick() }
    }

    private fun toggleSendPanel() {
        // The send and receive buttons are rebound on each tap, replacing the previous listeners.
        if (liked) {
            val visible = binding.cvTypeSend.visibility == View.VISIBLE
            setTypeSendVisible(if (visible) "hide" else "show")

            binding.btnTypeSend.setOnClickListener {
                dispatchChatMessage("send", binding.edtMessage.text.toString())
                setTypeSendVisible("hide")
            }

            binding.btnTypeReceive.setOnClickListener {
                dispatchChatMessage("receive", binding.edtMessage.text.toString())
                setTypeSendVisible("hide")
            }
        } else {
            ActivityUtils.showToast(this, "Like", Gravity.CENTER)
        }
    }

    /* ===================== Logic ===================== */

    private fun selectFamousPerson() {
        val celebrities = InterviewQuestions.getCelebrities(this)
        celebrities.forEach {
            // Matches on name or avatar; the loop does not stop, so the last matching celebrity
            // wins.
            if (it.name == fakeConversation?.name || it.avatar == fakeConversation?.avatar) {
                randomPersonFamous = it
            }
        }
        // Falls back to a random celebrity; random() throws NoSuchElementException if the list is
        // empty.
        if (!::randomPersonFamous.isInitialized) {
            randomPersonFamous = celebrities.random()
        }
    }

    private fun handleLikeState(state: String) {
        when (state) {
            "enter" -> {
                // Icons are swapped only on the first transition, while the right-hand controls
                // are still visible; the flag is set on every call.
                if (binding.ctlRight.visibility == View.VISIBLE) {
                    binding.ctlRight.visibility = View.GONE
                    binding.imgMic.setImageResource(R.drawable.ic_right)
                    binding.imgLike.setImageResource(R.drawable.ic_btm_mess_send)
                }
                liked = true
            }

            "cancel" -> {
                if (binding.ctlRight.visibility != View.VISIBLE) {
                    binding.ctlRight.visibility = View.VISIBLE
                    binding.imgMic.setImageResource(R.drawable.ic_btm_mess_mic)
                    // The like icon comes back only when the field is truly empty.
                    if (binding.edtMessage.text.toString() == "") {
                        binding.imgLike.setImageResource(R.drawable.ic_btm_mess_like)
                    }
                }
                liked = false
                // Runs on every empty-text change, so clearing the field also closes the keyboard.
                AppUtils.hideKeyboard(this)
            }
        }
    }

    /**
     * Any type other than "send" takes the reply path.
     */
    private fun dispatchChatMessage(type: String, text: String) {
        if (type == "send") {
            val chat = ChatMessage()
            fakeConversation?.let { chat.avatar = it.avatar }
            chat.content = text
            chat.messageType = "TYPE_MESSAGE_TEXT"
            // senderType 0 marks the user's side; the reply branch uses 1.
            chat.senderType = 0
            appendMessage(chat)
        } else {
            val chat = ChatMessage()
            fakeConversation?.let { chat.avatar = it.avatar }
            chat.messageType = "TYPE_MESSAGE_TEXT"
            chat.senderType = 1
            // The reply is added with empty content first; after 3000 ms the text is filled in and
            // that row refreshed. Example: if the list holds 4 items after the add, index is 3,
            // and it still points at this reply even if more messages arrive meanwhile.
            chat.content = ""

            lstMessage.add(chat)
            conversationAdapter.setMessages(lstMessage)

            val index = lstMessage.size - 1
            // Resolves to null when the row is not laid out yet or is off-screen; the safe call
            // then skips the typing toggle.
            val holder = binding.rvConversation.findViewHolderForAdapterPosition(index)
                    as? CallChatAdapter.ReceivedMessageHolder

            holder?.hideTyping()

            // Fill in the reply after a simulated typing delay
            handler.postDelayed({
                chat.content = text
                val h = binding.rvConversation.findViewHolderForAdapterPosition(index)
                        as? CallChatAdapter.ReceivedMessageHolder
                h?.showTyping()
                conversationAdapter.notifyItemChanged(index)
                binding.rvConversation.scrollToPosition(lstMessage.size - 1)
            }, 3000L)
        }
    }

    private fun appendMessage(message: ChatMessage) {
        if (lstMessage.isNotEmpty()) {
            // Clears the flag on the previous last message; the new message's own flag is not set
            // here.
            lstMessage.last().isLastMessage = false
        }
        lstMessage.add(message)
        conversationAdapter.setMessages(lstMessage)
        binding.rvConversation.scrollToPosition(lstMessage.size - 1)
    }

    private fun setTypeSendVisible(type: String) {
        // Strings other than "hide" and "show" are ignored.
        when (type) {
            "hide" -> {
                AppUtils.hideView(binding.vTypeSend)
                AppUtils.hideView(binding.cvTypeSend)
                AppUtils.hideKeyboard(this)
            }

            "show" -> {
                AppUtils.showView(binding.vTypeSend)
                AppUtils.showView(binding.cvTypeSend)
            }
        }
    }

    /* ===================== Ads / Call ===================== */

    private fun canShowInterAd(): Boolean {
        // All five checks must hold; unlike the preload check, this one also requires
        // isResumeExpired.
        return AdConfig.isLoadInterCallAuto &&
                NetworkStatusHelper.getInstance(this).isConnected &&
                AdGate.isAllowed(this) &&
                AdManager.getInstance().isPremium &&
                AppUtils.isResumeExpired(this)
    }

    private fun proceedFakeCall() {
        if (canShowInterAd()) {
            // The call is launched from the ad callback, so it happens only after the ad flow
            // finishes.
            InterstitialAdHolder.showCallAutoAd(this) { launchFakeCall() }
        } else {
            launchFakeCall()
        }
    }

    private fun launchFakeCall() {
        val record = buildCallRecord()
        // Null entries are dropped, and the new record is appended before the list is written
        // back.
        val list = AppCache.getVideoList("LIST_FAKE_VIDEO").filterNotNull().toMutableList()
        list.add(record)
        AppCache.putVideoList("LIST_FAKE_VIDEO", list)

        // Read in onResume to keep the app-resume ad disabled.
        AppUtils.putBooleanPref(this, "CALLING_CALLING", true)
        startFakeVideoService()
    }

    private fun buildCallRecord() = FakeVideoItem().apply {
        type = 0
        // Scheduled one second after the current time.
        time = System.currentTimeMillis() + 1000
        name = randomPersonFamous.name
        avatar = randomPersonFamous.avatar
        video = randomPersonFamous.video
    }

    private fun startFakeVideoService() {
        // Not restarted while already running; on API 29 and above it is started as a foreground
        // service.
        if (!NTDServiceFakeVideoAfter30sService.isRunning()) {
            val intent = Intent(this, NTDServiceFakeVideoAfter30sService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }
    }

    /* ===================== Samples ===================== */

    private fun loadSampleMessagesFor(name: String): MutableList<SampleMessage> {
        // Several names share one message set, and any unlisted name falls back to the Aika set.
        return when (name) {
            "Messi" -> InterviewQuestions.getMessiMessages(this)
            "Rose" -> InterviewQuestions.getLisaMessages(this)
            "Lisa" -> InterviewQuestions.getLisaMessages(this)
            "Aika" -> InterviewQuestions.getAikaMessages(this)
            "Batman" -> InterviewQuestions.getBatmanMessages(this)
            "Taylor Swift" -> InterviewQuestions.getCinderellaMessages(this)
            "Santa Clause" -> InterviewQuestions.getSantaClauseMessages(this)
            "Cristiano Ronaldo" -> InterviewQuestions.getRonaldoMessages(this)
            "Ariana Grande" -> InterviewQuestions.getArianaGrandeMessages(this)
            "Cinderella" -> InterviewQuestions.getCinderellaMessages(this)
            else -> InterviewQuestions.getAikaMessages(this)
        }
    }

    private fun initInterstitialAdConversation() {
        // Same gate as canShowInterAd, minus the resume-expiry check; a load starts only when no
        // ad is cached.
        val canLoad = AdConfig.isLoadInterCallAuto &&
                NetworkStatusHelper.getInstance(this).isConnected &&
                AdGate.isAllowed(this) &&
                AdManager.getInstance().isPremium

        if (canLoad && InterstitialAdHolder.getCallAutoAd() == null) {
            InterstitialAdHolder.loadCallAutoAd(this)
        }
    }

    private fun showFeatureUnavailable() {
        ActivityUtils.showToast(
            this,
            getString(R.string.this_function_is_available),
            Gravity.CENTER
        )
    }

    private fun showIllustrativeToast() {
        Toast.makeText(
            this,
            getString(R.string.this_function_is_intended_for_illustrative),
            Toast.LENGTH_SHORT
        ).show()
    }

    /* ===================== Models ===================== */

    data class SampleMessage(
        val question: String = "",
        val answer: String = ""
    )
}
