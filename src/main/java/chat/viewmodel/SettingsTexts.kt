@file:JvmName("SettingsTexts")

package chat.viewmodel

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The Java forms that SettingsLambdas' title calls: the library's Text and padding take inline
 * classes (TextAlign, Dp) and their JVM names hold a '-'. textAlign is TextAlign's value (1 left,
 * 2 right, 3 center, 4 justify, 5 start, 6 end).
 */
@Composable
@JvmName("text")
fun settingsText(text: String, modifier: Modifier, textAlign: Int, style: TextStyle) {
    Text(text, modifier, textAlign = TextAlign.values()[textAlign - 1], style = style)
}

/** modifier padded by all dp on each side. */
@JvmName("padding")
fun settingsPadding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)
