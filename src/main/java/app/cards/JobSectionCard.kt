/*
 * Draws one tappable card of fixed width, with a 28dp primary-tinted icon above a centred label;
 * loadingPlaceholder is applied while isLoading is true and onClick runs on any tap.
 */
package app.cards

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.modifiers.loadingPlaceholder
import app.ui.theme.AppColors

/** A job section's card on the candidate home: its [icon] over its [label]; a tap opens the section. */
@Composable
fun JobSectionCard(modifier: Modifier?, label: String, icon: Int, width: Dp, isLoading: Boolean, onClick: () -> Unit) {
    // A null modifier falls back to the empty Modifier; clickable doesn't read isLoading, so taps
    // reach onClick even while the placeholder shows.
    Card((modifier ?: Modifier).width(width).loadingPlaceholder(isLoading).clickable { onClick() }) {
        Column(Modifier.padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // With no content description, only the label is announced.
            Icon(painterResource(icon), contentDescription = null, tint = AppColors.primary, modifier = Modifier.size(28.dp))
            // Full width lets TextAlign.Center centre each wrapped line across the card's padded
            // inside.
            Text(label, color = AppColors.textPrimary, textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth())
        }
    }
}
