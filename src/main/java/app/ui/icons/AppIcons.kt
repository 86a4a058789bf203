package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The app's icons that compiled-form lambdas name. [icon] is the job-search bar's leading icon, the
 * search glass, which those lambdas draw at 18 dp (app.leave.ErrorStateLambda: "Its body matches
 * the icon lambda on the job-search screen").
 */
object AppIcons {
    @JvmStatic
    val icon: ImageVector
        get() = Icons.Filled.Search
}
