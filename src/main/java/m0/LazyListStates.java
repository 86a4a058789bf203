package m0;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;

/**
 * The short form in which the screens remember the scroll state of a lazy list.
 */
public final class LazyListStates {
    private LazyListStates() {
    }

    /**
     * The list state remembered in this composition (and saved with the screen), starting at
     * item firstVisibleItemIndex with no offset. Bit 1 of defaults starts it at the first item.
     */
    public static LazyListState rememberLazyListState(int firstVisibleItemIndex, Composer composer, int defaults) {
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, composer, 0, defaults | 2);
    }
}
