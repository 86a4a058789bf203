/*
 * Lays out a fixed-height rounded card that holds a titled header, a search field bound to the
 * query state, a lazy list of items and footer content. Which footer shows depends on whether
 * associates is empty. isExpanded hides the header action and is also passed to the list body as
 * its loading flag. That flag selects the associate-list variant of RosterListContent. The sheet
 * state and the shifts callback go only to the footers.
 */
package app.roster.ui4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import appraisal.home.AppraisalItemLambda
import app.compose.ComposeHelpers
import app.roster.list.AssociateListLambda
import app.roster.sheet.RosterSheetState
import app.roster.ui5.RosterListUtils
import app.ui.input.AppTextField
import app.ui.lambdas5.StateUpdateLambda
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography

/**
 * contentWidth is treated as a dp value, and the card takes three quarters of it; for example, 400
 * gives a 300 dp wide card.
 */
class RosterScreenContent(
    val contentWidth: Float,
    val isExpanded: Boolean,
    val associates: ArrayList<Any>,
    val name: String,
    val queryState: MutableState<String>,
    val onHeaderClick: () -> Unit,
    val items: List<Any>,
    val shiftsState: MutableState<Any?>,
    val onShiftsClick: () -> Unit,
    val sheetState: RosterSheetState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clip comes before background, so the primary colour is drawn inside the rounded corners.
        // SpaceBetween pushes the first and last children to the card's edges.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .size((contentWidth * 0.75f).dp, 400.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(AppColors.Primary),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is the resource text, then a single space, then name.
                Text(
                    text = stringResource(2131951674) + " " + name,
                    modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 5.dp, bottom = 10.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.headline(currentComposer)
                )
            }
            val hint: String = stringResource(2131952991)
            val query: String = queryState.value
            // remember keeps the same update handler across recompositions, so the text field is
            // not given a new callback on each pass.
            val onSubmit = remember { StateUpdateLambda(queryState, 3) }
            AppTextField(
                modifier = Modifier.padding(horizontal = 20.dp).height(30.dp).fillMaxWidth(),
                placeholder = hint,
                value = query,
                leadingIcon = RosterComposables.searchIcon,
                onValueChange = onSubmit
            )
            AnimatedVisibility(visible = !isExpanded, content = AppraisalItemLambda(3, onHeaderClick))
            // The list receives the column scope together with the modifier. isExpanded goes in as
            // isLoading, so when it is true the list shows 25 placeholder rows instead of items.
            RosterListUtils.ShiftLazyList(
                modifier = ComposeHelpers.fillWeight(this, Modifier),
                content = RosterListContent(isExpanded, items, shiftsState)
            )
            // The two footers have opposite visibility conditions, so after each composition
            // exactly one of them is visible.
            AnimatedVisibility(visible = associates.isEmpty(), content = AppraisalItemLambda(4, onShiftsClick))
            AnimatedVisibility(
                visible = !associates.isEmpty(),
                content = AssociateListLambda(associates, onShiftsClick, sheetState)
            )
        }
    }
}
