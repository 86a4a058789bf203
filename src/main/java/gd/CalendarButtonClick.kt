package gd

/**
 * A calendar button's click: the month button (kind 23), the header's previous (24) and next (25)
 * arrows; each runs the callback that it was given.
 */
class CalendarButtonClick(val kind: Int, val callback: Function0<*>) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
