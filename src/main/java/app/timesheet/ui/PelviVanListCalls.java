package app.timesheet.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import app.attachment.SessionStore;

import java.time.LocalDate;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The manager timesheet list (PelviVanList.kt) for Kotlin callers written in compiled form (an
 * explicit composer and changed mask), which Kotlin can't hand to a composable itself. The list
 * takes two changed masks (it has more than ten parameters); both go as 0, so that it compares
 * each argument itself rather than trust the caller's one mask.
 */
public final class PelviVanListCalls {
    private PelviVanListCalls() {
    }

    @SuppressWarnings("unchecked")
    public static void showPelviVanList(SessionStore sharedPrefs, List<?> list, boolean isContentVisible, boolean isLoading, boolean isLoadingMore, boolean hasNextPage, LocalDate selectedStartDate, LocalDate selectedEndDate, LazyListState lazyListState, String searchAssociateValue, int selectedIndex, Function1<?, ?> onSearchValueChange, Function1<?, ?> onOptionSelected, Function0<?> onLoadNextData, Function1<?, ?> toggleDatePicker, Function1<?, ?> navigateToRequestByAssociate, Composer composer, int changed) {
        PelviVanListKt.showPelviVanList(sharedPrefs, (List<Object>) list, isContentVisible, isLoading, isLoadingMore, hasNextPage, selectedStartDate, selectedEndDate, lazyListState, searchAssociateValue, selectedIndex, (Function1<Object, kotlin.Unit>) onSearchValueChange, (Function1<Object, kotlin.Unit>) onOptionSelected, (Function0<kotlin.Unit>) onLoadNextData, (Function1<Object, kotlin.Unit>) toggleDatePicker, (Function1<Object, kotlin.Unit>) navigateToRequestByAssociate, composer, 0, 0);
    }
}
