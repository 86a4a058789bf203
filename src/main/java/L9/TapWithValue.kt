package L9

/**
 * A tap that hands [value] to [callback] (kind 2: a job card hands its job to onTap).
 */
class TapWithValue(val callback: Function1<*, *>, val value: Any?, val kind: Int) : () -> Unit {

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (callback as (Any?) -> Any?)(value)
    }
}
