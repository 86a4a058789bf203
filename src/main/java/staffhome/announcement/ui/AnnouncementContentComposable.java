package staffhome.announcement.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.attachment2.AttachmentViewModel;
import app.attendance.ui.DateStepAction;
import app.attendance.ui.RosterPeersCalendarViewModel;
import app.candidate.ui2.ActionInvoker;
import app.clockin.actions.StaffViewModel;
import app.home.ui.HomeScreenKt;
import app.navigation.routes.NavActionHandler;
import app.navigation3.NavAction;
import app.schedule.ui.ReminderSheetContent;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffhome.domain.model.Announcement;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * One Function4 serving two contents chosen by mode. The constructor used fixes the mode and how
 * invoke casts the Object fields. In mode 1 the fields change meaning: acknowledgedState holds a
 * UIState, uiState holds the calendar view model, and payload holds a NavActionHandler.
 */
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
        // In this mode scrollState carries the StaffViewModel and payload carries the announcement
        // id. invoke casts them back to those types, so the constructor order must match.
        this.scrollState = viewModel;
        this.payload = announcementId;
    }

    @Override
    public final Object invoke(Object first, Object second, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                boolean bool = (Boolean) first;
                Announcement announcement = (Announcement) second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-237509606);
                // The states are filled only when an announcement is present. On null nothing is
                // written, and the states keep whatever they held before.
                if (announcement != null) {
                    final Announcement current = announcement;
                    final MutableState acknowledged = this.acknowledgedState;
                    final MutableState author = this.authorState;
                    MutableState acknowledgedTime = this.acknowledgedTimeState;
                    androidx.compose.runtime.EffectsKt.LaunchedEffect(Boolean.TRUE, new AnnouncementStateLambda(current, acknowledged, acknowledgedTime, author, null), composerImpl, 0);
                }
                composerImpl.endReplaceGroup();
                // The detail screen gets the acknowledged and acknowledged-time states but not the
                // author state. this.onRefresh is passed as the container's refresh action.
                HomeScreenKt.PullRefreshContainer(null, zg.n_2.w(new boolean[]{((UIState) this.uiState).isRefreshing()}), this.onRefresh, R0.q_2.e(1106639995, new AnnouncementDetailScreen(bool, announcement, this.padding, (AttachmentViewModel) this.details, (NavAction) this.items, this.acknowledgedState, (StaffViewModel) this.scrollState, (String) this.payload, this.acknowledgedTimeState), composerImpl), composerImpl, 3072, 1);
                return Unit.INSTANCE;
            }
            default: {
                boolean bool = (Boolean) first;
                List list = (List) second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The refresh flag is read from acknowledgedState, which in this mode holds a
                // UIState. The refresh action is a DateStepAction over the calendar view model,
                // not onRefresh.
                boolean refreshing = zg.n_2.w(new boolean[]{((UIState) this.acknowledgedState.getValue()).isRefreshing()});
                RosterPeersCalendarViewModel viewModel = (RosterPeersCalendarViewModel) this.uiState;
                HomeScreenKt.PullRefreshContainer(null, refreshing, new DateStepAction(viewModel, this.acknowledgedTimeState, 1), R0.q_2.e(180841394, new ReminderSheetContent(bool, this.onRefresh, viewModel, this.acknowledgedTimeState, this.padding, (List) this.details, (List) this.items, (MutableIntState) this.scrollState, this.authorState, this.acknowledgedState, (NavActionHandler) this.payload), composer), composer, 3072, 1);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode 1 constructor. The parameter names follow the shared fields, not what the values are.
     */
    public AnnouncementContentComposable(MutableState acknowledgedState, RosterPeersCalendarViewModel uiState, MutableState acknowledgedTimeState, Function0 onRefresh, float padding, List details, List items, MutableIntState scrollState, MutableState authorState, NavActionHandler payload) {
        this.mode = 1;
        this.acknowledgedState = acknowledgedState;
        this.uiState = uiState;
        this.acknowledgedTimeState = acknowledgedTimeState;
        this.onRefresh = onRefresh;
        this.padding = padding;
        this.details = details;
        this.items = items;
        this.scrollState = scrollState;
        this.authorState = authorState;
        this.payload = payload;
    }
}
