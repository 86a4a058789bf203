/*
 * Draws one of two rows inside a constraint layout. With isBankSection true it shows the signed-in
 * user's bank entity and account number beside a tappable link that calls onClick. Otherwise it
 * shows an associate's timesheet summary: profile picture, name, month, dates, role and
 * last-submitted time. isManager changes both rows: the bank row gets the full hyphen-grouped
 * account number and a different link text, and the associate row gets a status icon. Each branch
 * creates its own constraint references, and every child is placed by linking to those references
 * or to the parent.
 */
package app.timesheet.ui4

import com.lordazo.R

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.attachment.SessionStore as UserSession
import app.timesheet.details.LabeledValueText
import app.ui.icons.AppIcons
import app.ui.support.ProfileImage
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate
import java.util.regex.Pattern

/**
 * This must be called inside a ConstraintLayout because it extends ConstraintLayoutScope.
 * timeSheet is read only in the associate branch, so it may stay null while isBankSection is true.
 */
@Composable
fun ConstraintLayoutScope.BankAndAssociateContent(
    session: UserSession,
    timeSheet: TimesheetByAssociate? = null,
    isBankSection: Boolean = true,
    onClick: () -> Unit = {},
    isManager: Boolean = false,
) {
    if (isBankSection) {
        // The details column and the action link are created together so each can constrain
        // against the other.
        val (detailsRef, actionRef) = createRefs()
        Column(
            Modifier.constrainAs(detailsRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                // Ending the column at the link's start keeps a long bank entity name from running
                // under the link.
                end.linkTo(actionRef.start)
            }
        ) {
            Text(
                session.currentUser().bankDetails.fullBankEntity,
                modifier = Modifier.padding(bottom = 2.dp),
                style = Typography.labelBold(currentComposer),
            )
            val ac = session.currentUser().bankDetails.accountNumber

            Text(
                if (isManager) {
                    // Managers see the whole number with a hyphen after every full group of four
                    // characters, except the last: "12345678" becomes "1234-5678", and "123456"
                    // becomes "1234-56". The lookahead stops a hyphen from being added at the very
                    // end.
                    Pattern.compile("(.{4})(?!$)").matcher(ac).replaceAll("$1-")

                } else {
                    // Non-managers see only the last four characters, put into the formatted
                    // resource string. A number shorter than four characters is shown whole,
                    // because takeLast returns the entire string.
                    String.format(stringResource(R.string.role_labels), ac.takeLast(4))
                },
                style = Typography.bodyRegular(currentComposer),
            )
        }
        // The link text depends on isManager, but a tap always calls onClick. The link is pinned
        // to the parent's end and top-aligned with the details column.
        Text(
            stringResource(
                if (isManager) {
                    R.string.fill_gap_content_desc
                } else {
                    R.string.uncoverage_content_desc
                }
            ),
            modifier = Modifier
                .clickable { onClick() }
                .constrainAs(actionRef) {
                    top.linkTo(detailsRef.top)
                    end.linkTo(parent.end)
                },
            style = Typography.linkText(currentComposer),
        )
    } else {

        // The associate branch requires a non-null timeSheet, and the !! throws
        // NullPointerException otherwise.
        val associate = timeSheet!!
        val (imageRef, detailsRef, iconRef) = createRefs()
        ProfileImage(
            modifier = Modifier
                .size(50.dp)
                .clip(CircleShape)
                .constrainAs(imageRef) {
                    start.linkTo(parent.start)
                    // The 50 dp circular image is top-aligned with the details column rather than
                    // with the parent.
                    top.linkTo(detailsRef.top)
                },
            session = session,
            imageUrl = associate.profilePictureUrl,
        )
        Column(
            modifier = Modifier.constrainAs(detailsRef) {
                top.linkTo(parent.top)
                start.linkTo(imageRef.end)
                end.linkTo(iconRef.start)
            }
        ) {
            Text(
                associate.associateName,
                modifier = Modifier.padding(bottom = 2.dp),
                style = Typography.titleBold(currentComposer),
            )
            // Each labeled row pairs a formatted label resource with one timesheet field. This row
            // shows the month, the next shows the dates, and the third shows the associate's role.
            LabeledValueText(
                Modifier.padding(bottom = 2.dp),
                String.format(stringResource(R.string.month_label), ""),
                associate.month,
            )
            LabeledValueText(
                Modifier.padding(bottom = 2.dp),
                String.format(stringResource(R.string.associate_label), ""),
                associate.dates,
            )
            LabeledValueText(
                Modifier.padding(bottom = 2.dp),
                String.format(stringResource(R.string.bank_sort_code_label), ""),
                associate.role,
            )
            // The last-submitted time is substituted into the formatted caption string.
            Text(
                String.format(
                    stringResource(R.string.city_picker_title), associate.lastSubmittedTime
                ),
                style = Typography.captionText(currentComposer),
            )
        }
        // Only managers get the 16 dp status icon, pinned to the top-right corner of the parent.
        if (isManager) {
            Icon(
                imageVector = AppIcons.Status,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .constrainAs(iconRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                tint = AppColors.iconTint,
            )
        }
    }
}
