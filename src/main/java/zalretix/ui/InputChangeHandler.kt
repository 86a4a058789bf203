/*
 * Handles text-field changes that keep at most one character. Longer input is dropped; otherwise
 * textState takes the new text and a keyboard controller is hidden or shown.
 */
package zalretix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

public class InputChangeHandler(
  public val onEmpty: SoftwareKeyboardController,
  public val onNotEmpty: SoftwareKeyboardController,
  public val textState: MutableState<String>,
  public val kind: Int,
) : (String) -> Unit {
  override fun invoke(p1: String) {
    when (kind) {
      0 -> run {
        // Example: pasting "12" leaves textState unchanged and touches no keyboard.
        if (p1.length <= 1) {
          textState.value = p1
          if (p1.length == 0) onEmpty.hide() else onNotEmpty.hide()
        }
      }
      1 -> run {
        if (p1.length <= 1) {
          textState.value = p1
          if (p1.length == 0) onEmpty.hide() else onNotEmpty.hide()
        }
      }
      else -> run {
        if (p1.length <= 1) {
          textState.value = p1
          if (p1.length == 0) onEmpty.hide() else onNotEmpty.show()
        }
      }
    }
  }
}
