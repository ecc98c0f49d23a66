/*
 * Lets the user pick an app language from a fixed list and saves the choice in preferences before
 * moving on, either as a step right after the splash screen or as a screen opened later. initViews
 * builds the list, moves the saved or system language to a fixed spot in it, and then wires the
 * list, Next and back listeners. The IS_FROM_SPLASH preference picks one of two modes. The mode
 * sets which header views show, which native ads load, and whether Next opens onboarding or the
 * main screen. The current choice lives in stringLanguage, which the list callback updates and the
 * Next handler saves. nativeAd holds a preloaded ad that a list selection puts on screen.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.language

import base.BaseLanguageActivity
import android.content.Intent
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.nlbn.ads.callback.AdLoadCallback
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.onboarding.NTDViewOnBoardingActivity
import app.binding.LanguageBinding as ActivityLanguageBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.NetworkStatusHelper
import com.nlbn.ads.util.AdsManager
import app.interview.AdConfig
import app.interview.AdGate
import app.interview.LanguageCallback
import app.promo.NativeAdHolder
import java.util.Locale
import kotlinx.coroutines.launch
import app.language.LanguageAdapter
import app.language.NTDModelLanguage as LanguageModel
import app.util.AppUtils

class NTDViewLanguageActivity : BaseLanguageActivity<ActivityLanguageBinding>(
    ActivityLanguageBinding::inflate) {
    /**
     * Holds the ad from loadNativeSelectAd. It is reset to null when that load fails, when the ad
     * closes, or when ads are not allowed, and refreshNativeAd draws it only while it is non-null.
     */
    var nativeAd: NativeAd? = null
    /**
     * Filled once by populateLanguages. detectDeviceLanguage reorders it before setupRecyclerView
     * hands it to the adapter, so the reorder has to happen first.
     */
    private var languageItems = mutableListOf<LanguageModel>()

    private val languageAdapter by lazy { LanguageAdapter() }
    /**
     * Assigned in detectDeviceLanguage. The Next handler and the list callback read or replace it,
     * so it must be set before any click can reach them.
     */
    private lateinit var stringLanguage: String

    /**
     * Display name derived from the system locale. It is stored as the preference only when
     * nothing has been saved yet.
     */
    private var currentLanguageName: String = ""


    private fun populateLanguages() {
        languageItems.add(LanguageModel(R.drawable.ic_english, getString(R.string.english), "en"))
        languageItems.add(LanguageModel(R.drawable.ic_spanish, getString(R.string.spanish), "es"))
        languageItems.add(LanguageModel(R.drawable.ic_france, getString(R.string.french), "fr"))
        languageItems.add(LanguageModel(R.drawable.ic_india, getString(R.string.hindi), "hi"))
        languageItems.add(LanguageModel(R.drawable.ic_portugal, getString(R.string.portuguese), "pt"))
        languageItems.add(LanguageModel(R.drawable.ic_brazil, getString(R.string.brazil), "pt-rBR"))
        languageItems.add(LanguageModel(R.drawable.ic_lang_ja, getString(R.string.japanese), "ja"))
        languageItems.add(LanguageModel(R.drawable.ic_lang_de, getString(R.string.german), "de"))
        languageItems.add(LanguageModel(R.drawable.ic_lang_chinese, getString(R.string.chinese), "zh"))
        languageItems.add(LanguageModel(R.drawable.ic_lang_chinese, getString(R.string.chinese), "zh"))
        languageItems.add(LanguageModel(R.drawable.ic_lang_ar, getString(R.string.arabic), "ar"))
        languageItems.add(LanguageModel(R.drawable.ic_lang_be, getString(R.string.bengali), "bn"))
        languageItems.add(LanguageModel(R.drawable.ic_lang_ru, getString(R.string.russian), "ru"))
        languageItems.add(LanguageModel(R.drawable.ic_turkey, getString(R.string.turkish), "tr"))
        languageItems.add(LanguageModel(R.drawable.ic_lang_ko, getString(R.string.korean), "ko"))
        languageItems.add(LanguageModel(R.drawable.ic_indonesia, getString(R.string.indonesian), "in"))


        // detectDeviceLanguage has to run before setupRecyclerView because it moves an item within
        // languageItems. It also sets stringLanguage and the header text.
        detectDeviceLanguage()
        setupRecyclerView()

        // In splash mode Next starts dimmed to 0.2 alpha and disabled, and it stays that way until
        // onItemSelected enables it. The else branch leaves Next as the layout defines it.
        if (AppUtils.getBooleanPref(
                this@NTDViewLanguageActivity,
                "IS_FROM_SPLASH",
                false
            )
        ) {
            AppUtils.showView(binding.tvTitleStart)
            AppUtils.hideView(binding.ivBack)
            AppUtils.hideView(binding.tvTitle)
            AppUtils.showView(binding.tvContent)
            binding.btnNext.alpha = 0.2f
            binding.btnNext.isEnabled = false
        } else {
            languageAdapter.hideLoading()
            AppUtils.hideView(binding.tvTitleStart)
            AppUtils.showView(binding.ivBack)
            AppUtils.showView(binding.tvTitle)
            AppUtils.hideView(binding.tvContent)
        }
        scheduleAutoTransition(3000)
        // In splash mode the language ad is shown at once, while the select ad is only preloaded
        // with refreshAd false so a later list pick can show it. The other mode shows the setting
        // ad instead.
        if (AppUtils.getBooleanPref(
                this@NTDViewLanguageActivity,
                "IS_FROM_SPLASH",
                false
            )
        ) {
            loadNativeLanguageAd()
            loadNativeSelectAd(false)
        } else {
            loadNativeSettingAd()
        }
    }


    // Logs a message on the main thread after the given delay
    private fun scheduleAutoTransition(delayTime: Long) {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                Log.d("autoVisibleCheck","Function running...")
            }, delayTime)
        } catch (e: Exception) {
            Log.d("autoTransitionAfter", e.toString())
        }
    }

    private fun setupListeners() {
        AppUtils.setDebouncedClickListener(binding.btnNext, 500) {
            AppUtils.shakeImageView(binding.btnNext, 300)
            // The flag is read before the next line resets it to false, so the routing below still
            // follows the mode this screen was opened in.
            val isFromSplash = AppUtils.getBooleanPref(
                this@NTDViewLanguageActivity,
                "IS_FROM_SPLASH",
                false
            )
            AppUtils.putBooleanPref(this@NTDViewLanguageActivity, "IS_FROM_SPLASH", false)
            // Saves whatever stringLanguage holds: the value from the last list pick, or else the
            // value detectDeviceLanguage loaded.
            AppUtils.putStringPref(
                this@NTDViewLanguageActivity,
                "preference_selected_language",
                stringLanguage
            )
            AppUtils.putBooleanPref(
                this@NTDViewLanguageActivity,
                "LANGUAGE_FIRST",
                true
            )

            // From splash, only this activity is replaced by onboarding. Otherwise finishAffinity
            // also finishes the activities below it in the task, so the main screen is left alone
            // in the task.
            if (isFromSplash) {
                startActivity(Intent(
                    this@NTDViewLanguageActivity,
                    NTDViewOnBoardingActivity::class.java
                ))
                finish()
            } else {
                startActivity(Intent(
                    this@NTDViewLanguageActivity,
                    NTDViewMainActivity::class.java
                ))
                finishAffinity()
            }
        }

        binding.ivBack.setOnClickListener {
            AppUtils.shakeImageView(binding.ivBack, 300)
            onBackPressed()
        }

        languageAdapter.setCallback(object : LanguageCallback {
            override fun onItemSelected(language: String, position: Int) {
                stringLanguage = language
                languageAdapter.hideLoading()
                languageAdapter.setSelectedPosition(position)
                // This is the only place that re-enables Next after splash mode disabled it.
                binding.btnNext.alpha = 1.0f
                binding.btnNext.isEnabled = true

                AppUtils.putBooleanPref(
                    this@NTDViewLanguageActivity,
                   "LANGUAGE_FIRST_DEFAULT_LOCALE",
                    true
                )


                // The preloaded select ad appears only in splash mode and only once its load has
                // finished. If the load is still running, onAdLoaded just stores the ad, because
                // loadNativeSelectAd was called with refreshAd false.
                if (AppUtils.getBooleanPref(
                        this@NTDViewLanguageActivity,
                        "IS_FROM_SPLASH",
                        false
                    ) && (nativeAd != null)
                ) {
                    refreshNativeAd()
                }

                // Titles change only when the value equals one of the display names checked in
                // updateTitles. Any other value leaves the previous text.
                updateTitles(stringLanguage)
            }
        }
        )
    }

    private fun setupRecyclerView() {
        try {
            binding.rvLanguage.apply {
                layoutManager = LinearLayoutManager(
                    this@NTDViewLanguageActivity,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                val savedLanguage: String =
                    AppUtils.getStringPref(
                        this@NTDViewLanguageActivity,
                        "preference_selected_language",
                        ""
                    ).toString()
                if (savedLanguage.isEmpty()) {
                    languageAdapter.submitData(languageItems, -1)
                } else {
                    languageAdapter.submitData(languageItems, -1)
                }
                adapter = languageAdapter
            }
        } catch (ex: Exception) {
            // Empty
        }
    }

    /**
     * With refreshAd true the ad goes on screen as soon as it loads. With false it is only kept in
     * nativeAd.
     */
    private fun loadNativeSelectAd(refreshAd: Boolean) {
        if (!AdGate.isAllowed(this))  {
            nativeAd = null
            return
        }

        // The nativeAd == null check stops a second request while an ad is already held. If any
        // condition fails, nativeAd is cleared.
        if (NetworkStatusHelper.getInstance(this).isConnected &&
            AdConfig.isLoadNativeLanguageSelect && nativeAd == null) {

            AdManager.getInstance().loadNativeAd(
                this, getString(R.string.native_language_select), object : AdLoadCallback() {
                    override fun onAdFailed() {
                        super.onAdFailed()
                        nativeAd=null
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        nativeAd=null
                    }

                    override fun onAdLoaded(nativeAdx: NativeAd) {
                        nativeAd = nativeAdx
                        if (refreshAd) {
                            refreshNativeAd()
                        }
                    }
                }
            )
        } else {
            nativeAd = null
        }
    }

    /**
     * Runs only outside splash mode, from populateLanguages and from onRestart. When ads are
     * gated, the device is offline, or AdConfig turns this ad off, the container is hidden and
     * emptied.
     */
    private fun loadNativeSettingAd() {
        if (!AdGate.isAllowed(this) ||
            !NetworkStatusHelper.getInstance(this).isConnected ||
            !AdConfig.isLoadNativeSetting) {
            AppUtils.hideView(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            return
        }

        // A cached ad from NativeAdHolder is drawn straight away. Only when none is cached does
        // the coroutine ask showAllNative to fill the container.
        if (NativeAdHolder.getAllAd() != null) {
            // The full layout is used when AdManager.getInstance().isPremium is true, and the regular one otherwise. The
            // same rule picks the layout in every ad method here.
            val layoutId = if (AdManager.getInstance().isPremium) {
                R.layout.native_ads_home_full
            } else {
                R.layout.native_ads_home
            }
            val adView = LayoutInflater.from(this)
                .inflate(layoutId, null) as NativeAdView
            binding.nativeAds.apply {
                removeAllViews()
                addView(adView)
            }
            AdManager.getInstance().populateNativeAdView(NativeAdHolder.getAllAd(), adView)
            return
        }
        // lifecycleScope cancels this coroutine when the activity is destroyed, so a pending fill
        // cannot outlive the screen.
        lifecycleScope.launch {
            val layoutId = if (AdManager.getInstance().isPremium) {
                R.layout.native_ads_home_full
            } else {
                R.layout.native_ads_home
            }
            NativeAdHolder.showAllNative(this@NTDViewLanguageActivity, binding.nativeAds, layoutId)
        }
    }

    /**
     * Splash-mode ad, shown under the button as soon as it loads. A failed load, a thrown
     * exception or a disallowed condition each empties the container but does not hide it.
     */
    private fun loadNativeLanguageAd() {
        if (!AdGate.isAllowed(this) ||
            !NetworkStatusHelper.getInstance(this).isConnected ||
            !AdConfig.isLoadNativeLanguage) {
            binding.nativeAds.removeAllViews()
            return
        }

        try {
            AdManager.getInstance().loadNativeAd(
                this,
                getString(R.string.native_language),
                object : AdLoadCallback() {
                    override fun onAdFailed() {
                        binding.nativeAds.removeAllViews()
                    }

                    override fun onAdLoaded(ad: NativeAd) {
                        val layoutId = if (AdManager.getInstance().isPremium) {
                            R.layout.native_ads_below_button_full
                        } else {
                            R.layout.native_ads_below_button
                        }
                        val adView = LayoutInflater
                            .from(this@NTDViewLanguageActivity)
                            .inflate(layoutId, null) as NativeAdView
                        binding.nativeAds.apply {
                            removeAllViews()
                            addView(adView)
                        }
                        AdManager.getInstance().populateNativeAdView(ad, adView)
                    }
                }
            )
        } catch (_: Exception) {
            binding.nativeAds.removeAllViews()
        }
    }

    /**
     * Branch order matters. Example: a pt_BR locale lowercases to pt_br, which hits the pt_br
     * branch before the general pt_ branch, so Brazil wins over Portuguese.
     */
    private fun detectDeviceLanguage() {
        try {

            // locales[0] is the first entry in the system locale list, and its toString gives
            // forms such as en_US.
            currentLanguageName = Resources.getSystem().configuration.locales[0].toString()
            currentLanguageName = when {
                currentLanguageName.lowercase(Locale.ROOT).startsWith("in_") -> {
                    getString(R.string.indonesian)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("es_") -> {
                    getString(R.string.spanish)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("fr_") -> {
                    getString(R.string.french)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("pt_br") -> {
                    getString(R.string.brazil)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("pt_") -> {
                    getString(R.string.portuguese)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("hi_") -> {
                    getString(R.string.hindi)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("de_") -> {
                    getString(R.string.german)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("ms_") -> {
                    getString(R.string.malaysia)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("ar_") -> {
                    getString(R.string.arabic)
                }
                // From here on the prefixes have no underscore, so any locale string that starts
                // with these letters matches, for example tr or ja_JP.
                currentLanguageName.lowercase(Locale.ROOT).startsWith("tr") -> {
                    getString(R.string.turkish)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("ja") -> {
                    getString(R.string.japanese)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("ko") -> {
                    getString(R.string.korean)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("bn") -> {
                    getString(R.string.bengali)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("zh") -> {
                    getString(R.string.chinese)
                }
                currentLanguageName.lowercase(Locale.ROOT).startsWith("ru") -> {
                    getString(R.string.russian)
                }
                else -> {
                    getString(R.string.english)
                }
            }

        } catch (e: Exception) {
            // Any failure while reading the locale falls back to English.
            currentLanguageName = getString(R.string.english)
        }
        // Written only when the preference is empty, so a language chosen earlier is never
        // replaced by the system locale.
        if (AppUtils.getStringPref(
                this@NTDViewLanguageActivity,
                "preference_selected_language",
                ""
            ).toString().isEmpty()
        ) {
            AppUtils.putStringPref(
                this@NTDViewLanguageActivity,
                "preference_selected_language",
                currentLanguageName
            )
        }
        stringLanguage =
            AppUtils.getStringPref(this@NTDViewLanguageActivity, "preference_selected_language", "").toString()
        updateTitles(stringLanguage)
        // Matching is by display name. A name missing from the list, such as the one chosen for an
        // ms_ locale, gives -1, and the list keeps its order.
        val index = languageItems.indexOfFirst { it.name == stringLanguage }

        // Move the selected language to the fourth position of the list
        if (index >= 0) {
            // Example: a saved Spanish at index 1 is removed, which shifts French, Hindi and
            // Portuguese up by one. Inserting at 3 then gives English, French, Hindi, Spanish,
            // Portuguese and so on. The list has sixteen entries here, so index 3 is always valid.
            val foundItem = languageItems.removeAt(index)
            languageItems.add(3, foundItem)
        }
    }


    /**
     * Shows nativeAd in the below-button layout. NetworkStatusHelper and
     * AppUtils.isNetworkConnected must both report a connection and AdConfig must allow the select
     * ad. Otherwise the container is hidden and emptied.
     */
    private fun refreshNativeAd() {
        if (!AdConfig.isLoadNativeLanguageSelect ||
            !NetworkStatusHelper.getInstance(this).isConnected ||
            !AppUtils.isNetworkConnected(this)) {
            AppUtils.hideView(binding.nativeAds)
            binding.nativeAds.removeAllViews()
            return
        }

        if (nativeAd != null) {
            val layoutId = if (AdManager.getInstance().isPremium) {
                R.layout.native_ads_below_button_full
            } else {
                R.layout.native_ads_below_button
            }
            val adView = LayoutInflater.from(this).inflate(
                layoutId, null) as NativeAdView
            binding.nativeAds.apply {
                removeAllViews()
                addView(adView)
            }
            AdManager.getInstance().populateNativeAdView(nativeAd, adView)
        }
    }

    /**
     * Sets the splash-mode header and prompt in the chosen language by comparing the name with
     * localized display strings. Brazil and Portuguese share the same text, and a name with no
     * branch leaves the current text unchanged.
     */
    private fun updateTitles(nameLanguage: String) {
        if (nameLanguage == getString(R.string.english)) {
            binding.tvTitleStart.text = "Language"
            binding.tvContent.text = "Please select language to continue"
        } else if (nameLanguage == getString(R.string.french)) {
            binding.tvTitleStart.text = "Langue"
            binding.tvContent.text = "Veuillez sélectionner la langue pour continuer"
        } else if (nameLanguage == getString(R.string.hindi)) {
            binding.tvTitleStart.text = "भाषा"
            binding.tvContent.text = "कृपया जारी रखने के लिए भाषा चुनें"
        } else if (nameLanguage == getString(R.string.brazil)) {
            binding.tvTitleStart.text = "Linguagem"
            binding.tvContent.text = "Selecione o idioma para continuar"
        } else if (nameLanguage == getString(R.string.spanish)) {
            binding.tvTitleStart.text = "Idioma"
            binding.tvContent.text = "Por favor seleccione el idioma para continuar"
        } else if (nameLanguage == getString(R.string.malaysia)) {
            binding.tvTitleStart.text = "Bahasa"
            binding.tvContent.text = "Sila pilih bahasa untuk meneruskan"
        } else if (nameLanguage == getString(R.string.german)) {
            binding.tvTitleStart.text = "Sprache"
            binding.tvContent.text = "Bitte wählen Sie die Sprache aus, um fortzufahren"
        } else if (nameLanguage == getString(R.string.arabic)) {
            binding.tvTitleStart.text = "لغة"
            binding.tvContent.text = "الرجاء تحديد اللغة للمتابعة"
        } else if (nameLanguage == getString(R.string.turkish)) {
            binding.tvTitleStart.text = "Dil"
            binding.tvContent.text = "Devam etmek için lütfen dili seçin"
        } else if (nameLanguage == getString(R.string.korean)) {
            binding.tvTitleStart.text = "언어"
            binding.tvContent.text = "계속하려면 언어를 선택하세요."
        } else if (nameLanguage == getString(R.string.japanese)) {
            binding.tvTitleStart.text = "言語"
            binding.tvContent.text = "続行するには言語を選択してください"
        } else if (nameLanguage == getString(R.string.russian)) {
            binding.tvTitleStart.text = "Язык"
            binding.tvContent.text = "Пожалуйста, выберите язык, чтобы продолжить"
        } else if (nameLanguage == getString(R.string.chinese)) {
            binding.tvTitleStart.text = "语言"
            binding.tvContent.text = "请选择语言以继续"
        } else if (nameLanguage == getString(R.string.bengali)) {
            binding.tvTitleStart.text = "ভাষা"
            binding.tvContent.text = "চালিয়ে যেতে ভাষা নির্বাচন করুন"
        } else if (nameLanguage == getString(R.string.portuguese)) {
            binding.tvTitleStart.text = "Linguagem"
            binding.tvContent.text = "Selecione o idioma para continuar"
        }
    }

    /**
     * Called by the base class. populateLanguages must come before setupListeners, because it
     * prepares the list and stringLanguage that the listeners depend on.
     */
    override fun initViews() {
        populateLanguages()
        setupListeners()
    }

    /**
     * onRestart runs when the user comes back from another activity. The setting ad is reloaded
     * then only outside splash mode.
     */
    override fun onRestart() {
        super.onRestart()
        if (!AppUtils.getBooleanPref(
                this@NTDViewLanguageActivity,
                "IS_FROM_SPLASH",
                false
            )
        ) {
            loadNativeSettingAd()
        }
    }


    override fun onResume() {
        super.onResume()

        // The order matters here. When CALLING_CALLING is set, the later disable call wins, so
        // app-resume handling stays off for this activity.
        AdsManager.getInstance().enableAppResume(NTDViewLanguageActivity::class.java)

        if (AppUtils.getBooleanPref(
                this@NTDViewLanguageActivity,
                "CALLING_CALLING",
                false
            )
        ) {
            AdsManager.getInstance().disableAppResume(NTDViewLanguageActivity::class.java)
        }

        // On every resume in splash mode, an intro native ad is preloaded through NativeAdHolder
        // if AdConfig allows it.
        if (AppUtils.getBooleanPref(
                this@NTDViewLanguageActivity,
                "IS_FROM_SPLASH",
                false
            )
        ) {
            if (AdConfig.isLoadNativeIntro1) {
                NativeAdHolder.loadIntroNative(this)
            }
        }
    }
}
