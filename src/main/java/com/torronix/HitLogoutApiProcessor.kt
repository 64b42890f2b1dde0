/*
 * Sends logout through RetrofitApi with auth; onResponse then blanks the stored auth and removes
 * LOGIN_DATA, and only if that removal succeeds does it stop location tracking, drop the socket
 * and show sign-in.
 */
package com.torronix

import com.google.gson.JsonElement
import com.torronix.backgroundservice.LocationService
import com.torronix.datastore.LOGIN_DATA
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import com.torronix.sockethelper.SocketHelper
import com.torronix.utils.stopServiceInternal
import retrofit2.Response

/**
 * Logs the driver out on the server, then clears the stored session as account deletion does and
 * opens sign-in.
 */
class HitLogoutApiProcessor(private val auth: String, private val vm: MainVM) : ApiProcessor<Response<JsonElement>> {

    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> = retrofitApi.logout(auth)

    override fun onResponse(res: Response<JsonElement>) {
        // onResponse does not read res, so this runs the same for any response it is given.
        vm.preferenceFile.storeKey("auth", "")
        vm.dataStore.removeKey(LOGIN_DATA) {
            if (it) {
                stopServiceInternal(LocationService::class.java)
                SocketHelper.disconnectSocket()
                // The inclusive pop removes product_driver and every destination above it before
                // signIn is pushed.
                vm.navController.popBackStack(R.id.product_driver, true)
                vm.navController.navigate(R.id.signIn)
            }
        }
    }
}
