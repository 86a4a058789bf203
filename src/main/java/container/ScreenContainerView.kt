package container

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/**
 * The frame of a compiled screen: the whole window on the screen's background, the content
 * over it. Its JVM form is ScreenContainer(Modifier, Function2, Composer, int); ScreenContainer
 * (Java) calls it so.
 */
@JvmName("ScreenContainer")
@Composable
fun ScreenContainer(modifier: Modifier?, content: @Composable () -> Unit) {
    Box((modifier ?: Modifier).fillMaxSize().background(AppColors.footerBackground)) { content() }
}
