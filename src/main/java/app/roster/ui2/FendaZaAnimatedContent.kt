/*
 * Renders the body of an animated panel as a column on the panel background that holds one
 * labelled button. The label comes from one of two string resources, chosen by isEnabled, and is
 * upper-cased. The click handler is a DetailContent built from all nine constructor values. Every
 * piece of shared state this class receives is passed on unchanged to that handler, so the click
 * behaviour lives there and not here.
 */
package app.roster.ui2

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.roster.calendar.StaffRosterViewModel
import app.support2.SupportUtils
import app.ui.theme.AppColors
import app.util2.CommonHelpers
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable

// Content of the animated swap-shift panel: a single full-width action button.
class FendaZaAnimatedContent(
    private val isEnabled: Boolean,
    private val context: Context,
    private val onClick: () -> Unit,
    private val selectedState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val stateHolder: StaffRosterViewModel,
    private val fendaZa: FendaZaAvailable,
    private val shiftState: MutableState<Any>
) {
    /**
     * Declared as an extension on AnimatedVisibilityScope so it can be called from
     * AnimatedVisibility content. None of the scope's members are used here.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        val borderResult = Modifier.background(
            AppColors.panelBackground,
            RectangleShape
        )
        Column(
            modifier = borderResult
        ) {
            // Label text depends on whether the swap is already enabled
            val text = CommonHelpers.getStringResource(if (isEnabled) 2131953212 else 2131953205)
                .uppercase()
            // Padding comes before height in the chain, so the 34dp height applies inside the 15dp
            // horizontal and 16dp vertical padding. fillMaxWidth comes after the padding, so the
            // button fills only the width left once the horizontal padding is taken.
            SupportUtils.LabeledButton(
                text = text,
                onClick = DetailContent(
                    isEnabled,
                    context,
                    onClick,
                    selectedState,
                    pendingState,
                    loadingState,
                    stateHolder,
                    fendaZa,
                    shiftState
                ),
                modifier = Modifier
                    .padding(horizontal = 15.dp, vertical = 16.dp)
                    .height(34.dp)
                    .fillMaxWidth(1.0f)
            )
        }
    }
}
