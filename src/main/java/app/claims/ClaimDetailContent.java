/*
 * Composable body for a claim's detail area: it lays out padded, full-size content whose children
 * are built by FilterItemContent from the captured claim, store, expanded flag and action
 * callback. On each call it either skips, when the composer says nothing changed, or fetches three
 * remembered helpers and hands them to rememberConstraintMeasurer. That call returns the measure
 * policy and the measured callback that drive a MultiMeasureLayout.
 */
package app.claims;

import com.lordazo.features.core.domain.model.Claim;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.attachment.SessionStore;
import app.claims.actions.SemanticsBlock;
import app.ui.recompose.ComposableLambdas;
import app.ui.util2.ComposeAndroidUtils;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import measure.ErrorDialogs;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import kotlin.Pair;
import androidx.compose.ui.Modifier;

public final class ClaimDetailContent implements Function2 {
   public final Claim claim;
   public final SessionStore scope;
   public final boolean expanded;
   public final Function1 onAction;

   public ClaimDetailContent(Claim claim, SessionStore scope, boolean expanded, Function1 onAction)
   {
      this.claim = claim;
      this.scope = scope;
      this.expanded = expanded;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object var1, Object var2)
   {
      Composer composer = (Composer)var1;
      // Only bits 0, 1 and 3 of the changed flags are kept; a masked value of 2 together with a
      // skipping composer lets the whole body be skipped.
      int changed = ((Number)var2).intValue() & 11;
      if (changed == 2) {
         ComposerImpl skipping = (ComposerImpl)composer;
         if (skipping.getSkipping()) {
            skipping.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }

      // Padding of 15 horizontally and 20 vertically is applied first, then the modifier fills the
      // remaining size.
      float horizontal = 15;
      float vertical = 20;
      Modifier modifier = androidx.compose.foundation.layout.PaddingInDp.padding(Modifier.Companion, horizontal, vertical)
            .then(androidx.compose.foundation.layout.SizeInDp.fillMaxSize);
      ComposerImpl impl = (ComposerImpl)composer;
      // Remembered layout helpers, created only on the first composition.
      impl.startReplaceableGroup(-270267499);
      impl.startReplaceableGroup(-3687241);
      Object remembered = impl.rememberedValue();
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      Object formatterValue = remembered == empty ? ErrorDialogs.createDateFormatter(impl) : remembered;
      impl.endReplaceGroup();
      Measurer formatter = (Measurer)formatterValue;
      impl.startReplaceableGroup(-3687241);
      Object scopeValue = impl.rememberedValue();
      if (scopeValue == empty) {
         scopeValue = ErrorDialogs.createConstraintLayoutScope(impl);
      }

      impl.endReplaceGroup();
      ConstraintLayoutScope layoutScope = (ConstraintLayoutScope)scopeValue;
      impl.startReplaceableGroup(-3687241);
      Object stateValue = impl.rememberedValue();
      // The flag starts as false with structural equality, so writing an equal value does not
      // count as a change.
      if (stateValue == empty) {
         stateValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
         impl.updateRememberedValue(stateValue);
      }

      impl.endReplaceGroup();
      MutableState state = (MutableState)stateValue;
      // The first element of the returned pair is the layout's measure policy and the second is a
      // callback handed on to the child content.
      Pair measured = ComposeAndroidUtils.rememberConstraintMeasurer(layoutScope, state, formatter, impl);
      MeasurePolicy policy = (MeasurePolicy)measured.getFirst();
      Function0 onMeasured = (Function0)measured.getSecond();
      // The semantics block receives the same remembered helper passed to the measurer, and the
      // child content is wrapped in a composable lambda remembered under its own key.
      LayoutKt.MultiMeasureLayout(SemanticsModifierKt.semantics(modifier, false, new SemanticsBlock(formatter, 3)),
            (Function2) ComposableLambdas.rememberComposableLambda(impl, -819893854, new FilterItemContent(layoutScope, onMeasured, this.claim, this.scope, this.expanded, this.onAction)), policy, impl, 48, 0);
      impl.endReplaceGroup();
      return Unit.INSTANCE;
   }
}
