/*
 * A composable that takes a String, ignores it, and draws nothing.
 */
package app.settings.password

import androidx.compose.runtime.Composable

val StaffSettingsLambda: @Composable (String) -> Unit = {}
