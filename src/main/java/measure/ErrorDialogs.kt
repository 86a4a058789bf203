@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package measure

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer

/**
 * The remembered pieces of a constraint layout written out in compiled form
 * (app.claims.ClaimDetailContent): each is made on the first composition and stored in the slot
 * that the caller has just read empty.
 */
object ErrorDialogs {
    /** The layout's measurer (ConstraintLayout's Measurer), for the composition's density. */
    @JvmStatic
    fun createDateFormatter(composer: Composer): Any =
        Measurer(composer.consume(LocalDensity)).also { composer.updateRememberedValue(it) }

    /** The scope whose references and constrainAs blocks the content uses. */
    @JvmStatic
    fun createConstraintLayoutScope(composer: Composer): ConstraintLayoutScope =
        ConstraintLayoutScope().also { composer.updateRememberedValue(it) }
}
