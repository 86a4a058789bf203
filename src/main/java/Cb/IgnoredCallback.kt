package Cb

/**
 * A callback that does nothing, chosen by kind: kind 8 is the default tap handler of
 * [app.ui.support.AppHelpers.AttachmentImage], for callers that give none.
 */
class IgnoredCallback(val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
    }
}
