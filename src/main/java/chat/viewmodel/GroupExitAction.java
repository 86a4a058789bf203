/*
 * Turns a tap on the group's exit button into a confirmation. invoke reads the view state and
 * callbacks from its fields and builds a request that carries only the room's id. It then fills
 * the dialog's label, error, message and action states, and runs the callback that shows the
 * dialog. The states are written before that callback, so the dialog opens with them already set.
 */
package chat.viewmodel;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.lordazo.features.chat.domain.model.ChatRoom;
import com.lordazo.features.chat.domain.model.ChatRoomRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The chat room outcome, moved here out of app.roster.ui2.ShiftActionRunner (its kind 2), whose
 * other kinds can't compile yet: it fills the message dialog's states to ask before the group is
 * deleted (flag set, an admin) or left, and shows the dialog through callback.
 */
public final class GroupExitAction implements Function0 {
   public final Context context;
   public final boolean flag;
   public final Object available;
   public final MutableState busy;
   public final MutableState result;
   public final Object callback;
   public final Object dependency;
   public final MutableState loading;
   public final MutableState message;

   /**
    * The screen's body passes its dialog label, error flag, message and action states as loading,
    * busy, message and result, in that order.
    */
   public GroupExitAction(ChatRoomViewState viewState, Context context, boolean flag, Function0 callback, MutableState loading, MutableState busy, MutableState message, ChatCallbacks chatCallbacks, MutableState result) {
      this.dependency = viewState;
      this.context = context;
      this.flag = flag;
      this.callback = callback;
      this.loading = loading;
      this.busy = busy;
      this.message = message;
      this.available = chatCallbacks;
      this.result = result;
   }

   public final Object invoke() {
            ChatRoomViewState viewState = (ChatRoomViewState)this.dependency;
            Function0 onDone = (Function0)this.callback;
            ChatCallbacks chatCallbacks = (ChatCallbacks)this.available;
            ChatRoom.Detail detail = viewState.getDetail();
            // Without a room on screen the id is null; the request is still built and handed to
            // the action.
            ChatRoomRequest request = new ChatRoomRequest(detail != null ? detail.getId() : null, null, null, null, null, null, null, null);
            Context context = this.context;
            String text = context.getString(2131953366);
            this.loading.setValue(text);
            // Clears the error flag, which isInputValid sets on a nameless save, so this dialog
            // does not tell of an error.
            ChatFlagSetter.set(this.busy, false);
            if (this.flag) {
               this.message.setValue(context.getString(2131952830));
               // Kind 0 goes with the flag's case and kind 1 with the other, and only one of them
               // is stored as the dialog's action.
               this.result.setValue(new ChatLoadingAction(chatCallbacks, request, onDone, 0));
            } else {
               this.message.setValue(context.getString(2131952837));
               this.result.setValue(new ChatLoadingAction(chatCallbacks, request, onDone, 1));
            }

            onDone.invoke();
            return Unit.INSTANCE;
   }
}
