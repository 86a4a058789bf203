package app.ui.util

import android.content.Context
import android.text.format.DateFormat
import org.koin.core.context.GlobalContext

/**
 * The time pattern of the phone's own setting: "HH:mm" when it shows 24-hour time, "hh:mm a"
 * otherwise (the app's context from Koin).
 */
fun deviceTimePattern(): String =
    if (DateFormat.is24HourFormat(GlobalContext.get().get<Context>())) "HH:mm" else "hh:mm a"
