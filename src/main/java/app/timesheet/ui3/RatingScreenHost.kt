/*
 * Hosts the timesheet rating dialog: it creates and remembers the shared states, opens a Dialog
 * and draws RatingContentLambda inside it, passing the states through. Dismissing the dialog calls
 * onComplete, while the buttons inside report through content and onNegativeButtonClick.
 */
package app.timesheet.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import com.lordazo.R
import com.lordazo.features.core.domain.model.Timesheet

object RatingScreenHost {

    @Composable
    fun RatingScreen(
        timesheetRatingConfiguration: Timesheet.TimesheetRating,
        onComplete: () -> Unit,
        onError: (String) -> Unit,
        content: (Double?, Double?, String?) -> Unit,
        onNegativeButtonClick: () -> Unit
    ) {
        val context = LocalContext.current
        val ratingState = remember { mutableStateOf<Double?>(null) }
        val commentState = remember { mutableStateOf<String?>(null) }
        // The incentive field starts enabled, and the line under it starts hidden.
        val incentivesState = remember { mutableStateOf<Boolean>(true) }
        val amountState = remember { mutableStateOf<Double?>(null) }
        val errorMessageState = remember { mutableStateOf<String?>(context.getString(R.string.prompt_enter_amount)) }
        val incentiveAmountState = remember { mutableStateOf<Boolean>(false) }
        val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

        // The key never changes, so this runs only once, after the screen first enters the
        // composition, and clears the rating.
        LaunchedEffect(key1 = true) {
            ratingState.value = null

        }
        Dialog(onDismissRequest = onComplete) {
            RatingContentLambda(
                screenWidth,onNegativeButtonClick,timesheetRatingConfiguration,ratingState,commentState,context,errorMessageState,amountState,incentivesState,incentiveAmountState,onError, content
            )()
        }

    }



}
