package c

import android.content.res.Resources

/**
 * The style of one system bar: the scrim drawn behind it in light and in dark mode, and the test
 * that tells which mode applies.
 */
class SystemBarStyle(
    @JvmField val lightScrim: Int,
    @JvmField val detectDarkMode: (Resources) -> Boolean,
    @JvmField val darkScrim: Int,
) {
    fun scrim(isDark: Boolean): Int = if (isDark) darkScrim else lightScrim
}
