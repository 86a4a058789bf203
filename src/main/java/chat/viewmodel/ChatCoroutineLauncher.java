/*
 * A no-argument callback that starts one of two coroutines in a supplied CoroutineScope, chosen by
 * the variant given at construction: 0 starts AdminToggleCoroutine and any other value starts
 * MemberRemoveCoroutine. Both receive the same bottom sheet state, view state, done callback,
 * context, nine MutableState values, callbacks and flag, in constructor order. invoke returns as
 * soon as the coroutine is launched, without waiting for it to finish, so any result comes back
 * only through those shared states and callbacks.
 */
package chat.viewmodel;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.material.ModalBottomSheetState;

public final class ChatCoroutineLauncher implements Function0 {
    /**
     * Chooses the coroutine in invoke: 0 picks AdminToggleCoroutine, and every other value falls
     * to the default branch.
     */
    public final int variant;
    /**
     * Scope that both coroutines are launched in, so they follow its lifetime and context.
     */
    public final kotlinx.coroutines.CoroutineScope scope;
    public final ModalBottomSheetState coordinateState;
    public final ChatRoomViewState viewState;
    public final Function0 onDone;
    public final Context context;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MutableState fourthState;
    public final MutableState fifthState;
    public final MutableState sixthState;
    public final ChatCallbacks callbacks;
    /**
     * Passed through unchanged to whichever coroutine is created.
     */
    public final boolean flag;
    public final MutableState seventhState;
    public final MutableState eighthState;
    public final MutableState ninthState;

    public ChatCoroutineLauncher(kotlinx.coroutines.CoroutineScope coroutineScopeHolder, ModalBottomSheetState coordinateState, ChatRoomViewState chatRoomViewState, Function0 function0, Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, ChatCallbacks chatCallbacks, boolean flag, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, int variant) {
        this.variant = variant;
        this.scope = coroutineScopeHolder;
        this.coordinateState = coordinateState;
        this.viewState = chatRoomViewState;
        this.onDone = function0;
        this.context = context;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
        this.fourthState = mutableState4;
        this.fifthState = mutableState5;
        this.sixthState = mutableState6;
        this.callbacks = chatCallbacks;
        this.flag = flag;
        this.seventhState = mutableState7;
        this.eighthState = mutableState8;
        this.ninthState = mutableState9;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The trailing null leaves the continuation unset; launch creates the running copy
                // with its own continuation.
                AdminToggleCoroutine adminToggleCoroutine = new AdminToggleCoroutine(this.coordinateState, this.viewState, this.onDone, this.context, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.callbacks, this.flag, this.seventhState, this.eighthState, this.ninthState, null);
                // The coroutine is passed to BuildersKt.launch together with the scope; its return value is
                // dropped and Unit is returned.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, adminToggleCoroutine);
                return Unit.INSTANCE;
            default:
                MemberRemoveCoroutine memberRemoveCoroutine = new MemberRemoveCoroutine(this.coordinateState, this.viewState, this.onDone, this.context, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.callbacks, this.flag, this.seventhState, this.eighthState, this.ninthState, null);
                // EmptyCoroutineContext adds nothing, so the coroutine runs in the scope's own
                // context, and DEFAULT schedules it at once.
                kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, memberRemoveCoroutine);
                return Unit.INSTANCE;
        }
    }
}
