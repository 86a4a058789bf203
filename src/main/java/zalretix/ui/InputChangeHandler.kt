package zalretix.ui

import androidx.compose.runtime.MutableState
import b1.s_2

public class InputChangeHandler(
  public val onEmpty: s_2,
  public val onNotEmpty: s_2,
  public val textState: MutableState<String>,
  public val kind: Int,
) : (String) -> Unit {
  override fun invoke(p1: String) {
    when (kind) {
      0 -> run {
        // Input longer than one character is ignored: the state keeps its old value and neither
        // callback runs.
        if (p1.length <= 1) {
          textState.value = p1
          if (p1.length == 0) onEmpty.b() else onNotEmpty.b()
        }
      }
      1 -> run {
        if (p1.length <= 1) {
          textState.value = p1
          if (p1.length == 0) onEmpty.b() else onNotEmpty.b()
        }
      }
      else -> run {
        if (p1.length <= 1) {
          textState.value = p1
          if (p1.length == 0) onEmpty.b() else onNotEmpty.c()
        }
      }
    }
  }
}
