package app.manager.menu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import app.attachment.SessionStore;
import app.logging.AppHelpers;

import com.lordazo.features.managercore.presentation.ManagerMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The manager menu's action that its screens call: variant 0 counts a finished transaction (an
 * approval, a rejection) and may ask for an in-app review; any other variant restarts the activity
 * task, whose splash then loads the profile without refreshing the token.
 */
public final class ManagerMenuAction implements Function0 {
    public final int variant;
    public final Context context;
    public final ManagerMenuFragment fragment;

    public ManagerMenuAction(ManagerMenuFragment fragment, Context context, int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        SessionStore session = fragment.getAppSessionStore();
        if (variant == 0) {
            session.incrementTransactionCount();
            if (session.isRatingDue(context)) {
                AppHelpers.requestInAppReview(context);
            }
            return Unit.INSTANCE;
        }
        session.setShouldRefreshToken(false);
        Activity activity = fragment.getActivity();
        Intent intent = activity != null ? activity.getIntent() : null;
        ComponentName component = intent != null ? intent.getComponent() : null;
        context.startActivity(Intent.makeRestartActivityTask(component));
        return Unit.INSTANCE;
    }
}
