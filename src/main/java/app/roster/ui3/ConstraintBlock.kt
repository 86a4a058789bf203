/*
 * Builds a ConstraintLayout constraint block for one composable, chosen by the integer action,
 * that ties the element's edges to the parent or to mTopRefToMaintain with fixed dp margins. Top
 * and bottom edges go through addAnchorConstraint and start and end edges through
 * CommonHelpers.addAnchor; each call pairs one of the element's own edges with a target edge and a
 * margin. Many codes give identical constraints, for example 0 and 3, or 8, 9 and 16, so editing
 * one branch does not change its twins. Codes without a branch of their own fall to else, which
 * matches 28.
 */
package app.roster.ui3

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import app.radar.addAnchorConstraint
import app.util2.CommonHelpers

/**
 * Every branch uses mTopRefToMaintain as the target for at least one edge; action only selects the
 * branch in invoke.
 */
class ConstraintBlock(private val mTopRefToMaintain: ConstrainedLayoutReference, private val  action: Int) :
    (ConstrainScope) -> Unit {
    /**
     * ConstraintLayout calls this with the scope of the element being placed; it only adds
     * constraints and returns nothing.
     */
    override fun invoke(constrain: ConstrainScope) {

       when (action) {

           // Pins the element between the parent top and 15dp above the parent bottom, and between
           // 20dp after the parent start and 10dp before the reference. Because top and bottom are
           // both pinned, the element is centred in that vertical band.
           0 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(start, parent.start, margin = 20.dp)
               addAnchorConstraint(bottom, parent.bottom, margin = 15.dp)
               CommonHelpers.addAnchor(end, mTopRefToMaintain.start, margin = 10.dp)
               // fillToConstraints makes the width span the horizontal constraints: in a
               // 360dp-wide parent with the reference starting at 300dp, the width is 300 − 20 −
               // 10 = 270dp.
               width = Dimension.fillToConstraints
           }
           // Aligns the element's top with the reference's top and keeps its end 20dp inside the
           // parent end; width is left unset.
           1 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(end, parent.end, margin = 20.dp)
           }
           // Like 1 but aligned on bottoms, so the element's bottom edge lines up with the
           // reference's bottom edge.
           2 -> with(constrain) {
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom, margin = 0.dp
               )
               CommonHelpers.addAnchor(end, parent.end, margin = 20.dp)
           }
           // Same constraints as 0.
           3 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(start, parent.start, margin = 20.dp)
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 15.dp
               )
               CommonHelpers.addAnchor(end, mTopRefToMaintain.start, margin = 10.dp)
               width = Dimension.fillToConstraints
           }
           // Same constraints as 1.
           4 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(end, parent.end, margin = 20.dp)
           }
           // Same constraints as 2.
           5 -> with(constrain) {
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom, margin = 0.dp
               )
               CommonHelpers.addAnchor(end, parent.end, margin = 20.dp)
           }
           // Tying top and bottom to the reference's top and bottom centres the element vertically
           // on the reference, 10dp inside the parent end.
           6 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(end, parent.end, margin = 10.dp)

           }
           // Same constraints as 6.
           7 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(end, parent.end, margin = 10.dp)
           }
           // Like 0 but with zero margins against the parent, so the element is flush with the
           // parent top, start and bottom and still stops 10dp before the reference.
           8 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(end, mTopRefToMaintain.start, margin = 10.dp)
               width = Dimension.fillToConstraints
           }
           // Same constraints as 8.
           9 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(end, mTopRefToMaintain.start, margin = 10.dp)
               width = Dimension.fillToConstraints
           }
           // Places the element 6dp below the reference, flush with the parent start.
           10 -> with(constrain) {
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.bottom,
                   margin = 6.dp
               )

           }
           // Starts 20dp after the reference's end and sits on the parent top; no bottom or end
           // constraint is set, so height and width are left unset.
           11 -> with(constrain) {
               CommonHelpers.addAnchor(start, mTopRefToMaintain.end, margin = 20.dp)
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 0.dp
               )
           }
           // Same constraints as 10.
           12 -> with(constrain) {
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.bottom,
                   margin = 6.dp
               )
           }
           // Flush with the parent end and top-aligned with the reference.
           13 -> with(constrain) {
               CommonHelpers.addAnchor(end, parent.end,margin = 0.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
           }
           // A 15dp inset on top, start and bottom: in a 100dp-tall parent the element is centred
           // in the 70dp band between the margins, and its width runs to 10dp before the
           // reference.
           14 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 15.dp
               )
               CommonHelpers.addAnchor(start, parent.start, margin = 15.dp)
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 15.dp
               )
               CommonHelpers.addAnchor(end, mTopRefToMaintain.start, margin = 10.dp)
               width = Dimension.fillToConstraints
           }

           // Same constraints as 14.
           15 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 15.dp
               )
               CommonHelpers.addAnchor(start, parent.start, margin = 15.dp)
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 15.dp
               )
               CommonHelpers.addAnchor(end, mTopRefToMaintain.start, margin = 10.dp)
               width = Dimension.fillToConstraints

           }
           // Same constraints as 8 and 9.
           16 -> with(constrain) {
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 0.dp
               )
               CommonHelpers.addAnchor(end, mTopRefToMaintain.start, margin = 10.dp)
               width = Dimension.fillToConstraints
           }

           // Lines up its end with the reference's end and sits on the parent bottom.
           17 -> with(constrain) {
               CommonHelpers.addAnchor(end, mTopRefToMaintain.end,margin = 0.dp)
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 0.dp
               )
           }

           // Sits 15dp inside the parent end, top-aligned with the reference.
           18 -> with(constrain) {
               CommonHelpers.addAnchor(end, parent.end, margin = 15.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
           }

           // Like 14 but with 13dp vertical margins, so the centring band is 26dp shorter than the
           // parent instead of 30dp.
           19 -> with(constrain) {
               CommonHelpers.addAnchor(start, parent.start, margin = 15.dp)
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 13.dp
               )
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 13.dp
               )
               CommonHelpers.addAnchor(end, mTopRefToMaintain.start, margin = 10.dp)
               width = Dimension.fillToConstraints
           }
           // Sits 15dp inside the parent end with its bottom aligned to the reference's bottom.
           20 -> with(constrain) {
               CommonHelpers.addAnchor(end, parent.end, margin = 15.dp)
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom,
                   margin = 0.dp
               )
           }
           // Same constraints as 17.
           21 -> with(constrain) {
               CommonHelpers.addAnchor(end, mTopRefToMaintain.end,margin = 0.dp)
               addAnchorConstraint(
                   bottom,
                   parent.bottom,
                   margin = 0.dp
               )
           }
           // Same constraints as 18.
           22 -> with(constrain) {
               CommonHelpers.addAnchor(end, parent.end, margin = 15.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
           }
           // Flush with the parent start and centred vertically on the reference; 24, 25 and 26
           // set exactly the same constraints.
           23 -> with(constrain) {
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom, margin = 0.dp
               )
           }

           24 -> with(constrain) {
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom, margin = 0.dp
               )
           }

           25 -> with(constrain) {
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom, margin = 0.dp
               )
           }

           26 -> with(constrain) {
               CommonHelpers.addAnchor(start, parent.start,margin = 0.dp)

               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom, margin = 0.dp
               )

           }
           // Starts 10dp after the reference's end and is centred vertically across the full
           // parent height.
           27 -> with(constrain) {
               CommonHelpers.addAnchor(start, mTopRefToMaintain.end, margin = 10.dp)
               addAnchorConstraint(
                   top,
                   parent.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   parent.bottom, margin = 0.dp
               )
           }
           // Same shape as 23 but with a 15dp start margin.
           28 -> with(constrain) {
               CommonHelpers.addAnchor(start, parent.start, margin = 15.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom, margin = 0.dp
               )
           }

           else -> with(constrain) {
               // Any action not matched above, including negative values, lands here and gets the
               // same constraints as 28.
               CommonHelpers.addAnchor(start, parent.start, margin = 15.dp)
               addAnchorConstraint(
                   top,
                   mTopRefToMaintain.top,
                   margin = 0.dp
               )
               addAnchorConstraint(
                   bottom,
                   mTopRefToMaintain.bottom, margin = 0.dp
               )
           }
       }

    }
}
