package com.skydoves.balloon.internals

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import app.chat.ChatScreenDependencies

/**
 * The chat room's block countdown as it starts (kind 5): the seconds of the block that the session
 * kept ("chatBlockTimeInterval", none when it kept nothing).
 */
class ChatBlockCountdownStart(private val kind: Int, private val deps: ChatScreenDependencies) : () -> Any {
    override fun invoke(): MutableIntState = mutableIntStateOf(deps.sharedPrefs.prefs.getInt("chatBlockTimeInterval", 0))
}
