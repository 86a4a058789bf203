/*
 * Draws one chat room's row inside a ConstraintLayout: a round avatar, a column with the name and
 * last message, the last-modified time and an unread badge, each pinned by its own constraint
 * block. ChatItemContent is a two-argument function object that receives the Composer and the
 * change flags, and invoke either runs the row lambda or skips the group. The row lambda calls
 * draw with the current composer. draw casts the untyped fields (scope, room detail, session id,
 * time format) and emits the column and badge nodes by hand, keeping every group start paired with
 * its end. Constraint lambdas are kept in remembered slots, so the same instance is reused on
 * recomposition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.chatlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize as materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.chat2.BottomConstraints
import app.chat2.DetailConstraints
import app.chat2.EndConstraints
import app.chat2.TopConstraints
import app.ui.support.MeasurePolicies.columnMeasurePolicy
import app.ui.support.RemoteImage
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.R
import com.lordazo.features.chat.domain.model.ChatRoom
import kotlin.jvm.internal.Lambda

/**
 * A chat room's row inside the constraint layout of app.chat2.ChatItem, which names it: the
 * avatar, the room's name and last message, the time of that message and the unread count.
 * app.roster.ui.ShiftUiLambda's last case, moved out whole (that file is left out for want of the pieces its
 * other cases name); the fields keep its untyped order: [state] the layout's scope, [callbacks]
 * the room, [available] the session's id, [extra] the time format.
 */
class ChatItemContent(
    val state: Any?,
    val controller: Any?,
    val callbacks: Any?,
    val available: Any?,
    val extra: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /** p1 is the Composer and p2 the change flags as an Int. */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // The infix and and xor bind before !=, so this is ((changed and 11) xor 2) != 0: flags 0
        // give 2 and the row draws, while flags 2 give 0, and the group is skipped if the composer
        // is also skipping.
        if ((changed and 11) xor 2 != 0 || !composer.skipping) {
            (row as (Composer, Int) -> Unit)(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * The lambda passes currentComposer to draw, so invoke can call the row through a composable
     * function value.
     */
    private val row: @Composable () -> Unit = { draw(currentComposer) }

    @Composable
    private fun draw(composer: Composer) {
        // The fields are untyped, so a scope or room of another type throws ClassCastException
        // here.
        val scope = state as ConstraintLayoutScope
        val detail = callbacks as ChatRoom.Detail
        // Resetting clears refs and constraints from the last pass, so createRefs below starts
        // from a clean set on every composition.
        scope.reset()
        composer.startReplaceGroup(-731448898)
        val (avatarRef, infoRef, timeRef, badgeRef) = scope.createRefs()
        // The first participant other than the session's id is used; with none it is null, so a
        // one-to-one room then has no picture URL and an empty name.
        val member = detail.getOtherParticipants(available as String).firstOrNull()
        val pictureUrl = if (detail.isGroup) detail.groupProfilePicUrl else member?.profilePicUrl
        val errorRes = if (detail.isGroup) R.drawable.ic_group_avatar else R.drawable.ic_person
        // Groups fall back to the group avatar drawable and one-to-one rooms to the person
        // drawable.
        val placeholderRes = if (detail.isGroup) R.drawable.ic_group_avatar else R.drawable.ic_person
        val avatarSize = 50.dp
        val avatarModifier = Modifier.size(avatarSize).clip(CircleShape)
        composer.startReplaceGroup(-1270492554)
        var avatarConstraints = composer.rememberedValue()
        // The constraint block is stored only on first composition, and later passes reuse the
        // same TopConstraints instance.
        if (avatarConstraints === Composer.Empty) {
            avatarConstraints = TopConstraints
            composer.updateRememberedValue(avatarConstraints)
        }
        composer.endReplaceGroup()
        // AppHelpers.showAvatar exists nowhere: the picture is loaded by RemoteImage, the placeholder
        // standing in while it loads and where it fails.
        RemoteImage(
            with(scope) { avatarModifier.constrainAs(avatarRef, avatarConstraints as ConstrainScope.() -> Unit) },
            pictureUrl,
            placeholderRes,
            null,
            ContentScale.Crop
        )
        // The info constraints are built fresh on each pass from the avatar ref, the room and the
        // time ref, and are not remembered.
        val infoModifier = with(scope) {
            Modifier.constrainAs(infoRef, DetailConstraints(avatarRef, detail, timeRef))
        }
        val infoPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val infoKeyHash = composer.compoundKeyHash
        val infoLocals = composer.currentCompositionLocalMap
        val infoMaterialized = composer.materializeModifier(infoModifier)
        val nodeFactory = ComposeUiNode.Constructor
        // The column node is emitted by hand: create or reuse, then set policy, locals, key hash
        // and modifier in that order, with the two Texts below as its children until endNode.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(infoPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(infoLocals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is stored and applied only on insert or when it changed since the last
        // pass.
        if (composer.inserting || composer.rememberedValue() != infoKeyHash) {
            composer.updateRememberedValue(infoKeyHash)
            composer.apply(infoKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(infoMaterialized, setModifier)
        // Groups show the group name; otherwise the other member's associate name, or an empty
        // string when there is none.
        val groupName = if (detail.isGroup) {
            detail.groupName
        } else {
            member?.associateName ?: ""
        }
        Text(groupName, overflow = TextOverflow.Ellipsis, maxLines = 1, style = Typography.textStyle16Primary(composer))
        // A draft shows a single space in the surface style; any other room shows its last message
        // in the alternate primary style, up to two lines.
        val lastMessage = if (detail.isDraft()) " " else detail.lastMessage
        val messageStyle = if (detail.isDraft()) {
            // Each style branch has its own group key, so switching between draft and non-draft
            // replaces that group instead of misreading the other branch's slots.
            composer.startReplaceGroup(-723808168)
            val draftStyle = Typography.textStyle12Surface(composer)
            composer.endReplaceGroup()
            draftStyle
        } else {
            composer.startReplaceGroup(-723704070)
            val messageTextStyle = Typography.textStyle12PrimaryAlt(composer)
            composer.endReplaceGroup()
            messageTextStyle
        }
        Text(lastMessage, overflow = TextOverflow.Ellipsis, maxLines = 2, style = messageStyle)
        composer.endNode()
        // The optional time sits in its own group, so the slot table keeps the same shape whether
        // or not it is drawn.
        composer.startReplaceGroup(-1270438026)
        if (!detail.isDraft()) {
            // The extra field is the format passed in, and a null result shows as an empty string.
            val formattedLastModifiedTime = detail.getFormattedLastModifiedTime(extra as String)
            val timeStyle = Typography.textStyle12PrimaryAlt(composer)
            composer.startReplaceGroup(-1270427394)
            val infoChanged = composer.changed(infoRef)
            var timeConstraints = composer.rememberedValue()
            // The time constraints are stored again when the info ref changed or on first
            // composition.
            if (infoChanged || timeConstraints === Composer.Empty) {
                timeConstraints = EndConstraints
                composer.updateRememberedValue(timeConstraints)
            }
            composer.endReplaceGroup()
            val timeModifier = with(scope) {
                Modifier.constrainAs(timeRef, timeConstraints as ConstrainScope.() -> Unit)
            }
            Text(formattedLastModifiedTime.orEmpty(), timeModifier, overflow = TextOverflow.Ellipsis, maxLines = 2, style = timeStyle)
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1270421357)
        // The badge appears only for a positive count, so a room with 0 unread draws nothing here;
        // a count of 12 shows "12".
        if (detail.unreadMessages > 0) {
            // Round badge with the unread message count
            val badgeSize = 25.dp
            // The 25dp minimum width with a circle clip makes a one-digit count a circle, while
            // wider counts stretch into a pill with round ends.
            val badgeBackground = Modifier
                .widthIn(min = badgeSize)
                .height(badgeSize)
                .clip(CircleShape)
                .background(AppColors.primary, RectangleShape)
            composer.startReplaceGroup(-1270409905)
            var badgeConstraints = composer.rememberedValue()
            if (badgeConstraints === Composer.Empty) {
                // BottomConstraints is built from the info ref only on first composition and then
                // reused from the slot.
                badgeConstraints = BottomConstraints(infoRef)
                composer.updateRememberedValue(badgeConstraints)
            }
            composer.endReplaceGroup()
            val badgeModifier = with(scope) {
                badgeBackground.constrainAs(badgeRef, badgeConstraints as ConstrainScope.() -> Unit)
            }
            // The box policy centres the count text inside the badge node.
            val badgePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            val badgeKeyHash = composer.compoundKeyHash
            val badgeLocals = composer.currentCompositionLocalMap
            val badgeMaterialized = composer.materializeModifier(badgeModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                // The same node factory as the info column is used for the badge node.
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(badgePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(badgeLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != badgeKeyHash) {
                composer.updateRememberedValue(badgeKeyHash)
                composer.apply(badgeKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(badgeMaterialized, setModifier)
            val unreadCount = detail.unreadMessages.toString()
            val badgeStyle = Typography.textStyle11Inverse(composer)
            Text(unreadCount, Modifier.padding(4.dp), textAlign = TextAlign.Center, maxLines = 1, style = badgeStyle)
            composer.endNode()
        }
        // This closes the badge group, and the next call closes the group opened at the start of
        // draw.
        composer.endReplaceGroup()
        composer.endReplaceGroup()
    }
}
