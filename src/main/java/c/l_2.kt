package c

import android.graphics.Color

/**
 * The scrims of an edge-to-edge navigation bar ([a] in light mode, [b] in dark mode), and [c], the
 * system-bar setup kept once it has been picked.
 */
object l_2 {
    @JvmField
    val a: Int = Color.argb(0xe6, 0xff, 0xff, 0xff)

    @JvmField
    val b: Int = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

    @JvmField
    var c: m_2? = null
}
