package app.candidate.menu;

import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The candidate menu's action that it hands its screens (kind 0, the one the menu builds): the
 * candidate is sent to log in, the role switch screen opening on the candidate's login page.
 */
public final class MenuActionLambda implements Function0 {
    public final int kind;
    public final CandidateMenuFragment this_CandidateMenu;

    public MenuActionLambda(CandidateMenuFragment candidateMenuFragment, int kind) {
        this.kind = kind;
        this.this_CandidateMenu = candidateMenuFragment;
    }

    @Override
    public final Object invoke() {
        CandidateMenuFragment fragment = this.this_CandidateMenu;
        fragment.getSession().setShowLoginPageAsCandidate(true);
        CandidateMenuFragment.bindHostNavigation(fragment);
        return Unit.INSTANCE;
    }
}
