/*
 * Zero-argument callback that calls e() on a TrainingViewModel and returns Unit.
 */
package app.leave.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionAdapter implements Function0 {
    public final int kind;
    public final TrainingViewModel target;
    public ActionAdapter(TrainingViewModel trainingViewModel, int kind) {
        this.kind = kind;
        this.target = trainingViewModel;
    }
    @Override
    public final Object invoke() {
        // Both branches call e(), so the value of kind has no effect on the outcome.
        switch (this.kind) {
            case 0:
                this.target.e();
                return Unit.INSTANCE;
            default:
                this.target.e();
                return Unit.INSTANCE;
        }
    }
}
