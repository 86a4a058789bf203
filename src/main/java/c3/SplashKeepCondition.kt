package c3

import androidx.core.splashscreen.SplashScreen

/**
 * The condition that MainActivity's splash screen waits on. The start has nothing to load before
 * its first screen, so the splash screen gives way at once.
 */
class SplashKeepCondition(private val id: Int) : SplashScreen.KeepOnScreenCondition {
    override fun shouldKeepOnScreen(): Boolean = false
}
