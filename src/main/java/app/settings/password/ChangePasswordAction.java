/*
 * Runs when the form's submit action fires. It reads the three password fields from Compose state
 * and passes them, with the mode flag and three error callbacks, to the validator. If validation
 * passes, it sends one of two requests. When isPasswordChange is true, the request carries the
 * current and new passwords to onChangePassword. Otherwise it carries the assignment id and the
 * new password to onAssignmentSettings. All three error callbacks share errorMessage, showError
 * and onError, so whichever one the validator fires updates the same state.
 */
package app.settings.password;

import app.navigation.PasswordChangeValidator;
import app.navigation.SettingsActionHandler;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.lordazo.features.settings.domain.model.AssignmentSettingsRequest;
import com.lordazo.features.settings.domain.model.ChangePasswordRequest;
import com.lordazo.features.staffcore.domain.model.Assignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangePasswordAction implements Function0 {
   public final PasswordChangeValidator validator;
   public final boolean isPasswordChange;
   public final SettingsActionHandler onChangePassword;
   public final Assignment assignment;
   public final SettingsActionHandler onAssignmentSettings;
   public final MutableState currentPassword;
   public final MutableState newPassword;
   public final MutableState confirmPassword;
   public final Context context;
   public final Function0 onError;
   public final MutableState errorMessage;
   public final MutableState showError;

   public ChangePasswordAction(PasswordChangeValidator validator, boolean isPasswordChange, SettingsActionHandler onChangePassword, Assignment assignment, SettingsActionHandler onAssignmentSettings, MutableState currentPassword, MutableState newPassword, MutableState confirmPassword, Context context, Function0 onError, MutableState errorMessage, MutableState showError) {
      this.validator = validator;
      this.isPasswordChange = isPasswordChange;
      this.onChangePassword = onChangePassword;
      this.assignment = assignment;
      this.onAssignmentSettings = onAssignmentSettings;
      this.currentPassword = currentPassword;
      this.newPassword = newPassword;
      this.confirmPassword = confirmPassword;
      this.context = context;
      this.onError = onError;
      this.errorMessage = errorMessage;
      this.showError = showError;
   }

   @Override
   public Object invoke() {
      // The boxed copy is what the validator receives; the primitive one picks the branch below.
      boolean passwordChange = this.isPasswordChange;
      Boolean passwordChangeBoxed = passwordChange;
      State current = this.currentPassword;
      String currentValue = (String)current.getValue();
      State updated = this.newPassword;
      String updatedValue = (String)updated.getValue();
      String confirmValue = (String)this.confirmPassword.getValue();
      // Error handlers for the three validation failures.
      PasswordStateUpdater firstError = new PasswordStateUpdater(this.context, this.onError, this.errorMessage, this.showError, 0);
      PasswordStateUpdater secondError = new PasswordStateUpdater(this.context, this.onError, this.errorMessage, this.showError, 1);
      PasswordStateUpdater thirdError = new PasswordStateUpdater(this.context, this.onError, this.errorMessage, this.showError, 2);
      // Nothing is sent unless the validator returns true. The cast unboxes its result, so a null
      // return would throw. Failures are reported only if the validator calls one of the three
      // handlers.
      if ((Boolean)this.validator.invoke(passwordChangeBoxed, currentValue, updatedValue, confirmValue, firstError, secondError, thirdError)) {
         if (passwordChange) {
            // The fields are read again from state here, after validation, not from the copies
            // taken above. The first two request fields are left null.
            ChangePasswordRequest request = new ChangePasswordRequest(null, null, (String)current.getValue(), (String)updated.getValue());
            this.onChangePassword.invoke(request);
         } else {
            Assignment assignment = this.assignment;
            // A missing assignment or id becomes an empty string, so the request is still sent.
            // For example, assignment == null gives the id "".
            String assignmentId = assignment != null ? assignment.getId() : null;
            AssignmentSettingsRequest request = new AssignmentSettingsRequest(assignmentId == null ? "" : assignmentId, (String)updated.getValue());
            this.onAssignmentSettings.invoke(request);
         }
      }

      return Unit.INSTANCE;
   }
}
