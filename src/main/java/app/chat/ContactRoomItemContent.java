/*
 * A three-argument composable body for a contact's room. It takes a selection flag, applies
 * uniform padding of 20 and lays out the room's messages in a full-size lazy column. The flag,
 * view model, contact and room go into a new ChatMessagesSection that builds the column's items.
 */
package app.chat;

import com.lordazo.features.chat.domain.model.ChatContact;
import com.lordazo.features.chat.domain.model.ChatRoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ContactRoomItemContent implements Function3 {
    public final ChatScreenDependencies $viewModel;
    public final ChatContact.Detail $contact;
    public final ChatRoom.Detail $room;

    public ContactRoomItemContent(ChatScreenDependencies $viewModel, ChatContact.Detail $contact, ChatRoom.Detail $room) {
        this.$viewModel = $viewModel;
        this.$contact = $contact;
        this.$room = $room;
    }

    @Override
    public final Object invoke(Object selected, Object $composer, Object p2) {
        boolean selected2 = (Boolean) selected;
        Composer $composer2 = (Composer) $composer;
        int $changed = ((Number) p2).intValue();
        // The composer is asked about the flag only when the caller has left the bits under mask
        // 14 clear. It then ORs in 4 if the flag changed and 2 if it did not.
        if (($changed & 14) == 0) {
            $changed |= ((ComposerImpl) $composer2).changed(selected2) ? 4 : 2;
        }
        ComposerImpl composerImpl;
        // Example: with p2 = 16 and an unchanged flag, $changed becomes 18, so the body is skipped
        // while the composer is skipping. With a changed flag it becomes 20, and 20 & 91 = 16, so
        // the column is rebuilt.
        if (($changed & 91) == 18 && (composerImpl = (ComposerImpl) $composer2).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            float f = 20;
            PaddingValues padding = ChatRoomDialogs.padding(f, f, f, f);
            // The selection flag and the three fixed objects are handed to the messages section.
            lk.ListCalls.lazyColumn(androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null, padding, true, null, null, null, false, new ChatMessagesSection(selected2, this.$viewModel, this.$contact, this.$room), $composer2, 3462, 242);
        }
        return Unit.INSTANCE;
    }
}
