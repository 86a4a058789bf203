package zalretix.ui

import fi.D_2
import z0.z1_2

public class SyncCoroutine(
  public val source: z1_2,
) : suspend (D_2) -> Unit {
  /**
   * Ignores scope. Any exception from source.c() reaches the caller.
   */
  public override suspend fun invoke(scope: D_2) { source.c() }
}
