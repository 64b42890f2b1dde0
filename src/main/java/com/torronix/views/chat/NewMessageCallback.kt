package com.torronix.views.chat

import androidx.recyclerview.widget.RecyclerView
import com.torronix.R
import com.torronix.models.logindata.LoginData

/**
 * Shows a message received live in [chat], marked as the driver's own when he sent it.
 */
fun newMessageCallback(chatModel: ChatModel, chat: Chat): (LoginData?) -> Unit = { loginData ->
    chatModel.isMine = chatModel.senderId == loginData?._id
    chat.viewModel.chatAdapter.appendItems(listOf(chatModel))
    chat.view?.findViewById<RecyclerView>(R.id.rvChat)?.scrollToPosition(chat.viewModel.chatAdapter.itemCount - 1)
}
