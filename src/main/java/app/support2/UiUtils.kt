/*
 * Gathers UI helpers in the companion of an abstract class: Compose wrappers for a popup menu,
 * menu rows, a two-button confirm block and a map location picker page; extensions that build
 * ClassId values from strings and names; merging of camera state callbacks; key dispatch for
 * devices below API 28; and drawable-to-bitmap conversion. The key-dispatch path reads hidden
 * framework members through reflection, and the companion fields cache each lookup so it runs at
 * most once per process. trackKeyFallback keeps its state in a KeyEventTracker stored in a view
 * tag rather than in the companion.
 */
package app.support2

import com.lordazo.R

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraDevice
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.LinkedHashMap
import org.osmdroid.views.MapView
import buttons.AppButton
import camera.ComboStateCallback
import camera.NoOpStateCallback
import dividers.AppDivider
import keyevents.KeyEventComponent
import keyevents.KeyEventTracker
import keyevents.UnhandledKeyEvents
import locals.LocalKey
import location.MapLocationPickerContent
import app.map2.MapProvider
import maps.GoogleMapsView
import menu.MenuContent
import menu.MenuItemContent
import menu.MenuItemDefaults
import menu.MenuPositionProvider
import menu.menuTransformOrigin
import names.ClassId
import names.KnownNames
import names.SimpleName
import page.AppPage
import popup.MenuPopup
import popup.MenuPopupProperties

abstract class UiUtils
{

	// Left to subclasses; none of the companion helpers below call accepts or resolve.
	abstract fun accepts(dataItem: LocalKey): Boolean
	abstract fun resolve(dataItem: LocalKey): Any?

	companion object
	{
		// Set to true after the first lookup whether or not it succeeded, so a later null
		// onMenuKeyEventMethod means the lookup failed and is not retried. The method is looked up
		// on the class of the first action bar seen and is reused for every later one.
		var menuMethodResolved = false
		var onMenuKeyEventMethod: Method? = null
		// Same cache rule as the menu method: the lookup is tried once, and a null field after
		// that means Dialog has no mOnKeyListener.
		var onKeyListenerFieldResolved = false
		var onKeyListenerField: Field? = null

		@Composable
		fun ShowToggleContent(
			showContentOnInitialComposition: Boolean,
			toggleContentVisibility: () -> Unit,
			modifier: Modifier = Modifier,
			animDuration: Long = 0L,
			autoHeightAnim: ScrollState = rememberScrollState(),
			autoScaleFactor: MenuPopupProperties = MenuPopupProperties(14),
			content: @Composable ColumnScope.() -> Unit
		)
		{
			// Starts hidden so that on the first composition with a true flag, currentState is
			// false and targetState is true, and MenuContent can animate the opening.
			val visibleState = remember { MutableTransitionState(false) }
			// Reassigned on every recomposition, so the flag drives the transition; setting it to
			// false starts the closing animation instead of removing the popup at once.
			visibleState.targetState = showContentOnInitialComposition
			// the popup stays composed until the closing transition has finished
			if(visibleState.currentState || visibleState.targetState)
			{
				val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }
				val density = LocalDensity.current
				// Each time the provider places the menu, it stores the origin derived from the
				// parent and menu bounds in transformOriginState, which MenuContent reads for its
				// transition.
				val popupPositionProvider = MenuPositionProvider(animDuration, density) { parentBounds, menuBounds ->
					transformOriginState.value = menuTransformOrigin(parentBounds, menuBounds)
				}
				MenuPopup(popupPositionProvider, toggleContentVisibility, autoScaleFactor)
				{
					MenuContent(visibleState, transformOriginState, autoHeightAnim, modifier, content)
				}
			}
		}

		@Composable
		fun OptionRow(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true, contentPadding: PaddingValues = MenuItemDefaults.ContentPadding, content: @Composable RowScope.() -> Unit)
		{
			// Passes every argument through unchanged, so the defaults come from MenuItemDefaults.
			MenuItemContent(onClick, modifier, enabled, contentPadding, content)
		}

		@Composable
		fun ConfirmButtons(modifier: Modifier = Modifier, firstButtonLabel: String, secondButtonLabel: String, onFirstButtonClick: () -> Unit, onSecondButtonClick: () -> Unit)
		{
			// Draws a divider above two stacked full-width buttons, each 45 dp tall, with a 1 dp
			// divider between them.
			Column(modifier.fillMaxWidth())
			{
				AppDivider()
				Column(Modifier.fillMaxWidth())
				{
					AppButton(onFirstButtonClick, Modifier.height(45.dp).fillMaxWidth()) { Text(firstButtonLabel) }
					AppDivider(Modifier.height(1.dp).fillMaxWidth())
					AppButton(onSecondButtonClick, Modifier.height(45.dp).fillMaxWidth()) { Text(secondButtonLabel) }
				}
			}
		}


		@Composable
		fun MapLocationPicker(
			context: Context?,
			googleMapsView: GoogleMapsView,
			view: MapView?,
			mapProvider: MapProvider,
			latitude: Double,
			longitude: Double,
			locationName: String,
			mapStyles: List<*>? = null,
			googleMapsStyles: Bitmap?,
			mapRotation : Float= 270f,
			enabled: Boolean,
			errorRes: Int,
			buttonLabel: String,
			remarks: String,
			updateRemarks: (String) -> Unit,
			onButtonClick: () -> Unit,
			onMapClick: () -> Unit = remember { {} },
			togglePermissionRequestDialog: () -> Unit,
			onDismiss: ((Any?) -> Unit)?,
			onLoad: (() -> Unit)?
		)
		{
			// Fills the whole page and forwards every argument. The argument order differs from
			// this signature, so each position has to match MapLocationPickerContent's parameter
			// list.
			AppPage(Modifier.fillMaxSize())
			{
				MapLocationPickerContent(
					enabled, errorRes, mapProvider, googleMapsView,
					latitude, longitude, mapStyles, view,
					googleMapsStyles, mapRotation , context, onDismiss,
					onLoad, locationName, remarks, updateRemarks,
					buttonLabel, onButtonClick, onMapClick, togglePermissionRequestDialog
				)
			}
		}

		fun String.toClassIdInRootPackage() = ClassId(KnownNames.rootPackage, SimpleName.identifier(this))

		fun String.toClassIdInSecondaryPackage() = ClassId(KnownNames.secondaryPackage, SimpleName.identifier(this))

		// associate builds an insertion-ordered LinkedHashMap, which the cast relies on. Duplicate
		// values keep the last key, so {a=1, b=1} becomes {1=b}.
		@Suppress("UNCHECKED_CAST")
		fun <K, V> LinkedHashMap<K, V>.invertMap(): LinkedHashMap<V, K> = entries.associate { it.value to it.key } as LinkedHashMap<V, K>

		// Appends the suffix's short name and uses the suffix's package: a receiver "Foo" with
		// suffix short name "Bar" gives "FooBar" in that package.
		fun SimpleName.nestedClassIdOf(): ClassId = ClassId(KnownNames.suffixClassId.packageName, SimpleName.identifier(this.asString().plus(KnownNames.suffixClassId.shortName().asString())))
		fun String.classIdInThirdPackage() = ClassId(KnownNames.thirdPackage, SimpleName.identifier(this))

		// Prefixes "U" and always uses rootPackage, whatever package the receiver is in, so "Int"
		// gives "UInt".
		fun ClassId.unsignedClassId() = ClassId(KnownNames.rootPackage, SimpleName.identifier("U".plus(shortName().asString())))

		// An empty list gives a callback that does nothing, and a single entry is returned as is
		// without wrapping; only two or more entries are combined.
		fun combineStateCallbacks(stateCallbacks: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback = when
		{
			stateCallbacks.isEmpty() -> NoOpStateCallback()
			stateCallbacks.size == 1 -> stateCallbacks[0]
			else -> ComboStateCallback(stateCallbacks)
		}

		fun trackKeyFallback(view: View, event: KeyEvent): Boolean
		{
			// From API 28 this tracking is skipped entirely, and the caller gets false.
			if(Build.VERSION.SDK_INT >= 28) return false
			val state = view.getTag(R.id.view_tree_dispatcher_state) as KeyEventTracker?
				?: KeyEventTracker().also { view.setTag(R.id.view_tree_dispatcher_state, it) }
			val lastTrackedEvent = state.lastDispatchedEvent
			// The same KeyEvent instance seen again returns false, so one event reaching this view
			// twice is handled only once.
			if(lastTrackedEvent != null && lastTrackedEvent.get() === event) return false
			state.lastDispatchedEvent = WeakReference(event)
			if(state.capturedKeys == null) state.capturedKeys = SparseArray()
			val trackedEvents = state.capturedKeys!!
			var achievedView: WeakReference<View>? = null
			// An up event consumes the captured entry for its key code, so the view recorded for
			// that key receives events only until the key is released.
			if(event.action == KeyEvent.ACTION_UP)
			{
				val index = trackedEvents.indexOfKey(event.keyCode)
				if(index >= 0)
				{
					achievedView = trackedEvents.valueAt(index)
					trackedEvents.removeAt(index)
				}
			}
			// Down and repeat events read the entry without removing it.
			if(achievedView == null) achievedView = trackedEvents.get(event.keyCode)
			if(achievedView == null) return false
			val finalView = achievedView.get()
			// Returns true once a view was recorded for the key, even if that view has been
			// collected, is detached, or has no listener that handles the event.
			if(finalView != null && finalView.isAttachedToWindow)
			{
				val listeners = finalView.getTag(R.id.dispatch_unhandled_key_event_tag) as ArrayList<*>?
				if(listeners != null)
				{
					// The last listener added runs first; the first that handles the event stops the rest.
					for(i in listeners.size - 1 downTo 0)
					{
						if((listeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(finalView, event)) break
					}
				}
			}
			return true
		}

		fun dispatchKeyEventCompat(component: KeyEventComponent?, view: View?, callback: Window.Callback?, event: KeyEvent): Boolean
		{
			// A null component gives false through the final comparison. From API 28 the
			// component's own dispatch is used directly.
			return component?.let { if(Build.VERSION.SDK_INT >= 28) it.superDispatchKeyEvent(event) else{
				if(callback is Activity)
				{
					// Reports user interaction to the activity before any dispatch, as the
					// platform activity does.
					val window: Window = callback.apply { onUserInteraction() }.window
					if(window.hasFeature(Window.FEATURE_ACTION_BAR))
					{
						val actionBar = callback.actionBar
						if(event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null)
						{
							if(!menuMethodResolved)
							{
								try
								{
									onMenuKeyEventMethod = actionBar::class.java.getMethod(
										"onMenuKeyEvent",
										KeyEvent::class.java
									)
								}
								catch(_: NoSuchMethodException)
								{
								}
								menuMethodResolved = true
							}
							onMenuKeyEventMethod?.let {
								try
								{
									// A true result returns from dispatchKeyEventCompat itself,
									// skipping the window. A non-Boolean result or a reflection
									// error falls through to normal dispatch.
									if(it(actionBar, event) as? Boolean == true) return true
								}
								catch(_: IllegalAccessException)
								{
								}
								catch(_: InvocationTargetException)
								{
								}
							}
						}
					}
					// Each stage runs only if the previous one did not handle the event: the
					// window, then unhandled-key listeners on the decor view, then the activity's
					// own key callbacks.
					window.superDispatchKeyEvent(event) || UnhandledKeyEvents.dispatch(window.decorView, event) || event.dispatch(callback, window.decorView?.keyDispatcherState, callback)
				} else if(callback is Dialog)
				{
					if(!onKeyListenerFieldResolved)
					{
						try
						{
							// isAccessible is needed because the field is private; it is set once
							// together with the cached lookup.
							onKeyListenerField = Dialog::class.java.getDeclaredField("mOnKeyListener").apply { isAccessible = true }
						}
						catch(_: NoSuchFieldException)
						{
						}
						onKeyListenerFieldResolved = true
					}
					val onKeyListener: DialogInterface.OnKeyListener? = onKeyListenerField?.let {
						try
						{
						   it[callback] as DialogInterface.OnKeyListener?
						}
						catch(_: IllegalAccessException)
						{
							null
						}
					}
					// A listener returning true ends dispatch with true. A missing listener or a
					// false result sends the event down the same three-stage chain on the dialog's
					// window.
					if(onKeyListener?.onKey(callback, event.keyCode, event) != true)
						callback.window!!.let { dialogWindow ->
						dialogWindow.superDispatchKeyEvent(event) || UnhandledKeyEvents.dispatch(dialogWindow.decorView, event) || event.dispatch(callback, dialogWindow.decorView?.keyDispatcherState, callback)
					}
					else true
				} else if((view != null && UnhandledKeyEvents.dispatch(view, event)) || component.superDispatchKeyEvent(event))
				{
					true
				} else false
			} } == true
		}

		fun drawableToBitmap(drawable: Drawable): Bitmap
		{
			val intrinsicWidth = drawable.intrinsicWidth
			val intrinsicHeight = drawable.intrinsicHeight
			if(drawable is BitmapDrawable)
			{
				// The only input this method rejects explicitly; every other path returns a
				// bitmap.
				if(drawable.bitmap == null)
				{
					throw IllegalArgumentException("bitmap is null")
				}
				// When the sizes match, the drawable's own bitmap is returned, so changes to it
				// show in the drawable. Otherwise a filtered copy is made, for example a 100×100
				// bitmap with a 50×50 intrinsic size gives a new 50×50 bitmap.
				return if(intrinsicWidth == drawable.bitmap.width && intrinsicHeight == drawable.bitmap.height)
				{
					drawable.bitmap
				} else Bitmap.createScaledBitmap(drawable.bitmap, intrinsicWidth, intrinsicHeight, true)
			}
			// The caller's bounds are saved so they can be restored after drawing at intrinsic
			// size.
			val boundsOfOriginalDrawable = drawable.bounds
			val left = boundsOfOriginalDrawable.left
			val top = boundsOfOriginalDrawable.top
			val right = boundsOfOriginalDrawable.right
			val bottom = boundsOfOriginalDrawable.bottom
			// Bitmap.createBitmap rejects a non-positive width or height, so a drawable with no
			// intrinsic size, which reports -1, throws here.
			val outBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
			drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
			val canvas = Canvas(outBitmap)
			// Restores the original bounds right after drawing, so the drawable's layout is
			// unchanged when this method returns.
			drawable.apply { draw(canvas) }.setBounds(left, top, right, bottom)
			return outBitmap
		}
	}
}
