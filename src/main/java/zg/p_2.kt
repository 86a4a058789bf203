package zg

/** The collection helper that screens call as zg.p_2.z0: the items in their order, as a list. */
object p_2 {

    @JvmStatic
    fun <T> z0(items: Iterable<T>): List<T> = items.toList()
}
