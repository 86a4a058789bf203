package app.ui.util

import android.text.TextUtils

/**
 * A text for an HTML body: one that holds markup goes as it is; plain text is escaped and its
 * line breaks kept as <br>.
 */
fun prepareHtml(text: String): String =
    if (Regex("<[a-zA-Z/][^>]*>").containsMatchIn(text)) text
    else TextUtils.htmlEncode(text).replace("\r\n", "\n").replace("\n", "<br>")
