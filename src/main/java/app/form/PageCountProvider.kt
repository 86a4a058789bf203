package app.form

/** The page count of the forms screen's status pagers (kind 0): all, pending, approved, rejected. */
class PageCountProvider(private val kind: Int) : () -> Int {
    override fun invoke(): Int = 4
}
