/*
 * Captures every argument of the courses tab and replays them into
 * AppComposablesKt.CoursesTabContent when invoked as a composable Function2. The instance is
 * immutable, so each invocation renders the same captured list, flags, scroll states and
 * callbacks; only the composer changes between calls.
 */
package app.roster.ui3;

import androidx.compose.runtime.Composer;
import app.navigation.routes.NavActionHandler;
import app.util.AppComposablesKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.lazy.LazyListState;

public final class TrainingListComposable implements Function2 {
    public final List $courses;
    public final NavActionHandler $headerContent;
    public final boolean $isLoading;
    public final boolean $isEmpty;
    public final LazyListState $scrollState;
    public final NavActionHandler $statusContent;
    public final LazyListState $listState;
    public final Function1 $onCourseClick;
    public final Function1 $onStatusClick;
    public final int $selectedIndex;

    public TrainingListComposable(int selectedIndex, boolean isLoading, boolean isEmpty, List courses, LazyListState listState, LazyListState scrollState, Function1 onCourseClick, Function1 onStatusClick, NavActionHandler headerContent, NavActionHandler statusContent, int changed) {
        this.$selectedIndex = selectedIndex;
        this.$isLoading = isLoading;
        this.$isEmpty = isEmpty;
        this.$courses = courses;
        this.$listState = listState;
        this.$scrollState = scrollState;
        this.$onCourseClick = onCourseClick;
        this.$onStatusClick = onStatusClick;
        this.$headerContent = headerContent;
        this.$statusContent = statusContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast, which throws if it is null or not an Integer; the flags handed
        // on are computed from the fixed constant 32769, so the tab content gets the same change
        // mask on every call.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(32769);
        // Arguments go in the constructor's order, with listState before scrollState and
        // onCourseClick before onStatusClick.
        AppComposablesKt.CoursesTabContent(this.$selectedIndex, this.$isLoading, this.$isEmpty, this.$courses, this.$listState, this.$scrollState, this.$onCourseClick, this.$onStatusClick, this.$headerContent, this.$statusContent, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
