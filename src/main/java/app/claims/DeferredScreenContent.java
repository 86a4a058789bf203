/*
 * One Function2 class that re-invokes one of six composables with captured arguments, chosen by a
 * variant fixed at construction. Apart from the enabled flag, the arguments are kept in four
 * untyped slots (source, content, handler and action), and each branch of invoke casts them back
 * to the types its target expects. A slot filled with the wrong type therefore fails with
 * ClassCastException only when invoke runs. Each branch unboxes and ignores the integer argument
 * and passes a fixed value through updateChangedFlags.
 */
package app.claims;

import android.content.Context;

import androidx.lifecycle.y_2;

import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.managershiftrequests.domain.model.ManagerOpenShift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import navigation.ApplicationViewModelHolder;

import material.ScreenContext;

import app.attachment.SessionStore;
import app.chatbot.ChatBotScreen;
import app.chatbot.SendMessageAction;
import app.dispatch3.ViewModelHolder;
import app.roster.ui5.AppUtils;
import app.schedule.ui.TimesheetScreenKt;
import app.util.AppComposablesKt;
import candidate.home.HomeState;
import screens.ScreenStateHolder;
import androidx.compose.ui.Modifier;
import openshift.ManagedObjectFactory;
import androidx.compose.runtime.Composer;

public final class DeferredScreenContent implements Function2 {
   public final int variant;
   public final Object source;
   public final Object content;
   public final Object handler;
   public final boolean enabled;
   public final Object action;

   /**
    * Variant 0, for the claim checkbox; the context and changed arguments are not stored.
    */
   public DeferredScreenContent(Context context, SessionStore store, Claim claim, boolean enabled, Function1 handler, Function1 action, int changed)
   {
      this.variant = 0;
      this.source = store;
      this.content = claim;
      this.enabled = enabled;
      this.handler = handler;
      this.action = action;
   }

   /**
    * Variant 2, for a break-time row; the value string goes into the handler slot and the click
    * callback into action.
    */
   public DeferredScreenContent(Modifier modifier, String label, String value, boolean enabled, Function0 onClick, int changed)
   {
      this.variant = 2;
      this.source = modifier;
      this.content = label;
      this.handler = value;
      this.enabled = enabled;
      this.action = onClick;
   }

   /**
    * The only constructor that takes the variant as an argument, and so the only way to get
    * variants 3 and 4; enabled comes third, between content and handler.
    */
   public DeferredScreenContent(Object source, Object content, boolean enabled, Object handler, Object action, int changed, int variant)
   {
      this.variant = variant;
      this.source = source;
      this.content = content;
      this.enabled = enabled;
      this.handler = handler;
      this.action = action;
   }

   /**
    * Variant 1, for the password screen; the changed argument is dropped.
    */
   public DeferredScreenContent(boolean enabled, y_2 owner, ScreenContext screenContext, HomeState state, ApplicationViewModelHolder holder, int changed)
   {
      this.variant = 1;
      this.enabled = enabled;
      this.source = owner;
      this.content = screenContext;
      this.handler = state;
      this.action = holder;
   }

   /**
    * Variant 5, served by the default branch; the shift goes into source and the third callback
    * into content, while context and store are not kept.
    */
   public DeferredScreenContent(Context context, SessionStore store, boolean enabled, ManagerOpenShift shift, Function1 handler, Function1 action, Function1 content, int changed)
   {
      this.variant = 5;
      this.enabled = enabled;
      this.source = shift;
      this.handler = handler;
      this.action = action;
      this.content = content;
   }

   @Override
   public final Object invoke(Object var1, Object var2)
   {
      Object result;
      // Branches read the slots in different roles: handler, for example, is a Function1 in
      // variants 0, 4 and 5, a HomeState in 1, a String in 2 and a ViewModelHolder in 3.
      switch (this.variant) {
         case 0: {
            SessionStore store = (SessionStore)this.source;
            Claim claim = (Claim)this.content;
            Function1 onHandle = (Function1)this.handler;
            Function1 onAction = (Function1)this.action;
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4609);
            AppComposablesKt.ClaimCheckbox(store, claim, this.enabled, onHandle, onAction, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 1: {
            y_2 owner = (y_2)this.source;
            ScreenContext screenContext = (ScreenContext)this.content;
            HomeState state = (HomeState)this.handler;
            ApplicationViewModelHolder holder = (ApplicationViewModelHolder)this.action;
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(36865);
            AppUtils.showPasswordScreen(this.enabled, owner, screenContext, state, holder, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 2: {
            Modifier modifier = (Modifier)this.source;
            String label = (String)this.content;
            String value = (String)this.handler;
            Function0 onClick = (Function0)this.action;
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
            TimesheetScreenKt.BreakTimeRow(modifier, label, value, this.enabled, onClick, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 3: {
            // Variant 3 expects a Context in source, a ScreenContext in content, a ViewModelHolder
            // in handler and a ScreenStateHolder in action, all supplied through the general
            // constructor.
            Context context = (Context)this.source;
            ScreenContext screenContext = (ScreenContext)this.content;
            ViewModelHolder viewModel = (ViewModelHolder)this.handler;
            ScreenStateHolder stateHolder = (ScreenStateHolder)this.action;
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(36865);
            android.support.v4.media.session.b_2.d(context, screenContext, this.enabled, viewModel, stateHolder, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         case 4: {
            Modifier modifier = (Modifier)this.source;
            // Variant 4 expects a Modifier, a UIState, a Function1 handler and a
            // SendMessageAction.
            UIState state = (UIState)this.content;
            Function1 onHandle = (Function1)this.handler;
            SendMessageAction sendAction = (SendMessageAction)this.action;
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3137);
            ChatBotScreen.ChatBotMessages(modifier, state, this.enabled, onHandle, sendAction, composer, changed);
            result = Unit.INSTANCE;
            break;
         }
         // Catches variant 5 and every other value, casting the slots as for an open-shift item.
         default: {
            ManagerOpenShift shift = (ManagerOpenShift)this.source;
            Function1 onHandle = (Function1)this.handler;
            Function1 onAction = (Function1)this.action;
            Function1 onContent = (Function1)this.content;
            Composer composer = (Composer)var1;
            ((Integer)var2).intValue();
            int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1798145);
            ManagedObjectFactory.OpenShiftItem(this.enabled, shift, onHandle, onAction, onContent, composer, changed);
            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
