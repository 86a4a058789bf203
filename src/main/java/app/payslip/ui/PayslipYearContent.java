/*
 * Composable page that derives a list of year labels and renders PayslipsScreen with it. While the
 * view model's getUnreadItemsUiState reports loading, a fixed list of three years is used.
 * Otherwise it collects the label of each loaded payslip list, keeps the first occurrence of each
 * label, and sorts the result descending with AssignmentSortComparator mode 1. Both constructor
 * states are read as UIState values and passed along with callbacks built from the view model,
 * context and onBack.
 */
package app.payslip.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import payslip.ui.PayslipsScreenKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class PayslipYearContent implements Function2 {
    public final PayslipViewModel viewModel;
    public final MutableState payslipsState;
    public final MutableState filterState;
    public final Context context;
    public final Function0 onBack;

    public PayslipYearContent(PayslipViewModel payslipViewModel, MutableState mutableState, MutableState mutableState2, Context context, Function0 function0) {
        this.viewModel = payslipViewModel;
        this.payslipsState = mutableState;
        this.filterState = mutableState2;
        this.context = context;
        this.onBack = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PayslipViewModel payslipViewModel = this.viewModel;
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        MutableState payslipListState = payslipViewModel.getUnreadItemsUiState();
        List years;
        if (((UIState) payslipListState.getValue()).isLoading()) {
            // placeholder years while the payslip lists are loading
            years = CollectionsKt.listOf(new String[]{"2021", "2020", "2019"});
        } else {
            List data = (List) ((UIState) payslipListState.getValue()).getData();
            // Null data is treated as an empty list, which gives no years.
            Iterable payslipLists = (Iterable) (data == null ? EmptyList.INSTANCE : data);
            // Capacity hint only: collectionSizeOrDefault uses the collection's size, or 10 when
            // the size is unknown.
            ArrayList yearLabels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payslipLists, 10));
            for (Payslip.PayslipList payslipList : (Iterable<Payslip.PayslipList>) payslipLists) {
                yearLabels.add(payslipList.getYearLabel());
            }
            // distinct year labels, newest first
            HashSet seenYears = new HashSet<>();
            ArrayList distinctYears = new ArrayList<>();
            for (Object yearLabel : yearLabels) {
                // HashSet.add returns false for a repeat, so [2021, 2020, 2021] becomes [2021,
                // 2020], keeping first-seen order.
                if (seenYears.add((String) yearLabel)) {
                    distinctYears.add(yearLabel);
                }
            }
            // Compares text, not numbers: 2019, 2021, 2020 become 2021, 2020, 2019, but labels of
            // differing length sort lexicographically.
            years = CollectionsKt.sortedWith(distinctYears, new AssignmentSortComparator(1));
        }
        // Every callback object is created anew on each composition that runs this body; 299008 is
        // passed as the change-bits argument as given.
        PayslipsScreenKt.PayslipsScreen(
                payslipViewModel.getAssignmentIndex(),
                (UIState) this.payslipsState.getValue(),
                years,
                (UIState) this.filterState.getValue(),
                new Node(payslipViewModel, 2),
                new PayslipActionHandler(payslipViewModel, 6),
                new PayslipListCallback(payslipViewModel, this.context, this.onBack, 0),
                new PayslipActionHandler(payslipViewModel, 8),
                new PayslipListCallback(payslipViewModel, this.context, this.onBack, 1),
                new PayslipActionHandler(payslipViewModel, 9),
                composer,
                299008
        );
        return Unit.INSTANCE;
    }
}
