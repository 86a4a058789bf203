/*
 * Adapts the course status menu to the three-argument function form that scoped composable content
 * takes: invoke receives a scope, a composer and change flags, and draws CourseMenuItems for the
 * held course and callback.
 */
package coursemenu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.lordazo.features.stafftraining.domain.Course;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The course card's menu content (kind 7, the only one here): the statuses ({@link CourseMenuItemsKt}). */
public final class CourseMenuContentLambda implements Function3<Object, Object, Object, Object> {
    private final Course course;
    private final Function1 onPick;
    /**
     * The menu's open state, shared with the card; a picked item sets it to false, which closes
     * the menu.
     */
    private final MutableState expanded;
    private final int kind;

    public CourseMenuContentLambda(Course course, Function1 onPick, MutableState expanded, int kind) {
        this.course = course;
        this.onPick = onPick;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object columnScope, Object composer, Object changed) {
        // The scope and incoming change flags are not passed on; CourseMenuItems gets 0 as its
        // flags.
        CourseMenuItemsKt.CourseMenuItems(course, onPick, expanded, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
