/*
 * Renders the text_please_wait string in the textStyle11Error style below a spacer. It is written
 * as an AnimatedVisibilityScope extension so that it can only run as AnimatedVisibility content.
 */
package app.ui.compose3

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import com.lordazo.R

object LoadingBannerContent {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier.fillMaxWidth(1.0f)
        ) {
            // A Spacer has no size of its own, so padding of 10dp on every side makes it 20dp
            // tall.
            Spacer(modifier = Modifier.padding(10.dp))
            // The style is resolved from the current composer, which is why this call must stay
            // inside composition.
            Text(
                text = stringResource(R.string.text_please_wait),
                style = Typography.textStyle11Error(currentComposer)
            )
        }
    }
}
