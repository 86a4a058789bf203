package foundation.pager

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember

/**
 * Whether [listState]'s list last moved toward its top (or hasn't moved): a changed first item
 * decides by its index, the same first item by its offset. The forms screen's New button shows its
 * label while this holds.
 */
@Composable
fun rememberScrolledUp(listState: LazyListState): Boolean {
    val previousIndex = remember(listState) { mutableIntStateOf(listState.firstVisibleItemIndex) }
    val previousOffset = remember(listState) { mutableIntStateOf(listState.firstVisibleItemScrollOffset) }
    val scrolledUp by remember(listState) {
        derivedStateOf {
            val up = if (previousIndex.intValue != listState.firstVisibleItemIndex) {
                previousIndex.intValue > listState.firstVisibleItemIndex
            } else {
                previousOffset.intValue >= listState.firstVisibleItemScrollOffset
            }
            previousIndex.intValue = listState.firstVisibleItemIndex
            previousOffset.intValue = listState.firstVisibleItemScrollOffset
            up
        }
    }
    return scrolledUp
}

/** [rememberScrolledUp] for the compiled callers, which hold a composer. */
fun isPageVisible(listState: LazyListState, composer: Composer): Boolean {
    val body: @Composable () -> Boolean = { rememberScrolledUp(listState) }
    @Suppress("UNCHECKED_CAST")
    return (body as (Composer, Int) -> Boolean)(composer, 0)
}
