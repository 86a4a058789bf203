/*
 * Draws one subcategory row: a tinted icon, the subcategory name and, when showCheckbox is true, a
 * checkbox at the far end. The row works in one of two modes: either tapping the whole row selects
 * the item, or the checkbox reports checked changes, never both.
 */
package jobcategory.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.parcel.CountryTextSection
import app.timesheet.ui2.SelectableCheckbox
import app.ui.support.AttachmentImage
import app.ui.theme.AppColors
import app.ui.theme.Typography.bodyTextStyle
import com.lordazo.features.candidatecore.domain.model.JobCategory

@Composable
fun JobSubCategoryRow(
    item: JobCategory.JobSubCategory,
    showCheckbox: Boolean,
    onCheckedChange: (Boolean) -> Unit = {},
    onSelect: (JobCategory.JobSubCategory) -> Unit = {}
) {

    // Row taps are disabled while the checkbox shows, so onSelect fires only in plain-list mode
    // and onCheckedChange only in checkbox mode.
    CountryTextSection(
        modifier = Modifier.clickable(enabled = !showCheckbox) { onSelect(item) }
    ) {
        Row(
            modifier = Modifier
                .padding(PaddingValues(horizontal = 15.dp, vertical = 10.dp))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon url is used as given, with no placeholder, tinted in the icon colour.
            AttachmentImage(
                Modifier.size(30.dp), null, null, null, item.iconUrl, true, false, false, false, false, 0, 0,
                ColorFilter.tint(AppColors.iconTint), ContentScale.Fit, 0L, false, null, currentComposer, 0, 0, 0x1cc00
            )
            Spacer(Modifier.size(10.dp))
            // Weight 1 gives the name all the width the icon and spacers leave, which pushes the
            // checkbox to the end.
            Text(
                text = item.subCategory,
                style = bodyTextStyle(currentComposer),
                modifier = Modifier.weight(1f),
            )
            if (showCheckbox){
                Spacer(Modifier.size(5.dp))
                // The checkbox shows item.isChecked as given; the row keeps no checked state of
                // its own, so it changes only when the caller passes an updated item.
                SelectableCheckbox(
                    checked = item.isChecked,
                    borderColor = AppColors.accent,
                    onCheckedChanged = onCheckedChange,
                )
            }
        }
    }
}
