/*
 * Draws an assignment's header by driving the Composer directly instead of calling Row and Column.
 * It opens a restart group and builds a row node holding the logo and then a column node. For each
 * node it sets the measure policy, composition locals, key hash and modifier before emitting the
 * children, and it closes the nodes innermost first. The column holds the job order name, the
 * period, the client name and, when present, the client employee id. Every start call must meet
 * its matching end on each path, or the composer's groups and nodes fall out of step. The
 * file-wide suppression lets it use library members that are otherwise not visible to it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.roster.ui5

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize as materializeModifier
import app.attachment.SessionStore
import app.ui.support.AttachmentImage
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import com.lordazo.features.staffcore.domain.model.Assignment
import z0.TextCalls

/**
 * An assignment's header row: the client's logo, the job order, the assignment's period, the client
 * and the client employee id. Moved out of AppUtils2.kt (left out), where its callers looked for it.
 */
fun assignmentHeader(sharedPrefs: SessionStore, assignment: Assignment, composer: androidx.compose.runtime.Composer, changed: Int) {
    val comp = composer as androidx.compose.runtime.Composer
    // The matching endRestartGroup at the bottom yields the scope that reruns this whole function
    // on recomposition.
    comp.startRestartGroup(1049722606)
    val centerVertically = Alignment.CenterVertically
    val horizontalPadding = 21f
    val verticalPadding = 15f
    val base = Modifier
    // Fills the width inside a padding of 21 on the left and right and 15 on the top and bottom.
    val rowModifier = androidx.compose.foundation.layout.SizeInDp.fillMaxWidth(
        androidx.compose.foundation.layout.PaddingInDp.padding(base, horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
        1.0f
    )
    // Lays the items out from the start and centres them vertically, so the column of texts sits
    // level with the middle of the 50-size logo.
    val rowPolicy = app.ui.support.MeasurePolicies.rowMeasurePolicy(Arrangement.Start, centerVertically, comp, 48)
    val rowKey = comp.compoundKeyHash
    val rowLocals = comp.currentCompositionLocalMap
    val rowMaterialized = comp.materializeModifier(rowModifier)
    // This one factory serves both the row node and the column node.
    val nodeFactory = v1.ComposeUiNodeSetters.newNode
    comp.startReusableNode()
    // A node is created only on the first insertion; later passes reuse the node already in place.
    if (comp.inserting) {
        comp.createNode(nodeFactory)
    } else {
        comp.useNode()
    }
    val updatePolicy = v1.ComposeUiNodeSetters.setMeasurePolicy
    J0.ComposeCalls.setNodeProperty(comp, rowPolicy, updatePolicy)
    val updateLocals = v1.ComposeUiNodeSetters.setCompositionLocals
    J0.ComposeCalls.setNodeProperty(comp, rowLocals, updateLocals)
    val updateKeyHash = v1.ComposeUiNodeSetters.setCompositeKeyHash
    // The key hash is written on insertion, or whenever it differs from the remembered one.
    if (comp.inserting || comp.rememberedValue() != rowKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(rowKey, comp, rowKey, updateKeyHash)
    }
    val updateModifier = v1.ComposeUiNodeSetters.setModifier
    J0.ComposeCalls.setNodeProperty(comp, rowMaterialized, updateModifier)
    val clientLogo = assignment.clientLogo
    // The client's logo, clipped to a circle of size 50 and scaled to fit.
    AttachmentImage(
        androidx.compose.foundation.layout.SizeInDp.size(base.clip(androidx.compose.foundation.shape.CircleShape), 50f), null, sharedPrefs, null,
        clientLogo, false, false, false, false, false, 0, 0, null, androidx.compose.ui.layout.ContentScale.Fit, 0L, false, null, comp, 12583424,
        3072, 122730
    )
    // A start padding of 20 separates the column of texts from the logo.
    val columnModifier = androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 20f, 0.0f, 0.0f, 0.0f, 14)
    val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
    val columnKey = comp.compoundKeyHash
    val columnLocals = comp.currentCompositionLocalMap
    val columnMaterialized = comp.materializeModifier(columnModifier)
    comp.startReusableNode()
    if (comp.inserting) {
        comp.createNode(nodeFactory)
    } else {
        comp.useNode()
    }
    // The column goes through the same four setters as the row, in the same order.
    J0.ComposeCalls.setNodeProperty(comp, columnPolicy, updatePolicy)
    J0.ComposeCalls.setNodeProperty(comp, columnLocals, updateLocals)
    if (comp.inserting || comp.rememberedValue() != columnKey) {
        androidx.lifecycle.ComposeNodeHelpers.setKeyHash(columnKey, comp, columnKey, updateKeyHash)
    }
    J0.ComposeCalls.setNodeProperty(comp, columnMaterialized, updateModifier)
    TextCalls.text(
        assignment.jobOrderName, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, app.ui.theme.Typography.textStyle16Primary(comp), comp,
        0, 0, 65534
    )
    // The template receives the start date and the end date, each formatted as day, short month
    // and year in the roster's zone.
    val periodTemplate = Ng.ScreenCalls.stringResource(comp, 2131952291)
    val datePrefs = app.ui.dialog.DateTimeUtils
    val startDate = assignment.startDate
    val singaporeTimeZone = app.roster.options.RosterFormOptions.singaporeZone
    val period = String.format(
        periodTemplate,
        app.ui.dialog.DateTimeUtils.formatIsoDateTime(startDate, "dd MMM yyyy", true, singaporeTimeZone),
        app.ui.dialog.DateTimeUtils.formatIsoDateTime(assignment.endDate, "dd MMM yyyy", true, singaporeTimeZone)
    )
    val periodStyle = app.ui.theme.Typography.textStyle12Secondary(comp)
    val lineSpacing = 2f
    // Each line below the job order sits 2 below the line above it.
    TextCalls.text(
        period, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, lineSpacing, 0.0f, 0.0f, 13), 0L, 0L, 0L,
        null, null, 0L, 0, false, 0, 0, null, periodStyle, comp, 48, 0, 65532
    )
    val clientName = assignment.clientName
    val clientStyle = app.ui.theme.Typography.textStyle12Secondary(comp)
    TextCalls.text(
        clientName, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, lineSpacing, 0.0f, 0.0f, 13), 0L, 0L,
        0L, null, null, 0L, 0, false, 0, 0, null, clientStyle, comp, 48, 0, 65532
    )
    // The replace group keeps the later slots aligned whether or not the id line is emitted.
    comp.startReplaceGroup(-398281034)
    // An empty client employee id leaves out the whole line, label included.
    if (assignment.clientEmployeeId.length > 0) {
        val employeeIdText = Ng.ScreenCalls.stringResource(comp, 2131953094) + ": " + assignment.clientEmployeeId
        val employeeIdStyle = app.ui.theme.Typography.textStyle12Secondary(comp)
        TextCalls.text(
            employeeIdText, androidx.compose.foundation.layout.PaddingInDp.paddingWithDefaults(base, 0.0f, lineSpacing, 0.0f, 0.0f, 13),
            0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, employeeIdStyle, comp, 48, 0, 65532
        )
    }
    comp.endReplaceGroup()
    // The nodes close innermost first: the column, then the row.
    comp.endNode()
    comp.endNode()
    val scope = comp.endRestartGroup()
    // A null scope means nothing here needs a rerun; otherwise recomposition calls this function
    // again with the same session store and assignment.
    if (scope != null) {
        scope.updateScope { c, _ -> assignmentHeader(sharedPrefs, assignment, c, androidx.compose.runtime.updateChangedFlags(changed or 1)) }
    }
}
