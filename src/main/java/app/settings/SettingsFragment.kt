/*
 * Builds a settings screen whose rows open the auto-call-end, language and privacy-policy screens,
 * share a plain-text message, and offer a rating dialog. onCreateView inflates the binding and
 * calls setupViews, which reads stored preferences and wires the click handlers; onResume then
 * refreshes the auto-call time label and the rate row, and turns app-resume ads on or off. The
 * "RATED" boolean preference is the shared state: the dialog's onRated callback or a finished
 * in-app review sets it, and every read of it hides the rate row. The review path runs
 * requestReviewFlow, then launchReviewFlow, then onReviewFlowComplete, and each later step first
 * checks that the fragment is still added.
 */
package app.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calmezo.fake.call.prank.fakechat.R
import com.calmezo.fake.call.prank.fakechat.activity.ui.language.NTDViewLanguageActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.main.NTDViewMainActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.settings.NTDViewAutoCallEndActivity
import com.calmezo.fake.call.prank.fakechat.activity.ui.settings.NTDViewPrivacyPolicyActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.nlbn.ads.util.AdsManager
import app.binding.SettingsBinding
import rating.dialog.RatingDialog as RateDialog
import app.cache.AppCache as AppPrefsHolder
import app.util.AppUtils.getBooleanPref
import app.util.AppUtils.getIntPref
import app.util.AppUtils.getStringPref
import app.util.AppUtils.openActivity
import app.util.AppUtils.putBooleanPref
import app.util.AppUtils.setDebouncedClickListener
import app.util.AppUtils.shakeConstraintLayout

class SettingsFragment : Fragment() {
    private lateinit var binding: SettingsBinding
    /**
     * Stays null until the rate row is first clicked; each click replaces it with a new dialog.
     */
    private var rateDialog: RateDialog? = null
    /**
     * Falls back to the english string resource when no language preference is stored.
     */
    private var selectedLanguage = ""

    /**
     * Sets immersive-sticky and hide-navigation flags on the dialog window, and does nothing while
     * the dialog or its window is null; it runs before show and before each dismiss.
     */
    private fun hideDialogSystemUi() {
        rateDialog?.window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    private fun setupViews() {
        // The rate row is hidden once RATED is true; onResume repeats this check after returning
        // from other screens.
        binding.clRate.visibility = if (getBooleanPref(requireContext(), "RATED", false)) {
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.itemAutoCallEnd.setOnClickListener(this::onAutoCallClick)
        selectedLanguage = getStringPref(
            requireActivity(),
            "preference_selected_language",
            getString(R.string.english)
        ).toString()
        binding.itemLanguage.setOnClickListener(this::onLanguageClick)
        binding.tvLanguage.text = selectedLanguage
        // Each row is debounced at 1000 ms, and its handler shakes the row for 300 ms before
        // acting.
        setDebouncedClickListener(binding.clPrivacyPolicy, 1000L) {
            shakeConstraintLayout(binding.clPrivacyPolicy, 300L)
            openActivity(requireContext(), NTDViewPrivacyPolicyActivity::class.java)
        }
        setDebouncedClickListener(binding.clShare, 1000L) {
            shakeConstraintLayout(binding.clShare, 300L)
            // App-resume handling for the main activity is turned off before the chooser leaves
            // the app; onResume turns it back on.
            AdsManager.getInstance().disableAppResume(NTDViewMainActivity::class.java)
            launchShareSheet()
        }
        setDebouncedClickListener(binding.clRate, 1000L) {
            shakeConstraintLayout(binding.clRate, 300L)
            rateDialog = RateDialog(requireActivity())
            rateDialog?.setListener(object : RateDialog.RateDialogListener {
                override fun onRateRequested() {
                    val reviewManager = ReviewManagerFactory.create(requireContext())
                    // The request is asynchronous, so its result is handled only in the completion
                    // listener.
                    val requestReviewFlow = reviewManager.requestReviewFlow()
                    requestReviewFlow.addOnCompleteListener { request ->
                        launchReviewFlow(reviewManager, this@SettingsFragment, request)
                    }
                }

                override fun onRateLater() {
                    hideDialogSystemUi()
                    rateDialog?.dismiss()
                }

                override fun onRated() {
                    hideDialogSystemUi()
                    rateDialog?.dismiss()
                    // Because true was just stored, the read-back below always yields GONE.
                    putBooleanPref(requireContext(), "RATED", true)
                    binding.clRate.visibility =
                        if (!getBooleanPref(requireContext(), "RATED", false)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.thanks_for_rating),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
            // With cancelling off, the dialog closes only through the later or rated callbacks or
            // a finished review flow.
            rateDialog?.setCancelable(false)
            hideDialogSystemUi()
            rateDialog?.show()
        }
    }

    private fun launchReviewFlow(
        reviewManager: ReviewManager,
        fragment: SettingsFragment,
        request: Task<ReviewInfo>
    ) {
        // A failed request or a detached fragment ends the path here, so RATED stays unchanged.
        if (request.isSuccessful && fragment.isAdded) {
            val reviewInfo = request.result
            val task =
                reviewManager.launchReviewFlow(fragment.requireActivity(), reviewInfo)
            // The listener fires once the flow completes, and onReviewFlowComplete counts any
            // completion as rated.
            task.addOnCompleteListener { task2: Task<Void?>,
                ->
                onReviewFlowComplete(fragment, task2)
            }
        }
    }

    private fun onReviewFlowComplete(fragment: SettingsFragment, task: Task<*>) {
        // The callback may arrive after the fragment is detached, where requireContext would
        // throw.
        if (!fragment.isAdded) return
        putBooleanPref(fragment.requireContext(), "RATED", true)
        fragment.binding.clRate.visibility =
            if (getBooleanPref(fragment.requireContext(), "RATED", false)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        fragment.hideDialogSystemUi()
        fragment.rateDialog?.dismiss()
    }

    private fun onAutoCallClick(view: View) {
        shakeConstraintLayout(binding.itemAutoCallEnd, 300L)
        openActivity(requireContext(), NTDViewAutoCallEndActivity::class.java)
    }

    private fun onLanguageClick(view: View) {
        shakeConstraintLayout(binding.itemLanguage, 300L)
        // FINISH_LANGUAGE is stored before the language screen opens.
        AppPrefsHolder.putBoolean("FINISH_LANGUAGE", true)
        openActivity(requireContext(), NTDViewLanguageActivity::class.java)
    }

    private fun launchShareSheet() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        intent.putExtra(
            Intent.EXTRA_TEXT,
            getString(R.string.app_name) +
                    " \n https://play.google.com/store/apps/details?id=com.intuit.ssp"
        )
        // The chooser is titled with the share_to string.
        startActivity(Intent.createChooser(intent, getString(R.string.share_to)))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding must be assigned before setupViews, which reads it.
        binding = SettingsBinding.inflate(inflater, container, false)
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // An unset preference defaults to 30. For example, 60 shows "1" plus the minute string and
        // 300 shows "5"; any value outside 10, 30, 60 and 300 shows the 10-seconds label, while
        // the stored value stays unchanged.
        when (getIntPref(requireContext(), "AUTO_CALL_TIME", 30)) {
            10 -> binding.tvAutoCallTime.text =
                "10 " + binding.root.context.getString(R.string.seconds)

            30 -> binding.tvAutoCallTime.text =
                "30 " + binding.root.context.getString(R.string.seconds)

            60 -> binding.tvAutoCallTime.text =
                "1 " + binding.root.context.getString(R.string.minute)

            300 -> binding.tvAutoCallTime.text =
                "5 " + binding.root.context.getString(R.string.minute)

            else -> binding.tvAutoCallTime.text =
                "10 " + binding.root.context.getString(R.string.seconds)
        }
        binding.clRate.visibility = if (!getBooleanPref(requireContext(), "RATED", false)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Resume handling is enabled first and then disabled again whenever CALLING_CALLING is
        // true, so that flag decides the final state.
        AdsManager.getInstance().enableAppResume(
            NTDViewMainActivity::class.java
        )

        if (getBooleanPref(requireContext(), "CALLING_CALLING", false)) {
            AdsManager.getInstance()
                .disableAppResume(NTDViewMainActivity::class.java)
        }
    }
}
