/*
 * A one-shot coroutine body that opens a course dialog if a pending show-dialog flag is set, and
 * then clears that flag. create copies the captured course, view model, context and flag state
 * into a fresh instance; invoke builds that instance and runs invokeSuspend once with Unit. The
 * body never suspends, so it finishes in a single step.
 */
package app.training.course;

import android.content.Context;

import kotlin.ResultKt;

import androidx.compose.runtime.MutableState;

import com.lordazo.features.stafftraining.domain.Course;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CourseDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Course $course;
    public final CourseLoadState $viewModel;
    public final Context $context;
    public final MutableState<Boolean> $showDialog$delegate;

    public CourseDialogCoroutine(Course course, CourseLoadState courseLoadState, Context context, MutableState<Boolean> mutableState, Continuation continuation) {
        super(2, continuation);
        this.$course = course;
        this.$viewModel = courseLoadState;
        this.$context = context;
        this.$showDialog$delegate = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        Context context = this.$context;
        MutableState<Boolean> mutableState = this.$showDialog$delegate;
        return new CourseDialogCoroutine(this.$course, this.$viewModel, context, mutableState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CourseDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with a failed result, before any state
        // is touched.
        ResultKt.throwOnFailure(obj);
        MutableState mutableState = this.$showDialog$delegate;
        // Both conditions are needed: a set flag with a null course opens no dialog.
        if (((Boolean) mutableState.getValue()).booleanValue() && this.$course != null) {
            this.$viewModel.showCourseDialog(this.$course, this.$context);
        }
        // Clears the flag even when no dialog was shown, so a later run does nothing until the
        // flag is set again.
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
