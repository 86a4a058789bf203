/*
 * Supplies constrainAs blocks for ConstraintLayout that place a child relative to two other layout
 * references, anchor and reference, chosen per variant. Each instance captures both references and
 * the useOffset flag. invoke casts its argument to ConstrainScope. For most variants it links the
 * start to the anchor and the end either to the reference or to the parent, depending on the flag.
 * Variants that set the width to fillToConstraints let the element stretch across whatever
 * horizontal span those links produce.
 */
package app.jaldelio.viewmodel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

// constrainAs blocks that place an element next to other references, falling back to the parent when the flag is off
class RelativeConstraints(
    @JvmField val anchor: ConstrainedLayoutReference,
    @JvmField val useOffset: Boolean,
    @JvmField val reference: ConstrainedLayoutReference,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    /**
     * Takes the same fields with useOffset first and only reorders the arguments into the primary
     * constructor.
     */
    constructor(useOffset: Boolean, anchor: ConstrainedLayoutReference, reference: ConstrainedLayoutReference, variant: Int) :
        this(anchor, useOffset, reference, variant)

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val constrainScope = p1 as ConstrainScope
                val parent: ConstrainedLayoutReference = constrainScope.parent
                val end = constrainScope.end
                // The start always links to the anchor's end with a 20 dp gap, whatever the flag.
                constrainScope.start.linkTo(anchor.end, 20.dp)
                if (useOffset) {
                    // With the flag set, the element ends 16 dp before the reference. When the
                    // flag is clear, reference is not read at all.
                    end.linkTo(reference.start, 16.dp)
                } else {
                    end.linkTo(parent.end)
                }
                constrainScope.top.linkTo(parent.top)
                // fillToConstraints makes the width equal the span between the two horizontal
                // links, for example from 20 dp past the anchor up to 16 dp before the reference.
                constrainScope.width = Dimension.fillToConstraints
                return Unit
            }
            1 -> {
                val constrainScope = p1 as ConstrainScope
                val start = constrainScope.start
                // Here the flag decides the start side instead. When it is clear, the anchor is
                // unused and the element starts at the parent's start with no margin.
                if (useOffset) {
                    start.linkTo(anchor.end, 10.dp)
                } else {
                    start.linkTo(constrainScope.parent.start)
                }
                val top = constrainScope.top
                val rowRef: ConstrainedLayoutReference = reference
                // Top and bottom both follow the reference, so the element is vertically aligned
                // within that reference's height.
                top.linkTo(rowRef.top)
                constrainScope.bottom.linkTo(rowRef.bottom)
                return Unit
            }
            2 -> {
                val constrainScope = p1 as ConstrainScope
                val end = constrainScope.end
                val parent: ConstrainedLayoutReference = constrainScope.parent
                val start = constrainScope.start
                val anchorEnd: ConstraintLayoutBaseScope.VerticalAnchor = anchor.end
                // One margin value serves both horizontal links, so both gaps stay at 10 dp.
                val margin = 10f
                start.linkTo(anchorEnd, margin.dp)
                if (useOffset) {
                    end.linkTo(reference.start, margin.dp)
                } else {
                    end.linkTo(parent.end)
                }
                constrainScope.top.linkTo(parent.top)
                // With top and bottom both on the parent, the element is vertically centred within
                // the parent.
                constrainScope.bottom.linkTo(parent.bottom)
                constrainScope.width = Dimension.fillToConstraints
                return Unit
            }
            // Links the same way as variant 1.
            3 -> {
                val constrainScope = p1 as ConstrainScope
                val start = constrainScope.start
                if (useOffset) {
                    start.linkTo(anchor.end, 10.dp)
                } else {
                    start.linkTo(constrainScope.parent.start)
                }
                val top = constrainScope.top
                val rowRef: ConstrainedLayoutReference = reference
                top.linkTo(rowRef.top)
                constrainScope.bottom.linkTo(rowRef.bottom)
                return Unit
            }
            4 -> {
                val constrainScope = p1 as ConstrainScope
                val parent: ConstrainedLayoutReference = constrainScope.parent
                val end = constrainScope.end
                val start = constrainScope.start
                val anchorEnd: ConstraintLayoutBaseScope.VerticalAnchor = anchor.end
                val margin = 10f
                start.linkTo(anchorEnd, margin.dp)
                if (useOffset) {
                    end.linkTo(reference.start, margin.dp)
                } else {
                    end.linkTo(parent.end)
                }
                constrainScope.top.linkTo(parent.top)
                // Same as variant 2 except that the bottom is not linked, so the element stays at
                // the parent's top instead of being centred.
                constrainScope.width = Dimension.fillToConstraints
                return Unit
            }
            5 -> {
                val constrainScope = p1 as ConstrainScope
                val end = constrainScope.end
                val top = constrainScope.top
                val anchorRef: ConstrainedLayoutReference = anchor
                // The element sits directly under the anchor and lines up with the anchor's start
                // edge.
                top.linkTo(anchorRef.bottom)
                constrainScope.start.linkTo(anchorRef.start)
                if (useOffset) {
                    end.linkTo(reference.start, 10.dp)
                } else {
                    // Without the flag, the end stops 16 dp before the parent's end rather than
                    // touching it.
                    end.linkTo(constrainScope.parent.end, 16.dp)
                }
                constrainScope.width = Dimension.fillToConstraints
                return Unit
            }
            else -> {
                val constrainScope = p1 as ConstrainScope
                val parent: ConstrainedLayoutReference = constrainScope.parent
                val end = constrainScope.end
                constrainScope.start.linkTo(anchor.end, 20.dp)
                if (useOffset) {
                    end.linkTo(reference.start, 16.dp)
                } else {
                    end.linkTo(parent.end)
                }
                constrainScope.top.linkTo(parent.top)
                constrainScope.width = Dimension.fillToConstraints
                return Unit
            }
        }
    }
}
