/*
 * Renders one job through AppComposablesKt.JobItemCard, using the Job, mode string, spacing value,
 * click callback and content lambda fixed at construction.
 */
package app.jobs.ui;

import com.lordazo.features.candidatecore.domain.model.Job;

import app.util.AppComposablesKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JobItemLambda implements Function2 {
    public final Job $job;
    public final String $mode2;
    public final float $panelSpacing;
    public final Function1 $onClick;
    public final Function2 $content;

    public JobItemLambda(Job job, String mode2, float panelSpacing, Function1 onClick, Function2 content, int changed) {
        this.$job = job;
        this.$mode2 = mode2;
        this.$panelSpacing = panelSpacing;
        this.$onClick = onClick;
        this.$content = content;
    }

    public final void invoke(Composer composer, int changed) {
        // updateChangedFlags is given the constant 65 here, so the mask passed to JobItemCard is
        // identical on every call.
        AppComposablesKt.JobItemCard(this.$job, this.$mode2, this.$panelSpacing, this.$onClick, this.$content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(65));
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }
}
