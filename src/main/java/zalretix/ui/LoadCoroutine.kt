package zalretix.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.ModalBottomSheetState

public class LoadCoroutine(
  public val source: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Ignores scope. Any exception from source.hide() reaches the caller.
   */
  public override suspend fun invoke(scope: CoroutineScope) { source.hide() }
}
