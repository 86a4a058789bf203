/*
 * Renders the content of a shift-ranking summary in one of two forms, chosen by kind. For kind 0,
 * every job site name is joined into one bulleted text inside an AnimatedVisibilityScope. Any
 * other kind shows a single label in a RowScope with the number of rankings.
 */
package app.roster.ui

import com.lordazo.R

import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.PaddingInDp
import androidx.compose.runtime.Composer
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.ShiftRanking
import Ng.ScreenCalls.stringResource as getStringResource
import z0.TextCalls

internal class ShiftSummaryContent(private val kind: Int, private val rankings: List<ShiftRanking>) : (Any?, Composer, Int) -> Unit {
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        // kind is fixed when the object is built, so a given instance always renders the same
        // form.
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the caller passes a different scope.
                val visibilityScope = p1 as AnimatedVisibilityScope
                var s = ""
                // One bulleted line per job site
                rankings.forEachIndexed { i, ranking ->
                    if (i != 0) s = "$s\n"
                    s += "• ${ranking.jobSiteName}"
                }
                // Text with a top padding of 5
                TextCalls.text(s, PaddingInDp.paddingWithDefaults(Modifier, 0.0f, 5f, 0.0f, 0.0f, 13), 0L, 0L, 0L,
                        null, null, 0L, 0, false, 0, 0, null, Typography.textStyle12PrimaryAlt(p2), p2, 48, 0, 65532)
            }
            else -> {
                val buttonScope = p1 as RowScope
                // Skip when nothing changed since the last composition
                if ((p3 and 0x51) == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // The label string is used as a format pattern with the count as its argument,
                    // so three rankings pass "(3)".
                    val text = String.format(getStringResource(p2, R.string.multi_jobsite_override_label), "(${rankings.size})")
                    TextCalls.text(text, null, 0L, 0L, 0L, null, null, 0L,
                            0, false, 0, 0, null, Typography.textStyle12OnSurfaceMedium(p2), p2, 0, 0, 65534)
                }
            }
        }
    }
}
