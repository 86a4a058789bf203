/*
 * Stores the arguments of an AppScreens.LeaveCard call so the card can be drawn again whenever a
 * Composer is handed to invoke. The two captured flag words travel with those arguments, and only
 * the first is adjusted before the call.
 */
package app.leave.ui3;

import com.lordazo.features.core.domain.model.Leave;

import coroutines.CoroutineScopeHolder;

import app.exec.AppScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LeaveFormContent implements Function2
{
    /**
     * changedBits and changedBits2 are passed to LeaveCard as its two trailing int arguments.
     */
    public final int changedBits;
    public final int changedBits2;
    public final Leave leave;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean compact;
    public final Function1 onSave;
    public final Function1 onDelete;
    public final Function0 onBack;

    public LeaveFormContent(CoroutineScopeHolder scopeHolder, final Leave leave,
                     final boolean enabled,
                     final boolean readOnly,
                     final boolean compact,
                     final Function1 onSave,
                     final Function1 onDelete,
                     final Function0 onBack,
                     final int changedBits,
                     final int changedBits2)
    {
        this.leave = leave;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.compact = compact;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onBack = onBack;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg)
    {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The captured first flag word is ORed with 1 and then run through updateChangedFlags; a
        // stored 6 becomes 7 before that call.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        final int changed1 = this.changedBits2;
        // Each captured field is forwarded in the order LeaveCard takes them, with the Composer
        // supplied at invoke time rather than at construction.
        AppScreens.LeaveCard(leave, enabled, readOnly, compact, onSave, onDelete, onBack, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
