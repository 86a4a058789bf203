/*
 * Lays out a full-height screen with three stacked sections: a 50dp header showing either a
 * loading state or a count, a map area with an optional circular photo thumbnail over it, and a
 * bottom panel with a title, a description field and an action button. The composable keeps no
 * state of its own. Every value comes in as a parameter, and every user action goes back out
 * through a callback, so the caller owns the loading flag, the description text and photo
 * handling. The map is drawn by a Mapbox container fed by the MapHolder, or by an osmdroid
 * container fed by the MapView, depending on variant.
 */
package app.map2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.AppButton
import components.OsmMapContainer
import components.TitleDivider
import input.AppTextField
import mapbox.MapboxMapContainer
import mapstate.MapHolder
import org.osmdroid.views.MapView
import app.ui.theme.AppColors.headerBackground as HeaderBackground
import app.ui.theme.AppColors.fieldBackground as TextFieldBackground
import app.ui.theme.Typography.textStyle14SurfaceMedium
import app.ui.theme.Typography.textStyle18Primary
import app.ui.theme.Typography.titleTextStyle

/**
 * The function extends ColumnScope, but its body wraps everything in a new Column, so the weight
 * used below comes from that inner Column's scope.
 */
@Composable
fun ColumnScope.PhotoMapContent(
  isLoading: Boolean,
  count: Int,
  variant: MapVariant,
  source: MapHolder,
  latitude: Double,
  longitude: Double,
  points: List<*>,
  mapView: MapView,
  bitmap: Bitmap?,
  rotation: Float,
  context: Context,
  onPhotoSelected: (Bitmap) -> Unit,
  onPhotoDismissed: () -> Unit,
  title: String,
  description: String,
  onDescriptionChange: (String) -> Unit,
  detail: String,
  onClick: () -> Unit,
  onConfirm: () -> Unit,
  onDismiss: () -> Unit,
) {
  Column(modifier = Modifier.fillMaxSize()) {
    Box(
      modifier = Modifier.fillMaxWidth().height(50.dp).background(HeaderBackground, RectangleShape),
      contentAlignment = Alignment.Center,
    ) {
      // Loading takes priority over the count: when isLoading is true the loading string shows
      // whatever count holds; otherwise a count such as 3 is formatted into the count string, and
      // -1 falls back to a third string.
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A count of -1 means no count is available
        Text(
          text = if (isLoading) stringResource(2131951822)
          else if (count != -1) stringResource(2131952438).format(count) else
            stringResource(2131952890),
          textAlign = TextAlign.Center,
          style = textStyle18Primary(currentComposer),
        )
        // The spinner sits 5dp to the right of the header text and shows only while loading.
        if (isLoading) {
          CircularProgressIndicator(modifier = Modifier.padding(start = 5.dp).size(16.dp))
        }
      }
    }
    // weight(1f) gives the map box whatever height the header and bottom panel leave, so the map
    // shrinks instead of pushing the panel off screen.
    Box(modifier = Modifier.weight(1f)) {
      // Every variant other than MAPBOX uses osmdroid; the osmdroid branch ignores source, and the
      // Mapbox branch ignores mapView.
      when (variant) {
        MapVariant.MAPBOX -> MapboxMapContainer(
          modifier = Modifier.fillMaxWidth(),
          source = source,
          latitude = latitude, longitude = longitude, holder = points)
        else -> OsmMapContainer(
          modifier = Modifier.fillMaxWidth(),
          source = mapView,
          latitude = latitude, longitude = longitude, holder = points)
      }
      // Thumbnail of the photo, rotated to its orientation
      bitmap?.let {
        // The rotation is in degrees; at 90 a 400x300 bitmap becomes a new 300x400 bitmap, with
        // filtering on.
        val matrix = Matrix()
        matrix.postRotate(rotation)
        val rotatedBitmap = Bitmap.createBitmap(bitmap,
          0, 0, bitmap.width, bitmap.height, matrix, true)
        // The image is crop-scaled into a 60dp circle and aligned BottomEnd in the map box, so it
        // floats over the map inset by 16dp.
        Image(bitmap = rotatedBitmap.asImageBitmap(),
          contentDescription = null,
          modifier = Modifier.padding(16.dp)
            .size(60.dp)
            .clip(CircleShape)
            .align(Alignment.BottomEnd)
            .clickable {
              // The caller receives the original unrotated bitmap, not rotatedBitmap, and
              // selection is reported before dismissal.
              onPhotoSelected(bitmap)
              onPhotoDismissed()
            },
          contentScale = ContentScale.Crop)
      }
    }
    // The 64dp bottom padding keeps clear space below the panel.
    Column(
      modifier = Modifier.padding(bottom = 64.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp, top = 25.dp, end = 15.dp),
        textAlign = TextAlign.Center,
        style = titleTextStyle(currentComposer),
      )
      TitleDivider(modifier = Modifier.padding(top = 10.dp))
      Row(
        verticalAlignment = Alignment.CenterVertically,
      ) {
        Text(
          text = stringResource(2131952670),
          style = textStyle14SurfaceMedium(currentComposer),
        )
        // Tapping the info button calls onConfirm first, then onDismiss.
        Button(onClick = {
          onConfirm()
          onDismiss()
        }) {
          Icon(Icons.Default.Info, contentDescription = null)
        }
      }
      // The multi-line field has a fixed 87dp height and starts its text at the top-left.
      AppTextField(
        modifier = Modifier.fillMaxWidth().height(87.dp).padding(horizontal = 20.dp),
        hint = stringResource(2131952071),
        value = description,
        singleLine = false,
        contentAlignment = Alignment.TopStart,
        backgroundColor = TextFieldBackground,
        onValueChange = onDescriptionChange,
      )
      // The detail string is formatted into the button label, and onClick is passed through
      // unchanged.
      AppButton(
        text = stringResource(2131951915).format(detail),
        onClick = onClick,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 20.dp).height(46.dp).fillMaxWidth(),
      )
    }
  }
}
