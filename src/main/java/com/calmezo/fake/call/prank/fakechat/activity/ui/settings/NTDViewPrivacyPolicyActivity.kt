/*
 * Shows the app version and a link that opens the privacy policy. Before leaving for the policy,
 * app-resume handling is turned off. onResume turns it back on, unless the "CALLING_CALLING" flag
 * is set.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.settings

import android.view.View
import com.calmezo.fake.call.prank.fakechat.R
import com.nlbn.ads.util.AdsManager
import app.binding.PrivacyPolicyBinding as ActivityPrivacyPolicyBinding
import app.promo.PolicyOpener
import app.util.AppUtils
import base.BaseBindingActivity

class NTDViewPrivacyPolicyActivity : BaseBindingActivity<ActivityPrivacyPolicyBinding>(
    ActivityPrivacyPolicyBinding::inflate
) {

    private fun bindViews() {
        // The version number is a fixed literal appended to the localized label.
        binding.tvVersion.text = getString(R.string.version) + " 1.2.0"
        binding.ivBack.setOnClickListener { handleBack(it) }
        binding.tvPrivacy.setOnClickListener { openPrivacyPolicy(it) }
    }

    private fun handleBack(view: View) {
        onBackPressed()
    }
    private fun openPrivacyPolicy(view: View) {
        // Turned off so that coming back from the policy does not trigger app-resume handling;
        // onResume turns it on again.
        AdsManager.getInstance().disableAppResume(javaClass)
        PolicyOpener.openPrivacyPolicy(this)
    }

    override fun initContent() {
        bindViews()
    }

    override fun onResume() {
        super.onResume()
        AdsManager.getInstance().enableAppResume(NTDViewPrivacyPolicyActivity::class.java)
        // Checked after enabling, so a set calling flag wins.
        if (AppUtils.getBooleanPref(this, "CALLING_CALLING", false)){
            AdsManager.getInstance().disableAppResume(NTDViewPrivacyPolicyActivity::class.java)
        }
    }
}
