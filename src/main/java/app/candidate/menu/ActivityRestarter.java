package app.candidate.menu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.attachment.SessionStore;

import app.logging.AppHelpers;

import com.lordazo.features.candidatecore.presentation.CandidateMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Variant 0 counts a transaction and may ask for an in-app review; any other variant restarts the
 * activity task, whose splash then loads the profile without refreshing the token.
 */
public final class ActivityRestarter implements Function0 {
    public final int variant;
    public final Context $context;
    public final CandidateMenuFragment this_CandidateMenu;

    public ActivityRestarter(CandidateMenuFragment candidateMenuFragment, Context context, int variant) {
        this.variant = variant;
        this.this_CandidateMenu = candidateMenuFragment;
        this.$context = context;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    CandidateMenuFragment fragment = this.this_CandidateMenu;
                    // The count is incremented first, so the review check below runs after this
                    // transaction is counted.
                    fragment.getSession().incrementTransactionCount();
                    SessionStore session = fragment.getSession();
                    Context context = this.$context;
                    if (session.isRatingDue(context)) {
                        AppHelpers.requestInAppReview(context);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    CandidateMenuFragment fragment = this.this_CandidateMenu;
                    // The session is marked as needing no token refresh before the restart is
                    // started, so the splash loads the active role's profile straight away.
                    fragment.getSession().setShouldRefreshToken(false);
                    Activity activity = fragment.getActivity();
                    Intent intent;
                    ComponentName component;
                    // A missing activity or intent leaves the component null.
                    if (activity != null && (intent = activity.getIntent()) != null) {
                        component = intent.getComponent();
                    } else {
                        component = null;
                    }
                    Intent restartIntent = Intent.makeRestartActivityTask(component);
                    // makeRestartActivityTask sets the new-task and clear-task flags, so the
                    // stored context can start it and the existing task is replaced.
                    this.$context.startActivity(restartIntent);
                    return Unit.INSTANCE;
                }
        }
    }
}
