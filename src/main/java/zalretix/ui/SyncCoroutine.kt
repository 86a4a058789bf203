package zalretix.ui

import fi.D_2
import androidx.compose.material.ModalBottomSheetState

public class SyncCoroutine(
  public val source: ModalBottomSheetState,
) : suspend (D_2) -> Unit {
  /**
   * Ignores scope. Any exception from source.c() reaches the caller.
   */
  public override suspend fun invoke(scope: D_2) { source.c() }
}
