package S9;

import android.content.Context;

import app.training.course.CourseLoadState;
import com.lordazo.features.stafftraining.domain.Course;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The course screen's retry (kind 2) under its load error: the course opens again through its view
 * model.
 */
public final class CourseRetry implements Function0<Unit> {
    private final Course course;
    private final CourseLoadState viewModel;
    private final Context context;

    public CourseRetry(Course course, CourseLoadState viewModel, Context context, int kind) {
        this.course = course;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Unit invoke() {
        viewModel.showCourseDialog(course, context);
        return Unit.INSTANCE;
    }
}
