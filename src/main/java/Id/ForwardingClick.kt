package Id

/**
 * A click handler that hands the click on to [action]: kind 23 is the shift screen's close button,
 * kinds 26 and 27 are the two callbacks of [app.ui.support.AppHelpers.TitledFormScreen], each of
 * which flips its form's flag through the toggle it was given.
 */
class ForwardingClick(val kind: Int, val action: Function0<*>) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
