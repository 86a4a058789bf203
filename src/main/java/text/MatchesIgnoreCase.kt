package text

import app.ui.util2.ComposeAndroidUtils

/**
 * True when this text holds other, case ignored (ComposeAndroidUtils.matchesIgnoreCase as an
 * extension): the chat's room and contact search by name.
 */
fun String?.matchesIgnoreCase(other: String?): Boolean = ComposeAndroidUtils.matchesIgnoreCase(this, other)
