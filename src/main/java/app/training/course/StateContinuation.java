/*
 * StateContinuation lets CourseLoadState.updateProgress resume: invokeSuspend saves the delivered
 * result, sets the sign bit of stateFlags and calls updateProgress again with itself and a null
 * first argument.
 */
package app.training.course;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended updateProgress call across suspension.
 */
public final class StateContinuation extends ContinuationImpl {
    public Object first;
    public CourseLoadState owner;
    public Object result;
    public int stateFlags;
    public final CourseLoadState this$0;

    public StateContinuation(CourseLoadState courseLoadState, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = courseLoadState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume rather than a fresh call, so updateProgress restores its
        // saved state.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.updateProgress(null, this);
    }
}
