/*
 * Builds the TextView that a FastScrollerView shows for one group of text indicators, or, for any
 * other id, calls c() on the scroller. The id picks the branch. For id 0, invoke casts its
 * argument to a List and hands it to createTextView. That method inflates the view from the
 * scroller's context without attaching it, copies the scroller's text appearance, colour and
 * padding onto it, and fills it with the joined indicator texts.
 */
package app.fastscroll

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.TextView

import com.reddit.indicatorfastscroll.FastScrollerView

import kotlin.jvm.internal.Lambda

import zg.p_2

class IndicatorTextFactory(
    val scrollerView: FastScrollerView,
    val id: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The items must be TextItem values, because the ViewFilter.TEXT_TEXT_SELECTOR passed to p_2.Z
     * casts each item to TextItem to read its text.
     */
    fun createTextView(textIndicators: List<*>): TextView {
        val b1 = scrollerView
        val indicatorLayout = LayoutInflater.from(
            b1.context
        ).inflate(2131558465, b1, false) as TextView
        r5.a_2.U(
            indicatorLayout,
            b1.textAppearanceRes
        )

        val textColor: ColorStateList? = b1.textColor
        // When the scroller has no colour set, the colour from the inflated layout and the text
        // appearance is kept.
        if (textColor != null) {
            indicatorLayout.setTextColor(textColor)
        }
        // textPadding is truncated to an Int for the top and bottom padding, so 6.7 becomes 6 px,
        // but it is passed whole as the extra line spacing.
        indicatorLayout.setPadding(
            indicatorLayout.paddingLeft,
            b1.textPadding.toInt(),
            indicatorLayout.paddingRight,
            b1.textPadding.toInt()
        )
        indicatorLayout.setLineSpacing(
            b1.textPadding,
            indicatorLayout.getLineSpacingMultiplier()
        )
        // One indicator text per line
        indicatorLayout.setText(
            p_2.Z(
                textIndicators,
                "\n",
                null,
                null,
                ViewFilter.TEXT_TEXT_SELECTOR,
                30
            ))
        // The tag keeps the source list on the view.
        indicatorLayout.setTag(textIndicators)
        return indicatorLayout
    }

    override fun invoke(p0: Any?): Any? {
        when (this.id) {
            0 -> {
                return createTextView(p0 as List<*>)
            }

            else -> {
                scrollerView.c()
                return Unit
            }

        }
    }
}
