package zg

/** The collection helper that screens call as zg.q_2.r: an array's items as a list. */
object q_2 {

    @JvmStatic
    fun <T> r(items: Array<T>): List<T> = items.toList()
}
