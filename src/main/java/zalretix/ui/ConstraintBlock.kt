package zalretix.ui

import X1.f_2
import X1.q_2
import X1.r_2

public class ConstraintBlock(
  public val kind: Int,
) : (f_2) -> Unit {
  /**
   * Kind 0 makes four G/E0 calls and then calls p1.a. Any other kind makes three, skipping the
   * link from p1.d and that last call.
   */
  override fun invoke(p1: f_2) {
    when (kind) {
      0 -> {
        val target = p1.d
        val source = p1.c
        Ng.a_2.G(target, source.b, 0f, 6)
        Ng.a_2.G(p1.f, source.d, 0f, 6)
        Lg.a_2.E0(p1.e, source.c, 0f, 6)
        Lg.a_2.E0(p1.g, source.e, 0f, 6)
        p1.a(r_2(q_2.b))
      }
      else -> {
        val target = p1.f
        val source = p1.c
        Ng.a_2.G(target, source.d, 0f, 6)
        Lg.a_2.E0(p1.e, source.c, 0f, 6)
        Lg.a_2.E0(p1.g, source.e, 0f, 6)
      }
    }
  }
  /**
   * Both instances hold only their kind, so they can be shared.
   */
  companion object {
    @JvmField
    val startSide: ConstraintBlock = ConstraintBlock(0)
    @JvmField
    val bottomSide: ConstraintBlock = ConstraintBlock(1)
  }
}
