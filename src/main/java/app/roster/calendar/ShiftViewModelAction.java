/*
 * Turns a StaffRosterViewModel operation into a no-argument callback chosen by kind. The
 * operations are: refresh everything, toggle the calendar's expanded state, start loading
 * availability requests, or hide or show the shifts. Every path returns Unit.
 */
package app.roster.calendar;

import com.lordazo.features.core.domain.model.UIState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShiftViewModelAction implements Function0 {

    public final int kind;
    public final StaffRosterViewModel viewModel;

    public ShiftViewModelAction(StaffRosterViewModel $viewModel, int i) {
        this.kind = i;
        this.viewModel = $viewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0 -> {
                // Kinds 0 and 1 both refresh and then reach the final return.
                viewModel.refreshAll();
            }
            case 1 ->
                viewModel.refreshAll();
            case 2 -> {
                // The toggle runs first, so isCalendarExpanded is read after the change. A false
                // value means the calendar has just been collapsed.
                viewModel.getOnCalendarExpandedToggle().invoke();
                if (!viewModel.isCalendarExpanded().getValue()) {
                    // When collapsing, keep only the last selected date.
                    List selectedDates = (List) viewModel.getSelectedDates().getValue();
                    // The selected dates must not be empty, or get(-1) throws
                    // IndexOutOfBoundsException. For example, with [d1, d2, d3] selected,
                    // collapsing leaves [d3].
                    List lastSelected = kotlin.collections.CollectionsKt.listOf(selectedDates.get(selectedDates.size() - 1));
                    viewModel.getSelectedDates().setValue(lastSelected);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                // The gift state is set before the launch, so observers see this UIState before
                // the loader starts.
                viewModel.getGiftState().setValue(new UIState(true, false, false, null, 0, null));
                kotlinx.coroutines.CoroutineScope scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // Runs AvailabilityRequestsLoader on the main dispatcher inside viewModelScope, so
                // the work is cancelled when the view model is cleared. invoke returns without
                // waiting for it to finish.
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object>) (s, c) -> new AvailabilityRequestsLoader(viewModel).invoke(c));
                return Unit.INSTANCE;
            }
            case 4 -> {
                // Kind 4 passes false, hiding the shifts.
                viewModel.getOnShiftsVisibleChange().invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default -> {
                // Every kind not handled above passes true, showing the shifts.
                viewModel.getOnShiftsVisibleChange().invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
