package sa

/**
 * A date picker header's default click for its year (kind 5), month (6) or month-and-year (7)
 * button, when the caller gives none: does nothing.
 */
class HeaderClickDefault(val kind: Int) : () -> Unit {

    override fun invoke() {
    }
}
