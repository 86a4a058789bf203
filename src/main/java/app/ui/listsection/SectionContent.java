/*
 * Composable body that shows a list section in one of three states, chosen by the loading flag
 * passed on each call and by the captured entries. While loading it draws a full-size placeholder
 * list. Otherwise it draws an empty-state message or the real list, built from the captured
 * callbacks and state. The public invoke unboxes its arguments and hands them to the private
 * overload, which does the composer bookkeeping.
 */
package app.ui.listsection;

import app.claims.actions.ActionLambda;
import app.candidate.ui2.ActionInvoker;
import app.ui.callbacks.ClickActionHandler;
import app.candidate.dashboard.ApplicationClickLambda;

import composer.Composer;
import composer.ComposerEmpty;
import composer.ComposerImpl;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.SizeInDp;

import app.fendaza.LazyListConfigurator;
import listlayout.ListLayouts;
import v5.ClaimsUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import lazylist.LazyListStateHolder;

public final class SectionContent implements Function3 {
   public final ActionLambda style;
   public final ClickActionHandler shape;
   public final List entries;
   public final ActionInvoker onAction;
   public final boolean isEmpty;
   public final boolean showTitle;
   public final ApplicationClickLambda palette;
   public final LazyListStateHolder state;

    public SectionContent(boolean isEmpty, List entries, LazyListStateHolder state, ApplicationClickLambda palette, ActionLambda style, ClickActionHandler shape, boolean showTitle, ActionInvoker onAction) {
      this.isEmpty = isEmpty;
      this.entries = entries;
      this.state = state;
      this.palette = palette;
      this.style = style;
      this.shape = shape;
      this.showTitle = showTitle;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke(Object loadingArg, Object composer, Object changed) {
      this.invoke(((Boolean)loadingArg).booleanValue(), (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   private void invoke(boolean loading, Composer composer, int changed) {
      // Record whether the loading flag changed since the last composition.
      if ((changed & 14) == 0) {
         // For example, a changed of 0 with an unchanged loading flag becomes 2, and a changed
         // flag gives 4. A caller that already set any bit in 14 bypasses this check.
         changed |= ((ComposerImpl)composer).changed(loading) ? 4 : 2;
      }

      // Drawing is skipped only when the masked value is exactly 18 and the composer is skipping.
      // That happens, for instance, when changed arrives as 16 and the loading flag is unchanged
      // (16 | 2 = 18). Starting from 0, the value becomes 2 or 4, so the section is drawn.
      if ((changed & 91) != 18 || !((ComposerImpl)composer).getSkipping()) {
         ((ComposerImpl)composer).startRestartGroup(-1645822875);
         if (loading) {
            FillElement fill = SizeInDp.fillMaxSize;
            ((ComposerImpl)composer).startRestartGroup(-1645820285);
            Object remembered = ((ComposerImpl)composer).rememberedValue();
            // The placeholder content is created once: the empty sentinel marks the first
            // composition, and later passes reuse the stored LazyListConfigurator.
            if (remembered == ComposerEmpty.INSTANCE) {
                remembered = new LazyListConfigurator(16);
               ((ComposerImpl)composer).updateRememberedValue(remembered);
            }

            Function1 placeholderContent = (Function1)remembered;
            ((ComposerImpl)composer).endToggleGroup(false);
            ListLayouts.ListItem(fill, (LazyListStateHolder)null, null, false, null, null, null, false, placeholderContent, (Composer)composer, 100663302, 254);
         }

         ((ComposerImpl)composer).endToggleGroup(false);
         if (!loading) {
            ((ComposerImpl)composer).startRestartGroup(-1645812372);
            List items = this.entries;
            // The message and the list exclude each other. The message needs an empty list with
            // isEmpty false, and the list needs at least one entry, so with isEmpty true and no
            // entries neither appears.
            if (!this.isEmpty && items.isEmpty()) {
                ClaimsUiKt.EmptyStateMessage(6, 2, (Composer)composer, SizeInDp.fillMaxSize, null);
            }

            ((ComposerImpl)composer).endToggleGroup(false);
            if (!items.isEmpty()) {
               FillElement listFill = SizeInDp.fillMaxSize;
               CandidateUseCaseFactory itemsContent = new CandidateUseCaseFactory(0, items, this.palette, this.style, this.shape, this.onAction, this.showTitle);
               ListLayouts.ListItem(listFill, this.state, null, false, null, null, null, false, itemsContent, (Composer)composer, 6, 252);
            }
         }
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

   }
}
