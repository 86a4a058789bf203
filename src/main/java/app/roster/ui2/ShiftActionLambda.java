/*
 * Composable body with two shapes, chosen by a kind tag that is fixed by whichever constructor
 * built it. Kind 0 renders ShiftDetailScreen, and kind 1 renders the timesheet requests list
 * through showRequestsList. Both constructors pack their arguments into the same generic fields,
 * and invoke casts them back to the types that constructor stored, so the kind and the field
 * contents always agree. The incoming change bits are read but not forwarded.
 */
package app.roster.ui2;

import androidx.compose.runtime.Composer;

import android.content.Context;

import app.attachment.SessionStore;
import app.navigation2.RouteCallback;
import app.navigation3.NavigationActions;
import app.radar.ShiftDetailScreenKt;
import app.roster.calendar.StaffRosterViewModel;
import app.timesheet.ui.TimesheetUiKt;
import app.timesheet.ui3.TimesheetActionHandler;
import app.timesheet.ui3.TimesheetSelectHandler;
import app.ui.handlers.ActionHandler;

import com.lordazo.features.pelvivan.domain.model.TimesheetByShift;
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable;

import coroutines.internal.CoroutineScopeHolder;

import functions.AnyFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import forms.FormNavigator;

import material.ScreenContext;

public final class ShiftActionLambda implements Function2 {
   public final int kind;
   public final boolean enabled;
   /**
    * Holds the modifier for kind 1 and the FendaZaAvailable for kind 0. The other Object fields
    * likewise change meaning with kind.
    */
   public final Object primary;
   public final Object secondary;
   public final Object label;
   public final Object onClick;
   public final Object option;
   /**
    * Typed as Function1, but for kind 0 it holds a RouteCallback that invoke casts back.
    */
   public final Function1 callback;
   public final AnyFunction navigator;
   public final AnyFunction service;
   public final AnyFunction host;

   /**
    * Kind 1 layout: primary holds the modifier, secondary the timesheet, label the text, onClick
    * the click action, option the ActionHandler, navigator a Function1, service the
    * TimesheetSelectHandler and host the TimesheetActionHandler.
    */
   public ShiftActionLambda(Modifier modifier, TimesheetByShift timesheet, String label, boolean enabled, Function0 onClick, ActionHandler option, Function1 callback, Function1 navigator, TimesheetSelectHandler service, TimesheetActionHandler host, int flags) {
      this.kind = 1;
      this.primary = modifier;
      this.secondary = timesheet;
      this.label = label;
      this.enabled = enabled;
      this.onClick = onClick;
      this.option = option;
      this.callback = callback;
      this.navigator = navigator;
      this.service = service;
      this.host = host;
   }

   /**
    * Kind 0 layout: primary holds the FendaZaAvailable, secondary the Context, label the
    * ScreenContext, onClick the FormNavigator and option the view model.
    */
   public ShiftActionLambda(SessionStore session, boolean enabled, FendaZaAvailable available, Context context, CoroutineScopeHolder scope, ScreenContext screenContext, FormNavigator formNavigator, StaffRosterViewModel viewModel, RouteCallback routeCallback, NavigationActions navigationActions, Function0 composeState, NavigationActions hostActions, int flags) {
      this.kind = 0;
      this.enabled = enabled;
      this.primary = available;
      this.secondary = context;
      this.label = screenContext;
      this.onClick = formNavigator;
      this.option = viewModel;
      this.callback = routeCallback;
      this.navigator = navigationActions;
      this.service = composeState;
      this.host = hostActions;
   }

   /**
    * A changed argument that is not a Number throws ClassCastException before anything is drawn,
    * even though its value is then discarded.
    */
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0: {
            Composer composerState = (Composer)composer;
            ((Number)changed).intValue();
            boolean enabled = this.enabled;
            FendaZaAvailable available = (FendaZaAvailable)this.primary;
            Context context = (Context)this.secondary;
            ScreenContext screenContext = (ScreenContext)this.label;
            FormNavigator formNavigator = (FormNavigator)this.onClick;
            StaffRosterViewModel viewModel = (StaffRosterViewModel)this.option;
            RouteCallback routeCallback = (RouteCallback)this.callback;
            NavigationActions navigationActions = (NavigationActions)this.navigator;
            Function0 composeState = (Function0)this.service;
            NavigationActions hostActions = (NavigationActions)this.host;
            // The flags are rebuilt from a fixed constant through updateChangedFlags rather than
            // taken from the caller's bits, so the child receives the same flags on every call.
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(18878977);
            ShiftDetailScreenKt.ShiftDetailScreen(enabled, available, context, screenContext, formNavigator, viewModel, routeCallback, navigationActions, composeState, hostActions, composerState, flags);
            return Unit.INSTANCE;
         }
         // Any kind other than 0 lands here. Only the kind-1 constructor produces such a value, so
         // the casts below match what was stored.
         default: {
            Composer composerState = (Composer)composer;
            ((Number)changed).intValue();
            Modifier modifier = (Modifier)this.primary;
            TimesheetByShift timesheet = (TimesheetByShift)this.secondary;
            String label = (String)this.label;
            boolean enabled = this.enabled;
            Function0 onClick = (Function0)this.onClick;
            ActionHandler option = (ActionHandler)this.option;
            Function1 callback = this.callback;
            Function1 navigator = (Function1)this.navigator;
            TimesheetSelectHandler service = (TimesheetSelectHandler)this.service;
            TimesheetActionHandler host = (TimesheetActionHandler)this.host;
            // Same pattern with this branch's own constant. Callback and navigator are both
            // Function1, so swapping them in this call would still compile.
            int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1597505);
            TimesheetUiKt.showRequestsList(modifier, timesheet, label, enabled, onClick, option, callback, navigator, service, host, composerState, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
