package Aa

/**
 * A side menu entry's click: the drawer closes, then the entry's destination opens. kind tells
 * which entry it is.
 */
class b_2(val closeDrawer: Function0<*>?, val navigate: Function0<*>?, val kind: Int) : () -> Unit {

    override fun invoke() {
        closeDrawer?.invoke()
        navigate?.invoke()
    }
}
