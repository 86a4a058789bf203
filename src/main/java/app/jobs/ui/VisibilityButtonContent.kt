package app.jobs.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.FollowButton

/**
 * VisibilityContentLambda's button kind (any mode but 0), moved out whole: it waits for
 * components.FollowButton and ProfileSection, which exist nowhere.
 */
@Composable
fun AnimatedVisibilityScope.VisibilityButtonContent(onClick: () -> Unit, isActive: Boolean) {
            // The 40 dp end padding sits outside the button; isActive decides whether the profile
            // section inside is expanded.
            FollowButton(onClick = onClick, modifier = Modifier.padding(end = 40.dp)) {
                ProfileSection(expanded = isActive)
            }
}
