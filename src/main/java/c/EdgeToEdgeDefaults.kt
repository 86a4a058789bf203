package c

import android.graphics.Color

/**
 * The scrims of an edge-to-edge navigation bar ([defaultLightScrim] in light mode, [defaultDarkScrim] in dark mode), and [cachedImpl], the
 * system-bar setup kept once it has been picked.
 */
object EdgeToEdgeDefaults {
    @JvmField
    val defaultLightScrim: Int = Color.argb(0xe6, 0xff, 0xff, 0xff)

    @JvmField
    val defaultDarkScrim: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    @JvmField
    var cachedImpl: EdgeToEdgeBase? = null
}
