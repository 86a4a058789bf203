/*
 * A no-argument callback that starts a delete or leave request for a chat room, chosen by variant.
 * With 0 it marks deleteRoomState as loading and launches DeleteChatRoomRunner; with any other
 * value it marks leaveGroupState as loading and launches LeaveChatGroupRunner. Both runners get
 * the same ChatRoomRequest and run on the main dispatcher in the view model's scope. onDone is
 * called right after the launch, without waiting for the request to finish.
 */
package chat.viewmodel;


import com.lordazo.features.chat.domain.model.ChatRoomRequest;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatLoadingAction implements Function0 {
    public final int variant;
    public final ChatCallbacks callbacks;
    public final ChatRoomRequest request;
    public final Function0 onDone;

    public ChatLoadingAction(ChatCallbacks chatCallbacks, ChatRoomRequest chatRoomRequest, Function0 function0, int variant) {
        this.variant = variant;
        this.callbacks = chatCallbacks;
        this.request = chatRoomRequest;
        this.onDone = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Function0 function0 = this.onDone;
        ChatRoomRequest chatRoomRequest = this.request;
        ChatCallbacks chatCallbacks = this.callbacks;
        switch (i) {
            case 0:
                ChatRoomViewModel groupViewModel = chatCallbacks.viewModel;
                // This throws NullPointerException if the view model reference is null, before any
                // state changes.
                groupViewModel.getClass();
                boolean isLoading = true;
                int defaultMask = 62;
                // The loading state is set before the launch, so observers see loading before the
                // runner can report a result.
                groupViewModel.deleteRoomState.setValue(new UIState<>(isLoading, false, false, null, 0, null));
                kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(groupViewModel);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteChatRoomRunner(groupViewModel, chatRoomRequest, null));
                // Called immediately, so whatever it triggers runs while the delete is still
                // pending.
                function0.invoke();
                return Unit.INSTANCE;
            default:
                ChatRoomViewModel groupViewModel2 = chatCallbacks.viewModel;
                groupViewModel2.getClass();
                groupViewModel2.leaveGroupState.setValue(new UIState<>(true, false, false, null, 0, null));
                kotlinx.coroutines.CoroutineScope viewModelScope2 = androidx.lifecycle.ViewModelKt.getViewModelScope(groupViewModel2);
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                // Launched in viewModelScope, so clearing the view model cancels the leave
                // request.
                kotlinx.coroutines.BuildersKt.launch(viewModelScope2, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new LeaveChatGroupRunner(groupViewModel2, chatRoomRequest, null));
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
