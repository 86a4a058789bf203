package graphics.path

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Compose's PathBuilder as the compiled callers use it: each command adds its node to [nodes], the
 * builder's own list. [capacity] is the node count the caller expects.
 */
class VectorPathBuilder(capacity: Int) {
    private val path = PathBuilder()

    @JvmField
    val nodes: List<PathNode> = path.nodes

    fun moveTo(x: Float, y: Float) {
        path.moveTo(x, y)
    }

    fun lineTo(x: Float, y: Float) {
        path.lineTo(x, y)
    }

    fun lineToRelative(dx: Float, dy: Float) {
        path.lineToRelative(dx, dy)
    }

    fun horizontalLineTo(x: Float) {
        path.horizontalLineTo(x)
    }

    fun verticalLineToRelative(dy: Float) {
        path.verticalLineToRelative(dy)
    }

    fun close() {
        path.close()
    }
}
