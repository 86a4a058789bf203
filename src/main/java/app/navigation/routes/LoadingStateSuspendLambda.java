/*
 * Coroutine body that, given a non-null voucher code, replaces the voucher view model's state with
 * a new UIState and then starts a voucher fetch. It takes the view model from the target field of
 * the AttachmentController it holds.
 */
package app.navigation.routes;

import androidx.lifecycle.U_2;

import app.attachments2.AttachmentController;

import com.lordazo.features.core.domain.model.UIState;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import zalretix.ui.FetchVoucherCoroutine;
import zalretix.ui.VoucherViewModel;

public final class LoadingStateSuspendLambda extends SuspendLambda implements Function2 {
    public final String code;
    public final AttachmentController viewModel;

    public LoadingStateSuspendLambda(String code, AttachmentController attachmentController, Continuation continuation) {
        super(2, continuation);
        this.code = code;
        this.viewModel = attachmentController;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingStateSuspendLambda(this.code, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadingStateSuspendLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        String code = this.code;
        // A null code leaves the view model untouched.
        if (code != null) {
            // The cast assumes target holds a VoucherViewModel; any other type throws
            // ClassCastException here.
            VoucherViewModel voucherViewModel = (VoucherViewModel) this.viewModel.target;
            // The state is replaced before the launch, so readers see the new UIState before
            // FetchVoucherCoroutine can run.
            voucherViewModel.voucherState.setValue(new UIState<>(true, false, false, null, 0, null, 62, null));
            T2.a_2 scope = U_2.j(voucherViewModel);
            mi.f_2 defaultDispatcher = Dispatchers.getDefault();
            // The fetch runs on the main dispatcher with default start; this body does not wait
            // for it and returns Unit straight away.
            kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new FetchVoucherCoroutine(voucherViewModel, code, null));
        }
        return Unit.INSTANCE;
    }
}
