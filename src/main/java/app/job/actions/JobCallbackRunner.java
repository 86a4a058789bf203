/*
 * Zero-argument action that forwards a captured Job to a one-argument callback. Branch values 0
 * and 1 pass the whole Job, and any other value passes only its id from getId, so the callback's
 * parameter type must match the branch chosen.
 */
package app.job.actions;

import com.lordazo.features.candidatecore.domain.model.Job;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JobCallbackRunner implements Function0 {
    public final int branch;
    public final Function1 callback;
    public final Job job;

    public JobCallbackRunner(Function1 function1, Job job, int i) {
        this.branch = i;
        this.callback = function1;
        this.job = job;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                this.callback.invoke(this.job);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.job);
                return Unit.INSTANCE;
            default:
                String id = this.job.getId();
                this.callback.invoke(id);
                return Unit.INSTANCE;
        }
    }
}
