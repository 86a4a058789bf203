/*
 * Applies the first label to a description once, then collapses the expanded state. The coroutine
 * has no suspension point. It acts only when the expanded flag is set, the field is not read-only
 * and at least one label exists. In that case it calls
 * DescriptionFieldRenderer.updateDescriptionByLabel with the view model, the description and the
 * first label, then clears the flag; otherwise it changes nothing.
 */
package app.leave.ui4;

import androidx.compose.runtime.MutableState;

import com.lordazo.features.staffcore.domain.model.Description;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import app.leave.ui3.StaffLeaveViewModel;
import app.ui.calendar.WalletUiHelpers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DescriptionSyncCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Description $description;
    public final MutableState<Boolean> $isExpanded;
    public final boolean $isReadOnly;
    public final List<String> $labels;
    public final StaffLeaveViewModel $viewModel;

    public DescriptionSyncCoroutine(boolean z, List<String> list, MutableState<Boolean> mutableState, StaffLeaveViewModel staffLeaveViewModel, Description description, Continuation continuation) {
        super(2, continuation);
        this.$isReadOnly = z;
        this.$labels = list;
        this.$isExpanded = mutableState;
        this.$viewModel = staffLeaveViewModel;
        this.$description = description;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        StaffLeaveViewModel staffLeaveViewModel = this.$viewModel;
        Description description = this.$description;
        return new DescriptionSyncCoroutine(this.$isReadOnly, this.$labels, this.$isExpanded, staffLeaveViewModel, description, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each call creates a new instance and runs its body immediately with Unit as the resume
        // value.
        return ((DescriptionSyncCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        WalletUiHelpers.throwIfFailure(obj);
        // Example: expanded true, read-only false and labels ["Annual", "Sick"] applies "Annual";
        // with read-only true nothing happens and the flag stays true. The emptiness check guards
        // the get(0) below, which would throw IndexOutOfBoundsException on an empty list.
        if (this.$isExpanded.getValue().booleanValue() && !this.$isReadOnly && !this.$labels.isEmpty()) {
            DescriptionFieldRenderer.updateDescriptionByLabel(this.$viewModel, this.$description, this.$labels.get(0));
            // Clearing the flag after the update means a second run with the same state does
            // nothing, because the first condition then fails.
            this.$isExpanded.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
