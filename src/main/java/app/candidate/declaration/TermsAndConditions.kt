package app.candidate.declaration

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.text.LinkTextHelper

/** Opens the terms of use, the page that the sign-up's terms link names, in a browser. */
fun openTermsAndConditions(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(LinkTextHelper.TERMS_URL)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
