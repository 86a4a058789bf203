package zalretix.ui

import fi.D_2
import androidx.compose.material.ModalBottomSheetState

public class LoadCoroutine(
  public val source: ModalBottomSheetState,
) : suspend (D_2) -> Unit {
  /**
   * Ignores scope. Any exception from source.b() reaches the caller.
   */
  public override suspend fun invoke(scope: D_2) { source.b() }
}
