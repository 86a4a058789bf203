/*
 * Composable content for an announcement detail screen, invoked with a Boolean flag, a possibly
 * null Announcement, the composer and a change mask. When an announcement is present it launches
 * AnnouncementStateLambda to copy the announcement's acknowledgement and author fields into the
 * shared MutableStates, then wraps an AnnouncementDetailScreen in
 * HomeScreenKt.PullRefreshContainer with the refresh flag and action taken from the captured
 * UIState and ActionInvoker. The constructor fixes mode at 0, which selects that path in invoke.
 */
package staffhome.announcement.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.attachment2.AttachmentViewModel;
import app.candidate.ui2.ActionInvoker;
import app.clockin.actions.StaffViewModel;
import app.home.ui.HomeScreenKt;
import app.navigation3.NavAction;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffhome.domain.model.Announcement;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import util.ArrayUtils;

public final class AnnouncementContentComposable implements Function4 {
    // 0: announcement details content, otherwise the roster peers calendar content
    public final int mode;
    public final MutableState acknowledgedState;
    public final float padding;
    public final Object details;
    public final Object items;
    public final Object scrollState;
    public final MutableState acknowledgedTimeState;
    public final Object payload;
    public final Function0 onRefresh;
    public final MutableState authorState;
    public final Object uiState;

    public AnnouncementContentComposable(UIState uiState, ActionInvoker onRefresh, MutableState acknowledgedState, MutableState acknowledgedTimeState, MutableState authorState, float padding, AttachmentViewModel details, NavAction items, StaffViewModel viewModel, String announcementId) {
        this.mode = 0;
        this.uiState = uiState;
        this.onRefresh = onRefresh;
        this.acknowledgedState = acknowledgedState;
        this.acknowledgedTimeState = acknowledgedTimeState;
        this.authorState = authorState;
        this.padding = padding;
        this.details = details;
        this.items = items;
        // The view model and announcement id are kept in the Object fields scrollState and payload
        // and cast back to StaffViewModel and String when the detail screen is built.
        this.scrollState = viewModel;
        this.payload = announcementId;
    }

    @Override
    public final Object invoke(Object first, Object second, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                // first must be a non-null Boolean because it is unboxed here, while second may be
                // null and only gates the effect below.
                boolean bool = (Boolean) first;
                Announcement announcement = (Announcement) second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The replace group wraps code that runs only for a non-null announcement, keeping
                // the slot layout consistent when the announcement appears or disappears between
                // compositions.
                composerImpl.startReplaceGroup(-237509606);
                if (announcement != null) {
                    final Announcement current = announcement;
                    final MutableState acknowledged = this.acknowledgedState;
                    final MutableState author = this.authorState;
                    MutableState acknowledgedTime = this.acknowledgedTimeState;
                    // Keyed on the constant Boolean.TRUE, the effect starts when this point enters
                    // composition, and while it stays there later recompositions with another
                    // announcement do not restart it; the null continuation is never run, since
                    // invoke builds a fresh lambda through create.
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(Boolean.TRUE, new AnnouncementStateLambda(current, acknowledged, acknowledgedTime, author, null), composerImpl, 0);
                }
                composerImpl.endReplaceGroup();
                // The acknowledged and acknowledged-time states written by the effect are the same
                // objects handed to the detail screen, so its content sees those updates.
                HomeScreenKt.PullRefreshContainer(null, ArrayUtils.anyTrue(new boolean[]{((UIState) this.uiState).isRefreshing()}), this.onRefresh, (Function2) R0.ComposableLambdaCalls.rememberComposableLambda(1106639995, detailScreen(new AnnouncementDetailScreen(bool, announcement, this.padding, (AttachmentViewModel) this.details, (NavAction) this.items, this.acknowledgedState, (StaffViewModel) this.scrollState, (String) this.payload, this.acknowledgedTimeState)), composerImpl), composerImpl, 3072, 1);
                return Unit.INSTANCE;
            }
            // Mode 1 (the roster peers calendar content) waits in AnnouncementContentComposableMode1.java:
            // its ReminderSheetContent is not in the build yet.
            default:
                throw new IllegalStateException("AnnouncementContentComposable mode " + this.mode + " waits");
        }
    }

    /**
     * The detail screen as the composable lambda that the container draws: its composable invoke
     * takes the composer and the changed mask, as a Function2's does.
     */
    private static Function2 detailScreen(AnnouncementDetailScreen screen) {
        return (composer, changed) -> {
            // The boxed change mask is unboxed through Number before the screen's composable
            // invoke runs.
            screen.invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        };
    }
}
