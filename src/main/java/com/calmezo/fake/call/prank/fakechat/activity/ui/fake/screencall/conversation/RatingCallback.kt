/*
 * Handles the three button outcomes of a rating dialog shown by the conversation activity,
 * recording the outcome in preferences and then closing the dialog and finishing the activity. A
 * rating or a completed in-app review sets the RATED flag, while a dismissal increments
 * COUNT_BACK_MESS instead. The five-star path is asynchronous: it requests review info, launches
 * the Play review flow with it, and finishes the activity only when that flow completes.
 */
package com.calmezo.fake.call.prank.fakechat.activity.ui.fake.screencall.conversation

import android.widget.Toast
import com.calmezo.fake.call.prank.fakechat.R
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import rating.dialog.RatingDialog
import app.util.AppUtils

class RatingCallback(private val ratingDialog: RatingDialog,private val activity: NTDViewMyConversationTelegramActivity) : RatingDialog.OnPressListener {
    override fun onRate() {
        ratingDialog.dismiss()
        activity.applyDialogFlags(ratingDialog)
        Toast.makeText(activity, activity.getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT).show()
        AppUtils.putBooleanPref(activity,"RATED",true)
        activity.finish()
    }

    override fun onDismiss() {
        // Defaults to 1 when unset, so the first dismissal stores 2.
        val countBackMess = AppUtils.getIntPref(activity.applicationContext,"COUNT_BACK_MESS",1)
        AppUtils.putIntPref(activity.applicationContext,"COUNT_BACK_MESS",countBackMess+1)
        ratingDialog.dismiss()
        activity.applyDialogFlags(ratingDialog)
        activity.finish()
    }

    override fun onFiveStars() {
        activity.let {
            val manager = ReviewManagerFactory.create(it)
            val task = manager.requestReviewFlow()

            task.addOnCompleteListener {
                onReviewInfoReady(manager,activity,ratingDialog,it)
            }
        }
    }

    private fun onReviewInfoReady(
        manager: ReviewManager,
        activity: NTDViewMyConversationTelegramActivity,
        dialogRating: RatingDialog,
        task: Task<ReviewInfo>
    ) {
        // On failure nothing happens here, so the dialog stays open and the activity keeps
        // running.
        if (task.isSuccessful) {
            val reviewInfo = task.result // khi success
            val flow = manager.launchReviewFlow(activity, reviewInfo!!)
            flow.addOnCompleteListener {
                onReviewFlowComplete(activity,dialogRating,it)
            }
        }
    }

    private fun onReviewFlowComplete(
        activity: NTDViewMyConversationTelegramActivity,
        dialogRating: RatingDialog,
        it: Task<Void>
    ) {
        // Runs whether or not the user actually submitted a review, since the completed task is
        // not inspected.
        AppUtils.putBooleanPref(activity,"RATED",true)
        dialogRating.dismiss()
        activity.applyDialogFlags(dialogRating)
        activity.finish()

    }
}
