package app.screen2

/**
 * The content type of a lazy list's item at an index, as the compiled lists pass it for
 * items(list) without one: none (null) for every kind of list ([kind] names the list; [items]
 * is its data).
 */
class ChatSelectionFactory(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
