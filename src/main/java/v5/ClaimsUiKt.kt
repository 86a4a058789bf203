/*
 * Provides the Compose widgets behind claim entitlements, vouchers, document attachments, dropdown
 * menus and expandable sections, plus a set of standalone helpers for WAV header parsing,
 * instant-app detection, reflection signatures, text layout offsets and header or colour
 * formatting. The widgets keep no data of their own: they take the current lists and values as
 * parameters and report every change through callbacks such as updateAttachments, onSelected or
 * toggleExpandable. The only exceptions are the open flag in SelectableMenuRow and the expanded
 * flag in ClaimEntitlementCard, which each composable holds locally. The only shared mutable state
 * is the pair of top-level cache fields, which isInstantApp reads and writes under its lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_FUNCTION_RETURN_TYPE")

package v5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import android.content.ComponentCallbacks
import android.content.Context
import android.graphics.Color
import android.location.Address
import androidx.compose.material.icons.filled.KeyboardArrowDown
import android.text.Layout
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import forms.FormNavigator
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.lifecycle.ViewModel
import androidx.media3.common.ParserException
import androidx.media3.common.util.Log
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.wav.WavHeaderReader.ChunkHeader
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.navigation
import com.google.android.gms.common.util.PlatformVersion
import com.lordazo.databinding.ImagePreviewBinding
import com.lordazo.features.zalretix.domain.model.Voucher
import com.lordazo.features.core.domain.model.Attachment
import com.lordazo.features.jaldelio.domain.model.ClaimEntitlement
import components.AttachmentUploadField
import components.PrimaryButton
import app.ui.dialog.DateTimeUtils.formatIsoDateTimeOrDefault as formatDate
import holder.ValueHolder
import androidx.compose.material.icons.filled.ArrowDropDown
import io.ktor.util.StringValuesBuilder
import java.lang.reflect.Method
import java.util.Locale
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.load.java.BuiltinSpecialProperties
import kotlinx.coroutines.CoroutineScope
import app.types.ClaimCategory
import app.types.DocumentType2 as DocumentType
import okhttp3.CacheControl
import okhttp3.Headers
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.compose.get
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getLazyViewModelForClass
import org.koin.core.annotation.KoinInternalApi
import app.attachment.SessionStore as SharedPrefs
import routes.Routes
import app.ui.placeholder.ShimmerCircle
import placeholder.PlaceholderLine as ShimmerBox
import status.IdleStatus
import status.StatusHolder
import app.ui.theme.AppColors.disabled as DisabledGray
import app.ui.theme.AppColors.ExpandedBackground
import app.ui.theme.AppColors.iconTint as IconGray
import app.ui.theme.AppColors.Primary
import app.ui.theme.AppColors.screenBackground as ScreenBackground
import app.ui.theme.white as White
import app.ui.theme.Typography.bodyTextStyle
import app.ui.theme.Typography.captionTextStyle
import app.ui.theme.Typography.disabledMenuItemTextStyle
import app.ui.theme.Typography.headerTextStyle
import app.ui.theme.Typography.labelTextStyle
import app.ui.theme.Typography.menuItemTextStyle
import app.ui.theme.Typography.smallTextStyle
import app.ui.theme.Typography.subtitleTextStyle
import app.ui.theme.Typography.titleTextStyle
import app.ui.theme.Typography.valueTextStyle
import app.roster.options.RosterFormOptions.singaporeZone as singaporeTimeZone
import upload.AttachmentUploader
import app.ui.util2.ComposeAndroidUtils.formatNumberForCountry as formatAmount
import app.ui.util2.ComposeAndroidUtils.matchesIgnoreCase as nameMatches
import attachments.AttachmentViewer

/**
 * Application context whose instant-app result is held in cachedIsInstantApp. isInstantApp
 * compares against it by reference, and a different context forces a fresh lookup.
 */
@JvmField
var cachedContext: Context? = null

/**
 * Last computed instant-app result, or null when nothing has been cached yet. It is only
 * meaningful together with cachedContext, and isInstantApp writes both.
 */
@JvmField
var cachedIsInstantApp: Boolean? = null

/**
 * Reads the lazy value right away, so the ViewModel is fetched or created when this is called
 * rather than on first use. The store owner comes from the owner definition and the scope comes
 * from the receiver's Koin scope.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ComponentCallbacks.getViewModel(clazz: KClass<T>, owner: ViewModelOwnerDefinition): T =
    getLazyViewModelForClass(clazz, owner().storeOwner, getKoinScope()).value

/**
 * Decides recursively whether a callable descriptor counts as one of the Kotlin built-in special
 * properties.
 */
fun isStaticList(callableMemberDescriptor: CallableMemberDescriptor): Boolean {
    // A name outside the special short-name set fails at once, which skips the more costly
    // fully-qualified-name lookup for most members.
    if (callableMemberDescriptor.name !in BuiltinSpecialProperties.INSTANCE.getSPECIAL_SHORT_NAMES()) {
        return false
    }
    // A direct match needs both the fully-qualified name in the special set and no value
    // parameters, so a same-named overload that takes arguments does not match here.
    if (DescriptorUtilsKt.fqNameOrNull(callableMemberDescriptor) in BuiltinSpecialProperties.INSTANCE.getSPECIAL_FQ_NAMES() &&
        callableMemberDescriptor.valueParameters.isEmpty()
    ) {
        return true
    }
    // A member that is not declared in the built-ins cannot inherit the special status through
    // overrides, so the search stops here.
    if (!KotlinBuiltIns.isBuiltIn(callableMemberDescriptor)) {
        return false
    }
    // Walks up the override chain and returns true if any overridden descriptor qualifies. An
    // empty override set gives false.
    return callableMemberDescriptor.overriddenDescriptors.any { isStaticList(it) }
}

fun Modifier.horizontalScrollable(state: ScrollState): Modifier = horizontalScroll(state)

/**
 * The lock makes the check-then-write on the two cache fields atomic, so concurrent callers never
 * see a result paired with the wrong context.
 */
@Synchronized
fun isInstantApp(context: Context): Boolean {
    val applicationContext = context.applicationContext
    val cached = cachedContext
    if (cached != null) {
        val cachedResult = cachedIsInstantApp
        // The cache is used only when a result exists and the stored context is the very same
        // application context object, compared by reference rather than by equals.
        if (cachedResult != null && cached === applicationContext) {
            return cachedResult
        }
    }
    // Cleared before recomputing, so the stale value is not left in place while the new one is
    // worked out.
    cachedIsInstantApp = null
    // From API level O the package manager answers directly. Older releases fall back to probing
    // whether the instant-app runtime class can be loaded.
    if (PlatformVersion.isAtLeastO()) {
        cachedIsInstantApp = applicationContext.packageManager.isInstantApp
    } else {
        try {
            // Loading the class succeeds only when that runtime is on the class path. A
            // ClassNotFoundException is read as a normal install.
            context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
            cachedIsInstantApp = true
        } catch (e: ClassNotFoundException) {
            cachedIsInstantApp = false
        }
    }
    // Stored after the result is computed, so the next call with the same application context
    // returns the cached value without another lookup.
    cachedContext = applicationContext
    // Both branches above assign the field, so it is never null at this point.
    return cachedIsInstantApp!!
}

fun parseCacheControl(headers: Headers): CacheControl = CacheControl.parse(headers)

@Throws(ParserException::class)
fun skipToChunk(chunkId: Int, input: ExtractorInput, scratch: ParsableByteArray): ChunkHeader {
    var chunkHeader = ChunkHeader.peek(input, scratch)
    // Every non-matching chunk is logged and skipped whole. Reaching end of input before a match
    // surfaces from the input's own skip or peek calls.
    while (chunkHeader.id != chunkId) {
        Log.w("WavHeaderReader", "Ignoring unknown WAV chunk: " + chunkHeader.id)
        // Chunk header (8 bytes) plus its payload.
        val bytesToSkip = chunkHeader.size + 8L
        // The size is computed as a Long, so a chunk near the 4 GB limit cannot wrap around. For
        // example, a size of 100 skips 108 bytes, but anything past Int.MAX_VALUE is rejected
        // because skipFully takes an Int.
        if (bytesToSkip > Int.MAX_VALUE) {
            throw ParserException.createForUnsupportedContainerFeature(
                "Chunk is too large (~2GB+) to skip; id: " + chunkHeader.id
            )
        }
        input.skipFully(bytesToSkip.toInt())
        // Peeks the next header from the new read position, which now sits just past the skipped
        // chunk.
        chunkHeader = ChunkHeader.peek(input, scratch)
    }
    return chunkHeader
}

/**
 * Builds a CSS rgba() string from a packed ARGB int. Locale.US keeps a dot as the decimal
 * separator. For example, 0x80FF0000 gives "rgba(255,0,0,0.502)", because 128/255 is about 0.50196
 * and is rounded to three places.
 */
fun toCssRgba(color: Int): String =
    String.format(
        Locale.US,
        "rgba(%d,%d,%d,%.3f)",
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        Color.alpha(color) / 255.0
    )

/**
 * Null-tolerant equality: two nulls, or the same reference, give true; a single null gives false;
 * otherwise the result comes from equals.
 */
fun equal(first: Any?, second: Any?): Boolean {
    if (first !== second) {
        return first != null && first == second
    }
    return true
}

/**
 * Dropdown field that shows the selected entry and opens a menu of all entries when tapped.
 * Selection is reported through onSelected with the index and text, and the caller owns
 * selectedIndex.
 */
@Composable
fun SelectableMenuRow(
    modifier: Modifier,
    menuModifier: Modifier,
    backgroundColor: ComposeColor = White,
    style: TextStyle = menuItemTextStyle(currentComposer),
    iconBoxColor: ComposeColor = Primary,
    iconTint: ComposeColor = backgroundColor,
    iconBoxWidth: Dp = 20.dp,
    cornerRadius: Dp = 5.dp,
    enabled: Boolean = true,
    menuItems: List<String>,
    selectedIndex: Int,
    onSelected: (Int, String) -> Unit
) {
    // Local open/closed flag for the menu. It is not saveable, so the menu closes again after a
    // configuration change.
    val expanded = remember { mutableStateOf(false) }
    // The outer column is clipped and bordered with the same corner radius, so the row background
    // and icon box do not paint outside the rounded border. The border turns gray when disabled.
    Column(
        modifier = Modifier
            .clipToShape(RoundedCornerShape(cornerRadius))
            .border(1.dp, if (enabled) Primary else DisabledGray, RoundedCornerShape(cornerRadius))
    ) {
        // When disabled, the click handler is turned off and the background switches to the
        // disabled gray, so the menu cannot be opened.
        Row(
            modifier = modifier
                .background(if (enabled) backgroundColor else DisabledGray)
                .clickable(enabled = enabled) { expanded.value = true },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty list shows a blank label. Otherwise selectedIndex is read straight from
            // menuItems.
            val selectedItem = if (menuItems.isNotEmpty()) menuItems[selectedIndex] else ""
            Text(
                selectedItem,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center,
                style = if (enabled) style else disabledMenuItemTextStyle(currentComposer)
            )
            // Fixed-width strip on the right edge that fills the row height and holds the dropdown
            // arrow. Its colour and the arrow tint fall back to grays when disabled.
            Box(
                modifier = Modifier
                    .width(iconBoxWidth)
                    .fillMaxHeight()
                    .background(if (enabled) iconBoxColor else DisabledGray),
                contentAlignment = Alignment.Center
            ) {
                Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = if (enabled) iconTint else IconGray)
            }
        }
        // Menu height is capped at 235 dp, so long lists scroll inside the menu. Dismissing it (an
        // outside tap or back) only closes it.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = menuModifier.sizeIn(maxHeight = 235.dp)
        ) {
            // The expanded state is passed along together with the items and callback.
            SelectableMenuItems(menuItems, onSelected, selectedIndex, expanded)
        }
    }
}

@Composable
fun DocumentAttachments(
    attachments: List<Attachment>,
    showStudentId: Boolean,
    birthCertificateCount: Int,
    uploader: AttachmentUploader,
    viewer: AttachmentViewer,
    updateAttachments: (List<Attachment>) -> Unit
) {
    val fieldModifier = Modifier.padding(horizontal = 15.dp)
    // Single-slot documents are matched case-insensitively by exact name, and only the first match
    // is shown.
    val identityCardFront = attachments.firstOrNull {
        it.name.equals(DocumentType.IDENTITY_CARD_FRONT.value, ignoreCase = true)
    }
    val nricBack = attachments.firstOrNull { it.name.equals(DocumentType.NRIC_BACK.value, ignoreCase = true) }
    val bankStatement = attachments.firstOrNull {
        it.name.equals(DocumentType.BANK_STATEMENT.value, ignoreCase = true)
    }
    // Every attachment whose name matches the birth-certificate type is collected, so the numbered
    // slots below can pick their own entry out of this list.
    val birthCertificates = attachments.filter { nameMatches(it.name, DocumentType.BIRTH_CERTIFICATE.value) }
    val studentId = attachments.firstOrNull { it.name.equals(DocumentType.STUDENT_ID.value, ignoreCase = true) }
    // Anything that is not one of the named single-slot types, a signature or a birth certificate
    // is listed as an extra document. Signatures are excluded here and never shown on this screen.
    val otherAttachments = attachments.filter { attachment ->
        val name = attachment.name
        !name.equals(DocumentType.BANK_STATEMENT.value, ignoreCase = true) &&
            !name.equals(DocumentType.IDENTITY_CARD_FRONT.value, ignoreCase = true) &&
            !name.equals(DocumentType.NRIC_BACK.value, ignoreCase = true) &&
            !name.equals(DocumentType.SIGNATURE.value, ignoreCase = true) &&
            !name.equals(DocumentType.STUDENT_ID.value, ignoreCase = true) &&
            !name.contains(DocumentType.BIRTH_CERTIFICATE.value)
    }
    Column(
        modifier = Modifier
            .background(ScreenBackground)
            .fillMaxSize()
            .verticalScrollable(rememberScrollState())
    ) {
        Spacer(Modifier.padding(top = 20.dp))
        Text(stringResource(2131953370), fieldModifier, style = titleTextStyle(currentComposer))
        // Each remove action drops every attachment with that name, not just the one displayed, so
        // duplicates are cleared together.
        AttachmentUploadField(
            modifier = fieldModifier,
            title = stringResource(2131952379),
            attachment = identityCardFront,
            onUploadClick = { uploader.uploadDocument(DocumentType.IDENTITY_CARD_FRONT) },
            onViewClick = { viewer.view(identityCardFront) },
            onRemoveClick = {
                updateAttachments(
                    attachments.filterNot { it.name.equals(DocumentType.IDENTITY_CARD_FRONT.value, ignoreCase = true) }
                )
            }
        )
        AttachmentUploadField(
            modifier = fieldModifier,
            title = stringResource(2131952378),
            attachment = nricBack,
            onUploadClick = { uploader.uploadDocument(DocumentType.NRIC_BACK) },
            onViewClick = { viewer.view(nricBack) },
            onRemoveClick = {
                updateAttachments(
                    attachments.filterNot { it.name.equals(DocumentType.NRIC_BACK.value, ignoreCase = true) }
                )
            }
        )
        AttachmentUploadField(
            modifier = fieldModifier,
            title = stringResource(2131951761),
            attachment = bankStatement,
            onUploadClick = { uploader.uploadDocument(DocumentType.BANK_STATEMENT) },
            onViewClick = { viewer.view(bankStatement) },
            onRemoveClick = {
                updateAttachments(
                    attachments.filterNot { it.name.equals(DocumentType.BANK_STATEMENT.value, ignoreCase = true) }
                )
            }
        )
        // The student ID field appears only when the caller asks for it, and in that case it is
        // marked required.
        if (showStudentId) {
            AttachmentUploadField(
                modifier = fieldModifier,
                title = stringResource(2131953128),
                isRequired = true,
                attachment = studentId,
                onUploadClick = { uploader.uploadDocument(DocumentType.STUDENT_ID) },
                onViewClick = { viewer.view(studentId) },
                onRemoveClick = {
                    updateAttachments(
                        attachments.filterNot { it.name.equals(DocumentType.STUDENT_ID.value, ignoreCase = true) }
                    )
                }
            )
        }
        // For example, a count of 2 draws two slots. They upload with index 0 and 1, but their
        // titles and name matching use 1 and 2.
        if (birthCertificateCount > 0) {
            for (index in 0 until birthCertificateCount) {
                // Birth certificate slots are numbered from 1.
                val certificate = birthCertificates.firstOrNull { nameMatches(it.name, (index + 1).toString()) }
                // The string resource is fetched with the 1-based slot number as its format
                // argument.
                val title = String.format(stringResource(2131951773, index + 1))
                AttachmentUploadField(
                    modifier = fieldModifier,
                    title = title,
                    attachment = certificate,
                    onUploadClick = { uploader.uploadBirthCertificate(index) },
                    onViewClick = { viewer.view(certificate) },
                    onRemoveClick = {
                        updateAttachments(
                            attachments.filterNot {
                                // Removal requires both the birth-certificate type and the slot
                                // number to match the name, so the other slots' certificates stay
                                // in the list.
                                nameMatches(it.name, DocumentType.BIRTH_CERTIFICATE.value) &&
                                    nameMatches(it.name, (index + 1).toString())
                            }
                        )
                    }
                )
            }
        }
        Text(stringResource(2131952728), fieldModifier.padding(top = 10.dp), style = captionTextStyle(currentComposer))
        // This field has no attachment, so it works only as an add button for extra documents.
        AttachmentUploadField(
            modifier = Modifier.padding(start = 15.dp, end = 15.dp),
            onUploadClick = { uploader.uploadOtherDocument() }
        )
        for (attachment in otherAttachments) {
            AttachmentUploadField(
                modifier = fieldModifier,
                attachment = attachment,
                onViewClick = { viewer.view(attachment) },
                onRemoveClick = { updateAttachments(attachments - attachment) }
            )
        }
        Spacer(Modifier.padding(top = 20.dp))
    }
}

@Composable
fun LoadingSkeleton(modifier: Modifier = Modifier) {
    // Bar widths are fractions of the screen width. For example, on a 400 dp wide screen the two
    // title bars are 240 dp each.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Column(modifier = modifier.padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            ShimmerCircle(size = 50.dp)
            Column {
                ShimmerBox(modifier = Modifier.padding(start = 16.dp), width = screenWidth * 0.6f, height = 24.dp)
                ShimmerBox(modifier = Modifier.padding(start = 16.dp), width = screenWidth * 0.6f, height = 24.dp)
            }
        }
        // The weight makes the list block take the height that remains below the header row.
        Column(
            modifier = Modifier
                .padding(top = 30.dp)
                .weight(1f)
                .fillMaxWidth()
        ) {
            ShimmerBox(width = screenWidth, height = 50.dp)
            ShimmerBox(modifier = Modifier.padding(top = 20.dp), width = 160.dp, height = 24.dp)
            ShimmerBox(modifier = Modifier.padding(top = 5.dp), width = screenWidth, height = 36.dp)
            for (row in 0 until 15) {
                ShimmerBox(modifier = Modifier.padding(top = 10.dp), width = screenWidth, height = 55.dp)
            }
        }
    }
}

@Composable
fun VoucherCard(modifier: Modifier = Modifier, item: Voucher, onClick: (Voucher) -> Unit) {
    Card(
        modifier = modifier
            .drawBehind { drawVoucherBackground(item) }
            .clickable { onClick(item) },
        shape = RoundedCornerShape(5.dp),
        backgroundColor = White,
        elevation = 0.dp
    ) {
        VoucherCardContent(item, onClick)
    }
}

@Composable
fun LoadingView(modifier: Modifier = Modifier) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    Card(
        modifier = modifier.drawBehind { drawVoucherPlaceholderBackground() },
        shape = RoundedCornerShape(5.dp),
        backgroundColor = White,
        elevation = 0.dp
    ) {
        VoucherCardPlaceholderContent(screenWidth)
    }
}

@Composable
fun ClaimEntitlementCard(
    assignmentCurrency: String,
    claimEntitlement: ClaimEntitlement,
    showDate: Boolean,
    allowToggle: Boolean,
    showAmount: Boolean,
    statutoryCountry: String
) {
    // Keys are the category values, while the lookup below lowercases the entitlement type first.
    // A key only matches if its category value is already lowercase.
    val claimIcons = mapOf(
        ClaimCategory.FLEXI.value to 2131231080,
        ClaimCategory.MEAL.value to 2131231107,
        ClaimCategory.MOBILE.value to 2131231124,
        ClaimCategory.TRANSPORT.value to 2131231174,
        ClaimCategory.MISCELLANEOUS.value to 2131231123,
        ClaimCategory.MEMBERSHIP_FEE.value to 2131231109,
        ClaimCategory.QUARTERLY_WELFARE.value to 2131231150,
        ClaimCategory.STAMP_TAXES_DUTY.value to 2131231159,
        ClaimCategory.SUNDRY.value to 2131231160,
        ClaimCategory.COMPANY_EVENTS.value to 2131231063,
        ClaimCategory.MEDICAL.value to 2131231108
    )
    // Tapping toggles only when toggling is allowed and there are sub-entitlements to show.
    // Otherwise the row does not respond to clicks and no arrow is drawn.
    val isExpandable = allowToggle && claimEntitlement.subClaimEntitlement.isNotEmpty()
    // Saveable, so the open state survives configuration changes and process recreation.
    var expanded by rememberSaveable { mutableStateOf(false) }
    // Animates the arrow between 0 and 180 degrees so it points up while expanded.
    val rotation by animateFloatAsState(if (expanded) 180f else 0f)
    Column {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable(enabled = isExpandable) { expanded = !expanded },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(start = 15.dp, top = 22.dp, bottom = 22.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Unknown claim types fall back to the miscellaneous icon.
                Image(
                    painterResource(claimIcons[claimEntitlement.type.lowercase(Locale.ROOT)] ?: 2131231123),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Column(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .padding(start = 10.dp, end = 10.dp)
                ) {
                    Text(claimEntitlement.type, overflow = TextOverflow.Clip, style = bodyTextStyle(currentComposer))
                    // An empty end date hides the line completely rather than showing an empty
                    // formatted date.
                    if (showDate && claimEntitlement.endPeriodDate.isNotEmpty()) {
                        Text(
                            String.format(
                                stringResource(2131953276),
                                formatDate(claimEntitlement.endPeriodDate, "dd MMM yyyy", singaporeTimeZone)
                            ),
                            style = smallTextStyle(currentComposer)
                        )
                    }
                }
                if (isExpandable) {
                    Icon(
                        Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(20.dp)
                            .rotate(rotation),
                        tint = Primary
                    )
                }
            }
            if (showAmount) {
                // The amounts are shown only when the remaining value is an actual number. The
                // markers "no limit" and "nan" (any case) show a fixed text instead of a fraction.
                val amountText = if (!claimEntitlement.remainingAmount.equals("no limit", ignoreCase = true) &&
                    !claimEntitlement.remainingAmount.equals("nan", ignoreCase = true)
                ) {
                    // Shows the currency, a space, the formatted remaining amount, " / " and the
                    // formatted total, with both numbers formatted for the statutory country.
                    assignmentCurrency + " " + formatAmount(claimEntitlement.remainingAmount, statutoryCountry) +
                        " / " + formatAmount(claimEntitlement.totalAmount, statutoryCountry)
                } else {
                    stringResource(2131952654)
                }
                Text(
                    amountText,
                    modifier = Modifier.padding(end = 15.dp),
                    textAlign = TextAlign.End,
                    maxLines = 1,
                    style = bodyTextStyle(currentComposer)
                )
            }
        }
        // Sub-entitlements are composed only while expanded and animate in and out.
        AnimatedVisibility(visible = expanded) {
            SubClaimEntitlementsContent(claimEntitlement, assignmentCurrency, showDate, showAmount)
        }
    }
}

@Composable
fun IconLabelButton(
    icon: Painter,
    label: String,
    selected: Boolean,
    action: () -> Unit,
    modifier: Modifier,
    compact: Boolean = false
) {
    val colors = MaterialTheme.colors
    val contentColor = if (selected) colors.primary else ComposeColor.Black
    // A selected button gets the primary colour at 12% alpha as its background and the full
    // primary colour for its content. An unselected one is transparent with black content.
    val backgroundColor = if (selected) colors.primary.copy(alpha = 0.12f) else ComposeColor.Transparent
    Surface(modifier = modifier, shape = MaterialTheme.shapes.small, color = backgroundColor) {
        IconLabelButtonContent(action, icon, compact, contentColor, label)
    }
}

@Composable
@JvmName("ExpandableSection")
fun ExpandableSection(
    modifier: Modifier = Modifier,
    title: String,
    value: String? = null,
    enabled: Boolean = true,
    expanded: Boolean,
    contentPadding: PaddingValues = PaddingValues(start = 15.dp, top = 10.dp, end = 15.dp, bottom = 10.dp),
    expandedColor: ComposeColor = ExpandedBackground,
    collapsedColor: ComposeColor = White,
    style: TextStyle = headerTextStyle(currentComposer),
    valueStyle: TextStyle = subtitleTextStyle(currentComposer),
    iconTint: ComposeColor = Primary,
    shape: Shape = RoundedCornerShape(0.dp),
    toggleExpandable: () -> Unit,
    content: @Composable () -> Unit
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val rotation by animateFloatAsState(if (expanded) 180f else 0f)
    // Clipping the whole column to the shape keeps both the header background and the animating
    // content inside rounded corners.
    Column(modifier = modifier.clipToShape(shape)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (expanded) expandedColor else collapsedColor)
                .clickable(enabled = enabled) { toggleExpandable() }
        ) {
            Row(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .width(screenWidth * 0.8f)
                ) {
                    Text(title, style = style)
                    Spacer(Modifier.size(2.dp))
                    if (value != null) {
                        Text(value, style = valueStyle)
                    }
                }
                // A disabled section loses both its click handler and its arrow, but it still
                // shows content if it is expanded.
                if (enabled) {
                    Icon(
                        Icons.Filled.KeyboardArrowDown,
                        contentDescription = null,
                        modifier = Modifier
                            .size(20.dp)
                            .rotate(rotation),
                        tint = iconTint
                    )
                }
            }
        }
        AnimatedVisibility(visible = expanded) {
            content()
        }
    }
}

@Composable
fun FilePreview(modifier: Modifier, context: Context, file: String) {
    // Starts as null and loads again whenever file changes, because file is the produceState key.
    val preview = produceState<Any?>(initialValue = null, file) {
        value = loadFilePreview(file)
    }
    // The update block runs on each recomposition, so the binding is refreshed when the preview
    // state moves from null to the loaded value.
    AndroidViewBinding(ImagePreviewBinding::inflate, modifier) {
        showFilePreview(context, preview)
    }
}

@Composable
fun LabelValueRow(modifier: Modifier = Modifier, label: String, value: String) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(label, style = labelTextStyle(currentComposer))
        Text(value, textAlign = TextAlign.End, style = valueTextStyle(currentComposer))
    }
}

/**
 * Builds a signature from the method name, the parameter type descriptors joined with no separator
 * inside parentheses, and the return type descriptor. Two overloads with the same name therefore
 * give different strings.
 */
fun methodSignature(method: Method): String =
    method.name +
        method.parameterTypes.joinToString(separator = "", prefix = "(", postfix = ")") { ReflectClassUtilKt.getDesc(it) } +
        ReflectClassUtilKt.getDesc(method.returnType)

/**
 * Copies every name and its full value list from builder into the receiver. The inner call
 * resolves to the two-argument overload, so this does not recurse.
 */
fun StringValuesBuilder.appendAll(builder: StringValuesBuilder) {
    for ((name, values) in builder.entries()) {
        appendAll(name, values)
    }
}

/**
 * Wraps a value, which may be null, in a new ValueHolder on every call.
 */
fun holderOf(value: Any?): ValueHolder {
    val holder = ValueHolder()
    holder.value = value
    return holder
}

fun checkFileType(input: ExtractorInput): Boolean {
    // Eight bytes hold a chunk header, and the same buffer is reused below for the 4-byte form
    // type.
    val scratch = ParsableByteArray(8)
    // Only peeks, so the input's read position is unchanged whatever the result.
    val chunkId = ChunkHeader.peek(input, scratch).id
    // "RIFF" or "RF64"
    if (chunkId != 1380533830 && chunkId != 1380333108) {
        return false
    }
    // Peeking continues from where the header peek stopped, so these four bytes are the form type
    // that follows the 8-byte header.
    input.peekFully(scratch.data, 0, 4)
    // Rewinds the scratch buffer, because readInt reads from the current position and not from the
    // start of the freshly peeked bytes.
    scratch.setPosition(0)
    val formType = scratch.readInt()
    // "WAVE"
    if (formType != 1463899717) {
        Log.e("WavHeaderReader", "Unsupported form type: $formType")
        return false
    }
    return true
}

/**
 * Clips all drawing of the modified content to the given shape by using a graphics layer.
 */
fun Modifier.clipToShape(shape: Shape): Modifier = graphicsLayer(shape = shape, clip = true)

/**
 * Clips to the layer's own bounds using the default rectangle shape.
 */
fun Modifier.clipToLayerBounds(): Modifier = graphicsLayer(clip = true)

/**
 * Puts the holder back into IdleStatus by replacing the value of its observable status.
 */
fun resetStatus(holder: StatusHolder) {
    holder.status.value = IdleStatus
}

/**
 * Registers a nested navigation graph under the forms route that opens on the forms screen. All of
 * its destinations come from formsDestinations, which receives the same dependencies.
 */
fun NavGraphBuilder.formsNavGraph(
    sharedPrefs: SharedPrefs,
    coroutineScope: CoroutineScope,
    scaffoldState: ScaffoldState,
    navController: NavHostController,
    stateSaver: FormNavigator,
    onBack: () -> Unit,
    onHomeClick: () -> Unit,
    onMenuClick: () -> Unit
) {
    navigation(startDestination = Routes.FORMS.value, route = Routes.FORMS_ROUTE.value) {
        formsDestinations(
            sharedPrefs,
            scaffoldState,
            onBack,
            onMenuClick,
            navController,
            coroutineScope,
            stateSaver,
            onHomeClick
        )
    }
}

/**
 * Maps a character offset to a line. An offset that sits exactly on a line boundary is assigned to
 * the line before or after it, depending on isBefore.
 */
fun Layout.getLineForOffsetAdjusted(offset: Int, isBefore: Boolean): Int {
    // Offsets at or before the start clamp to the first line, and offsets at or past the end of
    // the text clamp to the last line.
    if (offset <= 0) {
        return 0
    }
    if (offset >= text.length) {
        return lineCount - 1
    }
    var line = getLineForOffset(offset)
    val lineStart = getLineStart(line)
    val lineEnd = getLineEnd(line)
    // An offset on a line boundary belongs to the previous or next line depending on direction.
    if (lineStart == offset || lineEnd == offset) {
        if (lineStart == offset) {
            if (isBefore) {
                line--
                return line
            }
        } else if (!isBefore) {
            line++
            return line
        }
    }
    return line
}
