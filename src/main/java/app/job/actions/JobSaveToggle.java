/*
 * Zero-argument action that asks a two-argument callback to flip a job's bookmark state, passing
 * the job id together with the chosen BookmarkAction.
 */
package app.job.actions;

import app.types.BookmarkAction;

import com.lordazo.features.candidatecore.domain.model.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class JobSaveToggle implements Function0 {
    public final int branch;
    public final Function2 callback;
    public final Job job;

    public JobSaveToggle(Function2 function2, Job job, int i) {
        this.branch = i;
        this.callback = function2;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                Job job = this.job;
                String id = job.getId();
                // isSaved is read when invoke runs, not at construction: a saved job yields REMOVE
                // and an unsaved one SAVE, so the action follows whatever state the captured Job
                // object holds at that moment. Every branch value takes this same path.
                BookmarkAction action = job.isSaved() ? BookmarkAction.REMOVE : BookmarkAction.SAVE;
                this.callback.invoke(id, action);
                return Unit.INSTANCE;
            default:
                Job job2 = this.job;
                String id2 = job2.getId();
                BookmarkAction action2 = job2.isSaved() ? BookmarkAction.REMOVE : BookmarkAction.SAVE;
                this.callback.invoke(id2, action2);
                return Unit.INSTANCE;
        }
    }
}
