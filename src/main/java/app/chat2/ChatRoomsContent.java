/*
 * Composable body that shows the chat rooms for a loading flag. While loading it shows a
 * placeholder lazy column; once loaded it shows either an empty-state message or the rooms. Rooms
 * are read from the current state's data on every call, and missing data or a missing room list
 * counts as an empty list. Row callbacks come from the ChatScreenState passed in with the state.
 */
package app.chat2;

import app.tagged.AddressFormatter;

import com.lordazo.features.chat.domain.model.ChatRoom;

import java.util.Collection;
import java.util.List;

import app.navigation2.ScreenBuilder;

import app.teltalor.assignment.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

import kotlin.collections.EmptyList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import androidx.compose.ui.Modifier;


import androidx.compose.foundation.lazy.LazyDslKt;

import v5.EmptyStateMessageKt;

public final class ChatRoomsContent implements Function3 {
    public final AddressFormatter state;
    public final ChatScreenState callbacks;

    public ChatRoomsContent(AddressFormatter state, ChatScreenState callbacks) {
        this.state = state;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object loadingValue, Object composerValue, Object changedValue) {
        boolean loading = ((Boolean)loadingValue).booleanValue();
        Composer composer = (Composer)composerValue;
        int flags = ((Number)changedValue).intValue();
        // If the caller did not report whether loading changed (bits 1 to 3 clear), the composer
        // is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if((flags & 14) == 0) {
            flags |= ((ComposerImpl)composer).changed(loading) ? 4 : 2;
        }

        // Skips only when both tracked slots are marked unchanged. For example, incoming flags 16
        // with loading unchanged give 16 | 2 = 18, so a composer that is skipping jumps to the
        // group end.
        if((flags & 91) == 18) {
            ComposerImpl composerImpl = (ComposerImpl)composer;
            if(composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        ChatRoom chatRoom = (ChatRoom)this.state.currentState().getData();
        List rooms = chatRoom == null ? null : chatRoom.getRooms();
        List roomList = rooms == null ? EmptyList.INSTANCE : rooms;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startReplaceGroup(-1423683131);
        ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
        Modifier.Companion modifierCompanion = Modifier.Companion;
        if(loading) {
            Modifier modifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(f.GroupSteps.weightOne(columnScope, modifierCompanion), 1f);
            composerImpl.startReplaceGroup(-1423675748);
            // The placeholder column's content function is created once and cached in the
            // composition slot, so recompositions reuse the same instance.
            Object remembered = composerImpl.rememberedValue();
            if(remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new ScreenBuilder(17);
                composerImpl.updateRememberedValue(remembered);
            }

            composerImpl.endReplaceGroup();
            LazyDslKt.LazyColumn(modifier, null, null, false, null, null, null, false, ((Function1)remembered), composerImpl, 0x6000000, 0xFE);
        }

        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(-1423666919);
        // The empty message waits until the initial load is over, so an empty list before the
        // first result does not show it.
        if(!loading && !this.state.currentState().isInitialLoad() && ((Collection)roomList).isEmpty()) {
            EmptyStateMessageKt.EmptyStateMessage(androidx.compose.foundation.layout.SizeInDp.fillMaxSize, null, composerImpl, 6, 2);
        }

        composerImpl.endReplaceGroup();
        if(!loading && !((Collection)roomList).isEmpty()) {
            LazyDslKt.LazyColumn(androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(f.GroupSteps.weightOne(columnScope, modifierCompanion), 1f), null, null, false, null, null, null, false, new ActionHandler(roomList, this.state, this.callbacks, 24), composerImpl, 0, 0xFE);
        }

        return Unit.INSTANCE;
    }
}
