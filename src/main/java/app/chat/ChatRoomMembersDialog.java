package app.chat;

import androidx.compose.runtime.Composer;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The chat room's members dialog, called with the composer as the compiled screen does. */
public final class ChatRoomMembersDialog {
    private ChatRoomMembersDialog() {
    }

    /** onError is the members' load error's slot; the members come with the room, so none arises here. */
    public static void show(String title, List members, Function0 onDismiss, Function1 onPick, Function1 onError, Composer composer, int changed) {
        ChatRoomDialogs.MembersDialog(title, members, onDismiss, onPick, composer, 0);
    }
}
