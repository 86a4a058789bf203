/*
 * Renders a candidate's declaration form as a scrolling Compose screen with a yes/no radio group
 * per declaration question, an embedded TextView, two agreement checkboxes and a signature box.
 * The screen keeps no form state of its own. Every edit builds a copy of the passed
 * CandidateProfile and hands it to onProfileChange, so the caller must feed the updated profile
 * back in before the change shows. The signature comes from the signature bitmap when present, or
 * else is loaded through Coil from the profile's signature attachment URL. A successful load is
 * passed to onSignatureLoaded so the caller can supply it as signature afterwards.
 */
package app.candidate.declaration

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import app.attachment.SessionStore
import app.attachments2.ChatActionHandler as FieldListRenderer
import app.types.DeclarationQuestion
import app.types.DocumentType2
import app.ui.checkbox.AppCheckbox
import app.ui.dialog.UiHelpers
import app.ui.modifier.enabledState
import app.ui.radio.RadioButtonGroup
import app.ui.theme.AppColors
import app.ui.theme.Typography
import coil.compose.rememberAsyncImagePainter
import coil.imageLoader
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.core.domain.model.RadioButtonItem
import kotlinx.coroutines.launch
import org.koin.androidx.compose.get

/**
 * The enabled flag is used only through the enabledState modifier on each element. The profile and
 * signature are read-only inputs, and all changes leave through the three callbacks.
 */
@Composable
fun DeclarationContent(
    scrollState: ScrollState,
    profile: CandidateProfile,
    enabled: Boolean,
    signature: Bitmap?,
    onProfileChange: FieldListRenderer,
    onSignatureLoaded: FieldListRenderer,
    onSignatureClick: () -> Unit
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // SessionStore is resolved from Koin on each composition and passed to the image request
    // builder used for the stored signature URL.
    val sessionStore = get<SessionStore>()
    // Declaration questions keyed by their stored question value
    val qns = mapOf(
        DeclarationQuestion.EMPLOYMENT_TERMINATED_SUSPENDED.value to stringResource(2131952867),
        DeclarationQuestion.UNDER_CONTRACTUAL_BOND.value to stringResource(2131952864),
        DeclarationQuestion.CURRENTLY_ENGAGED_IN_ANY_BUSINESS.value to stringResource(2131952868),
        DeclarationQuestion.SUFFERING_FROM_ANY_DISABILITY.value to stringResource(2131952866),
        DeclarationQuestion.HAD_DEPENDENCY_ON_ALCOHOL_DRUGS.value to stringResource(2131952862),
        DeclarationQuestion.CURRENTLY_UNDERGOING_BANKRUPTCY.value to stringResource(2131952863),
        DeclarationQuestion.BEEN_DETAINED_CHARGED_CONVICTED.value to stringResource(2131952865),
    )
    val modifier = Modifier
        .fillMaxWidth()
        .enabledState(enabled)
    val signatureAttachment =
        profile.attachments.find { it.name.equals(DocumentType2.SIGNATURE.value, ignoreCase = true) }
    // With no signature attachment the URL falls back to an empty string. The request builder is
    // still created, but it is used only in the attachment branch of the signature box.
    val signatureUrl = signatureAttachment?.url ?: ""
    val imageRequest = UiHelpers.imageRequestBuilder(context, sessionStore, signatureUrl)
    // remember keeps one TextView instance across recompositions, and the AndroidView factory
    // below returns that same instance.
    val textView = remember { TextView(context) }

    Column(
        modifier = Modifier
            .background(AppColors.screenBackground)
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        Column(
            modifier = Modifier
                .background(AppColors.sectionBackground)
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            // mapOf keeps insertion order, so the questions render in the order they are listed
            // above.
            for (entry in qns) {
                // Matching ignores case. The index is -1 when the profile has no entry for this
                // question, and that value decides between replacing and appending when an option
                // is tapped.
                val qnIdx = profile.declaration.indexOfFirst { it.question.equals(entry.key, true) }
                val qn = profile.declaration.find { it.question.equals(entry.key, true) }
                val answer = qn?.answer
                val options = listOf(
                    RadioButtonItem(item = stringResource(2131953360)),
                    RadioButtonItem(item = stringResource(2131952649)),
                )
                // A true answer selects the first option and false selects the last. A null answer
                // yields a blank item that equals neither option. For example, a declaration with
                // answer false shows the second label as selected.
                val selection = answer?.let {
                    if (it) options.first() else options.last()
                } ?: RadioButtonItem(item = "")
                // The callback captures qnIdx from this composition, so it updates the entry that
                // was found when the group was drawn.
                RadioButtonGroup(
                    modifier = modifier,
                    title = entry.value,
                    isRequired = false,
                    textStyle = Typography.body(currentComposer),
                    options = options,
                    selectedOption = selection,
                    onOptionSelected = { item ->
                        val selectedAnswer = item.item == context.getString(2131953360)
                        val declarations = profile.declaration.toMutableList()
                        if (qnIdx >= 0) {
                            // copy changes only the answer and keeps the entry's other fields. For
                            // example, [A=true, B=false] with the second option tapped on A
                            // becomes [A=false, B=false].
                            declarations[qnIdx] = declarations[qnIdx].copy(answer = selectedAnswer)
                        } else {
                            // A new entry stores the map key as its question, so the next
                            // composition finds it through indexOfFirst and replaces it instead of
                            // appending again.
                            declarations.add(CandidateProfile.Declaration(question = entry.key, answer = selectedAnswer))
                        }
                        onProfileChange.invoke(profile.copy(declaration = declarations))
                    },
                )
                Spacer(Modifier.size(15.dp))
            }
        }
        Spacer(Modifier.size(10.dp))
        Column(
            modifier = Modifier
                .background(AppColors.sectionBackground)
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            // The update block runs on each update pass and sets the text colour to black on the
            // hosted TextView.
            AndroidView(
                factory = { textView },
                modifier = Modifier.enabledState(enabled),
                update = { view ->
                    view.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                },
            )
        }
        Spacer(Modifier.size(10.dp))
        Column(
            modifier = Modifier
                .background(AppColors.sectionBackground)
                .padding(horizontal = 20.dp, vertical = 10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // enabled is passed as the negation of checked. Once agreeToDeclarationAndTerms is
                // true, the checkbox is handed enabled = false.
                AppCheckbox(
                    modifier = Modifier.enabledState(enabled),
                    checked = profile.agreeToDeclarationAndTerms,
                    enabled = !profile.agreeToDeclarationAndTerms,
                    color = AppColors.primary,
                    onCheckedChange = { checked ->
                        onProfileChange.invoke(profile.copy(agreeToDeclarationAndTerms = checked))
                    },
                )
                Spacer(Modifier.size(5.dp))
                Text(
                    text = "I agree to the declaration and terms stated above.",
                    modifier = Modifier.enabledState(enabled),
                    style = Typography.body(currentComposer),
                )
            }
            Spacer(Modifier.size(10.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Follows the same rule as the first checkbox: once agreeToTermsAndConditions is
                // true, the checkbox receives enabled = false.
                AppCheckbox(
                    modifier = Modifier.enabledState(enabled),
                    checked = profile.agreeToTermsAndConditions,
                    enabled = !profile.agreeToTermsAndConditions,
                    color = AppColors.primary,
                    onCheckedChange = { checked ->
                        onProfileChange.invoke(profile.copy(agreeToTermsAndConditions = checked))
                    },
                )
                Spacer(Modifier.size(5.dp))
                // Only the middle span is coloured and underlined. The click handler sits on the
                // whole Text, so tapping any part of the sentence calls openTermsAndConditions.
                val termsText = buildAnnotatedString {
                    append("I agree to the ")
                    withStyle(SpanStyle(color = AppColors.primary, textDecoration = TextDecoration.Underline)) {
                        append("terms and conditions")
                    }
                    append(" of this site")
                }
                Text(
                    text = termsText,
                    modifier = Modifier
                        .enabledState(enabled)
                        .clickable { openTermsAndConditions(context) },
                    style = Typography.body(currentComposer),
                )
            }
        }
        Spacer(Modifier.size(15.dp))
        val title = stringResource(2131953065)
        Text(
            text = title,
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .enabledState(enabled),
            style = Typography.title(currentComposer),
        )
        Spacer(Modifier.size(15.dp))
        // The box has a fixed height of 90dp, and the whole box is clickable whichever of the
        // three branches fills it.
        Box(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .height(90.dp)
                .fillMaxWidth()
                .background(AppColors.sectionBackground)
                .clickable { onSignatureClick.invoke() }
        ) {
            // Branch order sets precedence. An in-memory bitmap wins over the stored attachment,
            // and the hint text shows only when neither exists.
            if (signature != null) {
                Image(
                    bitmap = signature.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .enabledState(enabled),
                )
            } else if (signatureAttachment != null) {
                // The painter's own load draws the image. onSuccess then starts a second, separate
                // request on the composition's coroutine scope.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageRequest.build(),
                        onSuccess = {
                            // Reload the stored signature as a bitmap and hand it to the caller
                            scope.launch {
                                // Only a BitmapDrawable result reaches onSignatureLoaded. Other
                                // drawable types and failed loads pass nothing back.
                                val result = context.imageLoader.execute(imageRequest.build())
                                (result.drawable as? BitmapDrawable)?.bitmap?.let { onSignatureLoaded.invoke(it) }
                            }
                        },
                    ),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .enabledState(enabled),
                    alignment = Alignment.Center,
                )
            } else {
                // The column fills the box height and centres the hint text vertically within it.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .enabledState(enabled),
                    verticalArrangement = Arrangement.Center,
                ) {
                    Text(
                        text = stringResource(2131951864),
                        modifier = Modifier.padding(start = 11.dp),
                        style = Typography.hint(currentComposer),
                    )
                }
            }
        }
        // Trailing space below the signature box at the end of the scroll content.
        Spacer(Modifier.size(20.dp))
    }
}
