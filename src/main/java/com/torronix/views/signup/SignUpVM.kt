/*
 * Backs a sign-up screen: it holds the form fields, lists the content pages tagged for sign-up
 * with optional tick boxes, and handles the screen's clicks. A sign-up press passes through a
 * click debounce, then isValid, then the isOtpTerms flag, then a check that every required box is
 * ticked, and only then hitSendOtp. That call posts email, phone, country code and role through
 * the repository. Its response moves to the OTP screen with the entered values in a Bundle. The
 * form fields, the adapter items and isOtpTerms are read from several of these steps.
 */
package com.torronix.views.signup

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronix.R
import com.torronix.datastore.DataStoreUtil
import com.torronix.models.BaseResponse
import com.torronix.models.CMS
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.AppController
import com.torronix.utils.JsonUtilities
import com.torronix.utils.getFirebaseMessagingToken
import com.torronix.utils.navigateBack
import com.torronix.utils.navigateWithId
import com.torronix.utils.showNegativeAlerter
import com.torronix.utils.showPositiveAlerter
import com.torronix.validations.Validation
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Response

/**
 * Hilt supplies the constructor arguments; of them, only repository is used here, to send the OTP
 * request.
 */
@HiltViewModel
class SignUpVM @Inject constructor(
    val repository: Repository,
    val dataStoreUtil: DataStoreUtil,
    val preferenceFile: PreferenceFile
) : ViewModel() {
    /**
     * Created on first access; isValid, hitSendOtp and the country listener all read or write
     * these same fields.
     */
    val signUpData: SignUpModel by lazy {
        SignUpModel()
    }
    /**
     * Time in elapsedRealtime milliseconds of the last accepted click; starting at 0 lets the
     * first click through.
     */
    private var mLastClickTime: Long = 0
    val recyclerAdapter =
        RecyclerAdapter<CMS>(R.layout.item_cms)
    /**
     * Empty by default; its text is passed on as friendReferral when moving to OTP verification.
     */
    var referCode = ObservableField("")
    /**
     * Stores the picked dial code with a leading plus, so phoneCode "91" becomes "+91", along with
     * the country's ISO code.
     */
    val onCountryChange = CountryCodePicker.OnCountryChangeListener { selectedCountry ->
        signUpData.countryCode.set("+" + selectedCountry?.phoneCode)
        signUpData.countryIsoCode.set(selectedCountry?.iso)
    }

    init {

        recyclerAdapter.setOnItemClick { view, position, _ ->
            val data = recyclerAdapter.getItemAt(position)
            // Clicks inside a list row are told apart by the id of the child view that was tapped.
            when (view.id) {
                R.id.ivCheckBox -> {
                    data.isChecked = !data.isChecked
                    // Passing the item as payload redraws only that row, so the tick shows at once
                    // and is later read by the sign-up check.
                    recyclerAdapter.notifyItemChanged(position, data)
                }
                R.id.tvLink -> {
                    val bundle = Bundle()
                    bundle.putString(
                        "url", "${if(AppController.globalSettings?.cmsUrl?.isNotBlank() == true) AppController.globalSettings?.cmsUrl?:""
                        else "https://app.example/web/cms/"}${data.cmsTitle}/${AppController.appId}"
                    )
                    bundle.putString("title", data.cmsTitle)
                    view.navigateWithId(R.id.action_signUp_to_webView, bundle)
                }
            }

        }
        // Keeps only pages whose showType contains "SIGNUP"; missing settings give an empty list,
        // so the sign-up check then has nothing to block on.
        recyclerAdapter.addItems(AppController.globalSettings?.cms?.filter {
            it.showType?.contains("SIGNUP") == true
        } ?: listOf())
    }

    fun onClick(view: View) {
        // Ignore clicks that arrive within a second of the previous one
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return
        }
        // Only accepted clicks reset the timer: with a click at 0 ms, one at 500 ms is dropped and
        // one at 1200 ms is accepted.
        mLastClickTime = SystemClock.elapsedRealtime()
        when (view.id) {
            R.id.btnSignUp -> {
                // Nothing further runs unless every check in isValid passes.
                if (isValid()) {
                    if (isOtpTerms.get()) {
                        // With no context available, no alert is shown and no request is sent.
                        AppController.context.get()?.let {
                            var isChecked = true
                            for (item in recyclerAdapter.allItems) {
                                // Only rows with showCheckBox set are required; the first unticked
                                // one stops the loop and names its title in the alert.
                                if (item.showCheckBox && !item.isChecked) {
                                    isChecked = false
                                    it.showNegativeAlerter(
                                        it.getString(R.string.please_tick_cms, item.cmsTitle)
                                    )

                                    break
                                }
                            }
                            if (isChecked)
                                hitSendOtp(view)
                        }
                    } else {
                        // With isOtpTerms off, the press shows this message and sends no request.
                        AppController.context.get()?.let {
                            it.showPositiveAlerter(
                                it.getString(R.string.validate_otp_receive) ?: ""
                            )
                        }
                    }

                }
            }
            R.id.ivBack -> {
                view.navigateBack()
            }
            R.id.tvSignIn -> {
                view.navigateWithId(R.id.signIn)
            }
            // Both views flip the same flag that the sign-up branch reads.
            R.id.ckOtpVerify, R.id.tvLink -> {
                isOtpTerms.set(!isOtpTerms.get())
            }
        }
    }

    /**
     * Declared after the init block, so it is set up after init runs; init only stores a click
     * lambda and does not read it.
     */
    val isOtpTerms = ObservableBoolean(true)

    private fun hitSendOtp(view: View) {
        try {
            // loader = true asks the repository to show its loading indicator; the request body is
            // built inside sendRequest.
            repository.makeCall(loader = true,
                processor = object :
                    ApiProcessor<Response<BaseResponse<Any, Any>>> {
                    override suspend fun sendRequest(
                        retrofitApi: RetrofitApi
                    ): Response<BaseResponse<Any, Any>> {
                        val json = JSONObject()
                        json.put("email", signUpData.email.get()?.trim())
                        json.put("key", signUpData.phone.get()?.trim())
                        // A code that already has a plus is sent as is; otherwise one is added, so
                        // "91" is sent as "+91".
                        if (signUpData.countryCode.get()?.trim()?.contains("+") == true)
                            json.put("countryCode", signUpData.countryCode.get()?.trim())
                        else
                            json.put("countryCode", "+" + signUpData.countryCode.get()?.trim())
                        // Role is always sent as "driver" from this screen.
                        json.put("role", "driver")
                        return retrofitApi.signUpOTP(JsonUtilities.getRequestBody(json))
                    }

                    // The OTP screen gets the typed values, the password included, and signUp =
                    // true.
                    override fun onResponse(res: Response<BaseResponse<Any, Any>>) {
                        val bundle = Bundle()
                        bundle.putBoolean("signUp", true)
                        bundle.putString("email", signUpData.email.get()?.trim())
                        bundle.putString("phone", signUpData.phone.get()?.trim())
                        bundle.putString("password", signUpData.password.get()?.trim())
                        // Uses the same plus-prefix rule as the request body, so both carry the
                        // same code.
                        if (signUpData.countryCode.get()?.trim()?.contains("+") == true)
                            bundle.putString(
                                "countryCode",
                                signUpData.countryCode.get()?.trim()
                            )
                        else
                            bundle.putString("countryCode", "+" + signUpData.countryCode.get()?.trim())
                        bundle.putString("countryISOCode", signUpData.countryIsoCode.get())
                        bundle.putString("friendReferral", "${referCode.get()}")
                        view.navigateWithId(R.id.action_signUp_to_verifyOtp, bundle)
                    }

                }
            )
        } catch (e: Exception) {
            // Catches only exceptions thrown while makeCall is being started.
            e.printStackTrace()
        }
    }

    private fun hitSignUpApi(view: View): Job = viewModelScope.launch {
        try {
            getFirebaseMessagingToken(dataStoreUtil) {
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun isValid(): Boolean {
        // Every check runs in turn with its own message, or an empty string when no context is
        // available; validation.isValid() then gives the overall result.
        val validation = Validation.create(AppController.context.get())
        validation.isEmpty(
            signUpData.email.get()?.trim(),
            AppController.context.get()?.getString(R.string.empty_email) ?: ""
        )
        validation.isEmailValid(
            signUpData.email.get()?.trim(),
            AppController.context.get()?.getString(R.string.valid_email) ?: ""
        )
        validation.isEmpty(
            signUpData.phone.get()?.trim(),
            AppController.context.get()?.getString(R.string.empty_phone) ?: ""
        )
        validation.isPhoneValid(
            signUpData.phone.get()?.trim(),
            AppController.context.get()?.getString(R.string.valid_phone) ?: ""
        )
        validation.isEmpty(
            signUpData.password.get()?.trim(),
            AppController.context.get()?.getString(R.string.empty_password) ?: ""
        )
        validation.isValidPassword(
            signUpData.password.get()?.trim(),
            AppController.context.get()
                ?.getString(R.string.password_requires_1_special_char_1_uppercase_lowercase_atleast_8_characters) ?: ""
        )
        validation.isEmpty(
            signUpData.confirmPassword.get()?.trim(),
            AppController.context.get()?.getString(R.string.empty_confirm_password) ?: ""
        )
        // Both values are trimmed before comparing, so spaces at either end are ignored.
        validation.areEqual(
            signUpData.password.get()?.trim(),
            signUpData.confirmPassword.get()?.trim(),
            AppController.context.get()?.getString(R.string.password_not_matched) ?: ""
        )
        return validation.isValid()
    }

}
