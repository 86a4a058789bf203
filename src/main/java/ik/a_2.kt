package ik

/** Static helpers shared across the app. */
object a_2 {
    /** What the app tells about itself once it has started: [a_3] is its package name. */
    class AppInfo {
        @JvmField
        var a_3: String? = null
    }

    private val appInfo = AppInfo()

    @JvmStatic
    fun A(): AppInfo = appInfo
}
