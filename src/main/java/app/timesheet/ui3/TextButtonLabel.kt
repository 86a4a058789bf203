/*
 * Provides two composable text button labels, update and cancel, each underlined in the same
 * medium on-surface style. Each constant overrides the abstract RowScope invoke, so a constant can
 * be called as a row's content.
 */
package app.timesheet.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.Typography
import androidx.compose.ui.res.stringResource
import com.lordazo.R

enum class TextButtonLabel {

    primaryButtonText {
        @Composable
        override fun RowScope.invoke(): Unit = Text(
            stringResource(R.string.update),
            textDecoration = TextDecoration.Underline,
            style = Typography.textStyle12OnSurfaceMedium(currentComposer)
        )
    },

    secondaryButtonText {
        @Composable
        override fun RowScope.invoke(): Unit = Text(
            stringResource(R.string.cancel),
            textDecoration = TextDecoration.Underline,
            style = Typography.textStyle12OnSurfaceMedium(currentComposer)
        )
    };

    /**
     * Declared as a RowScope extension, so it can only be invoked inside a row's scope.
     */
    @Composable
    abstract operator fun RowScope.invoke()
}
