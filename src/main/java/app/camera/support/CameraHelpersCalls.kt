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
}
