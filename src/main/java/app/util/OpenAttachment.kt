/*
 * Opens a local file in whichever installed app can view it. The path becomes a content URI from
 * Android N (API 24) on, or a plain file URI below that. Read access on that URI is granted to
 * each app whose activity answers the view intent, and the intent is then started from the
 * fragment.
 */
package app.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Opens the file at path with ACTION_VIEW. Every exception, including a null from fragment.activity, is
 * caught and reported through onError with the same "no supported apps" message.
 */
fun openAttachment(
    fragment: Fragment,
    path: String,
    mime: String,
    onError: (String) -> Unit) {
    try {
        val downloadedFile = File(path)
        val intent = Intent(Intent.ACTION_VIEW)
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the app's package name plus ".provider". It must match a
            // FileProvider declared under that name, or getUriForFile throws and the catch below
            // reports it as the error.
            uri = FileProvider.getUriForFile(
                fragment.requireContext(),
                fragment.requireContext().applicationContext.packageName + ".provider",
                downloadedFile
            )
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        } else {
            uri = Uri.fromFile(downloadedFile)
        }
        val context = fragment.activity!!
        val intentActivities = context.packageManager
            .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

        // Grants read access to every package returned by the query, so the chosen viewer can open
        // the content URI.
        intentActivities.forEach {
            val packageName = it.activityInfo.packageName
            fragment.requireContext().grantUriPermission(packageName, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        intent.setDataAndType(uri, mime)
        fragment.startActivity(intent)
    } catch (th: Exception) {
        Log.w("Document Viewer", "Error: No supported apps on the device to open the attachment")
        onError("Error: No supported apps on the device to open the attachment")
    }
}
