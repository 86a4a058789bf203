package app.personal

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.types.DocumentType2
import app.ui.theme.AppColors
import com.lordazo.R
import com.lordazo.features.core.domain.model.Attachment
import helpers.LoadingSpinner

/**
 * The profile screen's second page: the number of children, and the profile's documents, each a
 * row with its name (a tap shows it in the sheet), an upload and, once it holds a file, a removal.
 * A student's profile holds a student pass row and a married one a marriage certificate row, new
 * ones when it has none. Its JVM form is PersonalDetailsSection(boolean, ScrollState, boolean,
 * String, String, boolean, String, List, Function1, Function1, Function1, Function1, Composer,
 * int); PersonalDetailsKt (Java) calls it so.
 */
@JvmName("PersonalDetailsSection")
@Composable
fun PersonalDetailsSection(
    loading: Boolean,
    scroll: ScrollState,
    isThailand: Boolean,
    nationality: String?,
    maritalStatus: String,
    isStudent: Boolean,
    numberOfChildren: String,
    attachments: List<Attachment>,
    onChildrenChange: (Any?) -> Unit,
    onRemove: (Any?) -> Unit,
    onView: (Any?) -> Unit,
    onUpload: (Any?) -> Unit,
) {
    val expected = listOfNotNull(
        DocumentType2.STUDENT_ID.value.takeIf { isStudent },
        DocumentType2.MARRIAGE_CERTIFICATE.value.takeIf { maritalStatus.equals("Married", true) },
    ).filter { name -> attachments.none { it.name.equals(name, true) } }.map { Attachment(name = it, isCompulsory = true) }
    Column(Modifier.fillMaxSize().verticalScroll(scroll).padding(15.dp)) {
        if (loading) LoadingSpinner(null)
        OutlinedTextField(
            value = numberOfChildren,
            onValueChange = { text -> onChildrenChange(text.filter { it.isDigit() }) },
            label = { Text(stringResource(R.string.number_of_children)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            modifier = Modifier.fillMaxWidth(),
        )
        Text(stringResource(R.string.supporting_documents), Modifier.padding(top = 15.dp), color = AppColors.textPrimary, fontWeight = FontWeight.Medium)
        (attachments + expected).forEach { attachment ->
            Row(Modifier.fillMaxWidth().padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    attachment.name + if (attachment.isCompulsory) " *" else "",
                    Modifier.weight(1f).clickable { onView(attachment) },
                    color = if (attachment.isEmptyAttachment()) AppColors.textSecondary else AppColors.textPrimary,
                )
                TextButton(onClick = { onUpload(attachment) }) { Text(stringResource(R.string.upload_text)) }
                if (!attachment.isEmptyAttachment()) {
                    Icon(Icons.Filled.Close, null, Modifier.size(24.dp).clickable { onRemove(attachment) })
                }
            }
        }
    }
}
