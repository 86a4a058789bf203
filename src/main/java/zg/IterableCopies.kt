package zg

/** The collection helper that screens call as [toList]: the items in their order, as a list. */
object IterableCopies {

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
