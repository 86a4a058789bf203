package zalretix.ui

import kotlinx.coroutines.CoroutineScope
import z0.z1_2

public class LoadCoroutine(
  public val source: z1_2,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Ignores scope. Any exception from source.b() reaches the caller.
   */
  public override suspend fun invoke(scope: CoroutineScope) { source.b() }
}
