package staffhome.announcement.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import app.attendance.ui.DateStepAction;
import app.attendance.ui.RosterPeersCalendarViewModel;
import app.home.ui.HomeScreenKt;
import app.navigation.routes.NavActionHandler;
import app.schedule.ui.ReminderSheetContent;
import com.lordazo.features.core.domain.model.UIState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Mode 1 of AnnouncementContentComposable (the roster peers calendar content), moved out whole so
 * that mode 0 (the announcement's content) compiles. It is left out (left-out.txt) for want of
 * app.schedule.ui.ReminderSheetContent and its pieces (SaveReminderAction, TextValueSetter,
 * DialogButtons, ReadOnlyTextBox, RosterPeerList...). When it joins, its constructor and branch go
 * back into AnnouncementContentComposable (util.ArrayUtils.anyTrue there).
 */
final class AnnouncementContentComposableMode1 {
    private AnnouncementContentComposableMode1() {
    }

    /* The branch, as it stood in AnnouncementContentComposable.invoke:
            default: {
                boolean bool = (Boolean) first;
                List list = (List) second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The refresh flag is read from acknowledgedState, which in this mode holds a
                // UIState. The refresh action is a DateStepAction over the calendar view model,
                // not onRefresh.
                boolean refreshing = util.ArrayUtils.anyTrue(new boolean[]{((UIState) this.acknowledgedState.getValue()).isRefreshing()});
                RosterPeersCalendarViewModel viewModel = (RosterPeersCalendarViewModel) this.uiState;
                HomeScreenKt.PullRefreshContainer(null, refreshing, new DateStepAction(viewModel, this.acknowledgedTimeState, 1), R0.ComposableLambdaCalls.rememberComposableLambda(180841394, new ReminderSheetContent(bool, this.onRefresh, viewModel, this.acknowledgedTimeState, this.padding, (List) this.details, (List) this.items, (MutableIntState) this.scrollState, this.authorState, this.acknowledgedState, (NavActionHandler) this.payload), composer), composer, 3072, 1);
                return Unit.INSTANCE;
            }
    */

    /**
     * Mode 1 constructor. The parameter names follow the shared fields, not what the values are.
     */
    /* public AnnouncementContentComposable(MutableState acknowledgedState, RosterPeersCalendarViewModel uiState, MutableState acknowledgedTimeState, Function0 onRefresh, float padding, List details, List items, MutableIntState scrollState, MutableState authorState, NavActionHandler payload) {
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
    */
}
