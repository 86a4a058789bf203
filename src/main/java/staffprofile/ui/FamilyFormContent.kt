/*
 * Factories that each return composable content bound to one caller-owned MutableState. Text
 * fields write typed text into a string state. The rating box forwards star changes into a float
 * state. The icon builders read a boolean flag to choose the tint or drawable. The content reads
 * its state during composition, so it redraws when the value changes.
 */
package staffprofile.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.lordazo.R
import com.lordazo.databinding.LayoutRatingBinding
import app.util3.RenderTextField
import app.ui.theme.AppColors

// Arrow icon tinted by the selection state
fun tintedArrowIcon(selected: MutableState<Boolean>): @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.arrow),
        contentDescription = null,
        tint = if (selected.value) AppColors.primary else AppColors.inactive
    )
}

/**
 * Full width at 55 dp; each keystroke replaces the whole string held in the state.
 */
fun fullWidthTextField(text: MutableState<String>): @Composable () -> Unit = {
    RenderTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        label = stringResource(2131952060),
        value = text.value,
        backgroundColor = AppColors.fieldBackground
    ) {
        text.value = it
    }
}

/**
 * Same layout as the full-width field but requests an email keyboard, which only changes input
 * hints and does not check the text.
 */
fun emailTextField(text: MutableState<String>): @Composable () -> Unit = {
    RenderTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        label = stringResource(2131952056),
        value = text.value,
        backgroundColor = AppColors.fieldBackground,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
    ) {
        text.value = it
    }
}

/**
 * Taller at 90 dp, with content anchored top-start.
 */
fun multiLineTextField(text: MutableState<String>): @Composable () -> Unit = {
    RenderTextField(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp),
        label = stringResource(2131952058),
        value = text.value,
        alignment = Alignment.TopStart,
        backgroundColor = AppColors.fieldBackground
    ) {
        text.value = it
    }
}

/**
 * Embeds a view-based rating bar, through view binding, inside a rounded 55 dp box.
 */
fun ratingBox(rating: MutableState<Float>): @Composable () -> Unit = {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(bottom = 20.dp)
            .height(55.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(5.dp))
            .background(AppColors.fieldBackground)
    ) {
        // The LayoutRatingBinding layout is inflated once, and this block runs again on each
        // recomposition.
        AndroidViewBinding(
            LayoutRatingBinding::inflate,
            modifier = Modifier.padding(top = 5.dp)
        ) {
            // Setting the listener again on each recomposition replaces the earlier one rather
            // than adding another; the middle argument is the new rating.
            ratingBar.setOnRatingBarChangeListener { _, value, _ -> rating.value = value }
        }
    }
}

/**
 * The drawable follows the flag: expand_arrow when true, arrow when false. The tint stays primary
 * either way.
 */
fun expandArrowIcon(expanded: MutableState<Boolean>): @Composable () -> Unit = {
    Icon(
        painterResource(if (expanded.value) R.drawable.expand_arrow else R.drawable.arrow),
        contentDescription = null, tint = AppColors.primary
    )
}

/**
 * The remembered click lambda keeps one instance across recompositions and flips the flag, so
 * false becomes true on the first tap.
 */
fun expandToggleButton(expanded: MutableState<Boolean>): @Composable () -> Unit = {
    IconButton(onClick = remember { { expanded.value = !expanded.value } }) {
        // Reads the same flag, so each tap swaps the two arrows.
        Icon(
            painterResource(if (expanded.value) R.drawable.expand_arrow else R.drawable.arrow),
            contentDescription = null, tint = AppColors.primary
        )
    }
}

// Sets the flag as soon as this content is composed
fun expandOnShow(expanded: MutableState<Boolean>): @Composable () -> Unit = {
    expanded.value = true
}

// Sets the flag as soon as this content is composed
fun openOnShow(opened: MutableState<Boolean>): @Composable () -> Unit = {
    opened.value = true
}

/**
 * A 46 dp field with no width modifier. Its onValueChange is remembered, like the toggle's click
 * handler.
 */
fun compactTextField(text: MutableState<String>): @Composable () -> Unit = {
    RenderTextField(
        modifier = Modifier.height(46.dp),
        label = stringResource(2131952055),
        value = text.value,
        backgroundColor = AppColors.secondaryBackground,
        borderColor = AppColors.fieldBackground,
        onValueChange = remember { { value: String -> text.value = value } }
    )
}
