/*
 * Lays out one claim row inside a caller's ConstraintLayout. It first builds display strings from
 * the Claim: a short ID, the receipt date, the amount with its currency, the type with an optional
 * subtype, and the created or submitted date. It then places a circular logo, a details column, a
 * date column and a top-end badge. The isCreated flag picks one of two variants: created rows show
 * a fixed badge and the created time, while other rows show a coloured status badge with
 * bottomLabel, an underlined title at bottom-end, the footer note and the submit time. It must be
 * called from a ConstraintLayoutScope, because every child is placed through references made from
 * layoutScope.
 */
package app.jaldelio.viewmodel

import com.lordazo.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.constraintlayout.compose.ConstraintLayoutScope
import coil.compose.AsyncImage
import com.lordazo.features.core.domain.model.Claim
import app.ui.theme.Typography
import app.ui.theme.AppColors
import app.ui.dialog.DateTimeUtils
import app.roster.options.RosterFormOptions
import app.ui.util2.ComposeAndroidUtils.formatNumberForCountry as formatAmountByCountry
import androidx.compose.runtime.currentComposer

@Composable
internal fun ClaimItemContent(
    claim: Claim,
    isCreated: Boolean,
    title: String,
    dateFormat: String,
    backgroundColor: Color,
    horizontalPadding: Float,
    footerNote: String,
    bottomLabel: String,
    layoutScope: ConstraintLayoutScope
) {

    val logoUrl = claim.clientLogoUrl
    val currencyCode = claim.assignmentCurrency
    // The amount is turned into a string before country-specific formatting, with
    // claim.statutoryCountry passed as the country.
    val formattedAmount = formatAmountByCountry(claim.finalReceiptAmount.toString(), claim.statutoryCountry)

    // Only the first six characters of the uppercased ID fill the resource's format slot, so an id
    // of "ab12cd34ef" is shown as "AB12CD".
    val claimIdText = String.format(
        stringResource(2131952282),
        claim.id.uppercase().take(6)
    )
    // An empty receiptDate skips formatting and shows "-". A non-empty one that makes the
    // formatter throw also falls back to "-", so a bad date does not break the row.
    val hasDate = claim.receiptDate.length != 0
    val formattedDate = if (hasDate) {
        try {
            // The receipt date always uses the fixed pattern dd/MM/yyyy and
            // RosterFormOptions.singaporeZone. The created and submitted dates below use the
            // caller's dateFormat and pass no zone.
            DateTimeUtils.formatIsoDateTimeOrDefault(
                dateTime = claim.receiptDate,
                pattern = "dd/MM/yyyy",
                timeZone = RosterFormOptions.singaporeZone
            )
        } catch (e: Exception) {
            "-"
        }
    } else {
        "-"
    }
    val receiptDateTime = stringResource(R.string.receipt_date) + ": " + formattedDate
    // Currency code and formatted amount are joined with one space before they go into the
    // resource's slot, so "SGD" and "1,250.00" give "SGD 1,250.00".
    val amountString = String.format(
        stringResource(R.string.assignment_amount),
        "$currencyCode $formattedAmount"
    )

    // A subtype, when present, is added in brackets: type "Travel" with subType "Taxi" gives
    // "Travel (Taxi)", and an empty subType leaves just "Travel".
    val typeString = if (claim.subType.isEmpty()) {
        claim.type
    } else {
        "${claim.type} (${claim.subType})"
    }


    val typeText = String.format(stringResource(R.string.type_str_1), typeString)


    // The chosen label is later used as a format pattern with displayDate as its argument, so it
    // must match the date picked below for the same isCreated value.
    val dateLabel = if (isCreated) {
        stringResource(2131951945)
    } else {
        stringResource(2131953147)
    }

    // Created rows show createdTime and other rows show submitTime, both formatted with the
    // caller's dateFormat.
    val displayDate = if (isCreated) {
        DateTimeUtils.formatIsoDateTimeOrDefault(
            dateTime = claim.createdTime,
            pattern = dateFormat
        )
    } else {
        DateTimeUtils.formatIsoDateTimeOrDefault(
            dateTime = claim.submitTime,
            pattern = dateFormat
        )
    }

    layoutScope.apply {
        // All six references are created up front. statusRef and titleRef are bound only when
        // isCreated is false, and createdRef only when it is true.
        val (
            logoRef,
            detailsRef,
            dateRef,
            statusRef,
            titleRef,
            createdRef
        ) = createRefs()

        AsyncImage(
            model = logoUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.Companion
                .size(50.dp)
                .clip(CircleShape)
                .constrainAs(logoRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
        )

        // The details column gets an end link only when isCreated, where it ends at the created
        // badge so its text stays to the left of it. Otherwise it has no end constraint.
        Column(
            modifier = Modifier.Companion
                .constrainAs(detailsRef) {
                    top.linkTo(parent.top)
                    start.linkTo(logoRef.end, margin = 10.dp)
                    if (isCreated) {
                        end.linkTo(createdRef.start)
                    }
                }
        ) {
            Text(
                text = claimIdText,
                style = Typography.bodyMediumBold(currentComposer)
            )
            // The receipt date line is limited to half of the given width
            Text(
                text = receiptDateTime,
                modifier = Modifier.Companion
                    .padding(top = 2.dp)
                    .width((horizontalPadding / 2).dp),
                style = Typography.bodySmall(currentComposer),
                overflow = TextOverflow.Companion.Ellipsis
            )
            Text(
                text = amountString,
                modifier = Modifier.Companion.padding(top = 2.dp),
                style = Typography.bodySmall(currentComposer)
            )
            Text(
                text = typeText,
                modifier = Modifier.Companion.padding(top = 2.dp),
                style = Typography.bodySmall(currentComposer)
            )
        }

        // The date column hangs under the details column and shares its start edge, so it moves
        // with that column if the logo size or margin changes.
        Column(
            modifier = Modifier.Companion
                .constrainAs(dateRef) {
                    top.linkTo(detailsRef.bottom)
                    start.linkTo(detailsRef.start)
                }
        ) {
            Text(
                text = String.format(dateLabel, displayDate),
                style = Typography.labelMedium(currentComposer)
            )
            // The footer note appears only on non-created rows, under the submitted date.
            if (!isCreated) {
                Text(
                    text = footerNote,
                    modifier = Modifier.Companion.padding(top = 2.dp),
                    style = Typography.labelMedium(currentComposer)
                )
            }
        }

        // Non-created rows put the status badge, filled with the caller's backgroundColor, at
        // top-end and the underlined, end-aligned title at bottom-end.
        if (!isCreated) {
            Box(
                modifier = Modifier.Companion
                    .size(80.dp, 24.dp)
                    .clip(RoundedCornerShape(5))
                    .background(backgroundColor)
                    .constrainAs(statusRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Companion.Center
            ) {
                Text(
                    text = bottomLabel,
                    style = Typography.labelMediumBold(currentComposer)
                )
            }
            Text(
                text = title,
                modifier = Modifier.Companion
                    .constrainAs(titleRef) {
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                textDecoration = TextDecoration.Companion.Underline,
                textAlign = TextAlign.Companion.End,
                style = Typography.labelLargeBold(currentComposer)
            )
        }

        // Created rows instead get a fixed-size badge in the primary colour at the same top-end
        // spot. This is the badge the details column ends against.
        if (isCreated) {
            Box(
                modifier = Modifier.Companion
                    .size(72.dp, 24.dp)
                    .clip(RoundedCornerShape(5))
                    .background(AppColors.primary)
                    .constrainAs(createdRef) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                contentAlignment = Alignment.Companion.Center
            ) {
                Text(
                    text = stringResource(2131952022),
                    style = Typography.labelSmall(currentComposer)
                )
            }
        }
    }
}
