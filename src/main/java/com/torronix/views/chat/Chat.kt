/*
 * Shows the chat screen for one booking. It reads the booking id and a JSON user-details argument
 * into ChatVM, fills in the name, phone and profile image, joins the booking's socket chat room
 * and loads the history. On each resume it locks the drawer and assigns itself as SocketHelper's
 * globalListeners, replacing any earlier listener, to handle new messages, session end and the
 * cancellation of this booking. It leaves the room on detach.
 */
package com.torronix.views.chat

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torronix.R
import com.torronix.databinding.ChatBinding
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.CANCELLED
import com.torronix.models.bookingmodel.BookingModel
import com.torronix.models.bookingmodel.MetaDataApna
import com.torronix.models.logindata.LoginData
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController
import com.torronix.utils.sessionExpired
import com.torronix.utils.showOkAlert
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class Chat : Hilt_Chat(R.layout.chat) {

    private lateinit var binding: ChatBinding

    @Inject
    lateinit var gson: Gson

    internal val viewModel by viewModels<ChatVM>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ChatBinding.bind(view)
        binding.viewModel = viewModel
        // The id may be null when the argument is absent, and it is passed as it is to both
        // joinChatRoom and leaveChatRoom.
        viewModel.bookingId = requireArguments().getString("bookingId", null)
        requireArguments().apply {
            // An absent argument gives an empty string, which Gson parses to null, so the name,
            // phone and image below fall back to empty text or no image.
            viewModel.userDetails = gson.fromJson(getString("userDetails", ""), MetaDataApna::class.java)
        }
        binding.tvJobIs.text = viewModel.userDetails?.userName ?: ""
        // The phone is masked only when the setting is explicitly true; with null global settings
        // the real number shows.
        binding.tvPhone.text =
            if (AppController.globalSettings?.isCallMasking == true) "**********" else viewModel.userDetails?.userPhone
                ?: ""
        // Inside apply, this is the possibly null image URL. Glide loads it only when it is not
        // blank, otherwise the view keeps its layout image.
        viewModel.userDetails?.userImage.apply {
            if (!this.isNullOrBlank()) {
                Glide.with(binding.ivProfile).load(this).placeholder(R.drawable.loading_anim)
                    .error(R.drawable.placeholder_image_profile).into(binding.ivProfile)
            }
        }
        SocketHelper.joinChatRoom(viewModel.bookingId)
        // The callback scrolls to index itemCount - 1, so with 10 messages the list shows position
        // 9.
        viewModel.getChatHistory {
            binding.rvChat.scrollToPosition(viewModel.chatAdapter.itemCount - 1)
        }

    }

    override fun onResume() {
        super.onResume()
        AppController.navListener?.isLockDrawer(true)
        addSocketListeners()
    }

    override fun onDetach() {
        super.onDetach()
        SocketHelper.leaveChatRoom(viewModel.bookingId)
    }

    private fun addSocketListeners() {
        SocketHelper.globalListeners = object : SocketHelper.GlobalListeners {

            override fun onNewMessage(chatModel: ChatModel) {
                super.onNewMessage(chatModel)
                // Login data is read first, and the message is handled by newMessageCallback
                // together with this fragment.
                viewModel.dataStoreUtil.readObject(
                    LOGIN_DATA,
                    LoginData::class.java,
                    newMessageCallback(chatModel, this@Chat)
                )
            }

            override fun onSessionEnd() {
                AppController.context.get()?.let {
                    sessionExpired(it, viewModel.dataStoreUtil, viewModel.preferenceFile)
                }
            }

            override fun onBookingCancelAlert(booking: BookingModel) {
                // The alert fires only for this fragment's booking and only when its status equals
                // CANCELLED.
                if (booking._id == viewModel.bookingId && booking.status == CANCELLED) {
                    showOkAlert(
                        requireContext(),
                        getString(R.string.booking_cancelled, "${booking.jobId}")
                    ) {
                        // Pressing OK navigates from chat back to home.
                        AppController.navListener?.setNavHost()?.navigate(R.id.action_chat_to_home2)
                    }
                }
            }
        }
    }
}
