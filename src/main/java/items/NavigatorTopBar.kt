package items

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.ui.theme.AppColors
import com.lordazo.R

/** The leave graph's top bar (its form's and a leave's details'): its title, and a back arrow that leaves the screen. */
@Composable
fun NavigatorTopBar(navController: NavController) {
    TopAppBar(
        title = { Text(stringResource(R.string.leave)) },
        navigationIcon = { IconButton(onClick = { navController.popBackStack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) } },
        backgroundColor = AppColors.Primary,
        contentColor = AppColors.OnPrimary,
    )
}
