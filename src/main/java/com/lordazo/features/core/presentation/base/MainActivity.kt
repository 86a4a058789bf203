package com.lordazo.features.core.presentation.base

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import androidx.core.os.LocaleListCompat
import com.lordazo.R
import io.radar.sdk.Radar
import java.util.Locale
import org.koin.android.ext.android.inject
import app.attachment.SessionStore
import u2.PlatformSplashScreen

class MainActivity : AppCompatActivity() {
    val settings: SessionStore by inject()

    /**
     * Splash and system-bar setup run before super.onCreate, and the locale is resolved before
     * setContentView, so the layout is inflated after the default locale is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Splash screen setup
        val splashScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PlatformSplashScreen(this)
        } else {
            V6.SplashScreenHolder(this)
        }
        splashScreen.install()
        splashScreen.keepOnScreenWhile(c3.SplashKeepCondition(20))

        // Edge-to-edge system bar setup
        val detectDarkMode = c.DarkModeDefault.detectDarkMode
        val statusBarStyle = c.SystemBarStyle(0, detectDarkMode, 0)
        val lightScrim = c.EdgeToEdgeDefaults.defaultLightScrim
        val darkScrim = c.EdgeToEdgeDefaults.defaultDarkScrim
        val navigationBarStyle = c.SystemBarStyle(lightScrim, detectDarkMode, darkScrim)

        val view = window.decorView

        val isStatusBarDark = detectDarkMode.invoke(view.resources) as Boolean
        val isNavigationBarDark = detectDarkMode.invoke(view.resources) as Boolean
        // The implementation is cached in c.EdgeToEdgeDefaults.cachedImpl only in the lowest branch; on M and above a new
        // instance is built on every call.
        val impl = c.EdgeToEdgeDefaults.cachedImpl ?: when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> c.EdgeToEdgeApi30()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> c.EdgeToEdgeApi29()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> c.EdgeToEdgeApi28()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> c.EdgeToEdgeApi26()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> c.EdgeToEdgeApi23()
            else -> c.EdgeToEdgeBase().also { c.EdgeToEdgeDefaults.cachedImpl = it }
        }
        impl.setUp(statusBarStyle, navigationBarStyle, window, view, isStatusBarDark, isNavigationBarDark)
        impl.adjustLayoutInDisplayCutoutMode(window)
        super.onCreate(savedInstanceState)
        // On first launch the system language is used; afterwards the language stored in
        // SessionStore wins.
        val appLanguage = if (settings.prefs.getBoolean("isFirstTimeOpenApp", true)) {
            Locale.getDefault().language // Get the system's default language
        } else {
            settings.language // Get the preferred app language from SessionStore
        }
        val locale = Locale(appLanguage)

        // Set the configuration to the determined locale
        val config = resources.configuration
        Locale.setDefault(locale)
        config.setLocale(locale)

        // Save the language to SessionStore if it's the first time opening the app
        if (settings.prefs.getBoolean("isFirstTimeOpenApp", true)) {
            settings.language = appLanguage
            settings.prefs.edit {
                putBoolean("isFirstTimeOpenApp", false)
            }

        }

        // Apply the language settings for Android 13 (API 33) and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Build the locale list from the selected language
            val appLocale = LocaleListCompat.forLanguageTags(appLanguage)

            // Set the selected locale for the app
            AppCompatDelegate.setApplicationLocales(appLocale)
        }

        setContentView(R.layout.activity_main)
        ik.AppCalls.appInfo().packageName = this.packageName
        Radar.initialize(this, "prj_live_pk_YOUR_PROJECT_KEY")
    }

    override fun onResume() {
        super.onResume()
        // The flag is only ever set to true here; nothing in this activity resets it.
        if (intent.extras != null) {
            settings.setLaunchedWithExtras(true)
        }
    }
}
