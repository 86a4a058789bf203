/*
 * Lays out leave details inside a Compose constraint layout. invoke remembers a Measurer, a
 * ConstraintLayoutScope and a Boolean state, and combines them into a measure policy and a
 * measure-blocks function. It hands both to MultiMeasureLayout together with a LeaveDetailsContent
 * lambda built from the captured leave fields. The remembered objects survive recompositions,
 * while the captured fields are fixed for this lambda instance.
 */
package app.leave;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerEmpty;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotPolicy;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;

import app.attachment.SessionStore;
import app.claims.actions.SemanticsBlock;
import app.ui.compose.GroupHelpers;
import app.ui.dialogs.ErrorDialogs;
import app.ui.util2.ComposeAndroidUtils;

import com.lordazo.features.core.domain.model.Leave;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The seven constructor values are stored unchanged and forwarded as they are to
 * LeaveDetailsContent on each composition that is not skipped.
 */
public final class LeaveDetailLambda implements Function2 {
    public final Leave leave;
    public final SessionStore session;
    public final boolean showReportButton;
    public final boolean loading;
    public final long leaveId;
    public final Function1 onClose;
    public final String reason;

    public LeaveDetailLambda(Leave leave, SessionStore session, boolean showReportButton, boolean loading, long leaveId, Function1 onClose, String reason) {
        this.leave = leave;
        this.session = session;
        this.showReportButton = showReportButton;
        this.loading = loading;
        this.leaveId = leaveId;
        this.onClose = onClose;
        this.reason = reason;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer it = (Composer) obj;
        if ((((Number) changed).intValue() & 11) != 2 || !((ComposerImpl) it).getSkipping()) {
            float horizontal = 15;
            float vertical = 20;
            // Padding comes before the size modifier in the chain, so the filled area lies inside
            // insets of 15 horizontally and 20 vertically.
            Modifier fillMaxSize = PaddingKt.padding(Modifier.Companion, horizontal, vertical).then(SizeKt.FillWholeMaxSize);
            ComposerImpl it2 = (ComposerImpl) it;
            // Each remembered value sits in its own replaceable group keyed -3687241. The composer
            // matches remembered slots by position, so the start and end calls must stay paired
            // and in this order.
            Object rememberedMeasurer = GroupHelpers.rememberedValueInGroups(it2, -270267499, -3687241);
            SnapshotPolicy empty = ComposerEmpty.EMPTY;
            // EMPTY marks a slot with nothing stored yet, so a measurer is built only when none
            // was remembered.
            Object measurerValue = rememberedMeasurer == empty ? ErrorDialogs.rememberMeasurer(it2) : rememberedMeasurer;
            it2.endReplaceGroup();
            Measurer measurer = (Measurer) measurerValue;
            it2.startReplaceableGroup(-3687241);
            Object rememberedScope = it2.rememberedValue();
            Object scopeValue = rememberedScope == empty ? ErrorDialogs.rememberConstraintLayoutScope(it2) : rememberedScope;
            it2.endReplaceGroup();
            ConstraintLayoutScope constraintScope = (ConstraintLayoutScope) scopeValue;
            it2.startReplaceableGroup(-3687241);
            Object it4 = it2.rememberedValue();
            // On first composition the flag starts false with a never-equal policy, so every write
            // counts as a change even when the value is the same. updateRememberedValue keeps the
            // flag for later passes.
            if (it4 == empty) {
                it4 = ComposeUtils.mutableStateOf(Boolean.FALSE, SnapshotPolicy.neverEqual);
                it2.updateRememberedValue(it4);
            }
            it2.endReplaceGroup();
            // The pair's first element becomes the layout's measure policy, and the second is
            // passed to the content lambda.
            Pair pair = ComposeAndroidUtils.rememberConstraintMeasurer(constraintScope, (MutableState) it4, measurer, it2);
            MeasurePolicy internalMeasurePolicy = (MeasurePolicy) pair.getFirst();
            Function0 internalMeasureBlocks = (Function0) pair.getSecond();
            LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(fillMaxSize, false, new SemanticsBlock(measurer, 18)), ComposableLambdaKt.composableLambda(it2, -819893854, new LeaveDetailsContent(constraintScope, internalMeasureBlocks, this.leave, this.session, this.showReportButton, this.loading, this.leaveId, this.onClose, this.reason)), internalMeasurePolicy, it2, 48);
            it2.endReplaceGroup();
        } else {
            ((ComposerImpl) it).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
