/*
 * Compose UI for a dashed attachment tile and a camera capture screen, a timesheet wrapper, and
 * small helpers for Bundles, streams and longs. In CameraPreviewDialog, one capture lambda is
 * shared by the CameraListener callback and the shutter button. Each of them first sets
 * showLocationRequestDialog and then captures. Setting that state recomposes the screen, and the
 * AndroidView update block then passes the new flag to bindCameraPreview. bundleOf maps values to
 * Bundle setters by their runtime type, readIntVector reads a count-prefixed list of ints, and
 * toUnitDouble rebuilds a Long as a Double from its high and low bits.
 */
package app.ui4

import com.lordazo.R

import D.X
import V.d_2
import W.k_2
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import app.camera.CameraListener
import app.components.ActionButton
import app.fileviewer.FileViewerViewModel
import app.prefs.SharedPrefsUtil
import app.screens.TimesheetScreen
import app.ui.theme.AppColors.iconTint as AttachmentIconTint
import app.ui.theme.black as CameraBackground
import app.ui.theme.AppColors.primary as CameraBannerBackground
import app.ui.theme.AppColors.surface as ShutterBackground
import app.ui.theme.AppColors.border as ShutterBorder
import app.ui.theme.Typography.attachmentTextStyle
import app.ui.theme.Typography.bannerTextStyle
import app.timesheet.TimesheetViewModel
import com.google.common.util.concurrent.ListenableFuture
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.util.concurrent.Executor
import app.navigation2.H_2
import androidx.compose.material.ScaffoldState

/**
 * A clickable 36dp tile showing a file icon and the attachment name inside a dashed outline.
 * Despite its name, the icon parameter is the Row's horizontal arrangement, and it centres the
 * content by default.
 */
@Composable
fun AttachmentItem(
  modifier: Modifier = Modifier,
  attachmentName: String,
  icon: Arrangement.Horizontal = Arrangement.Center,
  onClick: () -> Unit,
) {

  // The dash pattern draws 15 px, then leaves a 10 px gap, and repeats; phase 0 starts with a
  // dash.
  val dashedPattern = floatArrayOf(15f, 10f)
  // The width is 4 raw pixels, not dp, so the line gets thinner on higher-density screens.
  val dashedStroke = Stroke(width = 4f, pathEffect = PathEffect.dashPathEffect(dashedPattern, 0f))

  Box(
      modifier =
          modifier
              .clip(RoundedCornerShape(5))
              .height(36.dp)
              .background(Color.Transparent)
              .clickable { onClick() },
  ) {
    // Dashed outline drawn behind the content
    Canvas(modifier = Modifier.fillMaxSize()) {
      // No topLeft or size is given, so the dashed outline spans the whole Canvas, which fills the
      // Box.
      drawRoundRect(color = Color.Gray, style = dashedStroke)
    }

    Row(
      modifier = Modifier.fillMaxSize(),
      horizontalArrangement = icon,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Icon(
        painter = painterResource(id = R.drawable.ic_file_black),
        contentDescription = null,
        modifier = Modifier.padding(start = 10.dp).size(21.dp),
        tint = AttachmentIconTint,
      )
      Text(
        text = attachmentName,
        modifier = Modifier.padding(start = 7.dp),
        style = attachmentTextStyle(currentComposer),
      )
    }
  }
}

/**
 * Shows the live camera preview, or a taken selfie, above a bottom bar holding the shutter and the
 * preview button. The preview appears only when isCameraSizePortrait is true; otherwise the screen
 * shows a warning and a back button.
 */
@Composable
fun CameraPreviewDialog(
  context: Context,
  lifecycleOwner: LifecycleOwner,
  cameraProviderFuture: ListenableFuture<d_2>,
  cameraProvider: d_2,
  executor: Executor,
  previewView: k_2,
  previewUseCase: X,
  rotation: Int = 0,
  previewPhoto: Bitmap?,
  isCameraSizePortrait: Boolean,
  background: String = stringResource(id = R.string.background),
  noCameraWarning: String = stringResource(id = R.string.noCameraWarning),
  backFromPreview: String = stringResource(id = R.string.backFromPreview),
  showClose: Boolean,
  isSelfieUpload: Boolean = false,
  captureOnClick: Boolean = false,
  performAction: (Bitmap) -> Unit,
  togglePermissionRequestDialog: () -> Unit,
  navigateToPreviousScreen: () -> Unit = {},
  loadPreviewPhoto: () -> Unit,
  takePhoto: () -> Unit = {},
) {
  // Screen dimensions in dp are used to place the shutter button and the back button.
  val screenHeightDp = LocalConfiguration.current.screenHeightDp.toFloat()
  val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
  // Both the listener callback and the shutter button call this same lambda, so they capture with
  // identical arguments.
  val capture: () -> Unit = {
    capturePhoto(cameraProvider, previewUseCase, context, executor, togglePermissionRequestDialog, performAction)
  }
  // This flag is remembered, so it survives recomposition; setting it to true makes the
  // AndroidView update block run again and pass true to bindCameraPreview.
  var showLocationRequestDialog by remember { mutableStateOf(false) }
  // The listener is optional; the screen keeps working without it
  val cameraListener = try {
    CameraListener(context) {
      showLocationRequestDialog = true
      capture()
    }
  } catch (e: Exception) {
    null
  }

  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopCenter,
  ) {
    Column(
      modifier = Modifier.background(CameraBackground)
    ) {

      Box(modifier = Modifier.weight(1f)) {
        // When this is false, the weighted Box holds only the overlay column below, with no camera
        // view.
        if (isCameraSizePortrait) {
          // A selfie that has already been taken replaces the live preview and is cropped to fill
          // the area.
          if (isSelfieUpload && previewPhoto != null) {
            Image(
              bitmap = previewPhoto.asImageBitmap(),
              contentDescription = null,
              modifier = Modifier.fillMaxSize(),
              contentScale = ContentScale.Crop,
            )
          } else {
            // The factory hands back the existing previewView. The update block runs after the
            // view is created and again whenever state read inside it changes, so the preview can
            // be bound more than once.
            AndroidView(
              { previewView },
              modifier = Modifier.
              fillMaxSize(),
              update = {
                bindCameraPreview(
                  cameraProviderFuture,
                  executor,
                  rotation,
                  cameraProvider,
                  lifecycleOwner,
                  previewUseCase,
                  previewView,
                  cameraListener,
                  showLocationRequestDialog,
                )
              },
            )
          }
        }

        Column(
          modifier = Modifier.fillMaxSize(),
          verticalArrangement = Arrangement.SpaceBetween,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          // A zero-size spacer keeps two children in the column, so SpaceBetween still pushes the
          // back button to the bottom in selfie mode.
          if (isSelfieUpload) {
            Spacer(modifier = Modifier.size(0.dp))
          } else {
            Box(
              modifier = Modifier
                .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                .height(45.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(5))
                .shadow(8.dp)
                .background(CameraBannerBackground),
              contentAlignment = Alignment.Center,
            ) {
              // This banner is composed only in non-selfie mode; its text depends on whether the
              // preview can be shown.
              Text(
                text = if (isCameraSizePortrait) background else noCameraWarning,
                style = bannerTextStyle(currentComposer),
              )
            }
          }
          if (!isCameraSizePortrait) {
            // The bottom padding is one third of the screen height; on a 720dp-tall screen that is
            // 240dp.
            ActionButton(
              text = backFromPreview,
              onClick = togglePermissionRequestDialog,
              modifier = Modifier.padding(bottom = (screenHeightDp / 3).dp),
            )
          }
        }
      }

      Row(
        modifier = Modifier.height(85.dp).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // This condition reduces to !isSelfieUpload || previewPhoto == null, so the shutter is
        // hidden only once a selfie photo exists.
        if ((isSelfieUpload && previewPhoto == null) || isSelfieUpload.not()) {
          // takePhoto runs on every press; the shared capture path runs only when captureOnClick
          // is true.
          Button(
            onClick = {
              takePhoto()
              if (captureOnClick) {
                showLocationRequestDialog = true
                capture()
              }
            },
            modifier = Modifier.padding(start = (screenWidthDp / 2 - 30).dp).size(60.dp),
            enabled = true,
            shape = CircleShape,
            border = BorderStroke(5.dp, ShutterBorder),
            colors = ButtonDefaults.buttonColors(backgroundColor = ShutterBackground),
            contentPadding = PaddingValues(7.dp),
          ) {}
        }

        // The spacer takes the remaining width, pushing the preview button to the right end.
        Spacer(modifier = Modifier.weight(1f))

        AnimatedVisibility(visible = showClose) {
          PreviewPhotoButton(onClick = loadPreviewPhoto, isSelfieUpload = isSelfieUpload)
        }
      }
    }

    // These overlays are drawn over the Column at the top centre. Their conditions use opposite
    // values of isSelfieUpload, so at most one is visible at a time.
    AnimatedVisibility(visible = isSelfieUpload && showClose) {
      BackButton(onClick = navigateToPreviousScreen)
    }
    AnimatedVisibility(visible = !isSelfieUpload && showClose) {
      PhotoPreview(rotation = rotation, previewPhoto = previewPhoto)
    }
  }
}

/**
 * Forwards the selected timesheet and an admin flag to TimesheetScreen. openFileCenter runs only
 * when that screen invokes the callback, not during composition.
 */
@Composable
fun TimesheetContent(
  context: Context,
  navController: ScaffoldState,
  sharedPrefs: SharedPrefsUtil,
  timesheetVM: TimesheetViewModel,
  fileViewerVM: FileViewerViewModel,
  isSiteAdmin: H_2,
  isCompanyAdmin: H_2,
) {
  TimesheetScreen(
    context,
    sharedPrefs,
    navController,
    timesheetVM.selectedTimesheet,
    { openFileCenter(fileViewerVM, isSiteAdmin) },
    isCompanyAdmin,
  )
}

/** Returns a new [Bundle] with the given elements. */
public fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle {
  // The Bundle is pre-sized to the number of pairs.
  val bundle = Bundle(pairs.size)

  for ((key, value) in pairs) {
    // The first matching branch wins, so order matters. A String is stored with putCharSequence
    // because it is a CharSequence. A Bundle matches the Bundle branch before Parcelable.
    when (value) {
      // A null value is still stored, so the key exists and reads back as null.
      null -> bundle.putString(key, null) // Any nullable type will suffice.

      // Scalars
      is Boolean -> bundle.putBoolean(key, value)
      is Byte -> bundle.putByte(key, value)
      is Char -> bundle.putChar(key, value)
      is Double -> bundle.putDouble(key, value)
      is Float -> bundle.putFloat(key, value)
      is Int -> bundle.putInt(key, value)
      is Long -> bundle.putLong(key, value)
      is Short -> bundle.putShort(key, value)

      // References
      is Bundle -> bundle.putBundle(key, value)
      is CharSequence -> bundle.putCharSequence(key, value)
      is Parcelable -> bundle.putParcelable(key, value)

      // Scalar arrays
      is BooleanArray -> bundle.putBooleanArray(key, value)
      is ByteArray -> bundle.putByteArray(key, value)
      is CharArray -> bundle.putCharArray(key, value)
      is DoubleArray -> bundle.putDoubleArray(key, value)
      is FloatArray -> bundle.putFloatArray(key, value)
      is IntArray -> bundle.putIntArray(key, value)
      is LongArray -> bundle.putLongArray(key, value)
      is ShortArray -> bundle.putShortArray(key, value)

      // Reference arrays
      is Array<*> -> {
        // Array classes always have a component type, so the non-null assertion holds for any
        // Array<*>.
        val componentType = value::class.java.componentType!!
        @Suppress("UNCHECKED_CAST") // Checked by reflection.
        when {
          // The checks use the declared element type, not the elements. An Array<String> skips
          // Parcelable and reaches putStringArray. An Array<Any> matches none of the checks and
          // throws.
          Parcelable::class.java.isAssignableFrom(componentType) -> {
            bundle.putParcelableArray(key, value as Array<Parcelable>)
          }
          String::class.java.isAssignableFrom(componentType) -> {
            bundle.putStringArray(key, value as Array<String>)
          }
          CharSequence::class.java.isAssignableFrom(componentType) -> {
            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
          }
          // For example, an Array<Int> has component Integer, which is Serializable, so the whole
          // array is stored as one Serializable value.
          Serializable::class.java.isAssignableFrom(componentType) -> {
            bundle.putSerializable(key, value as Serializable)
          }
          else -> {
            val valueType = componentType.canonicalName
            throw IllegalArgumentException(
              "Illegal value array type $valueType for key \"$key\"",
            )
          }
        }
      }

      // Last resort. Also we must check this after Array<*> as all arrays are serializable.
      is Serializable -> bundle.putSerializable(key, value)

      else -> {
        // These types are reached only when no earlier branch matched, including Serializable.
        when {
          value is IBinder -> {
            bundle.putBinder(key, value)
          }
          value is Size -> {
            bundle.putSize(key, value)
          }
          value is SizeF -> {
            bundle.putSizeF(key, value)
          }
          else -> {
            // Any other type is rejected, and the message names its class and the key.
            val valueType = value::class.java.canonicalName
            throw IllegalArgumentException("Illegal value type $valueType for key \"$key\"")
          }
        }
      }
    }
  }

  return bundle
}

/**
 * DataInputStream reads big-endian values: first a 4-byte count, then that many 4-byte ints, which
 * are passed to vh.a_2 as varargs. A count of zero or less gives an empty range, so no ints are
 * read. A stream that ends early throws EOFException. The wrapper is not closed, so the receiver
 * stream stays open.
 */
@Throws(IOException::class)
public fun InputStream.readIntVector(): vh.a_2 {
  val input = DataInputStream(/* in = */ this)
  val size = input.readInt()
  return vh.a_2(
    *(1..size).map {
      input.readInt()
    }.toIntArray()
  )
}

/**
 * The value is read as an unsigned 64-bit number. The top 53 bits become an exact Double, are
 * scaled by 2048, and the low 11 bits are added. For example, 4097 gives 2 from the shift, then 2
 * × 2048 + 1 = 4097.0. For -1, the shift yields 2^53−1, so the result is about 1.8e19, not -1.0.
 */
public fun Long.toUnitDouble(): Double {
  val i = (this ushr 11).toDouble()
  return (i * 2048) + (this and 0x7ffL)
}
