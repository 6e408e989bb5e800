package st.loud.air.horn.prank.sound.objects

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

object InAppReview {

    /**
     * The first call only records a start time. After that, a review is requested once at least 7
     * days (604800000 ms) have passed since the stored time, and only while the network is online.
     */
    fun create(context: Context) {
        if (SettingsApp.getInAppReview()) {
            val timeInstall = SettingsApp.loadLong(
                context, S.Key.SETTINGS_IN_APP_REVIEW_TIME, 0L
            )

            // A stored 0 means no start time has been saved yet.
            if (timeInstall == 0L) {
                SettingsApp.saveLong(
                    context, S.Key.SETTINGS_IN_APP_REVIEW_TIME, GeneralFun.nowTime()
                )
            } else {
                if (GeneralFun.nowTime() >= timeInstall + 604800000L) { // 7 days
                    if (GeneralFun.isNetworkOnline(context)) {
                        showReview(context)
                    }
                }
            }
        }
    }

    private fun showReview(context: Context) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = task.result
                // This cast requires create() to receive an Activity context; any other Context
                // throws ClassCastException here.
                val flow = manager.launchReviewFlow(context as Activity, reviewInfo)
                flow.addOnCompleteListener {
                    // The flow has finished. The API does not indicate whether the user
                    // reviewed or not, or even whether the review dialog was shown. Thus, no
                    // matter the result, we continue our app flow.
                    SettingsApp.saveBoolean(
                        context, S.Key.SETTINGS_IN_APP_REVIEW, false
                    )
                }.addOnFailureListener{
                    // Fail in onComplete
                    showReviewError(context)
                }
            } else {
                // There was some problem, postpone the next attempt.
                showReviewError(context)
            }
        }
    }

    /**
     * Storing the current time restarts the 7-day wait, so a failed attempt is retried a week
     * later at the earliest.
     */
    private fun showReviewError(context: Context) {
        SettingsApp.saveLong(
            context, S.Key.SETTINGS_IN_APP_REVIEW_TIME, GeneralFun.nowTime()
        )
    }
}
