/*
 * Builds the body of a staff announcements screen from StaffViewModel state and hands it to a list
 * composable. Variant 0 shows a flat list sorted with one of two AnnouncementComparator settings,
 * picked by sortOrder. Any other variant groups announcements by category into a TreeMap,
 * ascending or descending by categorySortOrder, and shows GroupedAnnouncements. Both paths pass on
 * the matching sort-change setter and routeCallback, so the list composables can report a new
 * order back to the view model.
 */
package app.screens;

import app.clockin.actions.StaffViewModel;
import app.clockin.actions.StateSetter;
import app.logging.AnnouncementComparator;
import app.navigation2.RouteCallback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.State;

import announcementgroups.GroupedAnnouncements;
import announcements.AnnouncementList;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffhome.domain.model.Announcement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import lazylist.LazyListStateHolder;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.comparisons.ReverseOrderComparator;
import kotlin.jvm.functions.Function2;

public final class AnnouncementsContent implements Function2 {
    /**
     * Selects the layout in invoke: 0 gives the flat sorted list, and every other value gives the
     * category-grouped view.
     */
    public final int variant;
    public final StaffViewModel viewModel;
    public final LazyListStateHolder listState;
    public final boolean isRefreshing;
    public final RouteCallback routeCallback;

    public AnnouncementsContent(StaffViewModel staffViewModel, LazyListStateHolder lazyListStateHolder, boolean z, RouteCallback routeCallback, int i) {
        this.variant = i;
        this.viewModel = staffViewModel;
        this.listState = lazyListStateHolder;
        this.isRefreshing = z;
        this.routeCallback = routeCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                // Skips the body only when the changed flags masked with 0xb equal 2 and the
                // composer is already skipping. For example, flags 2 give 2 & 0xb = 2 and may
                // skip, while flags 3 give 3 and always recompose.
                if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    StaffViewModel staffViewModel = this.viewModel;
                    State state = staffViewModel.announcementsState;
                    MutableIntState sortOrder = staffViewModel.sortOrder;
                    // getData may be null before announcements have loaded, so null becomes an
                    // empty list and the composable still renders, with no rows.
                    List data = (List) ((UIState) state.getValue()).getData();
                    if (data == null) {
                        data = EmptyList.INSTANCE;
                    }
                    // sortedWith returns a new sorted list and leaves the view model's list
                    // untouched; only a sortOrder of exactly 0 picks comparator setting 16, and
                    // any other value picks 15.
                    List list = sortOrder.getIntValue() == 0 ? CollectionsKt.sortedWith((Iterable) data, new AnnouncementComparator(16))
                            : CollectionsKt.sortedWith((Iterable) data, new AnnouncementComparator(15));
                    int order = sortOrder.getIntValue();
                    StateSetter onSortOrderChange = staffViewModel.onSortOrderChange;
                    RouteCallback callback = this.routeCallback;
                    // The sort order is read again here so the list gets the same value that chose
                    // the comparator, together with the setter it calls to change it.
                    AnnouncementList.Content(this.listState, list, this.isRefreshing, order, onSortOrderChange, callback, composer, 512);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl composerImpl;
                if ((((Number) obj2).intValue() & 0xb) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    StaffViewModel staffViewModel = this.viewModel;
                    State state = staffViewModel.announcementsState;
                    MutableIntState categorySortOrder = staffViewModel.categorySortOrder;
                    List data = (List) ((UIState) state.getValue()).getData();
                    Map map;
                    if (data != null) {
                        // Group announcements by category, keeping their original order inside each group
                        LinkedHashMap grouped = new LinkedHashMap<>();
                        map = grouped;
                        for (Object item : (Iterable) data) {
                            String category = ((Announcement) item).getCategory();
                            Object bucket = grouped.get(category);
                            // A category seen for the first time gets a new bucket; the
                            // LinkedHashMap keeps categories in first-seen order until the TreeMap
                            // below reorders them.
                            if (bucket == null) {
                                bucket = new ArrayList<>();
                                map.put(category, bucket);
                            }
                            ((List) bucket).add(item);
                        }
                    } else {
                        map = null;
                    }
                    // The map is null only when there were no data, and EmptyMap then yields an
                    // empty TreeMap rather than a null argument.
                    if (map == null) {
                        map = EmptyMap.INSTANCE;
                    }
                    TreeMap sorted;
                    // A value of 0 sorts category keys in natural order, and any other value sorts
                    // them in reverse. For example, groups B:[1,3], A:[2] become A then B, or B
                    // then A when reversed.
                    if (categorySortOrder.getIntValue() == 0) {
                        sorted = new TreeMap<>(map);
                    } else {
                        ReverseOrderComparator comparator = ReverseOrderComparator.INSTANCE;
                        // The comparator must be set before putAll, so the entries are inserted in
                        // reverse key order.
                        sorted = new TreeMap<>(comparator);
                        sorted.putAll(map);
                    }
                    int order = categorySortOrder.getIntValue();
                    StateSetter onCategorySortOrderChange = staffViewModel.onCategorySortOrderChange;
                    RouteCallback callback = this.routeCallback;
                    // Each group's list keeps the order in which its announcements arrived,
                    // because only the category keys are sorted.
                    GroupedAnnouncements.Content(sorted, this.listState, this.isRefreshing, order, onCategorySortOrderChange, callback, composer, 64);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
