package com.torronix.views.chat

import com.torronix.recycleradapter.AbstractModel

/**
 * A chat message of a booking; [isMine] marks one the driver sent.
 */
data class ChatModel(
    val message: String? = null,
    val senderId: String? = null,
    var isMine: Boolean = false
) : AbstractModel()
