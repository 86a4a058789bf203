package app.ui.text

import android.text.SpannableString
import android.text.Spanned
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Turns the text of a terms and conditions view into a link to the terms of use.
 */
object LinkTextHelper {
    const val TERMS_URL = "https://company.example/term-of-use"

    /** Wraps the whole text of tv in a link; the caller sets the movement method that makes it tappable. */
    @JvmStatic
    fun prepareLinkView(tv: TextView) {
        val text = SpannableString(tv.text)
        text.setSpan(URLSpan(TERMS_URL), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tv.text = text
    }
}
