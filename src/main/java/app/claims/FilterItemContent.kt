/*
 * Draws one row inside a constraint layout in one of three shapes: a claim with approval details,
 * an associate profile, or a filter title with a reset link. A constructor picks the shape by
 * storing a kind code together with the matching item and a loosely typed handler. Because the
 * primary constructor is private, each item can only be paired with its own handler. The object is
 * itself the layout's content lambda: the two-argument invoke wraps the composable invoke, which
 * resets the layout scope and dispatches on the kind.
 */
package app.claims

import com.lordazo.R

import app.attachment.SessionStore
import app.candidate.ui3.FilterResetAction
import app.candidate.ui3.FilterState
import app.ui.util.ScreenHelpers
import app.ui.controls.Checkboxes
import app.ui.util2.ComposeAndroidUtils as NumberFormats
import app.ui.icons.AppIcons
import app.types.RequestFilter
import app.types.RequestStatus
import app.ui.support.AppHelpers
import app.ui.support.avatarImage
import app.ui.util3.RatingBar
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.dialog.DateTimeUtils
import app.util2.CommonHelpers
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import com.lordazo.features.core.domain.model.Claim
import com.lordazo.features.teltalor.domain.model.MyAssociate
import java.util.Locale
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale as ComposeLocale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension

/**
 * The item and handler are typed Any? and read back by casts in the render methods, so each kind
 * needs its own pairing. Kind 0 carries a Claim and a SessionStore, kind 1 a MyAssociate and a
 * selection callback, and kind 2 a FilterState and a CandidateSearchFilter. The else branch of the
 * dispatch treats any other code as kind 2.
 */
class FilterItemContent private constructor(
    private val kind: Int,
    private val modifier: ConstraintLayoutScope,
    private val onClick: () -> Unit,
    private val item: Any?,
    private val enabled: Boolean,
    private val onSelected: (Any?) -> Unit,
    private val handler: Any?,
) : (Composer, Int) -> Unit {
    /** The row as a constraint layout's content lambda (ClaimDetailContent hands it the composer). */
    override fun invoke(composer: Composer, changed: Int) {
        // A fresh lambda is made on each call, so the row draws from the current fields whenever
        // the layout runs this content.
        val content: @Composable () -> Unit = { invoke() }
        // The caller's changed bits speak of its own lambda, not of content (a new row each pass):
        // handed on, they made the row skip, so it stayed as first drawn.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * Filter title row, kind 2. The search filter becomes the handler that is passed on to the
     * reset action.
     */
    constructor(
        modifier: ConstraintLayoutScope,
        onClick: () -> Unit,
        candidateFilter: FilterState,
        enabled: Boolean,
        onSelected: (Any?) -> Unit,
        filter: CandidateSearchFilter,
    ) : this(2, modifier, onClick, candidateFilter, enabled, onSelected, filter)

    /**
     * Claim row, kind 0. The session store becomes the handler used to load the avatar.
     */
    constructor(
        modifier: ConstraintLayoutScope,
        onClick: () -> Unit,
        claim: Claim,
        session: SessionStore,
        enabled: Boolean,
        onSelected: (Any?) -> Unit,
    ) : this(0, modifier, onClick, claim, enabled, onSelected, session)

    /**
     * Associate row, kind 1. onSelected is called from an avatar tap, while onSelect becomes the
     * handler behind the Select link. Here enabled comes after the first callback, unlike the
     * other constructors.
     */
    constructor(
        modifier: ConstraintLayoutScope,
        onClick: () -> Unit,
        associate: MyAssociate,
        onSelected: (Any?) -> Unit,
        enabled: Boolean,
        onSelect: (Any?) -> Unit,
    ) : this(1, modifier, onClick, associate, enabled, onSelected, onSelect)

    /**
     * A composable takes the composer and changed flags as hidden parameters, so this rename keeps
     * it from clashing on the JVM with the two-argument invoke above.
     */
    @Composable
    @JvmName("content")
    operator fun invoke() {
        // Clears the refs and constraints left by the previous pass, so createRefs in the render
        // method starts afresh instead of adding new refs on each recomposition.
        modifier.reset()
        when (kind) {
            0 -> renderClaim(item as Claim)
            1 -> renderAssociate(item as MyAssociate)
            else -> renderFilter(item as FilterState)
        }
    }

    /**
     * Lays out an optional checkbox, a 35 dp round avatar, a column of labelled fields and a
     * trailing arrow. The column fills the width between the avatar and the arrow.
     */
    @Composable
    private fun renderClaim(claim: Claim) = with(modifier) {
        val (checkboxRef, avatarRef, infoRef, arrowRef) = createRefs()
        // The checkbox appears only while the manager status equals the pending value, and ticking
        // it passes the whole claim to onSelected.
        val isManager = claim.managerStatus == RequestStatus.PENDING.value
        if (isManager) {
            Checkboxes.checkboxOrNull(
                modifier = Modifier.constrainAs(checkboxRef) {
                    start.linkTo(parent.start)
                    top.linkTo(infoRef.top)
                },
                checked = claim.isChecked,
                checkedColor = AppColors.value,
                onCheckedChange = { onSelected(claim) },
            )
        }
        AppHelpers.avatarImage(
            modifier = Modifier
                .size(35.dp)
                .clip(CircleShape)
                .constrainAs(avatarRef) {
                    top.linkTo(infoRef.top)
                    // This repeats the checkbox test above, so the avatar links to checkboxRef
                    // only when a checkbox was actually drawn; otherwise it starts at the parent
                    // edge.
                    if (claim.managerStatus == RequestStatus.PENDING.value) {
                        start.linkTo(checkboxRef.end)
                    } else {
                        start.linkTo(parent.start)
                    }
                },
            session = handler as SessionStore,
            url = claim.profilePicUrl,
            enabled = enabled,
        )
        // The checkbox and avatar link their tops to this column, so they sit level with the name.
        Column(
            modifier = Modifier.constrainAs(infoRef) {
                start.linkTo(avatarRef.end)
                end.linkTo(arrowRef.start)
                width = Dimension.fillToConstraints
            }
        ) {
            Text(
                text = claim.associateName,
                modifier = Modifier.padding(bottom = 2.dp),
                style = Typography.textStyle11Primary(currentComposer),
            )
            ScreenHelpers.labelledNotNull(label = stringResource(R.string.title_label), value = claim.role)
            // The amount shows as the currency, a space, then the receipt amount formatted for the
            // statutory country.
            ScreenHelpers.labelledNotNull(
                label = stringResource(R.string.amount_label),
                value = "${claim.assignmentCurrency} ${NumberFormats.formatNumberForCountry(claim.finalReceiptAmount.toString(), claim.statutoryCountry)}",
            )
            // The label resource goes through String.format with an empty argument. For the value,
            // type "Travel" with subType "Taxi" gives "Travel (Taxi)", and an empty subType gives
            // just "Travel".
            ScreenHelpers.labelledNotNull(
                label = String.format(stringResource(R.string.claim_type_label), ""),
                value = "${claim.type}${if (claim.subType.isNotEmpty()) " (${claim.subType})" else ""}",
            )
            ScreenHelpers.labelledNotNull(
                label = stringResource(R.string.submitted_label),
                value = DateTimeUtils.formatIsoDateTimeOrDefault(claim.submitTime, "dd/MM/yyyy, h:mm a", null),
            )
            // Approver lines are considered only for claims whose status is not pending (ignoring
            // case) and that have approver details.
            if (!claim.status.equals(RequestFilter.PENDING.value, ignoreCase = true) &&
                claim.approverDetails.isNotEmpty()
            ) {
                // Latest manager action of the highest approval level
                val latestLevel = claim.approverDetails.maxByOrNull { it.level }
                // Only managers with a non-empty time count, and the one with the latest parsed
                // time wins; for times of 10:00 and 14:30, the 14:30 entry is shown. If the top
                // level has no timed manager, manager is null and the text becomes N/A.
                val manager = latestLevel?.managers
                    ?.filter { it.time.isNotEmpty() }
                    ?.maxByOrNull { DateTimeUtils.parseLocalDateTime(it.time) }
                val name = manager?.name ?: ""
                val time = manager?.time ?: ""
                val formattedTime = DateTimeUtils.formatIsoDateTimeOrDefault(time, "dd/MM/yyyy, h:mm a", null)
                val approverText = if (manager != null) "$name ($formattedTime)" else "N/A"
                // These are three separate checks that pick the processed, approved or rejected
                // label. A status matching none of them draws no approver line, even though the
                // text was built.
                if (claim.status.equals(RequestFilter.PROCESSED.value, ignoreCase = true)) {
                    ScreenHelpers.labelledNotNull(label = stringResource(R.string.processed_by), value = approverText)
                }
                if (claim.status.equals(RequestFilter.APPROVED.value, ignoreCase = true)) {
                    ScreenHelpers.labelledNotNull(label = stringResource(R.string.approved_by), value = approverText)
                }
                if (claim.status.equals(RequestFilter.REJECTED.value, ignoreCase = true)) {
                    ScreenHelpers.labelledNotNull(label = stringResource(R.string.rejected_by), value = approverText)
                }
            }
        }
        // The arrow is pinned to the right edge and centred vertically on the whole row.
        Icon(
            imageVector = AppIcons.arrowIcon(),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .constrainAs(arrowRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            tint = AppColors.value,
        )
    }

    /**
     * Lays out an avatar and a column of profile fields, adding a Select link when enabled.
     */
    @Composable
    private fun renderAssociate(item: MyAssociate) = with(modifier) {
        val (avatarRef, infoRef) = createRefs()
        // A tap on the avatar passes the click's own argument to onSelected.
        AppHelpers.avatarImage(
            modifier = Modifier
                .clip(CircleShape)
                .size(35.dp)
                .constrainAs(avatarRef) {
                    start.linkTo(parent.start)
                    top.linkTo(infoRef.top)
                },
            url = item.profilePicture,
            circular = true,
            clickable = true,
            onClick = { onSelected(it) },
        )
        Column(
            modifier = Modifier.constrainAs(infoRef) {
                start.linkTo(avatarRef.end)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
        ) {
            Text(text = item.associateName, style = Typography.nameTextStyle(currentComposer))
            // One label width is shared by every labelled row and by the rating label, so all
            // values start in the same column.
            val labelWidth = 120.dp
            ScreenHelpers.labelledNotNull(
                label = stringResource(R.string.title_label),
                value = item.getRoles(),
                useLabelWidth = true,
                labelWidth = labelWidth,
            )
            ScreenHelpers.labelledNotNull(
                label = stringResource(R.string.contract_dates),
                value = item.getContractDate(),
                useLabelWidth = true,
                labelWidth = labelWidth,
            )
            ScreenHelpers.labelledNotNull(
                label = stringResource(R.string.work_anniversary),
                value = item.getWorkAnniversaryDate(),
                useLabelWidth = true,
                labelWidth = labelWidth,
            )
            ScreenHelpers.labelledNotNull(
                label = stringResource(R.string.birthday),
                value = item.getBirthdayDate(),
                useLabelWidth = true,
                labelWidth = labelWidth,
            )
            // The rating row is drawn only when at least one rating exists.
            if (item.getTotalRatings() > 0) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.rating),
                        modifier = Modifier.width(labelWidth),
                        style = Typography.labelTextStyle(currentComposer),
                    )
                    Text(text = ": ", style = Typography.separatorTextStyle(currentComposer))
                    // A single, fully filled star serves as an icon; the figure itself is in the
                    // text that follows.
                    RatingBar(
                        maxRating = 1,
                        rating = 1.0f,
                        starSpacing = 6.dp,
                        isEditable = false,
                    )
                    // The average is rounded to two places using the default locale, then followed
                    // by the count and the lowercased reviews string. An average of 4.5 from 12
                    // ratings starts "4.50 (12 ".
                    Text(
                        text = "${"%.2f".format(item.getAverageRating())} (${item.getTotalRatings()} ${stringResource(R.string.reviews).lowercase()})",
                        style = Typography.valueTextStyle(currentComposer),
                    )
                }
            }
            // The Select link appears only when enabled. The handler is cast back to the callback
            // that the associate constructor received as onSelect.
            if (enabled) {
                Spacer(Modifier.height(2.dp))
                @Suppress("UNCHECKED_CAST")
                val onSelect = handler as (Any?) -> Unit
                Text(
                    text = stringResource(R.string.select_label),
                    modifier = Modifier.clickable { onSelect(item) },
                    textDecoration = TextDecoration.Underline,
                    style = Typography.linkTextStyle(currentComposer),
                )
            }
        }
    }

    /**
     * Draws the filter's title centred in the row and, when enabled, a reset link at the right
     * edge.
     */
    @Composable
    private fun renderFilter(candidateFilter: FilterState) = with(modifier) {
        val (titleRef, resetRef) = createRefs()
        // The when has no else branch, so each FilterState must map to a string here.
        val label = when (candidateFilter) {
            FilterState.ALL -> stringResource(R.string.filter_all)
            FilterState.JOB_TYPE -> stringResource(R.string.filter_job_type)
            FilterState.EXPERIENCE -> stringResource(R.string.experience)
            // Only the location title is capitalised, using the current Compose locale.
            FilterState.LOCATION -> stringResource(R.string.location).capitalize(ComposeLocale.current)
            FilterState.DATE_POSTED -> stringResource(R.string.date_posted)
        }
        Text(
            text = label,
            modifier = Modifier.constrainAs(titleRef) {
                centerTo(parent)
            },
            textAlign = TextAlign.Center,
            style = Typography.titleTextStyle(currentComposer),
        )
        if (enabled) {
            // The reset text is uppercased with Locale.ROOT, so the casing does not depend on the
            // device language. A tap builds a FilterResetAction from the filter, onSelected and
            // the search-filter handler, and runs it at once.
            Text(
                text = stringResource(R.string.reset).uppercase(Locale.ROOT),
                modifier = Modifier
                    .constrainAs(resetRef) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    }
                    .clickable(onClick = { FilterResetAction(candidateFilter, onSelected, handler as CandidateSearchFilter)() }),
                textAlign = TextAlign.End,
                style = Typography.linkTextStyle(currentComposer),
            )
        }
    }

}
