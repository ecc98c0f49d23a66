/*
 * A screen for picking a call-screen theme from a two-column grid, which saves the pick under the
 * "THEME" preference. initViews reads the saved theme and the "VIDEO_OR_CALL" extra, then wires
 * the clicks. onResume rebuilds the list every time the screen comes back: phone or app themes
 * with the tab bar for a call, or a fixed three-item list with the tab bar hidden for video. The
 * chosen name is kept in selectedTheme, which the adapter callback updates and which is written
 * back only when Done is pressed.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.cache.AppCache
import com.calmezo.fake.call.prank.fakechat.R
import app.binding.ChooseThemesBinding as ActivityChooseThemesBinding
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.AdManager
import com.nlbn.ads.util.AdsManager
import com.nlbn.ads.util.NetworkStatusHelper
import kotlinx.coroutines.launch
import app.list.ThemeAdapter
import app.model.ThemeItem
import app.promo.NativeAdHolder
import app.promo.NetworkChecker
import app.promo.ProgressCallback
import app.interview.AdConfig
import app.util.getBooleanPref
import app.util.gone
import app.util.onClick
import app.util.visible

class NTDViewChooseThemesActivity :
    ChooseThemesBaseActivity<ActivityChooseThemesBinding>(ActivityChooseThemesBinding::inflate) {

    /**
     * The Lazy is kept as its own field and used as the delegate below, so the adapter is built on
     * first access and then reused by every list rebuild.
     */
    private val themeAdapterLazy = lazy { ThemeAdapter() }
    private val themeAdapter: ThemeAdapter by themeAdapterLazy


    /**
     * Holds a theme display name, not an index; each show method compares it with string resources
     * to find which position to highlight.
     */
    private var selectedTheme: String = ""

    /**
     * Rebuilt by each show method; the adapter callback indexes into it by position, so it must
     * hold the same items the adapter was last given.
     */
    private var themes = mutableListOf<ThemeItem>()
    /**
     * Only "CALL" and "VIDEO" lead to a list in onResume; any other value leaves the grid
     * unchanged.
     */
    private var callType: String = ""

    private fun loadSavedSettings() {
        val defaultTheme = getString(R.string.ios15)
        // Falls back to the iOS 15 name when nothing was saved, so a first visit highlights
        // position 0 of the phone list.
        selectedTheme = AppCache.getDefaultPref(
            this,
            "THEME",
            defaultTheme
        ).toString()
        // Kept hidden until loadNativeAd runs; each of its four branches makes Done visible again.
        binding.btnDone.visibility = View.INVISIBLE
        // The "CALL" default applies only when extras exist but lack the key; if intent or extras
        // are null the chain gives null, and toString turns it into "null".
        callType = intent?.extras?.getString("VIDEO_OR_CALL", "CALL").toString()
        loadNativeAd()
    }

    private fun bindClickListeners() {
        binding.rlPhone.setOnClickListener { onPhoneTabClick(it) }
        binding.rlApp.setOnClickListener { onAppTabClick(it) }
        // Changing the selection only updates memory and the highlight; nothing is saved until
        // Done is pressed.
        themeAdapter.setCallback(object : ProgressCallback {
            override fun onProgress(position: Int) {
                selectedTheme = themes[position].name
                themeAdapter.setSelectedPosition(position)
            }
        })
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.btnDone.onClick(2000L) {
            // The pick is saved before leaving, so leaving through the back arrow instead discards
            // it.
            AppCache.putDefaultPref(this@NTDViewChooseThemesActivity, "THEME", selectedTheme)
            this@NTDViewChooseThemesActivity.onBackPressed()
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onPhoneTabClick(view: View) {
        selectTab(getString(R.string.phone))
    }

    private fun onAppTabClick(view: View) {
        selectTab(getString(R.string.app))
    }

    override fun initViews() {
        loadSavedSettings()
        bindClickListeners()
    }

    private fun showAppThemes() {
        themes.clear()
        val messenger: String = this.getString(R.string.messenger)
        val whatsapp: String = this.getString(R.string.whatsapp)
        // Replaces the list object instead of refilling the cleared one; the callback reads the
        // field when it fires, so it still sees this new list.
        themes = mutableListOf(
            ThemeItem(messenger, R.drawable.theme_messenger, false),
            ThemeItem(
                whatsapp,
                R.drawable.theme_whatsapp,
                false
            )
        )
        binding.rvTheme.layoutManager = GridLayoutManager(this, 2)
        themeAdapter.setData(themes, 0)
        // Messenger maps to 0 and WhatsApp to 1; a saved phone theme such as iOS 15 falls to the
        // -1 branch.
        if (selectedTheme == this.getString(R.string.messenger)) {
            themeAdapter.setData(themes, 0)
        } else if (selectedTheme == this.getString(R.string.whatsapp)) {
            themeAdapter.setData(themes, 1)
        } else {
            themeAdapter.setData(themes, -1)
        }
        binding.rvTheme.adapter = themeAdapter
    }

    private fun showPhoneThemes() {
        themes.clear()
        var text = this.getString(R.string.ios15)
        themes.add((ThemeItem(text, R.drawable.theme_ios15, false)))
        text = this.getString(R.string.ios17)
        themes.add((ThemeItem(text, R.drawable.theme_ios17, false)))
        text = this.getString(R.string.samsung)
        themes.add((ThemeItem(text, R.drawable.theme_samsung, false)))
        text = this.getString(R.string.realme)
        themes.add((ThemeItem(text, R.drawable.theme_realme, false)))
        // A new two-column layout manager is set on every rebuild.
        binding.rvTheme.layoutManager = GridLayoutManager(this, 2)
        // Indices follow the order of the adds above, for example Samsung was added third and so
        // maps to 2.
        when (selectedTheme) {
            this.getString(R.string.ios15) -> {
                themeAdapter.setData(themes, 0)
            }

            this.getString(R.string.ios17) -> {
                themeAdapter.setData(themes, 1)
            }

            this.getString(R.string.samsung) -> {
                themeAdapter.setData(themes, 2)
            }

            this.getString(R.string.realme) -> {
                themeAdapter.setData(themes, 3)
            }

            else -> {
                themeAdapter.setData(themes, -1)
            }

        }
        binding.rvTheme.adapter = themeAdapter
    }

    /**
     * Its order differs from the app list: Messenger is index 1 here but index 0 in showAppThemes.
     */
    private fun showMessengerWhatsappThemes() {
        themes.clear()
        var theme = this.getString(R.string.ios17)
        themes.add((ThemeItem(theme, R.drawable.theme_ios17, false)))
        theme = this.getString(R.string.messenger)
        themes.add((ThemeItem(theme, R.drawable.theme_messenger, false)))
        theme = this.getString(R.string.whatsapp)
        themes.add((ThemeItem(theme, R.drawable.theme_whatsapp, false)))
        binding.rvTheme.layoutManager = GridLayoutManager(this, 2)
        when (selectedTheme) {

            this.getString(R.string.ios17) -> {
                themeAdapter.setData(themes, 0)
            }

            this.getString(R.string.messenger) -> {
                themeAdapter.setData(themes, 1)
            }

            this.getString(R.string.whatsapp) -> {
                themeAdapter.setData(themes, 2)
            }

            else -> {
                themeAdapter.setData(themes, -1)
            }

        }
        binding.rvTheme.adapter = themeAdapter
    }

    /**
     * With a cached ad from NativeAdHolder it inflates and fills the view right away; without one
     * it asks the holder to load and show into the container inside a coroutine.
     */
    private fun loadNativeAd() {
        // Shows the native ad only when all checks pass and the remote flag is set; otherwise its container is hidden
        if (NetworkChecker.isConnected(this) && NetworkStatusHelper.getInstance(this).isConnected) {
            if (AdConfig.isLoadNativeTheme) {
                val nativeAds = NativeAdHolder.getAllAd()
                if (nativeAds == null) {
                    // lifecycleScope ties this coroutine to the activity, so it is cancelled when
                    // the screen is destroyed.
                    lifecycleScope.launch {
                        val layout =
                            if (AdManager.getInstance().isPremium) R.layout.native_ads_home_full else R.layout.native_ads_home
                        NativeAdHolder.showAllNative(
                            this@NTDViewChooseThemesActivity,
                            binding.nativeAds,
                            layout
                        )
                    }
                    binding.btnDone.visibility = View.VISIBLE
                } else {
                    val layout =
                        if (AdManager.getInstance().isPremium) R.layout.native_ads_home_full else R.layout.native_ads_home
                    // Inflated with no parent, then the container is emptied first so it holds
                    // only this one ad view.
                    val adView = LayoutInflater.from(this).inflate(layout, null) as NativeAdView
                    binding.nativeAds.removeAllViews()
                    binding.nativeAds.addView(adView)
                    AdManager.getInstance().populateNativeAdView(nativeAds, adView)
                    binding.btnDone.visibility = View.VISIBLE
                }
            } else {
                // When the remote flag is off, the container is hidden and emptied, the same as
                // when there is no network.
                binding.nativeAds.gone()
                binding.nativeAds.removeAllViews()
                binding.btnDone.visibility = View.VISIBLE
            }
        } else {
            binding.nativeAds.gone()
            binding.nativeAds.removeAllViews()
            binding.btnDone.visibility = View.VISIBLE
        }
    }

    /**
     * Swaps the text colours and indicator views, then loads the matching list; a tab string
     * matching neither resource changes nothing.
     */
    private fun selectTab(tab: String) {
        if (tab == this.getString(R.string.phone)) {
            binding.tvPhone.setTextColor(ContextCompat.getColor(this, R.color.color_0E3668))
            binding.tvApp.setTextColor(ContextCompat.getColor(this, R.color.color_797F96))
            binding.vPhone.visible()
            binding.vPhoneDis.gone()
            binding.vApp.gone()
            binding.vAppDis.visible()
            showPhoneThemes()
        } else if (tab == this.getString(R.string.app)) {
            binding.tvPhone.setTextColor(ContextCompat.getColor(this, R.color.color_797F96))
            binding.tvApp.setTextColor(ContextCompat.getColor(this, R.color.color_0E3668))
            binding.vPhone.gone()
            binding.vPhoneDis.visible()
            binding.vApp.visible()
            binding.vAppDis.gone()
            showAppThemes()
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt from selectedTheme on each resume, so the highlight shows the
        // in-memory pick even if it was never saved.
        if (callType == "CALL") {
            // The list follows the tab that is marked, Phone or App.
            if (binding.vApp.visibility == View.VISIBLE) showAppThemes() else showPhoneThemes()
            binding.llPage.visible()
        } else if (callType == "VIDEO") {
            showMessengerWhatsappThemes()
            binding.llPage.gone()
        }

        // Resume ads are enabled first and then switched off below when the "CALLING_CALLING"
        // preference is true; the later call wins, so this order matters.
        AdsManager.getInstance().enableAppResume(NTDViewChooseThemesActivity::class.java)

        if (getBooleanPref(this, "CALLING_CALLING", false)) {
            AdsManager.getInstance().disableAppResume(NTDViewChooseThemesActivity::class.java)
        }
    }
}
