/*
 * Handles a menu tap by checking the fragment's session for an active token on every call. If the
 * token has length zero, the onEmptyToken callback runs; otherwise a coroutine is launched in the
 * given scope. The variant chooses the task: MenuEntryTask for 0, MenuDetailTask for 1 and
 * MenuListTask for any other value. Each task gets the same message, scaffold state and nav
 * controller. No state is kept between calls, so a token set later is seen on the next tap.
 */
package app.candidate.menu;

import androidx.navigation.NavController;

import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material.ScaffoldState;

public final class CandidateMenuAction implements Function0 {
    /**
     * Fixed at construction; any value other than 0 or 1, including a negative one, takes the
     * MenuListTask branch.
     */
    public final int variant;
    public final CandidateMenuFragment this_CandidateMenu;
    /**
     * Runs in place of the launch when the token is empty; its return value is dropped and invoke
     * still returns Unit.
     */
    public final Function0 onEmptyToken;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String message;
    public final ScaffoldState hostState;
    public final NavController navigator;

    public CandidateMenuAction(CandidateMenuFragment candidateMenuFragment, Function0 onEmptyToken, kotlinx.coroutines.CoroutineScope scope, String message, ScaffoldState hostState, NavController navigator, int variant) {
        this.variant = variant;
        this.this_CandidateMenu = candidateMenuFragment;
        this.onEmptyToken = onEmptyToken;
        this.scope = scope;
        this.message = message;
        this.hostState = hostState;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        CandidateMenuFragment fragment = this.this_CandidateMenu;
        switch (variant) {
            case 0:
                {
                    // Without an active token the fallback runs instead of the launch
                    if (fragment.getSession().getActiveToken().length() == 0) {
                        onEmptyToken.invoke();
                    } else {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        // Runs on the main dispatcher with default start, so the task is scheduled
                        // at once; the returned Job is not kept, so only cancelling scope stops
                        // it.
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MenuEntryTask(message, hostState, navigator, null));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    if (fragment.getSession().getActiveToken().length() == 0) {
                        onEmptyToken.invoke();
                    } else {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MenuDetailTask(message, hostState, navigator, null));
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    if (fragment.getSession().getActiveToken().length() == 0) {
                        onEmptyToken.invoke();
                    } else {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new MenuListTask(message, hostState, navigator, null));
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
