/*
 * Serves the year list in one of two roles chosen by variant. It either fills a lazy grid whose
 * item content receives currentYearIdx, or looks up a given string and stores its position in
 * currentYearIdx.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import grid.GridItemContent
import keys.ItemKeyProvider
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Variant 0 fills a lazy grid with [items]; any other variant stores the
 * case-insensitive index of the given value in [items] (or -1) in
 * [currentYearIdx].
 */
class YearListHandler(
    val variant: Int,
    val currentYearIdx: MutableState<Any?>,
    val items: ArrayList<*>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val scope = p1 as n0.h_2
                val items = this.items
                val size = items.size
                val key = ItemKeyProvider(9, items)
                val content = GridItemContent(items, currentYearIdx, 2)
                // Registers size items, with ItemKeyProvider for the keys and GridItemContent for
                // the item content.
                scope.n(size, key, composableLambdaInstance(1229287273, true, content))
                return Unit
            }
            else -> {
                val value = p1 as String
                val iterator = items.iterator()
                var i = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        // Without a match the loop ends with -1. With items a and B, value b
                        // stores 1 and value c stores -1.
                        i = -1
                        break
                    }
                    if ((iterator.next() as String).equals(value, ignoreCase = true)) {
                        break
                    }
                    i++
                }
                currentYearIdx.value = i
                return Unit
            }
        }
    }
}
