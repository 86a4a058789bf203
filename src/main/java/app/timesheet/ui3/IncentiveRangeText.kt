/*
 * Shows the incentive range as one centered, error-styled line of text, with the rating's minimum
 * and maximum incentive each formatted to two decimals and filled into a localized string. The
 * class is a function object with the compiled animated-visibility content shape, and its invoke
 * composes Content.
 */
package app.timesheet.ui3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import androidx.compose.ui.res.stringResource as getStringResource
import com.lordazo.features.core.domain.model.Timesheet
import com.lordazo.R

class IncentiveRangeText(private val rating: Timesheet.TimesheetRating) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    // The compose compiler gives a class that implements a composable function type no bridge for
    // its generic invoke, so the class implements the compiled shape and composes [Content].
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The lambda gets the composable parameters, and the cast calls it in that lowered form.
        // It passes the given composer and a changed mask of 0 rather than the incoming one.
        val body: @Composable () -> Unit = { Content(scope) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    @Composable
    fun Content(scope: AnimatedVisibilityScope) {
        // Kotlin's format uses the default locale, so 12.5 becomes "12.50", or "12,50" where a
        // comma is the decimal separator.
        val min = "%.2f".format(rating.incentiveLogicRangeMin)
        val max = "%.2f".format(rating.incentiveLogicRangeMax)
        Text(
            text = String.format(getStringResource(R.string.rating_incentive_range), min, max),
            style = Typography.textStyle11Error(currentComposer),
            modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp),
            textAlign = TextAlign.Center
        )
    }
}
