/*
 * Renders the fragment's job-category content for a successful state, passing the state's data as
 * the category list, both flags false and a null error message.
 */
package app.ui.list;

import com.lordazo.features.core.domain.model.State;
import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JobCategorySuccessLambda implements Function2 {
    public final SelectJobCategoryFragment fragment;
    public final State state;

    public JobCategorySuccessLambda(SelectJobCategoryFragment selectJobCategoryFragment, State state) {
        this.fragment = selectJobCategoryFragment;
        this.state = state;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // This is the same skip test as the other lambdas: (flags & 11) == 2 with a skipping
        // composer.
        if ((((Number) obj2).intValue() & 11) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            State state = this.state;
            // The state must be a State.Success whose data is a List, or a ClassCastException is
            // thrown during composition.
            this.fragment.JobCategoryContent((List) ((State.Success) state).getData(), false, false, null, composer, 36280);
        }
        return Unit.INSTANCE;
    }
}
