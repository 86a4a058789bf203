/*
 * Renders one of two Compose UIs for the job category screen, picked by kind, which only the two
 * secondary constructors set because the primary constructor is private. The owner and payload
 * fields are untyped slots, and invoke casts them back according to kind. Kind 0 puts the category
 * list inside the app scaffold. Any other kind draws a one-line header with an optional arrow. The
 * header never changes expanded itself: it reports the requested value through onClick, and the
 * caller must build a new instance with the new value.
 */
package app.ui.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.onboarding.presentation.selectjobcategory.SelectJobCategoryFragment
import scaffold.AppScaffold
import app.radar.scaledFontSize as scaledSp
import app.ui.theme.Typography.fontRegular as AppFontFamily
import app.ui.theme.AppColors.primaryColor as PrimaryColor

// kind 0 is the screen scaffold, kind 1 the clickable dropdown header.
class JobCategoryContent2 private constructor(
    val kind: Int,
    val owner: Any,
    val payload: Any,
    val expanded: Boolean,
    val title: String?,
    val showIcon: Boolean
) {
    /**
     * Header form: fixes kind to 1 and stores the modifier in owner and the click callback in
     * payload, which the non-zero branch of invoke casts back.
     */
    constructor(
        modifier: Modifier,
        onClick: (Boolean) -> Unit,
        expanded: Boolean,
        title: String,
        showIcon: Boolean
    ) : this(1, modifier, onClick, expanded, title, showIcon)

    /**
     * Screen form: fixes kind to 0 and stores the fragment in owner and the items in payload.
     * Unlike the header form, title may be null here.
     */
    constructor(
        fragment: SelectJobCategoryFragment,
        title: String?,
        items: List<JobCategory>,
        expanded: Boolean,
        showIcon: Boolean
    ) : this(0, fragment, items, expanded, title, showIcon)

    /**
     * Must be called from composition. Each recomposition re-runs the cast for the current kind.
     */
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val fragment = owner as SelectJobCategoryFragment
                // Unchecked cast. It holds because kind 0 comes only from the fragment
                // constructor, which puts a List<JobCategory> in payload.
                val items = payload as List<JobCategory>
                val scaffoldState = rememberScaffoldState()
                // The scaffold title is read from the fragment's resources. The title field is
                // separate and goes to JobCategoryListLambda in the content block, together with
                // items, expanded and showIcon.
                val screenTitle = fragment.getString(2131953008)
                // The top bar shows only the title, with no back button.
                AppScaffold(
                    scaffoldState = scaffoldState,
                    title = screenTitle,
                    onNavigationClick = {},
                    showBackButton = false,
                    content = {
                        JobCategoryListLambda(fragment, title, items, expanded, showIcon)(currentComposer, 0)
                    }
                )
            }

            else -> {
                // Both casts match what the header constructor stores, since every kind other than
                // 0 comes from it.
                val modifier = owner as Modifier
                val onClick = payload as (Boolean) -> Unit
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Built on each recomposition. The 16.sp size passes through scaledSp before
                    // use.
                    val style = TextStyle(
                        color = PrimaryColor,
                        fontSize = scaledSp(16.sp),
                        fontFamily = AppFontFamily
                    )
                    // Only the text is clickable, not the icon. With indication null there is no
                    // visual press feedback. A tap passes the inverse of the current state, so
                    // expanded=false calls onClick(true). A null title shows as empty text, and a
                    // long title is cut to one line with an ellipsis.
                    Text(
                        text = title.orEmpty(),
                        modifier = modifier.clickable(
                            interactionSource = MutableInteractionSource(),
                            indication = null
                        ) { onClick(!expanded) },
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 1,
                        style = style
                    )
                    if (showIcon) {
                        // Shows an up arrow while expanded and a down arrow otherwise. The -14dp x
                        // offset pulls it left toward the text. A null contentDescription leaves
                        // it out of accessibility labelling.
                        Icon(
                            imageVector = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                            contentDescription = null,
                            modifier = Modifier.size(25.dp).offset((-14).dp, 2.dp),
                            tint = PrimaryColor
                        )
                    }
                }
            }
        }
    }
}
