/*
 * Builds the body of a dialog that shows an associate's name and a date as fields and lets the
 * user pick one shift pattern from a dropdown. The MutableIntState passed in is the single source
 * of the selection. It picks the label shown, the dropdown writes the chosen index into it, and
 * confirm hands that index with the list to scope.selectShift. Dismiss only calls onDismiss and
 * leaves the index as last set.
 */
package app.quararix.ui

import app.navigation.ActionLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lordazo.features.quararix.domain.model.ShiftPattern
import components.DialogButtons
import components.ReadOnlyField
import app.ui.dialog.DateTimeUtils
import dropdowns.DropdownField
import fields.ComposeHelpers
import app.ui.theme.AppColors
import app.ui.theme.Typography
import java.time.LocalDate

/**
 * Returns the composable lambda rather than composing it, so the caller decides where it is shown;
 * the width is three quarters of screenWidth, e.g. 360dp gives 270dp.
 */
fun ShiftDetailsDialogContent(
    screenWidth: Dp,
    onDismiss: () -> Unit,
    associateName: String,
    activeDate: LocalDate,
    shiftsList: List<ShiftPattern>,
    pagerState: MutableIntState,
    scope: ActionLambda
): @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .width(screenWidth * 0.75f)
            .clip(RoundedCornerShape(8.dp))
            .background(AppColors.CardBackground, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The inner 20dp padding frames only the fields, so the buttons below sit outside it.
        Column(
            modifier = Modifier.padding(20.dp)
        ) {
            Text(
                stringResource(2131951676),
                modifier = Modifier
                    .padding(bottom = 20.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = Typography.textStyle14PrimaryBase(currentComposer)
            )
            // Only a label and a value are passed; no change handler is wired here.
            ComposeHelpers.TextFieldContent(
                modifier = Modifier
                    .heightIn(min = 55.dp)
                    .fillMaxWidth(),
                label = stringResource(2131953096),
                value = associateName
            )
            Spacer(Modifier.size(10.dp))
            val dateLabel = stringResource(2131953043)
            // Formats activeDate with the day/month/year pattern, using two digits for day and
            // month.
            ReadOnlyField(
                modifier = Modifier
                    .height(55.dp)
                    .fillMaxWidth(),
                label = dateLabel,
                value = DateTimeUtils.formatLocalDate(activeDate, "dd/MM/yyyy", true),
                textStyle = Typography.textStyleFieldValue(currentComposer),
                labelStyle = Typography.textStyleFieldLabel(currentComposer),
                contentPadding = PaddingValues(start = 10.dp, top = 16.dp, end = 10.dp, bottom = 0.dp)
            )
            Spacer(Modifier.size(10.dp))
            val shiftTitle = stringResource(2131953044)
            // getOrNull stops an index outside the list from throwing, including any index on an
            // empty list; in that case the field shows "-".
            val selectedPatter = shiftsList.getOrNull(pagerState.intValue)
            // Falls back to "-" when there is no pattern or its label fails to resolve
            val shiftLabel = selectedPatter?.let { pattern ->
                runCatching { pattern.getLabel() }.getOrElse { buildAnnotatedString { append("-") } }
            } ?: buildAnnotatedString { append("-") }
            // Labels keep the order of shiftsList, so the dropdown's selected index maps straight
            // to the same pattern.
            val allLabels = shiftsList.map { it.getLabel() }
            DropdownField(
                modifier = Modifier
                    .heightIn(min = 55.dp)
                    .fillMaxWidth(),
                menuModifier = Modifier.fillMaxWidth(0.65f),
                backgroundColor = AppColors.DropdownBackground,
                options = allLabels,
                label = shiftTitle,
                selected = shiftLabel,
                onSelected = remember {
                    { index: Int, _: AnnotatedString -> pagerState.intValue = index }
                }
            )
        }
        // Confirm reads intValue at click time, so it passes whatever the dropdown last set, or
        // the initial index if the dropdown was never touched.
        DialogButtons(
            confirmText = stringResource(2131951910),
            dismissText = stringResource(2131951812),
            onConfirm = { scope.selectShift(shiftsList, pagerState.intValue) },
            onDismiss = onDismiss
        )
    }
}
