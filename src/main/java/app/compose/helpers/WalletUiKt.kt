/*
 * Compose helpers for wallet screens. ClickableLabelRow lays out an optional title beside a
 * rounded chip that calls the caller's onClick. The WalletScreen here takes nullable arguments
 * plus a composer and masks, and runs the WalletScreen that takes the twelve plain values inside a
 * lambda.
 */
package app.compose.helpers

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.navigation3.NavigateAction2
import app.radar.scaledFontSize
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import app.valdadex.ui.ValdaDexViewModel
import wallet.WalletCallbacks

// Optional title followed by a rounded, clickable label chip with a trailing icon. The title is
// primaryTitle or secondaryTitle depending on usePrimary, plus a colon when requested: primaryTitle
// "Grade" with the colon gives "Grade:". Omitted, showTitle, appendColon and usePrimary are true.
@Composable
fun ClickableLabelRow(
    modifier: Modifier,
    flag: Boolean = true,
    label2: String? = stringResource(2131952290),
    quality: String? = stringResource(2131953238),
    appendColon: Boolean = true,
    usePrimary: Boolean = true,
    label: String,
    onClick: () -> Unit,
) {
    // The title takes only its natural width and the inner chip row has weight(1f), so the chip
    // fills all remaining width.
    Row(modifier, Arrangement.SpaceBetween, Alignment.CenterVertically) {
        // When flag is false, no title is drawn and the chip spans the whole row.
        if (flag) {
            // With usePrimary false, appendColon false and quality "Good", the title is "Good".
            val title = StringBuilder()
                .append(if (usePrimary) label2 else quality)
                .append(if (appendColon) ":" else "")
                .toString()
            Text(title, Modifier.padding(end = 5.dp), style = AppTypography.labelStyle(currentComposer))
        }
        // One value sets the chip's corner radius, the label's end padding and the icon's end
        // padding, so changing it alters all three.
        val gap = 5.dp
        // clip comes before background and clickable, so the fill and the press indication stay
        // inside the rounded corners.
        Row(
            Modifier.height(30.dp).weight(1f).clip(RoundedCornerShape(gap)).background(AppColors.labelBackground, RectangleShape)
                .clickable(onClick = onClick),
            Arrangement.SpaceBetween,
            Alignment.CenterVertically,
        ) {
            // Size 11 goes through scaledFontSize, so the chip text follows the app's text scale
            // rather than a fixed size.
            val labelStyle = TextStyle(color = AppColors.labelText, fontSize = scaledFontSize(11.sp), fontFamily = AppTypography.fontFamily)
            // Start padding of 10dp and vertical padding of 6dp sit inside the fixed 30dp chip
            // height.
            Text(label, Modifier.padding(10.dp, 6.dp, gap, 6.dp), style = labelStyle)
            // A null content description makes the icon decorative for accessibility services.
            Image(painterResource(2131231044), null, Modifier.padding(end = gap).size(18.dp))
        }
    }
}

/**
 * Every nullable argument except state is asserted with !!, so a null one throws
 * NullPointerException when the lambda runs.
 */
fun WalletScreen(
    context: Context?,
    hostState: ScaffoldState?,
    viewModel: ValdaDexViewModel,
    enabled: Boolean,
    label: String?,
    listState: LazyListState?,
    callbacks: WalletCallbacks?,
    onToggle: (() -> Unit)?,
    onTextChange: ((String) -> Unit)?,
    onNavigate: NavigateAction2?,
    state: Function0<Unit>?,
    onNavigationClick: NavigateAction2?,
    composer: androidx.compose.runtime.Composer?,
    skippedMask: Int,
    exclusionMask: Int
) {
    // Moved to MyWalletScreen.kt; this compiled-form call hands on to it.
    val content: @androidx.compose.runtime.Composable () -> Unit = {
        WalletScreen(context!!, hostState!!, viewModel, enabled, label!!, listState!!, callbacks!!, onToggle!!, onTextChange!!, onNavigate!!, state, onNavigationClick!!)
    }
    @Suppress("UNCHECKED_CAST")
    (content as (androidx.compose.runtime.Composer, Int) -> Unit)(composer!!, skippedMask)
}
