/*
 * A four-argument callback that reads its second argument as a Chat.Detail and, when it is
 * non-null, replaces the view model's sendMessageState with a new UIState. A null detail leaves
 * that state as it is. Every call returns Unit.
 */
package app.chat;

import com.lordazo.features.chat.domain.model.Chat;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;

public final class ChatDetailStateReset implements Function4 {
    public final ChatRequestActions $viewModel;

    public ChatDetailStateReset(ChatRequestActions $viewModel) {
        this.$viewModel = $viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object $result, Object $composer, Object p4) {
        ((Boolean) p1).getClass();
        Chat.Detail it = (Chat.Detail) $result;
        Composer $composer2 = (Composer) $composer;
        ((Number) p4).intValue();
        if (it != null) {
            // The new UIState replaces whatever instance was there before, so readers of
            // sendMessageState see a change even when the old state looked the same.
            this.$viewModel.viewModel.sendMessageState.setValue(new UIState());
        }
        return Unit.INSTANCE;
    }
}
