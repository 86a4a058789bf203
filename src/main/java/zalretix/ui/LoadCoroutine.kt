package zalretix.ui

import fi.D_2
import z0.z1_2

public class LoadCoroutine(
  public val source: z1_2,
) : suspend (D_2) -> Unit {
  /**
   * Ignores scope. Any exception from source.b() reaches the caller.
   */
  public override suspend fun invoke(scope: D_2) { source.b() }
}
