package app.logging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Hands content to other apps through the system share sheet, writes the screens' debug lines and
 * asks for the in-app review.
 */
object AppHelpers {

    /** Shares the files (content URIs) of one MIME type, letting the receiving app read them. */
    @JvmStatic
    fun shareFiles(context: Context, uris: List<Uri>, mimeType: String) {
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        }
        intent.type = mimeType
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Shares text as plain text. */
    @JvmStatic
    fun shareText(context: Context, text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_TEXT, text)
            .setType("text/plain")
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Opens url in a custom tab (the browser's in-app view). */
    @JvmStatic
    fun openCustomTab(context: Context, url: String) {
        val intent = CustomTabsIntent.Builder().build()
        intent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.launchUrl(context, Uri.parse(url))
    }

    /** Writes value to the debug log under tag. */
    @JvmStatic
    fun logDebug(tag: String, value: Any?) {
        Log.d(tag, value.toString())
    }

    /**
     * Asks Play for its in-app review card over context, an activity; Play decides whether the
     * card shows.
     */
    @JvmStatic
    fun requestInAppReview(context: Context) {
        val manager = ReviewManagerFactory.create(context)
        manager.requestReviewFlow().addOnSuccessListener { info -> manager.launchReviewFlow(context as Activity, info) }
    }
}
