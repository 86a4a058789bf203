/*
 * Each alias is the same type as its PathNode class, not a new one, so nodes built through it work
 * anywhere PathNode is expected.
 */
package vector

import androidx.compose.ui.graphics.vector.PathNode

/* The path parser (l6_2.z) names Compose's path nodes without their PathNode prefix. */

typealias ArcTo = PathNode.ArcTo
typealias Close = PathNode.Close
typealias CurveTo = PathNode.CurveTo
typealias HorizontalTo = PathNode.HorizontalTo
typealias LineTo = PathNode.LineTo
typealias MoveTo = PathNode.MoveTo
typealias QuadTo = PathNode.QuadTo
/**
 * Reflective nodes mirror the previous curve's last control point, so they take one fewer control
 * point.
 */
typealias ReflectiveCurveTo = PathNode.ReflectiveCurveTo
typealias ReflectiveQuadTo = PathNode.ReflectiveQuadTo
typealias RelativeArcTo = PathNode.RelativeArcTo
typealias RelativeCurveTo = PathNode.RelativeCurveTo
/**
 * Relative nodes take offsets from the current point, whereas the absolute ones above take
 * coordinates.
 */
typealias RelativeHorizontalTo = PathNode.RelativeHorizontalTo
typealias RelativeLineTo = PathNode.RelativeLineTo
typealias RelativeMoveTo = PathNode.RelativeMoveTo
typealias RelativeQuadTo = PathNode.RelativeQuadTo
typealias RelativeReflectiveCurveTo = PathNode.RelativeReflectiveCurveTo
typealias RelativeReflectiveQuadTo = PathNode.RelativeReflectiveQuadTo
typealias RelativeVerticalTo = PathNode.RelativeVerticalTo
typealias VerticalTo = PathNode.VerticalTo
