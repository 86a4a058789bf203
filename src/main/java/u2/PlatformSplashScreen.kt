package u2

import android.app.Activity

/** The splash screen from Android 12 on, where the library hands over to the platform's own. */
class PlatformSplashScreen(activity: Activity) : V6.SplashScreenHolder(activity)
