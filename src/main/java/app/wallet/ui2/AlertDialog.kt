/*
 * Draws the app's shared message dialog: a rounded card whose content is capped at 80% of the
 * screen height, holding an optional icon chip, title, subtitle and message, an optional hint, and
 * one to three buttons. The header takes one of three layouts, chosen by showIcon and by whether
 * title is empty. Setting expanded moves the message out of the header into a scrolling area that
 * fills the height left above the hint and buttons. The buttons follow style, but hint can change
 * it: with no hint only the confirm button shows. The two file annotations compile this function
 * into the JVM facade class WalletComposeKt, which it shares with any other file that declares the
 * same name.
 */
@file:JvmMultifileClass
@file:JvmName("WalletComposeKt")

package app.wallet.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.ui.button.AppTextButton
import app.ui.button.ButtonVariant
import app.ui.theme.AppColors
import app.ui.theme.Typography

/** The shared message dialog, moved here out of WalletComposeKt.kt, whose other functions can't compile yet. */
@Composable
fun AlertDialog(
    onDismiss: () -> Unit = {},
    title: String? = null,
    message: String,
    style: Int = 3,
    showIcon: Boolean = false,
    icon: Painter,
    positiveButtonLabel: String,
    subtitle: String? = "",
    hint: String? = "",
    dismissible: Boolean = true,
    expanded: Boolean = false,
    enabled: Boolean = true,
    onConfirm: () -> Unit,
    onCancel: () -> Unit = {},
    onNeutral: () -> Unit = {},
) {
    val screenHeightDp = LocalConfiguration.current.screenHeightDp.dp
    // A back press or a tap outside runs onDismiss only while dismissible. Otherwise the request
    // is dropped, and the dialog stays for as long as the caller keeps composing it.
    Dialog(onDismissRequest = { if (dismissible) onDismiss() }) {
        // On an 800 dp tall screen this is 640 dp. The column's heightIn keeps the content within
        // that cap, which lets the weighted message areas below shrink and scroll instead of
        // growing the card.
        val maxHeightDp = screenHeightDp * 0.8f
        Card(
            modifier = Modifier.padding(horizontal = 48.dp),
            shape = RoundedCornerShape(16.dp),
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .heightIn(max = maxHeightDp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With no hint the style is forced to 1, so hint "" with the default style 3 gives
                // a single confirm button. With a hint, style is kept as given.
                val resolvedStyle = if (hint.isNullOrEmpty()) 1 else style
                // Three header layouts follow: no icon with a title (centred), no icon without a
                // title (start-aligned), and the icon layout.
                if (!showIcon) {
                    if (!title.isNullOrEmpty()) {
                        app.ui.composable.TitleText(

                            text = title,

                            modifier = Modifier.fillMaxWidth(),

                            textAlign = TextAlign.Center,

                            style =  TextStyle(
                                        fontSize = 18.sp,
                                        color = AppColors.primary,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = Typography.fontRegular,
                                        fontStyle = FontStyle.Normal
                                    ))
                        // Subtitle and message are nested inside the title check, so in this
                        // layout they appear only under a title, centred, with the subtitle padded
                        // 8 dp above and below.
                        if (!subtitle.isNullOrEmpty()) {
                            app.ui.composable.BodyText(

                                text = subtitle,

                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),

                                textAlign = TextAlign.Center,
                            )
                        }
                        // When expanded, the message is left out here and drawn once, by the
                        // scrolling block after the header.
                        if (!expanded) {
                            app.ui.composable.BodyText(

                                text = message,

                                modifier = Modifier.fillMaxWidth(),

                                textAlign = TextAlign.Center,
                            )
                        }
                    } else {
                        // This branch runs only when the title is empty, so the subtitle leads and
                        // the text is aligned to the start.
                        if (!subtitle.isNullOrEmpty()) {
                            app.ui.composable.BodyText(
                                text = subtitle,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Start,
                            )
                        }
                        // With fill = false the weight lets the message use the height left under
                        // the cap, but no more than it needs. A short message therefore keeps the
                        // card small.
                        if (!expanded) {
                            // Not expanded, so the message scrolls by itself within the height cap.
                            app.ui.composable.BodyText(
                                text = message,
                                modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()).fillMaxWidth(),
                                textAlign = TextAlign.Start,
                            )
                        }
                        if (!title.isNullOrEmpty()) {
                            app.ui.composable.TitleText(
                                text = title,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style =  TextStyle(
                                        fontSize = 18.sp,
                                        color = AppColors.primary,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = Typography.fontRegular,
                                        fontStyle = FontStyle.Normal
                                    ))
                        }
                    }
                } else {
                    // The icon layout opens with the icon chip and an 8 dp gap, and icon is only
                    // drawn here. An empty title in this layout also drops the subtitle and the
                    // message, since both are nested in the title check.
                    Box(
                        modifier = Modifier,
                        contentAlignment = Alignment.Center,
                    ) {
                        app.radar.IconChip(icon)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    if (!title.isNullOrEmpty()) {
                        app.ui.composable.TitleText(

                            text = title,

                            modifier = Modifier.fillMaxWidth(),

                            textAlign = TextAlign.Center,

                            style =  TextStyle(
                                        fontSize = 18.sp,
                                        color = AppColors.primary,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = Typography.fontRegular,
                                        fontStyle = FontStyle.Normal
                                    ))
                        if (!subtitle.isNullOrEmpty()) {
                            app.ui.composable.BodyText(

                                text = subtitle,

                                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),

                                textAlign = TextAlign.Center,
                            )
                        }
                        if (!expanded) {
                            app.ui.composable.BodyText(

                                text = message,

                                modifier = Modifier.fillMaxWidth(),

                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
                // Expanded messages from every layout land here, below the header and aligned to
                // the start. With fill = true the box takes all the height left under the cap and
                // scrolls inside it, so the hint and the buttons stay on screen.
                if (expanded) {
                    val scrollState = rememberScrollState()
                    androidx.compose.foundation.layout.Box(
                        modifier = Modifier.verticalScroll(scrollState, enabled = true).weight(1f, fill = true)
                    ) {
                        app.ui.composable.BodyText(
                            text = message,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Start,
                        )
                    }
                }
                // The hint sits between the message and the buttons. Through resolvedStyle and
                // autoWideButton, whether it is present also decides which buttons show.
                if (!hint.isNullOrEmpty()) {
                    app.ui2.composable.commons.EmailText(

                        text = hint,

                        modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),

                        textAlign = TextAlign.Center,
                    )
                }
                // This is true only for style 1 with a non-empty hint. An empty hint forces style
                // 1, but it also makes this check false, and that path keeps the lone confirm
                // button.
                val autoWideButton = resolvedStyle == 1 && hint.isNullOrEmpty().not()
                if (autoWideButton.not()) {
                    // The when has no else branch, so a hint with a style other than 1, 2 or 3
                    // draws no buttons. The enabled flag applies to every button in each case.
                    when (resolvedStyle) {
                        1 -> {
                            // Just a single confirm button
                            Spacer(modifier = Modifier.height(16.dp))
                            AppTextButton(
                                text = positiveButtonLabel,
                                enabled = enabled,
                                onClick = onConfirm,
                            )
                        }
                        2 -> {
                            // Confirm and Cancel buttons
                            Spacer(modifier = Modifier.height(16.dp))
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                // Both buttons take weight 1f, so they share the row's width
                                // evenly around the 8 dp gap, with Cancel on the left.
                                AppTextButton(
                                    text = "Cancel",
                                    weight = 1f,
                                    destructive = true,
                                    enabled = enabled,
                                    onClick = onCancel,
                                )
                                Spacer(modifier = Modifier.width(8.dp))
                                AppTextButton(
                                    text = positiveButtonLabel,
                                    weight = 1f,
                                    enabled = enabled,
                                    onClick = onConfirm,
                                )
                            }
                        }
                        3 -> {
                            //3 button dialog - confirm, neutral, cancel
                            Spacer(modifier = Modifier.height(16.dp))
                            // Confirm is centred. Neutral and Cancel below it use the outlined
                            // variant with destructive styling, fixed English labels, and gaps of
                            // 8 dp and 4 dp.
                            AppTextButton(
                                text = positiveButtonLabel,
                                horizontalAlignment = Alignment.CenterHorizontally,
                                enabled = enabled,
                                onClick = onConfirm,
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            AppTextButton(
                                text = "Neutral",
                                destructive = true,
                                variant = ButtonVariant.Outlined,
                                enabled = enabled,
                                onClick = onNeutral,
                            )
                            Spacer(modifier = Modifier.height(4.dp))
                            AppTextButton(
                                text = "Cancel",
                                destructive = true,
                                variant = ButtonVariant.Outlined,
                                enabled = enabled,
                                onClick = onCancel,
                            )
                        }
                    }
                } else {
                    // A non-empty hint with style 1 stacks a centred confirm button over an
                    // outlined, destructive Cancel. No spacer separates the two buttons.
                    Spacer(modifier = Modifier.height(16.dp))
                    AppTextButton(
                        text = positiveButtonLabel,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        enabled = enabled,
                        onClick = onConfirm,
                    )
                    AppTextButton(
                        text = "Cancel",
                        destructive = true,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        variant = ButtonVariant.Outlined,
                        enabled = enabled,
                        onClick = onCancel,
                    )
                }
            }
        }
    }
}
