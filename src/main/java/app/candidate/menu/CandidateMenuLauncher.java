/*
 * Starts a coroutine for the fragment in the given scope and then binds the fragment's host
 * navigation. It uses MenuRefreshTask for variant 0 and MenuSyncTask for any other value. The
 * empty context means the task runs on whatever dispatcher the scope already carries.
 */
package app.candidate.menu;

import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CandidateMenuLauncher implements Function0 {
    public final int variant;
    /**
     * Owner of the launched task; cancelling this scope cancels the task.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final CandidateMenuFragment this_CandidateMenu;

    public CandidateMenuLauncher(kotlinx.coroutines.CoroutineScope scope, CandidateMenuFragment candidateMenuFragment, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.this_CandidateMenu = candidateMenuFragment;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    CandidateMenuFragment fragment = this.this_CandidateMenu;
                    MenuRefreshTask task = new MenuRefreshTask(fragment, null);
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    // launch returns as soon as the task is scheduled, so binding happens without
                    // waiting for the task to finish and may run before the task has done any
                    // work.
                    CandidateMenuFragment.bindHostNavigation(fragment);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CandidateMenuFragment fragment = this.this_CandidateMenu;
                    MenuSyncTask task = new MenuSyncTask(fragment, null);
                    kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
                    CandidateMenuFragment.bindHostNavigation(fragment);
                    return Unit.INSTANCE;
                }
        }
    }
}
