package Db

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.placeholder.ShimmerCircle
import placeholder.PlaceholderLine

/**
 * Body of a loading card, chosen by kind from the screen width in dp. Kind 7 (the associate
 * card's) is a circle where the picture goes and grey bars of 40%, 60% and 30% of the width where
 * the name, roles and dates go; kind 5 (a job card's, RoundedBox's) is grey bars of 60%, 40% and
 * 30% of the width where the title, company and details go.
 */
class LoadingCardBody(val kind: Int, val screenWidth: Float) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { if (kind == 5) JobPlaceholder() else AssociatePlaceholder() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }

    @Composable
    private fun AssociatePlaceholder() {
        Row(modifier = Modifier.padding(15.dp)) {
            ShimmerCircle(Modifier, 40.dp)
            Spacer(Modifier.width(10.dp))
            Column {
                PlaceholderLine(Modifier, (screenWidth * 0.4f).dp, 16.dp)
                Spacer(Modifier.height(6.dp))
                PlaceholderLine(Modifier, (screenWidth * 0.6f).dp, 12.dp)
                Spacer(Modifier.height(6.dp))
                PlaceholderLine(Modifier, (screenWidth * 0.3f).dp, 12.dp)
            }
        }
    }

    @Composable
    private fun JobPlaceholder() {
        Column(modifier = Modifier.padding(15.dp)) {
            PlaceholderLine(Modifier, (screenWidth * 0.6f).dp, 16.dp)
            Spacer(Modifier.height(6.dp))
            PlaceholderLine(Modifier, (screenWidth * 0.4f).dp, 12.dp)
            Spacer(Modifier.height(6.dp))
            PlaceholderLine(Modifier, (screenWidth * 0.3f).dp, 12.dp)
        }
    }
}
