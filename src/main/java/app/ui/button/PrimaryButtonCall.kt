package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The compiled screens' primary button: the app's PrimaryButton with its text, its click and its
 * modifier. Its JVM form is PrimaryButtonCall(String, Function0, Modifier, boolean, Composer,
 * int); ButtonsKt (Java) calls it so.
 */
@JvmName("PrimaryButtonCall")
@Composable
fun PrimaryButtonCall(text: String, onClick: () -> Unit, modifier: Modifier, enabled: Boolean) {
    components.PrimaryButton(text, onClick, modifier, enabled)
}
