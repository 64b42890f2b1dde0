/*
 * Holds one booking's chat, and the caller sets bookingId before loading or sending.
 * getChatHistory reads the stored login data, fetches the history with the "auth" preference key,
 * and marks the driver's messages by comparing senderId with the login id. Sending only emits over
 * the socket and clears the input, never touching chatAdapter, so history and live messages both
 * end up in that one adapter.
 */
package com.torronix.views.chat

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.torronix.R
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.BaseResponse
import com.torronix.models.bookingmodel.MetaDataApna
import com.torronix.models.logindata.LoginData
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.navigateBack
import dagger.hilt.android.lifecycle.HiltViewModel
import retrofit2.Response
import javax.inject.Inject

@HiltViewModel
class ChatVM @Inject constructor(
    private val repository: Repository,
    val dataStoreUtil: DataStoreUtil,
    val preferenceFile: PreferenceFile
) : ViewModel() {

    /**
     * A null id is passed on as it is to both the history request and the socket.
     */
    var bookingId: String? = null
    var userDetails: MetaDataApna? = null
    /**
     * Bound to the message input and cleared after each send.
     */
    val message = ObservableField("")
    val chatAdapter = RecyclerAdapter<ChatModel>(R.layout.item_chat)

    /**
     * Loads the booking's messages, the driver's own marked as his, then calls [onLoaded].
     */
    fun getChatHistory(onLoaded: () -> Unit) {
        // The request is made inside the read callback, so loginData is at hand when messages are
        // marked. With no login data, only messages whose senderId is also null count as mine.
        dataStoreUtil.readObject(LOGIN_DATA, LoginData::class.java) { loginData ->
            repository.makeCall(true, object : ApiProcessor<Response<BaseResponse<ArrayList<ChatModel>, Any>>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi) =
                    retrofitApi.getChatHistory(preferenceFile.retrieveKey("auth") ?: "", bookingId)

                override fun onResponse(res: Response<BaseResponse<ArrayList<ChatModel>, Any>>) {
                    chatAdapter.addItems(res.body()?.data?.onEach { it.isMine = it.senderId == loginData?._id })
                    // Runs only after a response; addItems receives null when the body or its data
                    // is null.
                    onLoaded()
                }
            })
        }
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.ivBack -> view.navigateBack()
            // The message comes back over the socket to the room, and shows from there.
            R.id.ivSend -> if (!message.get().isNullOrBlank()) {
                // Only text with a non-blank character reaches the socket; whitespace-only input
                // stays in the field.
                SocketHelper.sendMessage(bookingId, message.get())
                message.set("")
            }
        }
    }
}
