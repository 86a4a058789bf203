package zalretix.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

public class SyncCoroutine(
  public val source: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Ignores scope. Any exception from source.show() reaches the caller.
   */
  public override suspend fun invoke(scope: CoroutineScope) { source.show() }
}
