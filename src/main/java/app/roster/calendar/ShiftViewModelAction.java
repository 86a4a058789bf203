package app.roster.calendar;

import com.lordazo.features.core.domain.model.UIState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument action on StaffRosterViewModel; kind picks the operation, and any kind above 4
 * shows shifts.
 */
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
                viewModel.refreshAll();
            }
            case 1 ->
                viewModel.refreshAll();
            case 2 -> {
                viewModel.calendarExpanded.setValue(!viewModel.isCalendarExpanded());
                // Reads the value just written, so the trim runs only when this toggle collapsed
                // the calendar.
                if (!viewModel.isCalendarExpanded()) {
                    // When collapsing, keep only the last selected date.
                    List selectedDates = viewModel.getSelectedDates();
                    // selectedDates must not be empty here; an empty list makes get(size - 1)
                    // throw.
                    List lastSelected = oj.c_2.j(selectedDates.get(selectedDates.size() - 1));
                    viewModel.selectedDates.setValue(lastSelected);
                }
                return Unit.INSTANCE;
            }
            case 3 -> {
                // The state is published before the loader launches, so observers see it first.
                viewModel.giftState.setValue(new UIState(true, false, false, null, 0, null, 62, null));
                T2.a_2 scope = androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel);
                mi.f_2 dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AvailabilityRequestsLoader(viewModel, null));
                return Unit.INSTANCE;
            }
            case 4 -> {
                viewModel.setShiftsVisible.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            default -> {
                viewModel.setShiftsVisible.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
