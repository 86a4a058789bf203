/*
 * Acts as a function chosen by kind: with kind 20 it calls each stored function with the argument
 * and returns Unit, and otherwise it reads items at the argument's index and returns null.
 */
package app.compose.lambda

class ListItemInvoker(
    val kind: Int,
    val items: List<*>,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        if (kind == 20) {
            val callbacks = items
            val itemCount = p1
            for (callback in callbacks) {
                @Suppress("UNCHECKED_CAST")
                (callback as (Any?) -> Any?)(itemCount)
            }
            return Unit
        } else {
            val listItems = items
            val index = (p1 as Number).toInt()
            listItems[index]
        }
        return null
    }

}
