package app.training.course;

import android.content.Context;

import app.attachment.SessionStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the state of a suspended loadModuleContent call: its arguments and locals are kept in these
 * fields across suspension.
 */
public final class CoursesContinuation extends ContinuationImpl {
    public String courseId;
    public Context context;
    public int page;
    public String quizId;
    public final CourseLoadState this$0;
    public Object result;
    public int stateFlags;
    public SessionStore navigator;
    public CourseLoadState vm;

    public CoursesContinuation(CourseLoadState courseLoadState, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = courseLoadState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so loadModuleContent continues from the saved state. The
        // null and zero arguments are then not read.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.this$0.loadModuleContent(null, 0, null, null, null, this);
    }
}
