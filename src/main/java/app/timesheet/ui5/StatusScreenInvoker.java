/*
 * Captures all twenty-nine arguments of showRequestTabs and passes them back, in the same order,
 * when Compose invokes it with a composer. The values form three similar sets of date range, UI
 * state, page size, label and action handlers. These are followed by a seventh handler and shared
 * callbacks for selection, refresh, navigation and dismissal. Nothing is computed here, so any
 * change to the showRequestTabs signature must be mirrored in the fields, the constructor and
 * invoke.
 */
package app.timesheet.ui5;

import app.attachment.SessionStore;

import com.lordazo.features.core.domain.model.UIState;

import j$.time.LocalDate;

import app.navigation.routes.NavActionHandler;

import app.navigation3.NavAction;

import app.timesheet.ui2.TimesheetActionHandler;

import app.timesheet.ui.TimesheetUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class StatusScreenInvoker implements Function2 {
    public final SessionStore session;
    /**
     * pageIndex and the three page sizes are all int, so swapping them would still compile; keep
     * each in its own slot of the showRequestTabs call.
     */
    public final int pageIndex;
    public final LocalDate fromDate;
    public final LocalDate toDate;
    public final UIState uiState;
    public final int pageSize;
    /**
     * Eight fields share the TimesheetActionHandler type (onFirstAction through onSeventhAction,
     * plus onRefresh) and are told apart only by their position in the call.
     */
    public final TimesheetActionHandler onFirstAction;
    public final String firstLabel;
    public final TimesheetActionHandler onSecondAction;
    /**
     * minDate and maxDate are the date range of the second set, in the same position that fromDate
     * and toDate hold in the first.
     */
    public final LocalDate minDate;
    public final LocalDate maxDate;
    public final UIState secondUiState;
    public final int secondPageSize;
    public final TimesheetActionHandler onThirdAction;
    public final String secondLabel;
    public final TimesheetActionHandler onFourthAction;
    public final LocalDate thirdFromDate;
    public final LocalDate thirdToDate;
    public final UIState thirdUiState;
    public final int thirdPageSize;
    public final TimesheetActionHandler onFifthAction;
    public final String thirdLabel;
    public final TimesheetActionHandler onSixthAction;
    public final TimesheetActionHandler onSeventhAction;
    public final Function1 onSelect;
    public final TimesheetActionHandler onRefresh;
    /**
     * Despite the names, filterState holds a NavActionHandler and listState a NavAction; both are
     * forwarded unchanged.
     */
    public final NavActionHandler filterState;
    public final NavAction listState;
    public final Function1 onDismiss;

    public StatusScreenInvoker(SessionStore session, int pageIndex, LocalDate fromDate, LocalDate toDate, UIState uiState, int pageSize, TimesheetActionHandler onFirstAction, String firstLabel, TimesheetActionHandler onSecondAction, LocalDate minDate, LocalDate maxDate, UIState secondUiState, int secondPageSize, TimesheetActionHandler onThirdAction, String secondLabel, TimesheetActionHandler onFourthAction, LocalDate thirdFromDate, LocalDate thirdToDate, UIState thirdUiState, int thirdPageSize, TimesheetActionHandler onFifthAction, String thirdLabel, TimesheetActionHandler onSixthAction, TimesheetActionHandler onSeventhAction, Function1 onSelect, TimesheetActionHandler onRefresh, NavActionHandler filterState, NavAction listState, Function1 onDismiss, int i) {
        this.session = session;
        this.pageIndex = pageIndex;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.uiState = uiState;
        this.pageSize = pageSize;
        this.onFirstAction = onFirstAction;
        this.firstLabel = firstLabel;
        this.onSecondAction = onSecondAction;
        this.minDate = minDate;
        this.maxDate = maxDate;
        this.secondUiState = secondUiState;
        this.secondPageSize = secondPageSize;
        this.onThirdAction = onThirdAction;
        this.secondLabel = secondLabel;
        this.onFourthAction = onFourthAction;
        this.thirdFromDate = thirdFromDate;
        this.thirdToDate = thirdToDate;
        this.thirdUiState = thirdUiState;
        this.thirdPageSize = thirdPageSize;
        this.onFifthAction = onFifthAction;
        this.thirdLabel = thirdLabel;
        this.onSixthAction = onSixthAction;
        this.onSeventhAction = onSeventhAction;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.filterState = filterState;
        this.listState = listState;
        this.onDismiss = onDismiss;
    }

    /**
     * Dereferences the changed value only to fail fast on null, then passes a fixed flag constant
     * through updateChangedFlags rather than the received flags.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        changedObject.getClass();
        TimesheetUiKt.showRequestTabs(this.session, this.pageIndex, this.fromDate, this.toDate, this.uiState, this.pageSize, this.onFirstAction, this.firstLabel, this.onSecondAction, this.minDate, this.maxDate, this.secondUiState, this.secondPageSize, this.onThirdAction, this.secondLabel, this.onFourthAction, this.thirdFromDate, this.thirdToDate, this.thirdUiState, this.thirdPageSize, this.onFifthAction, this.thirdLabel, this.onSixthAction, this.onSeventhAction, this.onSelect, this.onRefresh, this.filterState, this.listState, this.onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(299073));
        return Unit.INSTANCE;
    }
}
