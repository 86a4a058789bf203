@file:JvmMultifileClass
@file:JvmName("WalletComposeKt")

package app.wallet.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/**
 * The shared message dialog ([AlertDialog]) as compiled-form callers call it: its parameters, the
 * composer, two change masks and the defaults mask, handed on through WalletCalls.
 */
fun MessageDialog(
    onDismiss: Function0<*>?, title: String?, message: String, style: Int, showIcon: Boolean, icon: Painter,
    positiveButtonLabel: String, subtitle: String?, hint: String?, dismissible: Boolean, expanded: Boolean, enabled: Boolean,
    onConfirm: Function0<*>, onCancel: Function0<*>?, onNeutral: Function0<*>?, composer: Composer, changed: Int, changed1: Int,
    defaults: Int,
) = WalletCalls.AlertDialog(onDismiss, title, message, style, showIcon, icon, positiveButtonLabel, subtitle, hint, dismissible,
    expanded, enabled, onConfirm, onCancel, onNeutral, composer, changed, changed1, defaults)
