/*
 * Collects Compose pieces for showing countries, kotlinx.serialization descriptor factories that
 * check serial names before building, a camera id helper, a system bar layout switch and Parcel
 * writers. The pager in CountryList advances itself through a remembered coroutine scope, keyed on
 * whether the user is dragging. The Parcel writers share one framing scheme. Each value gets a
 * header int holding its field id and a length int that beginObjectHeader reserves as zero.
 * finishObjectHeader then back-fills that length once the payload is written, so the two calls
 * must always bracket the payload in that order. A null value writes nothing at all, not even a
 * header.
 */
package app.parcel

import com.lordazo.R

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.Window
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import com.lordazo.features.staffcore.domain.model.Country
import app.util2.CommonHelpers
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.BUILTIN_SERIALIZERS
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import kotlinx.serialization.internal.capitalize
import placeholder.loadingPlaceholder
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.ui5.StaffUi

/**
 * Wraps content in a Material Surface that is always enabled and calls onRetry when tapped. The
 * content colour is derived from containerColor, and tonalElevation is passed on as the Surface
 * elevation.
 */
@Composable
fun CountryTextSectionWithAction(
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
    shape: CornerBasedShape = MaterialTheme.shapes.medium,
    containerColor: Color = MaterialTheme.colors.surface,
    border: BorderStroke? = null,
    tonalElevation: Dp,
    content: @Composable () -> Unit
) {
    Surface(
        onClick = onRetry,
        modifier = modifier,
        enabled = true,
        shape = shape,
        color = containerColor,
        contentColor = contentColorFor(containerColor),
        border = border,
        elevation = tonalElevation,
        interactionSource = null,
        content = content
    )
}

/**
 * Shows one full-width pager page per country, with a page indicator laid over the bottom. Each
 * page is a blank clickable box that reports its country through onTap.
 */
@Composable
fun CountryList(
    countries: List<Country>,
    isDialCode: Boolean,
    onTap: (Country) -> Unit
) {
    val scope = rememberCoroutineScope()
    // Height is half the screen width after taking off 40dp. On a 400dp-wide screen this gives
    // (400 - 40) / 2 = 180dp, and the 40 equals the 20dp horizontal padding on each side.
    val itemHeight = ((LocalConfiguration.current.screenWidthDp - 40).toFloat() / 2).dp
    // pageCount is a lambda, so the pager follows a changed countries list without new state; an
    // empty list gives zero pages.
    val pagerState = rememberPagerState(pageCount = { countries.size })
    val displayAll = remember { mutableStateOf(false) }
    val autoScrollStartedAt = remember { mutableLongStateOf(0L) }
    // True only while the user is dragging the pager; it keys the effect below.
    val isDragged by pagerState.interactionSource.collectIsDraggedAsState()

    // Moves the pager on to the next page
    val startAutoScroll: () -> Unit = {
        displayAll.value = true
        autoScrollStartedAt.longValue = System.currentTimeMillis()
        scope.launch {
            // Guards the modulo below against dividing by zero when there are no countries.
            if (pagerState.pageCount > 0) {
                // Wraps from the last page to the first: with 5 pages on page 4, (4 + 1) % 5 = 0.
                pagerState.animateScrollToPage((pagerState.currentPage + 1) % pagerState.pageCount)
            }
        }
    }
    // Remembered so the same lambda survives recomposition. It only resets the two values and does
    // not cancel a scroll animation already launched.
    val stopAutoScroll = remember {
        {
            displayAll.value = false
            autoScrollStartedAt.longValue = 0L
        }
    }

    // Restarts whenever isDragged changes. On entry isDragged is false, so the pager advances one
    // page as soon as it is shown, and again each time a drag ends. The scroll runs in scope, not
    // in this effect, so a key change does not cancel it.
    LaunchedEffect(isDragged) {
        if (isDragged) stopAutoScroll() else startAutoScroll()
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(itemHeight)
            .padding(horizontal = 20.dp)
            .clip(RoundedCornerShape(5))
            .loadingPlaceholder(isDialCode),
        contentAlignment = Alignment.BottomCenter
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // Resets the state, reports the tap and then advances, so each tap both
                        // selects this country and moves the pager on by one page.
                        stopAutoScroll()
                        onTap(countries[page])
                        startAutoScroll()
                    }
            )
        }
        // Drawn after the pager in a BottomCenter box, so it sits on top of the pages near their
        // lower edge.
        CommonHelpers.PagerIndicator(
            Modifier.padding(bottom = 10.dp),
            pagerState,
            AppColors.selectedIndicator,
            AppColors.unselectedIndicator
        )
    }
}

/**
 * Renders one row with flag, name and either the dial code or the bracketed currency. When
 * displayAll is true, a divider and extra bottom padding are added.
 */
@Composable
fun CountryItem(
    country: Country,
    isDialCode: Boolean,
    modifier: Modifier = Modifier,
    displayAll: Boolean,
    onSelectCountry: () -> Unit
) {
    val visibleHeight = 64.dp
    // Padding comes before height in the modifier chain, so the 10dp lies outside the 64dp box and
    // the item takes 74dp in total when displayAll is true.
    val bottomPadding = if (displayAll) 10.dp else 0.dp

    Column(
        modifier = modifier
            .padding(bottom = bottomPadding)
            .height(visibleHeight)
            .clickable { onSelectCountry() },
        verticalArrangement = Arrangement.Center
    ) {
        // The 63dp inner row leaves 1dp of the 64dp column below it, where the divider is drawn
        // when shown.
        Row(
            modifier = Modifier
                .height(63.dp)
                .fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // contentDescription is null, so accessibility services skip the flag and use the
                // name text beside it.
                Image(
                    painter = painterResource(country.flag),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(width = 24.dp, height = 16.dp)
                )
                Text(
                    text = country.name,
                    modifier = Modifier.padding(start = 8.dp),
                    style = Typography.textStyle14OnSurfaceBase(currentComposer)
                )
            }
            // Pushed to the right edge by SpaceBetween. It shows phoneCode when isDialCode is
            // true, otherwise the currency inside parentheses.
            Text(
                text = if (isDialCode) country.phoneCode else "(${country.currency})",
                modifier = Modifier.padding(end = 16.dp),
                style = Typography.textStyle14OnSurfaceBase(currentComposer)
            )
        }
        if (displayAll) {
            StaffUi.Divider(
                modifier = Modifier.padding(start = 16.dp)
            )
        }
    }
}

/**
 * Centres a string-resource message and a styled button labelled Retry on one padded row; the
 * button calls onRetry.
 */
@Composable
fun RetryErrorMessage(
    modifier: Modifier = Modifier,
    onRetry: () -> Unit
) {
    Row(
        modifier = modifier
            .padding(vertical = 10.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = CommonHelpers.getStringResource(R.string.device_information),
            style = Typography.textStyle14SurfaceMedium(currentComposer)
        )
        ParcelHelper.AnimatedSurfaceStyled(
            onButtonClicked = onRetry
        ) {
            Text(text = "Retry")
        }
    }
}

/**
 * Creates a primitive descriptor with the given serial name.
 * @throws IllegalArgumentException if [serialName] is blank or already names a built-in serializer.
 */
fun primitiveSerialDescriptor(serialName: String): PrimitiveSerialDescriptor {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // Rejects any name equal, ignoring case, to the capitalized simple name of a built-in
    // serializer key, with or without a kotlin. prefix. For a key class named Int, both "int" and
    // "kotlin.Int" throw.
    BUILTIN_SERIALIZERS.keys.forEach {
        // simpleName is null for anonymous classes, so the !! assumes every key class has a name.
        val name = it.simpleName!!
        val primitiveName = name.capitalize()
        if (serialName.equals("kotlin.$primitiveName", ignoreCase = true) || serialName.equals(primitiveName, ignoreCase = true)) {
            throw IllegalArgumentException(
                """
                The name of serial descriptor should uniquely identify associated serializer.
                For serial name $serialName there already exist ${primitiveName.capitalize()}Serializer.
                Please refer to SerialDescriptor documentation for additional information.
            """.trimIndent()
            )
        }
    }
    return PrimitiveSerialDescriptor(serialName, zi.e_2.j)
}

/**
 * Builds a class descriptor whose elements are declared in [builderAction].
 * @throws IllegalArgumentException if [serialName] is blank.
 */
fun buildClassSerialDescriptor(
    serialName: String,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // The builder action runs before construction, so the element count passed next covers every
    // element it declared.
    val sdBuilder = ClassSerialDescriptorBuilder(serialName).apply(builderAction)
    // The descriptor takes the builder itself as its element source; typeParameters is copied into
    // a new list.
    return SerialDescriptorImpl(
        serialName,
        StructureKind.CLASS,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}

/**
 * Builds a descriptor of the given [kind] whose elements are declared in [builderAction].
 * Class kinds have to use [buildClassSerialDescriptor] instead.
 */
fun buildSerialDescriptor(
    serialName: String,
    kind: SerialKind,
    vararg typeParameters: SerialDescriptor,
    builderAction: ClassSerialDescriptorBuilder.() -> Unit
): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    // CLASS is refused here because buildClassSerialDescriptor is the only factory that creates
    // that kind.
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    val sdBuilder = ClassSerialDescriptorBuilder(serialName).apply(builderAction)
    return SerialDescriptorImpl(
        serialName,
        kind,
        sdBuilder.elementNames.size,
        typeParameters.toList(),
        sdBuilder
    )
}

/**
 * Same as [buildSerialDescriptor], but without declaring any elements.
 */
fun createSerialDescriptor(serialName: String, kind: SerialKind, vararg typeParameters: SerialDescriptor): SerialDescriptorImpl {
    require(!serialName.isBlank()) { "Blank serial names are prohibited" }
    require(kind != StructureKind.CLASS) { "For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead" }
    // No builder action is applied, so the fresh builder declares no elements and the element
    // count is zero.
    val sdBuilder = ClassSerialDescriptorBuilder(serialName)
    return SerialDescriptorImpl(serialName, kind, sdBuilder.elementNames.size, typeParameters.toList(), sdBuilder)
}

/**
 * When both cameras "0" and "1" are listed, returns the id to use instead of the usual one
 * if the other camera already reports the requested lens facing; otherwise null.
 */
@Throws(CameraAccessExceptionCompat::class)
fun findFrontFacingCameraId(cameraManager: CameraManagerCompat, cameraIndex: Int?, rearCameraId: List<String>): String? {
    // A null index returns no override.
    if (cameraIndex == null) {
        return null
    }
    // Applies only when both ids "0" and "1" are listed; any other list returns null without
    // querying characteristics.
    if (rearCameraId.contains("0") && rearCameraId.contains("1")) {
        if (cameraIndex == 1) {
            // For index 1, "1" is returned only if camera "0" reports LENS_FACING 1, which Camera2
            // defines as LENS_FACING_BACK. The !! throws if that key is missing.
            if (cameraManager.getCameraCharacteristicsCompat("0").get(CameraCharacteristics.LENS_FACING)!! == 1) {
                return "1"
            }
        } else if (cameraIndex == 0 &&
            cameraManager.getCameraCharacteristicsCompat("1").get(CameraCharacteristics.LENS_FACING)!! == 0
        ) {
            // The mirror case: index 0 returns "0" when camera "1" reports 0, which Camera2
            // defines as LENS_FACING_FRONT.
            return "0"
        }
    }
    return null
}

/**
 * From API 30 on, isLightMode goes straight to setDecorFitsSystemWindows. True lets the system fit
 * content around the bars, and false lets content draw behind them. Older versions make the same
 * choice by clearing or setting three layout flags.
 */
fun setSystemBarsLightMode(window: Window, isLightMode: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        WindowCompat.setDecorFitsSystemWindows(window, isLightMode)
    } else {
        // Legacy fallback for Android < 11
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = if (isLightMode) {
            // The and-inv clears only the three layout flags and keeps every other visibility bit
            // as it was.
            window.decorView.systemUiVisibility and
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
        } else {
            // The or sets the same three flags and leaves the other bits unchanged.
            window.decorView.systemUiVisibility or
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }
}

/**
 * Frames a Bundle under field id i; a null bundle writes nothing.
 */
fun writeBundle(parcel: Parcel, i: Int, bundle: Bundle?) {
    if (bundle == null) {
        return
    }
    val b = beginObjectHeader(parcel, i)
    parcel.writeBundle(bundle)
    finishObjectHeader(parcel, b)
}

/**
 * Frames a strong binder reference under field id i; null writes nothing.
 */
fun writeBinder(parcel: Parcel, i: Int, iBinder: IBinder?) {
    if (iBinder == null) {
        return
    }
    val b = beginObjectHeader(parcel, i)
    parcel.writeStrongBinder(iBinder)
    finishObjectHeader(parcel, b)
}

/**
 * Frames the parcelable's own output under id i and passes i2 through as its write flags.
 */
fun writeParcelable(parcel: Parcel, i: Int, parcelable: Parcelable?, i2: Int) {
    if (parcelable == null) {
        return
    }
    val b = beginObjectHeader(parcel, i)
    parcelable.writeToParcel(parcel, i2)
    finishObjectHeader(parcel, b)
}

/**
 * Frames a string under id i; a null string writes nothing.
 */
fun writeString(parcel: Parcel, i: Int, str: String?) {
    if (str == null) {
        return
    }
    val b = beginObjectHeader(parcel, i)
    parcel.writeString(str)
    finishObjectHeader(parcel, b)
}

/**
 * Writes the element count first. Each element then writes 0 for null, or its byte length followed
 * by its bytes.
 */
fun writeParcelableArray(parcel: Parcel, i: Int, parcelableArr: Array<Parcelable?>?, i2: Int) {
    if (parcelableArr == null) {
        return
    }
    val b = beginObjectHeader(parcel, i)
    val length = parcelableArr.size
    parcel.writeInt(length)
    for (i in 0 until length) {
        val parcelable = parcelableArr[i]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            // Records where the marker int goes so that slot can be overwritten once the element's
            // size is known.
            val dataPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataPosition2 = parcel.dataPosition()
            parcelable.writeToParcel(parcel, i2)
            val dataPosition3 = parcel.dataPosition()
            // Steps back and overwrites the 1 just written with the element's byte length. An
            // element that writes 12 bytes therefore leaves 12 in that slot.
            parcel.setDataPosition(dataPosition)
            parcel.writeInt(dataPosition3 - dataPosition2)
            // Returns to the end of the element so the next one is appended after it.
            parcel.setDataPosition(dataPosition3)
        }
    }
    finishObjectHeader(parcel, b)
}

/**
 * Uses the same layout as writeParcelableArray, but every element is written with flags 0.
 */
fun writeParcelableList(parcel: Parcel, i: Int, list: List<Parcelable?>?) {
    if (list == null) {
        return
    }
    val b = beginObjectHeader(parcel, i)
    val size = list.size
    parcel.writeInt(size)
    for (i in 0 until size) {
        val parcelable = list[i]
        if (parcelable == null) {
            parcel.writeInt(0)
        } else {
            val dataPosition = parcel.dataPosition()
            parcel.writeInt(1)
            val dataPosition2 = parcel.dataPosition()
            parcelable.writeToParcel(parcel, 0)
            val dataPosition3 = parcel.dataPosition()
            parcel.setDataPosition(dataPosition)
            parcel.writeInt(dataPosition3 - dataPosition2)
            parcel.setDataPosition(dataPosition3)
        }
    }
    finishObjectHeader(parcel, b)
}

// Writes the field header with a placeholder length and returns where the payload starts
fun beginObjectHeader(parcel: Parcel, i: Int): Int {
    // The or keeps the low 16 bits of i and sets all upper 16 bits. The zero that follows is the
    // length slot to be back-filled.
    parcel.writeInt(-65536 or i)
    parcel.writeInt(0)
    // Returns the position just past the length slot; finishObjectHeader needs exactly this value.
    return parcel.dataPosition()
}

// Fills in the payload length left open by beginObjectHeader
fun finishObjectHeader(parcel: Parcel, i: Int) {
    val dataPosition = parcel.dataPosition()
    // Steps back one int, 4 bytes, to the length slot and stores the payload size there. A payload
    // starting at 8 and ending at 28 stores 20.
    parcel.setDataPosition(i - 4)
    parcel.writeInt(dataPosition - i)
    // Restores the end position so later writes append after the payload instead of overwriting
    // it.
    parcel.setDataPosition(dataPosition)
}

/**
 * Packs i into the low bits and i2 shifted into the upper 16 bits of one int, with no separate
 * length slot. For example, i = 2 and i2 = 4 give 2 or 262144 = 262146.
 */
fun writeHeader(parcel: Parcel, i: Int, i2: Int) {
    parcel.writeInt(i or (i2 shl 16))
}
