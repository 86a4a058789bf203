/*
 * Renders the fragment's job-category content for a failed state, with an empty category list,
 * both flags false and the failure's error message.
 */
package app.ui.list;

import com.lordazo.features.core.domain.model.State;
import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JobCategoryErrorLambda implements Function2 {
    public final SelectJobCategoryFragment fragment;
    public final State state;

    public JobCategoryErrorLambda(SelectJobCategoryFragment selectJobCategoryFragment, State state) {
        this.fragment = selectJobCategoryFragment;
        this.state = state;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Skips the group when (flags & 11) == 2, for example 2 or 6, and the composer allows
        // skipping; 0 or 3 always render.
        if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            State state = this.state;
            // The stored state must be a State.Failure, or the cast throws ClassCastException
            // during composition.
            this.fragment.JobCategoryContent(kotlin.collections.CollectionsKt.emptyList(), false, false, ((State.Failure) state).getErrorMessage(), composer, 33208);
        }
        return Unit.INSTANCE;
    }
}
