/*
 * Draws AttachmentList.AttachmentRoute from a PhoneSectionContent. The payload serves as the date,
 * and the section's items, enabled and expanded flags are passed along with its click callback and
 * three action callbacks, each cast to its concrete type.
 */
package app.staffprofile.phone;

import attachments.AttachmentList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.time.LocalDate;
import java.util.List;

import app.roster.RosterActionLambda;
import app.roster.StringResourceNotifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * PhoneSectionContent's other kind (any kind but 0 and 1), moved out whole: it waits on
 * attachments.AttachmentList, which no file holds yet. It draws AttachmentRoute for the date with
 * the captured list and callbacks.
 */
public final class AttachmentRouteContent implements Function2 {
   /**
    * The section whose fields are read afresh on every invoke.
    */
   public final PhoneSectionContent content;

   public AttachmentRouteContent(PhoneSectionContent content) {
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
               // If the payload is not a LocalDate, or a callback has another type, the call fails
               // with ClassCastException before anything is drawn.
               LocalDate date = (LocalDate) this.content.payload;
               Function0 clickAction = (Function0) this.content.onClick;
               RosterActionLambda primaryAction = (RosterActionLambda) this.content.onPrimary;
               RosterActionLambda secondAction = (RosterActionLambda) this.content.onSecond;
               StringResourceNotifier thirdAction = (StringResourceNotifier) this.content.onThird;
               Composer composer = (Composer) composerArg;
               ((Integer) changed).intValue();
               // The flags passed to AttachmentRoute come from updateChangedFlags applied to a
               // fixed value.
               int flags = RecomposeScopeImplKt.updateChangedFlags(197185);
               AttachmentList.AttachmentRoute(date, this.content.items, this.content.enabled, this.content.expanded, clickAction, primaryAction, secondAction, thirdAction, composer, flags);
               return Unit.INSTANCE;
   }
}
