/*
 * Compose content callbacks that react to a loading flag and an optional Message. When loading is
 * true, the FormNavigator is shown. A non-null message dismisses it, stores a localized text in
 * messageText, clears visibleState, and then calls onMessage and afterMessage in that order. Both
 * id variants run the same logic and differ only in which string resource is shown.
 */
package app.settings.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import app.roster.ui5.AppUtils;

import com.lordazo.features.core.domain.model.Message;

import forms.FormNavigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class MessageDialogHandler implements Function4 {
   public final int id;
   public final FormNavigator loader;
   public final Function0 onMessage;
   public final Function0 afterMessage;
   public final MutableState messageText;
   public final MutableState visibleState;

   public MessageDialogHandler(FormNavigator loader, Function0 onMessage, Function0 afterMessage, MutableState messageText, MutableState visibleState, int id) {
      this.id = id;
      this.loader = loader;
      this.onMessage = onMessage;
      this.afterMessage = afterMessage;
      this.messageText = messageText;
      this.visibleState = visibleState;
   }

   @Override
   public Object invoke(Object isLoading, Object data, Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0: {
         boolean loading = (Boolean)isLoading;
         Message message = (Message)data;
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         // If the caller's flags for loading are unset, the composer is asked: 4 marks a change
         // and 2 marks no change. Otherwise the caller's flags are used as they are.
         if ((changed & 0xe) == 0) {
            dirty = (((ComposerImpl)composer).changed(loading) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         // For the message, 32 marks a change and 16 marks no change; bits 4 and 32 fall outside
         // the mask. Example: changed=128 with both inputs unchanged gives 128|2|16=146, so the
         // group is skipped if the composer allows it. If loading changed, 128|4|16 masks to 144
         // and the body runs.
         ComposerImpl impl;
         // Skips this group when its inputs have not changed.
         if ((((changed & 0x70) == 0 ? dirty | (((ComposerImpl)composer).changed(message) ? 32 : 16) : dirty) & 0x2db) == 146
               && (impl = (ComposerImpl)composer).getSkipping()) {
            impl.skipToGroupEnd();
         } else {
            FormNavigator loader = this.loader;
            // Loading and message are checked independently, so a call with both shows the loader
            // and then dismisses it at once.
            if (loading) {
               loader.show();
            }

            if (message != null) {
               loader.dismiss();
               String text = Ng.ScreenCalls.stringResource(composer, 2131953157);
               this.messageText.setValue(text);
               // The text is stored before visibility is cleared, and both callbacks run only
               // after both state writes.
               AppUtils.setBooleanState(this.visibleState, false);
               this.onMessage.invoke();
               this.afterMessage.invoke();
            }
         }
         break;
      }
      default: {
         boolean loading = (Boolean)isLoading;
         Message message = (Message)data;
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         int dirty;
         if ((changed & 0xe) == 0) {
            dirty = (((ComposerImpl)composer).changed(loading) ? 4 : 2) | changed;
         } else {
            dirty = changed;
         }

         ComposerImpl impl;
         if ((((changed & 0x70) == 0 ? dirty | (((ComposerImpl)composer).changed(message) ? 32 : 16) : dirty) & 0x2db) == 146
               && (impl = (ComposerImpl)composer).getSkipping()) {
            impl.skipToGroupEnd();
         } else {
            FormNavigator loader = this.loader;
            if (loading) {
               loader.show();
            }

            if (message != null) {
               loader.dismiss();
               // This resource id is the only difference from the first variant.
               String text = Ng.ScreenCalls.stringResource(composer, 2131953192);
               this.messageText.setValue(text);
               AppUtils.setBooleanState(this.visibleState, false);
               this.onMessage.invoke();
               this.afterMessage.invoke();
            }
         }
      }
      }

      return Unit.INSTANCE;
   }
}
