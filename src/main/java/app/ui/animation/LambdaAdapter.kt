package app.ui.animation

/**
 * One-argument lambda body selected by [kind]: kind 0 tests the argument for equality with [value],
 * any other kind reads the element of the [value] list at the given index and returns null.
 */
class LambdaAdapter(
    @JvmField val kind: Int,
    @JvmField val value: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                p1 == value
            }
            else -> {
                // A non-number argument throws ClassCastException, and an out-of-range index still
                // throws even though the element is discarded.
                val intVal = (p1 as Number).toInt()
                val list = value as List<*>
                list[intVal]
                null
            }
        }
    }
}
