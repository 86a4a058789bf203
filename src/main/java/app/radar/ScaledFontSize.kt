/*
 * Gives the app's text size for a size: the system font scale is divided out and the user's in-app
 * factor applied.
 */
package app.radar

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.types.AppLanguage
import java.util.Locale
import app.attachment.SessionStore as SharedPrefs

@Composable
@JvmName("scaledFontSize")
fun scaledFontSize(fontSize: TextUnit): TextUnit {
    val sharedPrefs = org.koin.core.context.GlobalContext.get().get<SharedPrefs>()
    // While isFirstTimeOpenApp is true or unset, the device language is used; otherwise the saved
    // one.
    val language = if (sharedPrefs.prefs.getBoolean("isFirstTimeOpenApp", true)) {
        Locale.getDefault().language
    } else {
        sharedPrefs.language
    }
    val languages = AppLanguage.values().map { it.value }
    return if (languages.contains(language)) {
        // Example: 16 sp at font scale 1.25 gives 12.8, times an appFontSize of 1.0 gives 12.8 sp.
        val scaled = fontSize.value / LocalDensity.current.fontScale
        (sharedPrefs.appFontSize * scaled).sp
    } else {
        val scaled = fontSize.value / LocalDensity.current.fontScale
        (sharedPrefs.appFontSize * scaled).sp
    }
}
