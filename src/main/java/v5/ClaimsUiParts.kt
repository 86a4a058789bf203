package v5

import app.claim.entitlement.EntitlementSummary
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.roster.options.RosterFormOptions
import app.ui.dialog.DateTimeUtils
import app.ui.placeholder.ShimmerCircle
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui.util2.ComposeAndroidUtils
import coil.compose.AsyncImage
import com.lordazo.databinding.ImagePreviewBinding
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import com.lordazo.features.zalretix.domain.model.Voucher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import placeholder.PlaceholderLine
import java.io.File

/*
 * The pieces that the composables of ClaimsUiKt.kt lay out inside their cards, menus and rows.
 */

/** The menu's rows: picking one reports its index and text, then closes the menu. */
@Composable
fun ColumnScope.SelectableMenuItems(
    menuItems: List<String>,
    onSelected: (Int, String) -> Unit,
    selectedIndex: Int,
    expanded: MutableState<Boolean>
) {
    menuItems.forEachIndexed { index, item ->
        DropdownMenuItem(onClick = {
            onSelected(index, item)
            expanded.value = false
        }) {
            Text(
                item,
                style = if (index == selectedIndex) Typography.menuItemTextStyle(currentComposer)
                else Typography.bodyTextStyle(currentComposer)
            )
        }
    }
}

/**
 * The voucher's stripe down the card's left edge: grey once redeemed, the primary colour when
 * owned, the secondary colour while it can still be claimed.
 */
fun DrawScope.drawVoucherBackground(item: Voucher) {
    val stripe = when {
        item.isRedeemed -> AppColors.disabled
        item.isOwned -> AppColors.Primary
        else -> AppColors.secondary
    }
    drawRect(stripe, Offset.Zero, Size(6.dp.toPx(), size.height))
}

/** The grey stripe of a voucher card that is still loading. */
fun DrawScope.drawVoucherPlaceholderBackground() {
    drawRect(AppColors.placeholder, Offset.Zero, Size(6.dp.toPx(), size.height))
}

/** The voucher's banner, title, description and expiry date; the banner opens it too. */
@Composable
fun VoucherCardContent(item: Voucher, onClick: (Voucher) -> Unit) {
    Row(modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)) {
        AsyncImage(
            model = item.bannerPicUrl,
            contentDescription = null,
            modifier = Modifier
                .size(70.dp)
                .clickable { onClick(item) },
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.padding(start = 10.dp)) {
            Text(item.title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = Typography.titleTextStyle(currentComposer))
            Text(item.description, maxLines = 2, overflow = TextOverflow.Ellipsis, style = Typography.bodyTextStyle(currentComposer))
            if (item.expiryDate.isNotEmpty()) {
                Text(item.expiryDate, style = Typography.smallTextStyle(currentComposer))
            }
        }
    }
}

/** Grey shapes where a voucher card's banner and lines will show. */
@Composable
fun VoucherCardPlaceholderContent(screenWidth: Dp) {
    Row(modifier = Modifier.padding(start = 16.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)) {
        PlaceholderLine(width = 70.dp, height = 70.dp)
        Column(modifier = Modifier.padding(start = 10.dp)) {
            PlaceholderLine(width = screenWidth * 0.5f, height = 20.dp)
            PlaceholderLine(modifier = Modifier.padding(top = 8.dp), width = screenWidth * 0.4f, height = 16.dp)
            PlaceholderLine(modifier = Modifier.padding(top = 8.dp), width = screenWidth * 0.3f, height = 14.dp)
        }
    }
}

/**
 * The rows of an entitlement's sub-entitlements, as ClaimEntitlementCard shows its own row:
 * type, the end date when asked for, and the remaining and total amounts in the currency ("no
 * limit" and "nan" show the fixed label instead). The card is given no country for these rows, so
 * the amounts take the default number form.
 */
@Composable
fun SubClaimEntitlementsContent(
    claimEntitlement: ClaimEntitlement,
    assignmentCurrency: String,
    showDate: Boolean,
    showAmount: Boolean
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        for (sub in claimEntitlement.subClaimEntitlement) {
            EntitlementSummary(Modifier.padding(start = 49.dp, end = 15.dp), assignmentCurrency, sub, showDate, showAmount, null)
        }
    }
}

/** The button's icon over its label (beside it when compact), both in contentColor. */
@Composable
fun IconLabelButtonContent(
    action: () -> Unit,
    icon: Painter,
    compact: Boolean,
    contentColor: androidx.compose.ui.graphics.Color,
    label: String
) {
    val modifier = Modifier
        .clickable { action() }
        .padding(8.dp)
    if (compact) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp), tint = contentColor)
            Text(label, modifier = Modifier.padding(start = 6.dp), color = contentColor, maxLines = 1)
        }
    } else {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = contentColor)
            Text(label, color = contentColor, maxLines = 1)
        }
    }
}

/**
 * The first page of the file as a bitmap: an image file decoded, a PDF's first page rendered on
 * white. Null when the file is missing or can't be read.
 */
suspend fun loadFilePreview(file: String): Any? = withContext(Dispatchers.IO) {
    val source = File(file)
    if (!source.exists()) {
        return@withContext null
    }
    try {
        if (source.extension.equals("pdf", ignoreCase = true)) {
            ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY).use { descriptor ->
                PdfRenderer(descriptor).use { renderer ->
                    if (renderer.pageCount == 0) {
                        null
                    } else {
                        renderer.openPage(0).use { page ->
                            val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmap
                        }
                    }
                }
            }
        } else {
            BitmapFactory.decodeFile(file)
        }
    } catch (e: Exception) {
        null
    }
}

/** Shows the loaded preview; until it has loaded (or when it can't), the view stays empty. */
@Suppress("UNUSED_PARAMETER")
fun ImagePreviewBinding.showFilePreview(context: Context, preview: State<Any?>) {
    val bitmap = preview.value as? Bitmap
    if (bitmap != null) {
        root.setImageBitmap(bitmap)
    } else {
        root.setImageDrawable(null)
    }
}

/** The label as a tappable row. */
@Composable
fun ClickableLabelContent(label: String) {
    Text(label, modifier = Modifier.padding(15.dp), style = Typography.bodyTextStyle(currentComposer))
}

/** Grey shapes where a card's icon and two lines will show. */
@Composable
fun CardPlaceholderContent(screenWidth: Dp) {
    Row(modifier = Modifier.padding(15.dp), verticalAlignment = Alignment.CenterVertically) {
        ShimmerCircle(size = 32.dp)
        Column(modifier = Modifier.padding(start = 10.dp)) {
            PlaceholderLine(width = screenWidth * 0.6f, height = 18.dp)
            Spacer(Modifier.size(6.dp))
            PlaceholderLine(width = screenWidth * 0.4f, height = 14.dp)
        }
    }
}
