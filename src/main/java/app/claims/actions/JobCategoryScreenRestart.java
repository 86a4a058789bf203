package app.claims.actions;

import app.ui.list.JobCategoryScreenKt;
import app.ui.list.SelectJobCategoryHandler;
import app.ui.list.SelectJobCategoryLambda;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;
import androidx.compose.ui.Modifier;

/**
 * ClaimActionLambda's tag 1, the restart of jobCategoryScreen: it reruns the screen with the
 * arguments it captured. ClaimActionLambda merges it with composables that exist nowhere.
 */
public final class JobCategoryScreenRestart implements Function2 {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object callback;
    public final boolean enabled;
    public final boolean selected;

    // --- 1 jobCategoryScreen ---
    public JobCategoryScreenRestart(Modifier modifier,
                                    List jobCategories,
                                    boolean selectedCategories,
                                    boolean onCategorySelect,
                                    String onCategoryClick,
                                    SelectJobCategoryHandler onCategoryDeselect,
                                    SelectJobCategoryLambda onAction, int _t) {
        // Here primary holds a String, not a list, and invoke casts it back to String.
        this.secondary = jobCategories;
        this.enabled = selectedCategories;
        this.selected = onCategorySelect;
        this.primary = onCategoryClick;
        this.tertiary = onCategoryDeselect;
        this.callback = onAction;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        JobCategoryScreenKt.jobCategoryScreen(
                (List) this.secondary,
                this.enabled, this.selected,
                (String) this.primary,
                (SelectJobCategoryHandler) this.tertiary,
                (SelectJobCategoryLambda) this.callback,
                (Composer) $composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196673));
        return Unit.INSTANCE;
    }
}
