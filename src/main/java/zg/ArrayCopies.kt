package zg

/** The collection helper that screens call as [toList]: an array's items as a list. */
object ArrayCopies {

    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> = items.toList()
}
