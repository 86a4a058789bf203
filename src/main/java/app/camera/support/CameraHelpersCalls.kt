package app.camera.support

/**
 * The helpers of CameraHelpers.kt that callers name as members of CameraHelpers (from Java and
 * Kotlin alike).
 */
object CameraHelpers {
    @JvmStatic
    fun appendBoolAndChar(
        sb: StringBuilder,
        boolValue: Boolean,
        charValue: Char
    ): String {
        sb.append(boolValue)
        sb.append(charValue)
        return sb.toString()
    }

    @JvmStatic
    fun concatWithChar(
        a: String,
        b: String,
        c: String,
        d: String,
        e: Char
    ): String {
        val sb = StringBuilder(a)
        sb.append(b)
        sb.append(c)
        sb.append(d)
        sb.append(e)
        return sb.toString()
    }
}
