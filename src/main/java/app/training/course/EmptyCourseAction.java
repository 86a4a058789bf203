/*
 * A composable body with four arguments that draws nothing and returns Unit.
 */
package app.training.course;

import com.lordazo.features.stafftraining.domain.Course;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class EmptyCourseAction implements Function4 {
    /**
     * The single shared instance, wrapped by TrainingComposables.emptyCourseContent.
     */
    public static final EmptyCourseAction INSTANCE = new EmptyCourseAction();

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Renders nothing; the arguments are only type-checked
        ((Boolean) obj).booleanValue();
        // A null course passes this cast, while a value of another type throws ClassCastException.
        Course course = (Course) obj2;
        Composer composer = (Composer) obj3;
        ((Number) obj4).intValue();
        return Unit.INSTANCE;
    }
}
