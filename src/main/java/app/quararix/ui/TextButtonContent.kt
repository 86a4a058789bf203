/*
 * Supplies a button's row-scoped content: a single Text from a string resource, styled with
 * Typography.textStyle11OnSurface.
 */
package app.quararix.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography

val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(2131951930), style = Typography.textStyle11OnSurface(currentComposer))
}
