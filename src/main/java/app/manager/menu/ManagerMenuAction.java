package app.manager.menu;

import android.content.Context;

import app.attachment.SessionStore;
import app.logging.AppHelpers;

import com.lordazo.features.managercore.presentation.ManagerMenuFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The manager menu's action that its screens call once a decision of theirs (an approval, a
 * rejection) has gone through: it counts the transaction and, when a rating is due, asks for an
 * in-app review, as the candidate menu's ActivityRestarter does for its own.
 */
public final class ManagerMenuAction implements Function0 {
    public final Context context;
    public final ManagerMenuFragment fragment;

    public ManagerMenuAction(ManagerMenuFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        SessionStore session = fragment.getAppSessionStore();
        session.incrementTransactionCount();
        if (session.isRatingDue(context)) {
            AppHelpers.requestInAppReview(context);
        }
        return Unit.INSTANCE;
    }
}
