package listkeys

/**
 * A lazy list's content type for the item at an index of [items], as the compiled lists hand it:
 * the rows are all of one type (null). Written from its caller; [kind] is the one it is handed.
 */
class ItemContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
