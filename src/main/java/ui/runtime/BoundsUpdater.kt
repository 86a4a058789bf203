/*
 * Lambda that feeds layout results into a SubCategoryRenderer and then asks it to recompute its
 * position. Kind 0 stores the parent's window bounds and any other kind stores the popup content
 * size. Both kinds finish with updatePosition.
 */
package ui.runtime

import geometry.Offset
import graphics.canvas.IntBounds
import graphics.canvas.SizeValue
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import layout.LayoutSize
import offsets.packInts

public class BoundsUpdater(@JvmField public val state: SubCategoryRenderer, @JvmField public val kind: Int)
    : Lambda<Any?>(1), (Any?) -> Any?
{
    public override fun invoke(target: Any?): Any?
    {
        when(kind)
        {
            0 ->
            {
                val coordinates = (target as LayoutSize).parentCoordinates!!
                val size = coordinates.size.packedValue
                val origin = coordinates.localToWindow(Offset(0L))
                // window position of the parent, rounded to whole pixels
                val position = packInts(origin.x.roundToInt(), origin.y.roundToInt())
                // The high 32 bits hold x and the low 32 bits hold y, and size packs width and
                // height the same way, so right = x + width and bottom = y + height. For example,
                // an origin of (10.6, 20.2) and a size of 100x50 give bounds (11, 20, 111, 70).
                val a = (position shr 32).toInt()
                val b = (position and 0xFFFFFFFF).toInt()
                val c = ((size shr 32).toInt()) + a
                val d = ((size and 0xFFFFFFFF).toInt()) + b
                val bounds = IntBounds(a, b, c, d)

                state.parentBounds.value = bounds
                state.updatePosition()
            }

            else ->
            {
                val size = (target as SizeValue).packedValue
                state.popupContentSize.value = SizeValue(size)
                state.updatePosition()
            }
        }
        return Unit
    }
}
