/*
 * Draws one approval row inside a ConstraintLayout: the approval's name, its date when it has a
 * status, and a fixed-size colored badge with a message pinned to the parent's end. Inputs are
 * held as fields and drawn through the invoke operator. Each render resets the shared scope, then
 * creates two references and constrains one element to each.
 */
package app.claims.actions

import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui.theme.Typography
import com.lordazo.features.form.domain.model.FormApproval
import androidx.compose.material.Text

class ApprovalItemContent(
    val scope: ConstraintLayoutScope,
    val onClick: ()-> Unit,
    val backgroundColor: Color,
    val approval: FormApproval,
    val message: String
) {

    /**
     * As an operator, an instance is called directly, as in item(), from the ConstraintLayout
     * content that owns scope.
     */
    @Composable
    operator fun invoke() {
        // Resetting restarts reference allocation, so each recomposition gets a fresh pair instead
        // of adding new ones.
        scope.reset()

        val (idApprovalDate, idApprovalMessage) = scope.createRefs()

        with(scope) {
            Row(
                modifier = Modifier
                    .constrainAs(idApprovalDate, remember(idApprovalMessage) { ConstrainBlock(idApprovalMessage, 0) }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = CenterVertically
            ) {
                Text(
                    text = approval.name,
                    style = Typography.textStyle14PrimaryAltBase(currentComposer)
                )
                // With an empty status only the name shows; otherwise the date follows it, shifted
                // down 4 dp.
                if (approval.status.isNotEmpty()) {
                    Text(
                        text = approval.date,
                        modifier = Modifier
                            .padding(top = 4.dp),
                        style = Typography.textStyle12Primary(currentComposer)
                    )
                }
            }
            // The clip rounds corners at 5 percent of the smaller side: 24 dp high gives a 1.2 dp
            // radius, cutting the rectangular background to it.
            Box(
                contentAlignment = Center,
                modifier = Modifier
                    .size(
                        width = 80.dp,
                        height = 24.dp
                    )
                    .clip(RoundedCornerShape(5))
                    .background(
                        color = this@ApprovalItemContent.backgroundColor,
                        shape = RectangleShape
                    )
                    .constrainAs(idApprovalMessage, { end.linkTo(parent.end) }),
            ) {
                Text(
                    text = this@ApprovalItemContent.message,
                    style = Typography.textStyle11Tertiary(currentComposer)
                )
            }
        }
    }
}
