package Ad

/** A pager's page count (kind 23, the only one here): one page a tab title of [titles]. */
class TabPageCount(private val kind: Int, private val titles: List<*>) : () -> Int {
    override fun invoke(): Int = titles.size
}
