/*
 * Builds a labelled selector inside an existing ConstraintLayout scope. It lays out a title, a
 * body text below the title and a down arrow at the right, followed by a dropdown menu of options.
 * The menu is open while expandedState is true. Picking an option stores its index in
 * selectedState, calls onSelect and then closes the menu.
 */
package app.dropdown

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import app.ui.theme.Typography.fontRegular as AppFontFamily
import app.ui.theme.AppColors.iconTint as IconTint
import app.ui.theme.AppColors.textPrimary as TextPrimary
import app.ui.theme.Typography.titleTextStyle
import app.radar.scaledFontSize as responsiveSp

@Composable
fun SelectorContent(
    constraintSet: ConstraintLayoutScope,
    onToggle: () -> Unit,
    contentStyle: AnnotatedString,
    modifier: Modifier,
    label: String,
    expandedState: MutableState<Boolean>,
    options: ArrayList<String>,
    selectedState: MutableState<Int>,
    onSelect: (Int, String) -> Unit,
) {
    // Fresh references are created on each composition. As named, iconRef anchors the title text,
    // textRef the body text, and containerRef the arrow icon.
    val iconRef = constraintSet.createRef()
    val textRef = constraintSet.createRef()
    val containerRef = constraintSet.createRef()

    // Wraps the plain label in an AnnotatedString with no extra styling.
    val fullText = buildAnnotatedString {
        append(label)
    }

    // PRIMARY pins the title 9dp below the parent top and 16dp from both sides, filling the width
    // between them.
    Text(
        text = fullText,
        modifier = with(constraintSet) { Modifier.constrainAs(iconRef, ConstrainAsLambda.PRIMARY) },
        textAlign = TextAlign.Start,
        style = titleTextStyle(currentComposer)
    )

    val bodyStyle = TextStyle(color = TextPrimary, fontSize = responsiveSp(14.sp), fontFamily = AppFontFamily)
    Text(
        text = contentStyle,
        modifier = with(constraintSet) {
            // Fill-to-constraints between the title's start and the icon's start lets the body
            // text shrink to leave room for the arrow. Past 10 lines it ends in an ellipsis.
            Modifier.constrainAs(textRef) {
                top.linkTo(iconRef.bottom)
                start.linkTo(iconRef.start)
                end.linkTo(containerRef.start)
                width = Dimension.fillToConstraints
            }
        },
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 10,
        style = bodyStyle
    )

    Icon(
        imageVector = Icons.Filled.KeyboardArrowDown,
        contentDescription = null,
        modifier = with(constraintSet) {
            // Linking both top and bottom to the body text centres the arrow vertically on it,
            // however many lines the body text takes.
            Modifier.constrainAs(containerRef) {
                top.linkTo(textRef.top)
                bottom.linkTo(textRef.bottom)
                end.linkTo(parent.end, margin = 16.dp)
            }
        },
        tint = IconTint
    )

    // Reading through the delegate makes the menu recompose whenever expandedState changes.
    val expanded by expandedState
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = { expandedState.value = false },
        modifier = modifier.sizeIn(maxHeight = 235.dp)
    ) {
        // selectedState is updated before onSelect runs, so the callback already sees the new
        // index; the menu closes last.
        options.forEachIndexed { index, option ->
            DropdownMenuItem(onClick = {
                selectedState.value = index
                onSelect(index, option)
                expandedState.value = false
            }) {
                Text(option)
            }
        }
    }
}
