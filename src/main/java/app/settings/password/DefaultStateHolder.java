/*
 * Holds a single ComposableLambdaImpl, built once at class load with a fixed key, that wraps
 * StaffSettingsLambdaKt.getStaffSettingsLambda().
 */
package app.settings.password;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultStateHolder {
   public static final ComposableLambdaImpl DEFAULT_OPTIONS;

   static {
      DEFAULT_OPTIONS = new ComposableLambdaImpl(-203229396, false, StaffSettingsLambdaKt.getStaffSettingsLambda());
   }
}
