/*
 * Tears down registrations made when a Compose disposable effect started, one teardown per
 * variant. The target and argument are stored as Object and cast in dispose to the pair of types
 * the chosen variant expects, so each variant must be built with matching objects or dispose
 * throws ClassCastException. Besides removing lifecycle observers, the branches complete
 * navigation back-stack entries, unregister from a registry, remove entries or child groups from
 * an EntryGroup, and release a reference-counted insets holder.
 */
package app.claims;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.chat.ChatLifecycleObserver;
import app.clockin.actions.LifecycleStartObserver;
import app.quararix.ui.ReloadOnStartObserver;
import app.navigation.compose.EntryLifecycleObserver;
import app.navigation.compose.NavigatorHost;
import app.permission.LifecycleCallbackObserver;
import app.ui.lambdas4.EntryGroup;
import app.ui.lambdas4.Registration;
import app.ui.lambdas4.RegistrationHandle;
import app.ui.lambdas4.RosterViewModel;
import app.ui.lambdas4.TrackedEntry;
import app.ui.lambdas4.UserGuideType;
import app.ui.util4.ViewInsetsHelper;
import app.ui.util4.ViewOffsetUtil;
import insets.InsetsHolder;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;

import java.util.List;
import java.util.WeakHashMap;

public final class DisposableAction implements DisposableEffectResult {
   public final int variant;
   public final Object target;
   public final Object argument;

   /**
    * The caller picks the variant; anything outside 0 to 28 falls through to the insets branch.
    */
   public DisposableAction(int variant, Object target, Object argument)
   {
      this.variant = variant;
      this.target = target;
      this.argument = argument;
   }

   // Each variant undoes one registration made when the effect started.
   @Override
   public final void dispose()
   {
      // Most cases remove the argument from the target's lifecycle. Case 6 removes it from the
      // target, a lifecycle itself, and case 10 from the target, a LiveData.
      switch (this.variant) {
         // Cases 0 to 5 and most later lifecycle cases are interchangeable: each casts the target
         // to LifecycleOwner and the argument to LifecycleEventHandler.
         case 0:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 1:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 2:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 3:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 4:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 5:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 6:
            ((Lifecycle)this.target).removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 7:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 8:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 9:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 10:
            ((LiveData)this.target).removeObserver((Observer)this.argument);
            break;
         case 11:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         // Here and in cases 18, 19, 27 and 28 the argument has its own observer type, so passing
         // a LifecycleEventHandler would fail the cast.
         case 12:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleStartObserver)this.argument);
            break;
         case 13:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         // Uses the back-stack entry's own lifecycle, so the observer is removed from that entry.
         case 14:
            ((NavBackStackEntry)this.target).getLifecycle().removeObserver((EntryLifecycleObserver)this.argument);
            break;
         case 15:
            // The list is read from the State when dispose runs, not when the effect started, and
            // each entry in it is marked complete on the navigator's state; an empty list does
            // nothing.
            for (NavBackStackEntry entry : (List<NavBackStackEntry>)((State)this.target).getValue()) {
               ((NavigatorHost)this.argument).getState().complete(entry);
            }
            break;
         case 16:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 17:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 18:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleCallbackObserver)this.argument);
            break;
         case 19:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleCallbackObserver)this.argument);
            break;
         case 20:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 21:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 22:
            ((RegistrationHandle)this.target).registry.unregister((Registration)this.argument);
            break;
         case 23: {
            EntryGroup group = (EntryGroup)this.target;
            EntryGroup child = (EntryGroup)this.argument;
            group.childGroups.remove(child);
            break;
         }
         case 24: {
            EntryGroup group = (EntryGroup)this.target;
            UserGuideType guide = (UserGuideType)this.argument;
            // getClass is called only for its side effect: it throws NullPointerException if the
            // group is null, before the guide state is read.
            group.getClass();
            // The tracked entry is looked up through the guide's current state at dispose time;
            // when that state holds null there is nothing to remove.
            RosterViewModel current = (RosterViewModel)guide.state.getValue();
            if (current != null) {
               TrackedEntry entry = current.entry;
               group.entries.remove(entry);
            }
            break;
         }
         case 25: {
            EntryGroup group = (EntryGroup)this.target;
            TrackedEntry entry = (TrackedEntry)this.argument;
            // Removes the entry passed in directly, with no lookup.
            group.entries.remove(entry);
            break;
         }
         case 26:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((LifecycleEventHandler)this.argument);
            break;
         case 27:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((ChatLifecycleObserver)this.argument);
            break;
         case 28:
            ((LifecycleOwner)this.target).getLifecycle().removeObserver((ReloadOnStartObserver)this.argument);
            break;
         default: {
            // Reference-counted release: each dispose decrements accessCount.
            InsetsHolder holder = (InsetsHolder)this.target;
            View view = (View)this.argument;
            int count = holder.accessCount;
            holder.accessCount = count - 1;
            // The last release detaches the insets hooks from the view.
            if (holder.accessCount == 0) {
               WeakHashMap viewMap = ViewOffsetUtil.viewMap;
               ViewInsetsHelper.setInsetsListener(view, null);
               ViewOffsetUtil.setInsetsCallback(view, null);
               view.removeOnAttachStateChangeListener(holder.attachListener);
            }
         }
      }

   }
}
