package app.claims

import X1.f_2
import X1.g
import X1.q_2
import X1.r_2
import app.radar.addAnchorConstraint
import app.util2.CommonHelpers

// Constraint lambda for constrainAs; kind selects which layout rules to apply.
class ConstraintBlock(
    val startRef: g,
    val endRef: g,
    val kind: Int,
) : (f_2) -> Unit {

    /**
     * kind is a val, so each instance applies the same branch on every call. startRef and endRef
     * are only read as anchor targets here.
     */
    override fun invoke(scope: f_2) {
        // Only 0 to 20 have their own branch. Any other value, negative ones included, falls to
        // else, which sets the same anchors and values as kind 20.
        when (kind) {
            // Kinds 3, 4, 5, 13, 15, 16 and 18 repeat this branch exactly, so a change meant for
            // all of them must be made in each one.
            0 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
                scope.a(r_2(q_2.b))
            }
            // Only kinds 1 and 12 skip scope.a(r_2(q_2.b)). The two differ only in whether scope.g
            // goes to endRef.e or to endRef.c.
            1 -> {
                CommonHelpers.addAnchor(scope.d, scope.c.b)
                addAnchorConstraint(scope.e, startRef.c)
                addAnchorConstraint(scope.g, endRef.e)
            }
            // Kinds 7 and 9 match this branch. Unlike kind 0, these leave scope.g without an
            // anchor.
            2 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                scope.a(r_2(q_2.b))
            }
            3 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
                scope.a(r_2(q_2.b))
            }
            4 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
                scope.a(r_2(q_2.b))
            }
            5 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
                scope.a(r_2(q_2.b))
            }
            // This is the only branch that passes 4f. Here scope.f follows startRef.b instead of
            // endRef.b.
            6 -> {
                CommonHelpers.addAnchor(scope.d, scope.c.b)
                CommonHelpers.addAnchor(scope.f, startRef.b, 10f)
                addAnchorConstraint(scope.e, endRef.e, 4f)
                scope.a(r_2(q_2.b))
            }
            7 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                scope.a(r_2(q_2.b))
            }
            // Kind 10 is identical to this one. Here scope.f goes to scope.c.d rather than to
            // endRef.
            8 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, scope.c.d)
                addAnchorConstraint(scope.e, endRef.e)
                scope.a(r_2(q_2.b))
            }
            9 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                scope.a(r_2(q_2.b))
            }
            10 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, scope.c.d)
                addAnchorConstraint(scope.e, endRef.e)
                scope.a(r_2(q_2.b))
            }
            // In this branch scope.d follows startRef.b with no value passed, while most branches
            // use startRef.d with 10f.
            11 -> {
                addAnchorConstraint(scope.e, startRef.e)
                CommonHelpers.addAnchor(scope.d, startRef.b)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.g, scope.c.e, 5f)
                scope.a(r_2(q_2.b))
            }
            12 -> {
                CommonHelpers.addAnchor(scope.d, scope.c.b)
                addAnchorConstraint(scope.e, startRef.c)
                addAnchorConstraint(scope.g, endRef.c)
            }
            13 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
                scope.a(r_2(q_2.b))
            }
            14 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                addAnchorConstraint(scope.e, scope.c.c, 15f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                scope.a(r_2(q_2.b))
            }
            15 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
                scope.a(r_2(q_2.b))
            }
            16 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
                scope.a(r_2(q_2.b))
            }
            17 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                addAnchorConstraint(scope.e, scope.c.c, 12f)
                addAnchorConstraint(scope.g, scope.c.e, 12f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                scope.a(r_2(q_2.b))
            }
            18 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 10f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c)
                addAnchorConstraint(scope.g, scope.c.e)
                scope.a(r_2(q_2.b))
            }
            // This has the same anchors and order as kind 17. Only the value for scope.d changes,
            // 15f instead of 10f.
            19 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 15f)
                addAnchorConstraint(scope.e, scope.c.c, 12f)
                addAnchorConstraint(scope.g, scope.c.e, 12f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                scope.a(r_2(q_2.b))
            }
            // Kind 20 and else share 13f on scope.d and 15f on scope.e and scope.g. Changing only
            // one of them makes kind 20 behave differently from out-of-range kinds.
            20 -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 13f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c, 15f)
                addAnchorConstraint(scope.g, scope.c.e, 15f)
                scope.a(r_2(q_2.b))
            }
            else -> {
                CommonHelpers.addAnchor(scope.d, startRef.d, 13f)
                CommonHelpers.addAnchor(scope.f, endRef.b, 10f)
                addAnchorConstraint(scope.e, scope.c.c, 15f)
                addAnchorConstraint(scope.g, scope.c.e, 15f)
                scope.a(r_2(q_2.b))
            }
        }
    }
}
