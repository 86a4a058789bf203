/*
 * Builds a media converter chosen by kind. Kind 0 maps an image item to its link; any other kind
 * builds a WebView for the module's video link from a Context.
 */
package app.training.course

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lordazo.features.stafftraining.domain.Course

internal fun ModuleMediaMapper(
    kind: Int,
    module: Course.CourseContent.Module
): (Any) -> Any? = when (kind) {

    // The item must be a Course.CourseContent.Module.Image, or the cast throws ClassCastException.
    0 -> { item ->
        val image = item as Course.CourseContent.Module.Image
        if (module.images[0].image.isNotEmpty()) {
            image.image
        }
        image.imageLink
    }

    else -> { item ->
        WebView(item as Context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A plain WebViewClient keeps link navigation inside this view. JavaScript is on
            // before loadUrl runs.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(module.video.videoLink)
        }
    }
}
