/*
 * Replays ChatContactItems.chatContactItem for one contact detail. The detail, enabled and
 * expanded flags, key, selection callback and change flags are captured when the lambda is built,
 * so the same call can be repeated with whatever Composer a later invoke supplies.
 */
package app.chat.contacts;

import com.lordazo.features.chat.domain.model.ChatContact;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatDetailLambda implements Function2 {
    public final boolean $enabled$inlined;
    public final boolean $isExpanded$inlined;
    public final ChatContact.Detail $item;
    public final long $key$inlined;
    public final Function1 $onSelect$inlined;
    public final int $$changed;
    public final int $$changedBits;

    public ChatDetailLambda(ChatContact.Detail detail, boolean enabled, long key, boolean isExpanded, Function1 onSelect, int changed, int changedBits) {
        this.$item = detail;
        this.$enabled$inlined = enabled;
        this.$key$inlined = key;
        this.$isExpanded$inlined = isExpanded;
        this.$onSelect$inlined = onSelect;
        this.$$changed = changed;
        this.$$changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 of the captured change flags is set before they pass through updateChangedFlags,
        // so a captured 4 goes in as 5. The result, not p2, becomes the flags of the replayed
        // call.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ChatContactItems.chatContactItem(this.$item, this.$enabled$inlined, this.$key$inlined, this.$isExpanded$inlined, this.$onSelect$inlined, composer, flags, this.$$changedBits);
        return Unit.INSTANCE;
    }
}
