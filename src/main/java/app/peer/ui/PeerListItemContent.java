/*
 * Recomposition callback for two composables, chosen by constructor. The Peer form sets kind 0 and
 * calls AttachmentList.renderPeerItem; the Modifier form sets kind 1 and calls
 * CalendarComposables.drawWeekdayLabel. subject and label are Object fields whose stored types
 * depend on kind, and invoke casts them back.
 */
package app.peer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.attachment.AttachmentList;
import app.ui.calendar.CalendarComposables;

import com.lordazo.features.managercore.domain.model.Peer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PeerListItemContent implements Function2 {
    public final int kind;
    public final Object subject;
    public final Object label;
    public final boolean selected;
    public final int flags;
    public final int changed;

    public PeerListItemContent(Modifier modifier, String str, boolean z, int i, int i2) {
        this.kind = 1;
        this.subject = modifier;
        this.label = str;
        this.selected = z;
        this.flags = i;
        this.changed = i2;
    }

    /**
     * The last int argument is not stored.
     */
    public PeerListItemContent(Peer peer, int i, int i2, boolean z, PeerItemAction peerItemAction, int i3) {
        this.kind = 0;
        this.subject = peer;
        this.flags = i;
        this.changed = i2;
        this.selected = z;
        this.label = peerItemAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Kind 0 forwards flags and changed as ordinary arguments and passes a fixed value
                // through updateChangedFlags; kind 1 instead uses them as the changed and default
                // flags, setting the low bit on flags first.
                AttachmentList.renderPeerItem((Peer) this.subject, this.flags, this.changed, this.selected, (PeerItemAction) this.label, composer, RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            default:
                CalendarComposables.drawWeekdayLabel((Modifier) this.subject, (String) this.label, this.selected, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                return Unit.INSTANCE;
        }
    }
}
