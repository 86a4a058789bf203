/*
 * Provides three fixed one-argument functions chosen by index. Index 0 links a ConstrainScope's
 * top and start to its parent with 15.dp margins and returns Unit. Index 1 parses a ShiftRanking's
 * startTime with DateTimeUtils.parseTime, and every other index parses its endTime. The companion
 * singletons let compose code remember one shared instance each, as header constraints or as sort
 * keys.
 */
package app.roster.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.ShiftRanking

class RankingLambda(
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (index) {
            0 -> {
                // Pins the header to the parent's top-start corner
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                val margin = 15.dp
                scope.top.linkTo(parent.top, margin)
                scope.start.linkTo(parent.start, margin)
                Unit
            }

            1 -> {
                val ranking = p1 as ShiftRanking
                DateTimeUtils.parseTime(ranking.startTime)
            }

            else -> {
                val ranking = p1 as ShiftRanking
                DateTimeUtils.parseTime(ranking.endTime)
            }
        }

    companion object {
        @JvmField
        val HEADER_CONSTRAINTS = RankingLambda(0)

        @JvmField
        val BY_START_TIME = RankingLambda(1)

        @JvmField
        val BY_END_TIME = RankingLambda(2)
    }
}
