/*
 * Handles a Boolean toggle for the timesheet report. The value goes into the captured state, is
 * copied from there into the view model's current report request, and that request is passed to
 * the view model's callback. The int field chooses which request field changes: 0 sets
 * includeSubmittedTimesheets, and any other value sets includeSelfie.
 */
package app.pelvivan.ui;

import androidx.compose.runtime.MutableState;

import com.lordazo.features.pelvivan.domain.model.GenerateTimesheetReportRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReportToggleLambda implements Function1 {
    public final int $$delegatingContext$inlined;
    public final PelviVanViewModel $viewModel;
    public final MutableState $this_with;

    public ReportToggleLambda(PelviVanViewModel pelviVanViewModel, MutableState mutableState, int i) {
        this.$$delegatingContext$inlined = i;
        this.$viewModel = pelviVanViewModel;
        this.$this_with = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int i = this.$$delegatingContext$inlined;
        Boolean checked = (Boolean) value;
        // getClass throws NullPointerException on null, before the state or the request is
        // touched.
        checked.getClass();
        switch (i) {
            case 0: {
                MutableState state = this.$this_with;
                state.setValue(checked);
                PelviVanViewModel pelviVanViewModel = this.$viewModel;
                GenerateTimesheetReportRequest request = pelviVanViewModel.currentReportRequest();
                // The flag is read back from the state after setValue, not taken from checked, so
                // the request gets what the state now holds. The getClass call below is another
                // null check.
                Boolean flag2 = (Boolean) state.getValue();
                flag2.getClass();
                request.setIncludeSubmittedTimesheets(flag2);
                pelviVanViewModel.getCallback().invoke(request);
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.$this_with;
                state.setValue(checked);
                PelviVanViewModel pelviVanViewModel2 = this.$viewModel;
                GenerateTimesheetReportRequest request = pelviVanViewModel2.currentReportRequest();
                Boolean flag = (Boolean) state.getValue();
                flag.getClass();
                request.setIncludeSelfie(flag);
                pelviVanViewModel2.getCallback().invoke(request);
                return Unit.INSTANCE;
            }
        }
    }
}
