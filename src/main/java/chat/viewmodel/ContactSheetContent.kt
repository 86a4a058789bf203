/*
 * Column-scoped content of the contact bottom sheet, chosen by the shared visibility flag. When
 * the flag is true it shows an options sheet with three attachment-pick callbacks; otherwise it
 * lays out the selected contact's actions. The contact branch builds an outer full-width column
 * holding an inner rounded column of tappable text rows, with a card below it. LoadContactTask and
 * ShowSheetTask write the flag and the contact before opening the sheet, and this content only
 * reads them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package chat.viewmodel

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import chat.viewmodel.sheetColumnPolicy as columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetState
import chat.viewmodel.sheetText as Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import chat.viewmodel.sheetMaterializeModifier as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.callbacks.FieldChangeHandler
import app.ui.theme.AppColors
import app.ui.theme.Typography as AppTypography
import cards.SheetCard
import com.lordazo.features.chat.domain.model.ChatContact
import contacts.ContactSheetClick
import divider.SheetDivider
import kotlinx.coroutines.CoroutineScope
import options.OptionsSheet
import resources.stringResource
import sheet.SheetStateAction

internal class ContactSheetContent(
    val actions: FieldChangeHandler,
    val contactState: MutableState<ChatContact.Detail?>,
    val visibleState: MutableState<Boolean>,
    val canManage: Boolean,
    val scope: CoroutineScope,
    val sheetState: ModalBottomSheetState,
    val contactRepo: ChatCallbacks,
    val dialogState: ChatRoomViewState,
    val onClose: Function0<Unit>,
    val context: Context,
    val adminState: MutableState<Boolean>,
    val busyState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val successState: MutableState<Boolean>,
    val refreshState: MutableState<Boolean>,
    val selectedState: MutableState<Boolean>,
    val pendingState: MutableState<Boolean>,
    val confirmState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    private companion object {
        private const val MASK = 0x51
        private const val MASK_INIT = 16
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: ColumnScope,
        
        p2: Composer,
        
        p3: Int,
    ) {
        
        // Same skip rule as the list item: with change flags masked to 16 and a composer that can
        // skip, the whole body is bypassed through skipToGroupEnd.
        if ((p3 and MASK) != MASK_INIT || !p2.skipping) {
            
            if (visibleState.value) {
                // Each branch opens its own replace group with a distinct key, so flipping the
                // flag replaces the previous branch's slots instead of reusing them.
                p2.startReplaceGroup(-1380395355)

                // The three option callbacks are remembered and recreated only when the handler changes
                p2.startReplaceGroup(-598715783)
                // changed() compares actions with the value stored in the slot and records it, so
                // a new handler instance rebuilds this callback; the Empty check covers first
                // composition.
                val firstChanged = p2.changed(actions)
                var firstAction = p2.rememberedValue()
                if (firstChanged || firstAction === Composer.Empty) {
                    // The index given here matches this callback's position among the three
                    // OptionsSheet arguments: 0 first, 1 second, 2 third.
                    firstAction = PickAttachmentAction(actions, 0)
                    p2.updateRememberedValue(firstAction)
                }
                p2.endReplaceGroup()

                p2.startReplaceGroup(-598712585)
                val secondChanged = p2.changed(actions)
                var secondAction = p2.rememberedValue()
                if (secondChanged || secondAction === Composer.Empty) {
                    secondAction = PickAttachmentAction(actions, 1)
                    p2.updateRememberedValue(secondAction)
                }
                p2.endReplaceGroup()

                p2.startReplaceGroup(-598709416)
                val thirdChanged = p2.changed(actions)
                var thirdAction = p2.rememberedValue()
                if (thirdChanged || thirdAction === Composer.Empty) {
                    thirdAction = PickAttachmentAction(actions, 2)
                    p2.updateRememberedValue(thirdAction)
                }
                p2.endReplaceGroup()

                OptionsSheet(firstAction as () -> Unit, secondAction as () -> Unit, thirdAction as () -> Unit, p2, 0)
                p2.endReplaceGroup()
                
            } else {
                p2.startReplaceGroup(-1379783260)
                
                val contact = contactState.value
                
                // Takes the text before the first space of the contact name, e.g. "Blue Team"
                // gives "Blue"; with no contact selected it stays null and the titles are
                // formatted with a null argument.
                val first = contact?.chatContactName?.split(" ")?.first()

                val modifier = Modifier
                val outerModifier = modifier.fillMaxWidth(1.0f)
                val arrangement = Arrangement.Top
                val alignment = Alignment.Start

                // Outer column node
                val outerPolicy = columnMeasurePolicy(arrangement, alignment, p2, 0)
                val outerKeyHash = p2.compoundKeyHash
                val outerLocals = p2.currentCompositionLocalMap
                val outerMaterialized = p2.materializeModifier(outerModifier)
                val factory = ComposeUiNode.Constructor
                // A new outer node is created only while inserting, otherwise the existing one is
                // reused; it stays open until the last endNode so the inner column and the card
                // become its children.
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // Updater.set writes measure policy, locals and modifier into the node only on
                // insert or when the value differs from the stored one; the key hash gets the same
                // check by hand below.
                Updater<ComposeUiNode>(p2).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(p2).set(outerLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (p2.inserting || p2.rememberedValue() != outerKeyHash) {
                    p2.updateRememberedValue(outerKeyHash)
                    p2.apply(outerKeyHash, setKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(p2).set(outerMaterialized, setModifier)

                // Inner rounded column holding the contact options
                val cornerSize = 10.dp
                // The 10 dp size both insets the inner column on every side and rounds its
                // corners; clipping before background keeps the fill inside the rounded shape.
                val innerModifier = modifier.fillMaxWidth(1.0f)
                    .padding(cornerSize)
                    .clip(RoundedCornerShape(cornerSize))
                    .background(AppColors.sheetBackground, RectangleShape)
                val innerPolicy = columnMeasurePolicy(arrangement, alignment, p2, 0)
                val innerKeyHash = p2.compoundKeyHash
                val innerLocals = p2.currentCompositionLocalMap
                val innerMaterialized = p2.materializeModifier(innerModifier)
                p2.startReusableNode()
                if (p2.inserting) {
                    p2.createNode(factory)
                } else {
                    p2.useNode()
                }
                Updater<ComposeUiNode>(p2).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(p2).set(innerLocals, setLocals)
                if (p2.inserting || p2.rememberedValue() != innerKeyHash) {
                    p2.updateRememberedValue(innerKeyHash)
                    p2.apply(innerKeyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(p2).set(innerMaterialized, setModifier)

                // The title text comes from a format resource filled with the first name; tapping
                // it runs ContactSheetClick with the sheet state and the contact state.
                val title = String.format(stringResource(p2, 2131952553), first)
                val titleStyle = AppTypography.bodyStyle(p2)
                val titleModifier = modifier
                    .clickable(onClick = ContactSheetClick(scope, sheetState, contactRepo, contactState, 20))
                    .fillMaxWidth(1.0f)
                val textPadding = 15.dp
                // clickable comes before padding in the chain, so the 15 dp padded area around the
                // centred text is also tappable.
                Text(title, titleModifier.padding(textPadding), 0L, 0L, 0L, null, TextAlign.Center, 0L, 0, false,
                    0, 0, null, titleStyle, p2, 0, 0, 65020)

                // A separate replace group brackets the optional management rows, so whether they
                // appear does not shift the slots of the card composed after them.
                p2.startReplaceGroup(-286464022)
                if (canManage) {
                    SheetDivider(null, 0.0f, 0L, p2, 0, 7)
                    val detail = contactState.value
                    // The format resource depends on whether the stored contact is marked admin; a
                    // null contact takes the non-admin text.
                    val adminText = String.format(
                        stringResource(p2, if (detail != null && detail.isAdmin) 2131952922 else 2131951660),
                        first,
                    )
                    val adminStyle = AppTypography.bodyStyle(p2)
                    // Both management rows build ContactOptionClick with the same arguments except
                    // the final index: 0 for this row, 1 for the next.
                    Text(adminText,
                        modifier.clickable(onClick = ContactOptionClick(scope, sheetState, dialogState, onClose, context,
                            adminState, busyState, errorState, successState, refreshState, contactState, contactRepo,
                            canManage, selectedState, pendingState, confirmState, 0)).fillMaxWidth(1.0f).padding(textPadding),
                        0L, 0L, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, adminStyle, p2, 0, 0, 65020)
                    SheetDivider(null, 0.0f, 0L, p2, 0, 7)
                    val secondText = String.format(stringResource(p2, 2131952923), first)
                    val secondStyle = AppTypography.bodyStyle(p2)
                    Text(secondText,
                        modifier.clickable(onClick = ContactOptionClick(scope, sheetState, dialogState, onClose, context,
                            adminState, busyState, errorState, successState, refreshState, contactState, contactRepo,
                            canManage, selectedState, pendingState, confirmState, 1)).fillMaxWidth(1.0f).padding(textPadding),
                        0L, 0L, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null, secondStyle, p2, 0, 0, 65020)
                }
                p2.endReplaceGroup()
                // Closes the inner column so the card that follows becomes its sibling inside the
                // outer column.
                p2.endNode()

                val cardShape = RoundedCornerShape(cornerSize)
                // The card is padded on the sides and bottom only, so it sits directly under the
                // inner column; tapping it runs SheetStateAction with 3 on the sheet state.
                SheetCard(
                    modifier.clickable(onClick = SheetStateAction(3, scope, sheetState))
                        .padding(start = cornerSize, end = cornerSize, bottom = cornerSize),
                    cardShape, 0L, 0L, null, 0.0f, ContactSheetSingletons.cardContent, p2, 1572864, 60,
                )
                // Closes the outer column, then the branch's replace group; these ends mirror the
                // starts above and must stay paired.
                p2.endNode()
                p2.endReplaceGroup()
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
