/*
 * Composable-lambda body that forwards a fixed set of captured values to one of two screens,
 * chosen by kind. The first constructor always sets kind 0 and captures a StaffProfile for
 * StaffProfileContent. The second takes kind from the caller and captures a LocalDate for
 * DateSelector. Fields are typed loosely so both shapes fit, and invoke casts them back to the
 * types each screen needs; kind values other than 0 and 1 draw nothing and return Unit.
 */
package app.staffprofile.phone;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lordazo.features.staffprofile.domain.model.StaffProfile;

import java.time.LocalDate;

import java.util.List;

import app.navigation3.NavigationActions;
import app.roster.RosterActionLambda;
import app.roster.StringResourceNotifier;
import app.exec.AppScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PhoneSectionContent implements Function2 {
   // Selects which screen content this lambda renders.
   public final int kind;

   /**
    * Holds either the StaffProfile or the LocalDate, depending on which constructor ran.
    */
   public final Object payload;
   public final kotlin.Function onThird;

   public final Object onClick;
   public final kotlin.Function onSecond;

   public final kotlin.Function onPrimary;
   public final boolean enabled;

   public final List items;
   public final boolean expanded;

   /**
    * The trailing int i is not stored. areAllPhoneFieldsEmptyProvider goes into enabled, and the
    * String isEditable goes into onClick, which case 0 casts back to String.
    */
   public PhoneSectionContent(StaffProfile viewState, boolean areAllPhoneFieldsEmptyProvider, List emergencyContact, boolean expanded, String isEditable, Function1 onUpdate, Function1 onScheduleReplace, NavigationActions onScheduleRemove, int i) {
      this.kind = 0;
      this.payload = viewState;
      this.enabled = areAllPhoneFieldsEmptyProvider;
      this.items = emergencyContact;
      this.expanded = expanded;
      this.onClick = isEditable;
      this.onPrimary = onUpdate;
      this.onSecond = onScheduleReplace;
      this.onThird = onScheduleRemove;
   }

    /**
     * The caller supplies kind here: 1 draws DateSelector; any other value's
     * AttachmentRoute stands moved out in AttachmentRouteContent. Passing 0 would fail the cast of the LocalDate to StaffProfile.
     */
    public PhoneSectionContent(LocalDate date, List items, boolean enabled, boolean expanded, Function0 onClick, Function0 onPrimary,
                               Function0 onSecond, Function1 onThird, int flags, int kind) {
        // The flags argument is not stored; only kind decides the branch taken in invoke.
        this.kind = kind;
        payload = date;
        this.items = items;
        this.enabled = enabled;
        this.expanded = expanded;
        this.onClick = onClick;
        this.onPrimary = onPrimary;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
       switch (this.kind){
           case 0: {
               StaffProfile profile = (StaffProfile) this.payload;
               String text = (String) this.onClick;
               Function1 primaryAction = (Function1) this.onPrimary;
               Function1 secondAction = (Function1) this.onSecond;
               NavigationActions thirdAction = (NavigationActions) this.onThird;
               Composer composer = (Composer) composerArg;
               ((Integer) changed).intValue();
               // The incoming changed value is unboxed but not passed on. StaffProfileContent
               // receives flags that updateChangedFlags computes from a fixed constant instead.
               int flags = RecomposeScopeImplKt.updateChangedFlags(197129);
               StaffProfileScreenKt.StaffProfileContent(profile, this.enabled, this.items, this.expanded, text, primaryAction, secondAction, thirdAction, composer, flags);
               return Unit.INSTANCE;
           }
           case 1: {
               LocalDate date = (LocalDate) this.payload;
               Function0 clickAction = (Function0) this.onClick;
               // These casts need the second constructor's onPrimary and onSecond to be
               // RosterActionLambda instances and onThird to be a StringResourceNotifier;
               // otherwise a ClassCastException is thrown here during composition.
               RosterActionLambda primaryAction = (RosterActionLambda) this.onPrimary;
               RosterActionLambda secondAction = (RosterActionLambda) this.onSecond;
               StringResourceNotifier thirdAction = (StringResourceNotifier) this.onThird;
               Composer composer = (Composer) composerArg;
               ((Integer) changed).intValue();
               // As in case 0, a fixed constant replaces the caller's changed value when the flags
               // for DateSelector are built.
               int flags = RecomposeScopeImplKt.updateChangedFlags(197185);
               AppScreens.DateSelector(date, this.items, this.enabled, this.expanded, clickAction, primaryAction, secondAction, thirdAction, composer, flags);
               return Unit.INSTANCE;
           }
           // The other kind (AttachmentList's route) stands moved out whole in AttachmentRouteContent, where it waits.
           default:
               return Unit.INSTANCE;
       }

   }
}
