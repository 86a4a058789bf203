package zalretix.ui

import kotlinx.coroutines.CoroutineScope
import z0.z1_2

public class SyncCoroutine(
  public val source: z1_2,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Ignores scope. Any exception from source.c() reaches the caller.
   */
  public override suspend fun invoke(scope: CoroutineScope) { source.c() }
}
