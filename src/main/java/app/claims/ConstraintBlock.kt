/*
 * Implements a Compose ConstraintLayout constraint block as a function object, so an instance can
 * be passed wherever a (ConstrainScope) -> Unit is expected. Each invoke call reads the fixed kind
 * and links the scope's edges to startRef, endRef or the parent. Vertical edges go through
 * CommonHelpers.addAnchor and horizontal edges through addAnchorConstraint. Nothing changes
 * between calls, so one instance always yields the same constraints. Most kinds place the element
 * between startRef's bottom and endRef's top and stretch its width; the rest differ in anchors or
 * in the numeric third argument.
 */
package app.claims

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.radar.addAnchorConstraint
import app.util2.CommonHelpers

// Constraint lambda for constrainAs; kind selects which layout rules to apply.
class ConstraintBlock(
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val kind: Int,
) : (ConstrainScope) -> Unit {

    /**
     * Only kind chooses the branch, so startRef and endRef play different roles per kind: vertical
     * neighbours in most branches, horizontal edge sources in kinds 1, 6, 8, 10, 11 and 12.
     */
    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            // Kinds 3, 4, 5, 13, 15, 16 and 18 repeat this branch exactly, so a change meant for
            // the whole group must be copied into each of them, or that kind splits from the
            // others.
            0 -> {
                // startRef lies above the element and endRef below it, so the element's height
                // comes from the gap between them.
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
                // fillToConstraints makes the width span from the start anchor to the end anchor
                // instead of following the content.
                scope.width = Dimension.fillToConstraints
            }
            // Only kinds 1 and 12 skip scope.width = Dimension.fillToConstraints. The two differ only in whether scope.end
            // goes to endRef.end or to endRef.start.
            1 -> {
                // Only the top edge is anchored vertically, to the parent's top. startRef and
                // endRef give horizontal edges here, not vertical ones.
                CommonHelpers.addAnchor(scope.top, scope.parent.top)
                addAnchorConstraint(scope.start, startRef.start)
                addAnchorConstraint(scope.end, endRef.end)
            }
            // Kinds 7 and 9 match this branch. Unlike kind 0, these leave scope.end without an
            // anchor.
            2 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 0.
            3 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 0.
            4 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 0.
            5 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            // This is the only branch that passes 4f. Here scope.bottom follows startRef.top instead of
            // endRef.top.
            6 -> {
                // This puts the element above startRef, stretched from the parent's top down to
                // startRef.top. endRef gives only the start edge, and no end anchor is set.
                CommonHelpers.addAnchor(scope.top, scope.parent.top)
                CommonHelpers.addAnchor(scope.bottom, startRef.top, 10f)
                addAnchorConstraint(scope.start, endRef.end, 4f)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 2.
            7 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                scope.width = Dimension.fillToConstraints
            }
            // Kind 10 is identical to this one. Here scope.bottom goes to scope.parent.bottom rather than to
            // endRef.
            8 -> {
                // endRef is used horizontally here: the element's start follows endRef's end,
                // while its height runs from below startRef to the parent's bottom.
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, scope.parent.bottom)
                addAnchorConstraint(scope.start, endRef.end)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 2.
            9 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 8.
            10 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, scope.parent.bottom)
                addAnchorConstraint(scope.start, endRef.end)
                scope.width = Dimension.fillToConstraints
            }
            // In this branch scope.top follows startRef.top with no value passed, while most branches
            // use startRef.bottom with 10f.
            11 -> {
                // The element starts at startRef's end and shares startRef's top. It reaches the
                // parent's end with 5f, the only 5f value in this file.
                addAnchorConstraint(scope.start, startRef.end)
                CommonHelpers.addAnchor(scope.top, startRef.top)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.end, scope.parent.end, 5f)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 1 except scope.end: the element's end stops at endRef's start, not at
            // endRef's end.
            12 -> {
                CommonHelpers.addAnchor(scope.top, scope.parent.top)
                addAnchorConstraint(scope.start, startRef.start)
                addAnchorConstraint(scope.end, endRef.start)
            }
            // Same as kind 0.
            13 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            // This matches kind 2's anchors except that scope.start passes 15f. There is still no
            // end anchor, and the calls come in a different order.
            14 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                addAnchorConstraint(scope.start, scope.parent.start, 15f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 0.
            15 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 0.
            16 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            // Same anchors as kind 0, but both horizontal anchors pass 12f, so start and end get
            // the same value.
            17 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                addAnchorConstraint(scope.start, scope.parent.start, 12f)
                addAnchorConstraint(scope.end, scope.parent.end, 12f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                scope.width = Dimension.fillToConstraints
            }
            // Same as kind 0.
            18 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 10f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start)
                addAnchorConstraint(scope.end, scope.parent.end)
                scope.width = Dimension.fillToConstraints
            }
            // This has the same anchors and order as kind 17. Only the value for scope.top changes,
            // 15f instead of 10f.
            19 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 15f)
                addAnchorConstraint(scope.start, scope.parent.start, 12f)
                addAnchorConstraint(scope.end, scope.parent.end, 12f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                scope.width = Dimension.fillToConstraints
            }
            // Kind 20 and else share 13f on scope.top and 15f on scope.start and scope.end. Changing only
            // one of them makes kind 20 behave differently from out-of-range kinds.
            20 -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 13f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start, 15f)
                addAnchorConstraint(scope.end, scope.parent.end, 15f)
                scope.width = Dimension.fillToConstraints
            }
            else -> {
                CommonHelpers.addAnchor(scope.top, startRef.bottom, 13f)
                CommonHelpers.addAnchor(scope.bottom, endRef.top, 10f)
                addAnchorConstraint(scope.start, scope.parent.start, 15f)
                addAnchorConstraint(scope.end, scope.parent.end, 15f)
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
