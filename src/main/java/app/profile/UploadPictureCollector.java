/*
 * Runs as a coroutine body that moves from the upload-picture screen to the edit-profile screen
 * when the upload picture screen is current. create builds a fresh copy bound to the same
 * fragment, and invoke runs invokeSuspend once with Unit; invokeSuspend returns Unit on every path
 * without suspending. The nav controller comes from the fragment's lazyDialogDelegate, and if it
 * is null nothing happens.
 */
package app.profile;

import com.lordazo.R;

import kotlin.ResultKt;
import app.util5.StringHelpers;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Lazy;

import com.lordazo.features.onboarding.presentation.uploadpicture.UploadPictureFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UploadPictureCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UploadPictureFragment fragment;

    /**
     * Arity 2 matches Function2, whose two arguments are the scope and the continuation.
     */
    public UploadPictureCollector(UploadPictureFragment uploadPictureFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = uploadPictureFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadPictureCollector(this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadPictureCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure delivered as the resume value before any navigation is attempted.
        ResultKt.throwOnFailure(obj);
        Lazy navControllerLazy = this.fragment.lazyDialogDelegate;
        NavController navController = (NavController) navControllerLazy.getValue();
        if (navController != null) {
            NavDestination destination = navController.getCurrentDestination();
            // Only navigate away while the upload picture screen is still the current destination
            if (destination != null && destination.h == R.id.uploadPictureFragment) {
                // The Lazy is read again instead of reusing navController; once initialized, a
                // Lazy returns the same cached value, so both reads agree.
                NavController navController2 = (NavController) navControllerLazy.getValue();
                if (navController2 != null) {
                    StringHelpers.enqueuePageAction(R.id.editMyProfileFragment, navController2);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
