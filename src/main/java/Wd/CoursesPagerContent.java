/*
 * Draws one page of the training list's pager: the pager calls invoke with its scope, the page
 * index, the composer and a changed mask, and CoursesPage draws that page from the list, busy
 * flag, list states, handlers and status callback captured at construction.
 */
package Wd;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import app.navigation.routes.NavActionHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** The training list's pager content (CoursesTabContent): each page drawn by {@link CoursesPageKt#CoursesPage}. */
public final class CoursesPagerContent implements Function4<Object, Object, Object, Object, Object> {
    private final List courses;
    private final boolean isBusy;
    private final boolean isError;
    private final LazyListState internalState;
    /**
     * The constructor takes the secondary handler before the primary one, while CoursesPage wants
     * the internal (page 0) opener first, so invoke swaps their order.
     */
    private final NavActionHandler secondaryCourses;
    private final NavActionHandler primaryCourses;
    private final LazyListState externalState;
    private final Function1 updateCoursesData;

    public CoursesPagerContent(List courses, boolean isBusy, boolean isError, LazyListState internalState, NavActionHandler secondaryCourses,
               NavActionHandler primaryCourses, LazyListState externalState, Function1 updateCoursesData) {
        this.courses = courses;
        this.isBusy = isBusy;
        this.isError = isError;
        this.internalState = internalState;
        this.secondaryCourses = secondaryCourses;
        this.primaryCourses = primaryCourses;
        this.externalState = externalState;
        this.updateCoursesData = updateCoursesData;
    }

    @Override
    public Object invoke(Object pagerScope, Object page, Object composer, Object changed) {
        // The page index arrives boxed and is read through Number; the incoming changed mask is
        // not passed on.
        CoursesPageKt.CoursesPage(((Number) page).intValue(), courses, isBusy, internalState, externalState, primaryCourses,
            secondaryCourses, updateCoursesData, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
