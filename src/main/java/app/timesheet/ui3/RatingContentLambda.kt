/*
 * Draws the body of a timesheet rating dialog: a header image and title, then an optional rating
 * bar with a text label, an optional incentive amount field, a comment field and confirm and
 * cancel buttons. Apart from the typed amount text, the class holds no state of its own. Every
 * other value lives in MutableState objects passed in by the caller, so the class can be rebuilt
 * on each recomposition and called through invoke() without losing input. The rating bar writes
 * ratingState, the amount field writes amountState and the comment field writes commentState, and
 * the positive button hands all three to content.
 */
package app.timesheet.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidViewBinding
import android.content.Context
import androidx.compose.ui.unit.dp
import com.lordazo.R
import com.lordazo.databinding.LayoutRatingBinding
import buttons.ConfirmButtons
import app.util3.RenderTextField as AppTextField
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.core.domain.model.Timesheet

/**
 * screenWidth is in dp and sets the dialog width. Flags in rating choose which sections are drawn.
 * incentivesState enables the amount field and colours its border and currency tag, and
 * incentiveAmountState shows the line under it.
 */
class RatingContentLambda(
    private val screenWidth: Float,
    private val onNegativeButtonClick: () -> Unit,
    private val rating: Timesheet.TimesheetRating,
    private val ratingState: MutableState<Double?>,
    private val commentState: MutableState<String?>,
    private val context: Context,
    private val errorMessageState: MutableState<String?>,
    private val amountState: MutableState<Double?>,
    private val incentivesState: MutableState<Boolean>,
    private val incentiveAmountState: MutableState<Boolean>,
    private val onError: (String) -> Unit,
    private val content: (Double?, Double?, String?) -> Unit
) {

    @Composable
    operator fun invoke(){
        // Padding is applied before width, so on a 360 dp screen the clipped background is 270 dp
        // wide, with the 24 dp on each side sitting outside it.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .width((screenWidth * 0.75f).dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.dialogBackground),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.padding(20.dp)
            ) {
                Image(
                    painter = painterResource(2131231151),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    text = stringResource(2131952836),
                    style = Typography.titleTextStyle(currentComposer),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(top = 11.dp)
                        .fillMaxWidth(),
                )

                // Without rating permission no bar is drawn, so ratingState keeps the host's
                // value, which is null at first, and content receives it unchanged.
                if (rating.allowTimesheetRating) {
                    Text(
                        text = stringResource(R.string.how_was_your_timesheet),
                        style = Typography.textStyle14PrimaryAltBase(currentComposer),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                            .fillMaxWidth(),
                    )
                    // The first matching bound picks the label: 1.5 gives very_poor, 3.5 gives ok
                    // (it is not below 2 or 3 but is below 4), 4.5 gives good, and only exactly
                    // 5.0 gives very_good. Null, and anything above 5, gives an empty label. The
                    // !! calls rely on the null branch being tested first.
                    val ratingText = when {
                        ratingState.value == null -> ""
                        ratingState.value!! < 2 -> stringResource(R.string.very_poor)
                        ratingState.value!! < 3 -> stringResource(R.string.poor)
                        ratingState.value!! < 4 -> stringResource(R.string.ok)
                        ratingState.value!! < 5 -> stringResource(R.string.good)
                        ratingState.value!! == 5.0 -> stringResource(R.string.very_good)
                        else -> ""
                    }
                    Text(
                        text = ratingText,
                        style = Typography.textStyle18Primary(currentComposer),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(vertical = 10.dp)
                            .fillMaxWidth()
                    )
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The listener is attached in update, after inflation. Each change from
                        // the bar, raised to the range's start, goes into ratingState, which drives
                        // the label above (the listener's own label goes unread), and a rating
                        // tagged to an incentive sets the amount.
                        AndroidViewBinding(
                            factory = LayoutRatingBinding::inflate,
                            update = {
                                ratingBar.setOnRatingBarChangeListener(
                                    RatingChangeListener(rating, this, ratingState, context, mutableStateOf(null), amountState)
                                )
                            }
                        )
                    }
                }

                // Without this section the amount field is not drawn and amountState is not edited
                // here.
                if (rating.allowIncentives) {
                    Text(
                        text = stringResource(R.string.timesheet_incentive),
                        style = Typography.textStyle14PrimaryAltBase(currentComposer),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(top = 10.dp, bottom = 5.dp)
                            .fillMaxWidth(),
                    )
                    // The border takes the primary colour while incentivesState is true and the
                    // border colour otherwise, matching the currency tag below, so the two
                    // together show whether the field can be edited.
                    Box(
                        modifier = Modifier
                            .border(
                                1.5.dp,
                                if (incentivesState.value) AppColors.primary else AppColors.border,
                                RoundedCornerShape(5.dp)
                            )
                            .background(AppColors.surface)
                            .height(35.dp)
                            .fillMaxWidth()
                    ) {
                        // amount shown with two decimals, nothing if it cannot be formatted
                        var amountText: String? = null
                        // An amount of 12.5 gives "12.50" and 3 gives "3.00"; with no amount the
                        // text stays null.
                        try {
                            if (amountState.value != null) {
                                amountText = String.format("%.2f", amountState.value)
                            }
                        } catch (e: Exception) {
                        }
                        // The field shows the text as typed; before any typing it shows amountState
                        // formatted. Typing "7" stores 7.0 and the field keeps "7". Text that does
                        // not parse as a double sets the amount to null.
                        val amountInput = remember { mutableStateOf<String?>(null) }
                        // Once anything has been typed, amountInput is non-null and wins over the
                        // formatted amount. Later changes to amountState from elsewhere, such as
                        // the rating bar, stay hidden until this composable leaves the composition
                        // and the remembered text is dropped.
                        AppTextField(
                            value = amountInput.value ?: amountText,
                            enabled = incentivesState.value,
                            maxLines = 2,
                            backgroundColor = AppColors.surface,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            onValueChange = {
                                amountInput.value = it
                                amountState.value = it.toDoubleOrNull()
                            }
                        )
                        // Box stacks its children, so the currency tag is drawn after the field
                        // and overlaps its start edge. The tag's rounded start corners match the 5
                        // dp radius of the outer border.
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(topStart = 5.dp, bottomStart = 5.dp))
                                .background(if (incentivesState.value) AppColors.primary else AppColors.border),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "SGD",
                                style = Typography.currencyTextStyle(currentComposer),
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .padding(start = 3.dp, top = 8.dp, end = 3.dp, bottom = 7.dp)
                                    .fillMaxHeight()
                                    .size(45.dp)
                            )
                        }
                    }
                    // Drawn, with an enter and exit animation, only while incentiveAmountState is
                    // true.
                    AnimatedVisibility(visible = incentiveAmountState.value) {
                        Text(
                            text = rating.toString(),
                            style = Typography.textStyle14PrimaryAltBase(currentComposer),
                        )
                    }
                }

                // The comment field is always present. Its placeholder is the text in
                // errorMessageState, which the host seeds from a string resource. Each keystroke
                // replaces commentState, so the value is null before any typing but an empty
                // string after the user types and then clears the field.
                AppTextField(
                    modifier = Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth()
                        .height(87.dp),
                    placeholder = errorMessageState.value,
                    value = commentState.value,
                    singleLine = false,
                    alignment = Alignment.TopStart,
                    borderColor = AppColors.border,
                    onValueChange = { commentState.value = it }
                )
            }
            // The positive button passes the current rating, amount and comment to content without
            // any check, so any of them may be null; the negative button only calls
            // onNegativeButtonClick.
            ConfirmButtons(
                null,
                positiveButtonText = stringResource(2131953137),
                negativeButtonText = stringResource(2131951812),
                onPositiveButtonTap = {
                    content(ratingState.value, amountState.value, commentState.value)
                },
                onNegativeButtonTap = onNegativeButtonClick
            )
        }
    }

}
