/*
 * Builds the chat message widgets: a message bubble, a loading placeholder and the quick-action
 * chips shown under a bubble. MessageBalloon wraps the bubble in a Balloon popup that holds a Copy
 * label. Balloon hands its window back through a callback, and that window is kept in remembered
 * state. A long press on the bubble calls onLongPress and then shows that window. Tapping Copy
 * puts the message text on the clipboard and dismisses the popup. Each chip is a
 * QuickActionButton, which passes its own action to onQuickAction.
 */
package app.chatbot.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lordazo.features.chatbot.domain.model.ChatBotMessage.ChatBotMessageQuickAction
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.compose.Balloon
import com.skydoves.balloon.compose.BalloonWindow
import com.skydoves.balloon.compose.rememberBalloonBuilder
import app.ui.components.Divider
import app.ui.theme.AppColors.iconTint as IconTint
import app.ui.theme.AppColors.highlightBackground as QuickActionBackground
import app.ui.theme.Typography.messageTextStyle

/**
 * Lays out the text column and, when showAction is true, a retry icon after it in one full-width
 * row. maxWidth is in dp and caps only the bubble box. The default is 60% of the screen width, so
 * a 360dp screen gives a 216dp cap.
 */
@Composable
fun MessageBalloon(
    modifier: Modifier = Modifier,
    text: String,
    title: String? = null,
    subtitle: String? = null,
    quickActions: List<ChatBotMessageQuickAction>? = null,
    backgroundColor: Color,
    textColor: Color,
    isReceived: Boolean,
    showAction: Boolean = false,
    maxWidth: Float = LocalConfiguration.current.screenWidthDp * 0.6f,
    onLongPress: () -> Unit = {},
    onQuickAction: (ChatBotMessageQuickAction) -> Unit = {},
    onRetry: () -> Unit = {}
) {
    val clipboardManager = LocalClipboardManager.current
    // Window of the balloon, known once the balloon is initialized
    val balloonWindow = remember { mutableStateOf<BalloonWindow?>(null) }

    // The builder is remembered, so the popup settings survive recomposition. The popup uses the
    // full width ratio less a horizontal margin of 12, wraps its height around the Copy label and
    // places the arrow at the middle.
    val balloonBuilder = rememberBalloonBuilder {
        setArrowSize(10)
        setArrowPosition(.5f)
        setWidthRatio(1.0f)
        setHeight(BalloonSizeSpec.WRAP)
        setPadding(0)
        setMarginHorizontal(12)
        setCornerRadius(8f)
        setBalloonAnimation(BalloonAnimation.FADE)
        setLifecycleOwner(null)
    }
    // Received messages align to the end and sent ones to the start. The same choice sets the
    // title, subtitle and bubble text alignment as well as the column and box alignment.
    val textAlign = if (isReceived) TextAlign.End else TextAlign.Start

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without the retry icon the column takes all the remaining width through weight(1f). With
        // the icon, the column wraps its content so the icon sits right after it.
        Column(
            modifier = if (showAction) Modifier else Modifier.weight(1f),
            horizontalAlignment = if (isReceived) Alignment.End else Alignment.Start
        ) {
            if (title != null) {
                Text(
                    text = title,
                    textAlign = textAlign,
                    style = messageTextStyle(currentComposer)
                )
                Spacer(modifier = Modifier.size(5.dp))
            }
            // balloonWindow stays null until onBalloonWindowInitialized runs. Until then, the ?.
            // calls in the long-press handler and in Copy do nothing.
            Balloon(
                builder = balloonBuilder,
                onBalloonWindowInitialized = { balloonWindow.value = it },
                balloonContent = {
                    Text(
                        text = "Copy",
                        modifier = Modifier
                            .clickable {
                                // Only the message text is copied, not the title or subtitle.
                                clipboardManager.setText(AnnotatedString(text))
                                balloonWindow.value?.dismiss()
                            }
                            .padding(8.dp)
                    )
                }
            ) { _ ->
                Box(
                    modifier = Modifier
                        .widthIn(max = maxWidth.dp)
                        .background(color = backgroundColor, shape = RoundedCornerShape(12.dp))
                        .pointerInput(onLongPress) {
                            // The caller's callback runs first, then the popup opens above the
                            // bubble. pointerInput is keyed on onLongPress, so a new callback
                            // restarts the detector instead of the old lambda staying live.
                            // Because padding comes after the background and pointerInput, the
                            // 10dp inset lies inside both the coloured area and the touch area.
                            detectTapGestures(onLongPress = {
                                onLongPress()
                                balloonWindow.value?.showAlignTop()
                            })
                        }
                        .padding(10.dp),
                    contentAlignment = if (isReceived) Alignment.CenterEnd else Alignment.CenterStart
                ) {
                    Text(
                        text = text,
                        color = textColor,
                        textAlign = textAlign
                    )
                }
            }
            if (subtitle != null) {
                Spacer(modifier = Modifier.size(5.dp))
                Text(
                    text = subtitle,
                    textAlign = textAlign,
                    style = messageTextStyle(currentComposer)
                )
                Spacer(modifier = Modifier.size(5.dp))
            }
            // A null list adds no row at all, while an empty list still adds an empty scrollable
            // row. Every chip, including the last one, is followed by a 10dp spacer.
            if (quickActions != null) {
                Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
                    quickActions.forEach { quickAction ->
                        QuickActionButton(action = quickAction, onTap = onQuickAction)
                        Spacer(modifier = Modifier.size(10.dp))
                    }
                }
            }
        }
        if(showAction) {
            Spacer(modifier = Modifier.size(5.dp))
            // Tapping the icon calls only onRetry. It sets no content description.
            Icon(
                painter = painterResource(2131231068),
                contentDescription = null,
                modifier = Modifier.size(25.dp).clickable { onRetry() },
                tint = IconTint
            )
        }
    }
}

/**
 * Draws placeholder bars whose widths are fractions of the screen width; on a 400dp screen they
 * are 80, 280 and 160. The two 18-high side bars appear only when isReceived is true. The middle
 * bar takes its height from maxWidth, which defaults to 50. The column is start-aligned whichever
 * way isReceived is set.
 */
@Composable
fun SkeletonLoader(
    modifier: Modifier = Modifier,
    isReceived: Boolean = true,
    maxWidth: Float = 50f,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        if(isReceived) {
            Divider(width = screenWidth * .2f, height = 18f)
            Spacer(modifier = Modifier.size(5.dp))
        }
        Divider(width = screenWidth * .7f, height = maxWidth)
        Spacer(modifier = Modifier.size(5.dp))
        if(isReceived) {
            Divider(width = screenWidth * .4f, height = 18f)
            Spacer(modifier = Modifier.size(5.dp))
        }
    }
}

/**
 * A tap passes this chip's own action object to onTap, so the caller learns which chip was chosen.
 * RoundedCornerShape(5) rounds the corners by 5 percent of the chip's size.
 */
@Composable
fun QuickActionButton(
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    action: ChatBotMessageQuickAction,
    onTap: (ChatBotMessageQuickAction) -> Unit
) {
    Surface(
        modifier = modifier.clickable { onTap(action) },
        shape = RoundedCornerShape(5),
        color = QuickActionBackground
    ) {
        Text(
            text = action.label,
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp)
        )
    }
}
