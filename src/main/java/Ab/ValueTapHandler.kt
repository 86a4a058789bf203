package Ab

/**
 * A tap handler that hands what it holds on to a callback, chosen by kind: kind 12 is the tap on
 * [app.ui.support.AppHelpers.AttachmentImage], which hands the loaded image's painter to the
 * image's onClick.
 */
class ValueTapHandler(val kind: Int, val target: Any?, val callback: Function1<*, *>?) : () -> Unit {

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (callback as ((Any?) -> Any?)?)?.invoke(target)
    }
}
