/*
 * Lays out one peer card in a ConstraintLayout with an avatar, a name column, a count badge with
 * an arrow, and a divider along the bottom. Assignment-type peers get the avatar and extra role
 * and period lines, and the badge and arrow appear only when the count is positive. The five
 * references are created together so that each block can anchor to the others. The name column
 * starts after the avatar, ends at the badge and stops above the divider. Rotation is read from
 * state, so the arrow's angle follows it on recomposition.
 */
package app.peer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.layout.ContentScale
import app.ui.support.RemoteImage
import app.ui5.StaffUi
import app.ui.theme.AppColors
import app.ui.theme.Typography
import com.lordazo.features.managercore.domain.model.Peer

/**
 * Content of a peer card: avatar, name column, badge, expand icon and divider.
 */
class PeerCardContent(
    private val peer: Peer,
    private val badgeCount: Int,
    private val isExpanded: Boolean,
    private val rotation: State<Float>,
) {
    @Composable
    fun ConstraintLayoutScope.Render() {
        val (avatarRef, nameRef, badgeRef, iconRef, dividerRef) = createRefs()

        // The type check ignores case, so "Assignment" and "ASSIGNMENT" both match. Other peers
        // get no avatar, and the name column anchors to the parent instead.
        if (peer.type.lowercase() == EntityType.ASSIGNMENT.value.lowercase()) {
            RemoteImage(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(50.dp)
                    .constrainAs(avatarRef, ConstraintBlock.name),
                imageUrl = peer.profilePicUrl,
                isShowDefaultImage = true, isVideo = false, isAudio = false, isFile = false, scale = ContentScale.Crop,
            )
        }

        // badgeCount decides whether the column ends at the badge or at the parent, and the
        // column's width fills whatever space those anchors leave.
        Column(
            modifier = Modifier.constrainAs(
                nameRef,
                PeerConstraints(peer, avatarRef, badgeCount, badgeRef, dividerRef)
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = peer.name,
                style = Typography.textStyle14OnSurfaceBase(currentComposer),
            )
            if (peer.type.lowercase() == EntityType.ASSIGNMENT.value.lowercase()) {
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    "Role: ${peer.assignmentName}",
                    style = Typography.textStyle12Primary(currentComposer),
                )
                Spacer(modifier = Modifier.size(2.dp))
                Text(
                    "Period: ${peer.period}",
                    style = Typography.textStyle12Primary(currentComposer),
                )
            }
        }

        if (badgeCount > 0) {
            // The constraint object is remembered per isExpanded and iconRef, so it is rebuilt
            // only when one of them changes. When expanded, the badge ends 10dp before the arrow.
            val badgeConstraints = remember(isExpanded, iconRef) { ToggleConstraints(isExpanded, iconRef) }
            Box(
                modifier = Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(AppColors.primary)
                    .constrainAs(badgeRef, badgeConstraints),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "$badgeCount",
                    style = Typography.textStyle11Primary(currentComposer),
                )
            }
            // The arrow exists only while the badge is shown and expanded, which is exactly when
            // the badge constraints link to iconRef.
            if (isExpanded) {
                Icon(
                    imageVector = Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    modifier = Modifier
                        .size(20.dp)
                        .rotate(rotation.value)
                        .constrainAs(iconRef, ConstraintBlock.bgColor),
                    tint = AppColors.primary
                )
            }
        }

        // The divider is pinned full width to the bottom, and the name column's bottom links 15dp
        // above it, which keeps that gap under the text.
        StaffUi.Divider(
            Modifier.constrainAs(dividerRef, ConstraintBlock.content),
            1.dp,
            AppColors.divider
        )
    }
}
