package app.topbaractions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.training.course.CourseLoadState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The course screen bar's actions (kind 6): its info button puts the course's description up in the
 * screen's message dialog (the message and its shown flag).
 */
public final class TrainingTopBarActions implements Function2<Object, Object, Object> {
    public final CourseLoadState viewModel;
    public final State<?> message;
    public final MutableState<?> messageVisible;
    public final int kind;

    public TrainingTopBarActions(CourseLoadState viewModel, State<?> message, MutableState<?> messageVisible, int kind) {
        this.viewModel = viewModel;
        this.message = message;
        this.messageVisible = messageVisible;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        TrainingTopBarActionsContentKt.TrainingTopBarActions(viewModel, (MutableState<Object>) message, (MutableState<Object>) messageVisible, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
