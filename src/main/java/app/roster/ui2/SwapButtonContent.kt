package app.roster.ui2

import com.lordazo.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.ui.theme.Typography.textStyle11OnSurface

/**
 * Extension on RowScope, so it can only be called inside a Row-based content slot.
 */
@Composable
internal fun RowScope.SwapButtonContent() {
    Text(
        stringResource(R.string.request_swap),
        style = textStyle11OnSurface(currentComposer)
    )
}

/**
 * The content above as a value, for holders that hand it on as a button's content.
 */
val SwapButtonContentLambda: @Composable RowScope.() -> Unit = { SwapButtonContent() }
