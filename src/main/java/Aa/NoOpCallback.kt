package Aa

/**
 * The default of a callback that the caller doesn't give (the side menu's destinations, kinds 0
 * to 18; an app bar's action icon, kind 19): it does nothing.
 */
class NoOpCallback(val kind: Int) : () -> Unit {

    override fun invoke() {
    }
}
