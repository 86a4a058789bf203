/*
 * Provides two composables that wrap their content in full-width ConstraintLayouts: a detail sheet
 * sized from the screen width in dp, and a payslip row that hands its payslip to the list callback
 * when tapped.
 */
package payslip.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.constraintlayout.compose.ConstraintLayout
import app.chat2.ChatAction
import app.payslip.ui.PayslipListCallback
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip

// The modifier argument is not applied; the sheet always fills the available width.
@Composable
fun PayslipDetailSheet(m: Modifier = Modifier) {
    val width = LocalConfiguration.current.screenWidthDp.toFloat()
    ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
        PayslipDetailSheetContent(width)
    }
}

@Composable
fun PayslipItem(p: Payslip.PayslipList, l: PayslipListCallback, c: PayslipCheckToggle) {
    // Each tap builds a new ChatAction from the callback and this row's payslip and invokes it at
    // once. The check toggle c goes only to the content.
    val rootModifier = Modifier.fillMaxWidth().clickable(onClick = { ChatAction(17, l, p)() })

    ConstraintLayout(modifier = rootModifier) {
        PayslipItemContent(p, c)
    }
}
