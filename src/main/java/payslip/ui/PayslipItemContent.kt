package payslip.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui.common.shimmer
import app.ui.theme.AppColors
import com.lordazo.features.staffpayslipandtaxfiling.domain.model.Payslip

/**
 * A payslip row's content: its check box at the start (a tick goes to [onCheckedChange]), its
 * client above its month and year, and its payment date at the bottom end.
 */
@Composable
fun ConstraintLayoutScope.PayslipItemContent(payslip: Payslip.PayslipList, onCheckedChange: PayslipCheckToggle) {
    val (check, client, period, paid) = createRefs()
    Checkbox(
        checked = payslip.isChecked,
        onCheckedChange = { onCheckedChange(payslip) },
        modifier = Modifier.constrainAs(check) {
            top.linkTo(parent.top); bottom.linkTo(parent.bottom); start.linkTo(parent.start, 5.dp)
        },
        colors = CheckboxDefaults.colors(checkedColor = AppColors.primaryColor),
    )
    Text(payslip.clientName, Modifier.constrainAs(client) {
        top.linkTo(parent.top, 15.dp); start.linkTo(check.end, 5.dp)
    }, color = AppColors.textPrimary)
    Text("${payslip.month} ${payslip.year}", Modifier.padding(bottom = 15.dp).constrainAs(period) {
        top.linkTo(client.bottom, 5.dp); start.linkTo(client.start)
    }, color = AppColors.textSecondary)
    Text(payslip.paymentDate, Modifier.constrainAs(paid, EndBottomConstraint), color = AppColors.textSecondary)
}

/** The payslip detail sheet's content while it loads: placeholder lines across [width] dp. */
@Composable
fun ConstraintLayoutScope.PayslipDetailSheetContent(width: Float) {
    val (title, body) = createRefs()
    Text("", Modifier.width((width / 2).dp).shimmer(true).constrainAs(title, TopAnchorConstraint(body)))
    Text("", Modifier.width((width - 30).dp).shimmer(true).constrainAs(body, StartBottomConstraint))
}
