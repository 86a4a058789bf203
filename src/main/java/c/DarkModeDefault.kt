package c

import android.content.res.Configuration
import android.content.res.Resources

/** The default test for a dark system bar: [detectDarkMode] is true while the configuration is in night mode. */
object DarkModeDefault {
    @JvmField
    val detectDarkMode: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
