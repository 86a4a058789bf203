package zalretix.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.ui.unit.dp

public class ConstraintBlock(
  public val kind: Int,
) : (ConstrainScope) -> Unit {
  /**
   * Kind 0 makes four links to the parent and then fills the width between them. Any other kind
   * makes three, skipping the link from the start and the width.
   */
  override fun invoke(p1: ConstrainScope) {
    when (kind) {
      0 -> {
        val target = p1.start
        val source = p1.parent
        target.linkTo(source.start, 0f.dp)
        p1.top.linkTo(source.top, 0f.dp)
        p1.absoluteLeft.linkTo(source.absoluteLeft, 0f.dp)
        p1.end.linkTo(source.end, 0f.dp)
        p1.width = Dimension.fillToConstraints
      }
      else -> {
        val target = p1.top
        val source = p1.parent
        target.linkTo(source.top, 0f.dp)
        p1.absoluteLeft.linkTo(source.absoluteLeft, 0f.dp)
        p1.end.linkTo(source.end, 0f.dp)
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
