/*
 * Holds a reusable composable lambda for a button's RowScope content that shows one fixed string
 * resource in the on-surface 14 text style.
 */
package app.dialog2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography

public val TextButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131952683),
        modifier = Modifier,
        style = Typography.textStyle14OnSurfaceBase(currentComposer)
    )
}
