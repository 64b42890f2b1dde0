/*
 * Backs the settings screen through data binding. At creation it reads the stored login data and
 * language asynchronously through DataStoreUtil callbacks and fills the referral text and the
 * language label. onClick sends each click to an action chosen by view id, and a one-second guard
 * drops repeated taps. Deleting the account first asks for confirmation. It then calls the API,
 * clears the stored auth token and login data, stops the location service, disconnects the socket
 * and moves to sign-in. The fragment must assign navController before that navigation runs.
 */
package com.torronix.views.settings

import android.app.AlertDialog
import android.content.Intent
import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.google.gson.JsonElement
import com.torronix.R
import com.torronix.backgroundservice.LocationService
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LANGUAGE
import com.torronix.datastore.LOGIN_DATA
import com.torronix.enum_.Languages
import com.torronix.models.logindata.LoginData
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.AppController
import com.torronix.utils.FirebaseUtils
import com.torronix.utils.navigateBack
import com.torronix.utils.navigateWithId
import com.torronix.utils.stopServiceInternal
import dagger.hilt.android.lifecycle.HiltViewModel
import retrofit2.Response
import javax.inject.Inject

@HiltViewModel
class SettingsVM @Inject constructor(private val repository: Repository,val preferenceFile: PreferenceFile,val dataStore :DataStoreUtil
) : ViewModel() {
    lateinit var navController: NavController
    /**
     * Elapsed-realtime timestamp of the last accepted click. It starts at 0, so the first click
     * passes once the device has been up for more than a second.
     */
    private var mLastClickTime: Long = 0
    /**
     * Filled from the stored login data and passed to the dynamic link when the user refers a
     * friend.
     */
    var referCode = ""
    val languageSelected= ObservableField("")
    var isReferEnable = ObservableBoolean(false)
    var referFriend = ObservableField<String>()

    init {
        dataStore.readObject(LOGIN_DATA,LoginData::class.java){loginData->
            referCode = loginData?.myReferralCode.toString()
            // The displayed text is the localized label, then " :- ", then the code.
            referFriend.set(AppController.context.get()?.getString(R.string.refer_a_friend)+ " :- "+ referCode)

        }
        // Only the English and Arabic values are matched. Any other stored value leaves the label
        // unchanged.
        dataStore.readData(LANGUAGE){language->
            when (language) {
                Languages.ENGLISH.string -> {
                    languageSelected.set(AppController.context.get()!!.getString(R.string.english))
                }
                Languages.ARABIC.string -> {
                    languageSelected.set(AppController.context.get()!!.getString(R.string.arabic))
                }

            }
        }

    }


    private fun hitDeleteAccount(token: String) {

        repository.makeCall(true,
            object : ApiProcessor<Response<JsonElement>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                    return retrofitApi.deleteAccount(token)
                }

                override fun onResponse(res: Response<JsonElement>) {
                    // The token is overwritten before the login data is removed, so later reads of
                    // "auth" no longer return the old token.
                    preferenceFile.storeKey("auth", "")
                    // The service stop, socket disconnect and navigation happen only when the
                    // removal callback reports true.
                    dataStore.removeKey(LOGIN_DATA){
                        if (it){
                            stopServiceInternal(LocationService::class.java)
                            SocketHelper.disconnectSocket()
                            // The back stack is popped up to and including product_driver before
                            // going to signIn, so pressing back cannot return to those screens.
                            navController.popBackStack(R.id.product_driver, true)
                            navController.navigate(R.id.signIn)
                        }
                    }

                }
            })
    }

    fun onClick(v: View) {
        // Ignored taps do not update the timestamp. Example: a tap at 5000 ms is accepted, a tap
        // at 5600 ms is dropped (600 < 1000), and a tap at 6100 ms is accepted (1100 ≥ 1000).
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
            return
        }
        mLastClickTime = SystemClock.elapsedRealtime()

        when (v.id) {
            R.id.ivBack -> v.navigateBack()

            R.id.tvChangePassword -> v.navigateWithId(R.id.action_settings_to_changePassword)


            R.id.tvNotifications -> v.navigateWithId(R.id.action_settings_to_notification)


            R.id.tvContactUs -> v.navigateWithId(R.id.action_settings_to_contactUs)


            R.id.tvDocuments -> v.navigateWithId(R.id.action_settings_to_document)


            R.id.tvDeleteAccount -> {
                // Deleting Account
                val builder = AlertDialog.Builder(AppController.context.get()!!)
                builder.setTitle(AppController.context.get()?.getString(R.string.delete_account))
                builder.setMessage(AppController.context.get()?.getString(R.string.are_you_sure_your_want_to_delete_this_account))
                // OK sends the delete request only if an auth token is stored. The dialog is
                // dismissed either way.
                builder.setPositiveButton(AppController.context.get()?.getString(R.string.ok)) { dialog, _ ->
                    preferenceFile.retrieveKey("auth")?.let { token -> hitDeleteAccount(token) }
                    dialog.dismiss()
                }
                builder.setNegativeButton(AppController.context.get()?.getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
                builder.create().show()
            }

            // A dynamic link is built with the "ReferId" key and referCode. Once it is ready, it
            // is shared as plain text through a system chooser.
            R.id.tvRefer -> FirebaseUtils.createDynamicLink(
                "ReferId",
                referCode,
                onDynamicLinkCreated = { link ->
                    // Share the generated referral link
                    val shareIntent = Intent(Intent.ACTION_SEND)
                        .setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, link.toString())
                    v.context.startActivity(Intent.createChooser(shareIntent, null))
                }
            )
        }
    }
}
