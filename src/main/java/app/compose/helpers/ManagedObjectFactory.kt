package app.compose.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.lordazo.R

/** The icon of the manager's empty my-staff row (app.compose.StaffScreenContent). */
object ManagedObjectFactory {

    @Composable
    fun icon(): Painter = painterResource(R.drawable.ic_info)
}
