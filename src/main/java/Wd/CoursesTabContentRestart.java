/*
 * Lets the Compose runtime draw CoursesTabContent again when its scope must recompose: the
 * constructor keeps every argument of the last call, and invoke repeats that call with the
 * composer the runtime hands in.
 */
package Wd;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation.routes.NavActionHandler;
import app.util.AppComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** CoursesTabContent's restart: the tabs drawn again with the same values. */
public final class CoursesTabContentRestart implements Function2<Composer, Integer, Unit> {
    private final int selectedTab;
    private final boolean isBusy;
    private final boolean isError;
    private final List courses;
    private final LazyListState internalState;
    private final LazyListState externalState;
    private final Function1 currentTabValueChange;
    private final Function1 updateCoursesData;
    private final NavActionHandler primaryCourses;
    private final NavActionHandler secondaryCourses;
    /**
     * The changed mask of the call being restarted, kept so that the replay carries the same
     * argument states.
     */
    private final int changed;

    public CoursesTabContentRestart(int selectedTab, boolean isBusy, boolean isError, List courses, LazyListState internalState, LazyListState externalState,
               Function1 currentTabValueChange, Function1 updateCoursesData, NavActionHandler primaryCourses,
               NavActionHandler secondaryCourses, int changed) {
        this.selectedTab = selectedTab;
        this.isBusy = isBusy;
        this.isError = isError;
        this.courses = courses;
        this.internalState = internalState;
        this.externalState = externalState;
        this.currentTabValueChange = currentTabValueChange;
        this.updateCoursesData = updateCoursesData;
        this.primaryCourses = primaryCourses;
        this.secondaryCourses = secondaryCourses;
        this.changed = changed;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // Under Compose's calling convention, changed | 1 sets the force bit so the body runs
        // instead of being skipped, and updateChangedFlags then adjusts the remaining argument
        // bits for this new call.
        AppComposablesKt.CoursesTabContent(selectedTab, isBusy, isError, courses, internalState, externalState, currentTabValueChange,
            updateCoursesData, primaryCourses, secondaryCourses, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
