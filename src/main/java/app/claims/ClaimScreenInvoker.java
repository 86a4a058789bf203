/*
 * Restart lambda for two list composables: when invoked with a composer it calls the claims
 * calendar list (variant 0) or the leave list (any other variant) again with every captured
 * argument. The integer argument is unboxed and ignored. The changed flags are always rebuilt from
 * the same constant, and the defaults value is passed through unchanged.
 */
package app.claims;

import j$.time.LocalDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.attachment.SessionStore;
import app.exec.AppScreens;
import app.home.ui.HomeScreenKt;
import lazylist.LazyListStateHolder;
import androidx.compose.runtime.Composer;

public final class ClaimScreenInvoker implements Function2 {
   public final int variant;
   public final SessionStore store;
   public final LazyListStateHolder listState;
   public final List items;
   public final LocalDate startDate;
   public final LocalDate endDate;
   public final boolean primaryToggle;
   public final boolean secondaryToggle;
   public final Function1 primaryAction;
   public final Function1 secondaryAction;
   public final Function1 tertiaryAction;
   public final int defaults;

   /**
    * The changed argument is accepted but not stored, so it plays no part in invoke.
    */
   public ClaimScreenInvoker(SessionStore store, LazyListStateHolder listState, List items, LocalDate startDate, LocalDate endDate, boolean primaryToggle, boolean secondaryToggle, Function1 primaryAction, Function1 secondaryAction, Function1 tertiaryAction, int changed, int defaults, int variant)
   {
      this.variant = variant;
      this.store = store;
      this.listState = listState;
      this.items = items;
      this.startDate = startDate;
      this.endDate = endDate;
      this.primaryToggle = primaryToggle;
      this.secondaryToggle = secondaryToggle;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.tertiaryAction = tertiaryAction;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object var1, Object var2)
   {
      Object result;
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            // updateChangedFlags turns the fixed value into the flags passed as changed, and both
            // branches use the same value.
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(299073);
            // Arguments follow the constructor's order, so the two toggles and three actions must
            // keep their positions for each target to receive the right ones.
            AppScreens.ClaimsCalendarList(this.store, this.listState, this.items, this.startDate, this.endDate, this.primaryToggle, this.secondaryToggle, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, changed, this.defaults);
            result = Unit.INSTANCE;
            break;
         }
         default: {
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(299073);
            HomeScreenKt.LeaveList(this.store, this.listState, this.items, this.startDate, this.endDate, this.primaryToggle, this.secondaryToggle, this.primaryAction, this.secondaryAction, this.tertiaryAction, composer, changed, this.defaults);
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
