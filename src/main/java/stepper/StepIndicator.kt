/*
 * Draws an evenly spaced row of numbered circular step markers and reports taps by step index. It
 * keeps no state of its own, so the caller holds currentStep and must redraw with a new value
 * after onStepClick.
 */
package stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * A form's steps in a row, numbered from 1: the [currentStep] (0-based) and those before it filled,
 * the others pale; a tap on a step hands its index to [onStepClick].
 */
@Composable
fun StepIndicator(modifier: Modifier, stepCount: Int, currentStep: Int, contentPadding: PaddingValues, onStepClick: (Int) -> Unit) {
    Row(modifier.fillMaxWidth().padding(contentPadding), horizontalArrangement = Arrangement.SpaceEvenly) {
        // A stepCount of zero or less draws an empty row.
        for (step in 0 until stepCount) {
            // Steps up to and including currentStep count as reached. With currentStep 1 of 4,
            // steps 0 and 1 are filled and steps 2 and 3 are pale; a negative currentStep leaves
            // all of them pale.
            val reached = step <= currentStep
            // Every marker is clickable, reached or not, so a tap on a later step still reaches
            // onStepClick.
            Box(
                Modifier.size(28.dp).background(if (reached) AppColors.colorPrimary else AppColors.colorNeutral, CircleShape).clickable { onStepClick(step) },
                contentAlignment = Alignment.Center,
            ) {
                Text("${step + 1}", color = if (reached) Color.White else AppColors.textPrimary)
            }
        }
    }
}
