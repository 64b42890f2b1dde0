package com.torronix.views.home

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.customer.signature.SignatureView
import com.google.gson.JsonElement
import com.torronix.R
import com.torronix.databinding.DigitalSignBinding
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.RetrofitApi
import com.torronix.utils.AppController
import com.torronix.utils.FilePathUtil
import com.torronix.utils.hideKeyBoardDialog
import com.torronix.utils.showAlertSign
import com.torronix.utils.showPositiveAlerter
import com.torronix.utils.uploadFile
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import retrofit2.Response
import java.io.File

class HomeVM : ViewModel() {
    private var home: Home? = null
    private var digitalBinding: DigitalSignBinding? = null
    private var otp: String = ""
    private var deliveryProof: String = ""

    /**=================== Submit of the digital sign and proof dialog ===============================**/
    private fun Dialog.submitDigitalSignAndDeliveryProof(
        isProofRequired: Boolean,
        proofPosition: Int,
        context: Context,
        isESignRequired: Boolean,
        eSignPosition: Int,
        eSignPath: Ref.ObjectRef<String>,
        isOtpRequired: Boolean,
        otpPosition: Int,
        isBarCodeRequired: Boolean,
        digitalPosition: Int,
        dataIs: (String?, String?, String?) -> Unit
    ) {
        // Checks run in order: proof, e-sign, OTP, barcode. The first missing mandatory item shows
        // an alert and returns, leaving the dialog open. A missing setting or a missing isMandate
        // flag counts as optional.
        if (isProofRequired) {
            val isMandate =
                AppController.globalSettings?.deliveryTypeProof?.get(proofPosition)?.isMandate ?: false
            if (isMandate && deliveryProof.isBlank()){
                context.showPositiveAlerter(context.getString(R.string.enter_delivery_proof))
                return
            }
        }
        if (isESignRequired) {
            val isMandate =
                AppController.globalSettings?.deliveryTypeProof?.get(eSignPosition)?.isMandate ?: false
            // eSignPath is a shared reference, so a signature saved after the dialog opened is
            // still seen here.
            if (isMandate && eSignPath.element.isBlank() ){
                context.showPositiveAlerter(context.getString(R.string.add_e_signature))
                return
            }
        }
        if (isOtpRequired) {
            val isMandate =
                AppController.globalSettings?.deliveryTypeProof?.get(otpPosition)?.isMandate ?: false
            if (isMandate) {
                if (digitalBinding?.otp?.text.isNullOrBlank()) {
                    context.showPositiveAlerter(context.getString(R.string.enter_otp))
                    return
                }
                // A mandatory OTP needs at least 4 characters. Blank and short input show the same
                // message.
                if ((digitalBinding?.otp?.text?.length ?: 0) < 4) {
                    context.showPositiveAlerter(context.getString(R.string.enter_otp))
                    return
                }
            }
        }
        if (isBarCodeRequired) {
            val isMandate =
                AppController.globalSettings?.deliveryTypeProof?.get(digitalPosition)?.isMandate ?: false
            // The scanned barcode value is kept in otp, and a mandatory one must be non-blank and
            // at least 4 characters long.
            if (isMandate && (otp.isBlank() || otp.length < 4)) {
                context.showPositiveAlerter(context.getString(R.string.add_barcode))
                return
            }
        }
        // The typed OTP wins over the scanned barcode value
        val data = if (digitalBinding?.otp?.text?.isNotBlank() == true) (digitalBinding?.otp?.text
            ?: "").toString() else otp
        // The callback runs and the dialog is dismissed only after every mandatory check has
        // passed.
        dataIs.invoke(deliveryProof, eSignPath.element, data)
        dismiss()
    }
    internal fun openCamera() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If home is null, the camera is not launched and nothing is reported.
        home?.cameraResult?.launch(cameraIntent)
    }
    /**============== Show E signature Dialog ===================*/
    private fun showESignature(view: View,eSign : (String) -> Unit) {
        // This only catches errors raised while the dialog is being built. The click listeners run
        // later, outside this try.
        return try {
            val context = AppController.context.get()
            showAlertSign(view, R.layout.e_signature) { view, dialog ->
                val btSubmit = view.findViewById<AppCompatButton>(R.id.btSubmit)
                btSubmit.setOnClickListener {
                    hideKeyBoardDialog(it)
                    // An empty canvas shows an alert and keeps the dialog open.
                    if (view.findViewById<SignatureView>(R.id.eSignature).isBitmapEmpty()) {
                        context?.getString(R.string.add_sign)
                            ?.let { it1 -> context.showPositiveAlerter(it1) }
                    } else {
                        val signatureBitmap = view.findViewById<SignatureView>(R.id.eSignature).signatureBitmap
                        val eSignPath = if (signatureBitmap != null && context != null)
                            FilePathUtil.saveImage(context, signatureBitmap) else null
                        // The dialog closes only after the upload callback delivers a result,
                        // which is passed to eSign.
                        uploadFile(File(eSignPath ?: ""))
                        { viewers ->
                            eSign.invoke(viewers)
                            dialog.dismiss()
                        }
                    }
                }
                view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener {
                    hideKeyBoardDialog(it)
                    // Cancel only clears the canvas. The dialog closes through ivCross.
                    view.findViewById<SignatureView>(R.id.eSignature).clearCanvas()
                }
                AppController.globalSettings?.apply {
                    view.findViewById<AppCompatImageView>(R.id.ivCross).imageTintList =
                        ColorStateList.valueOf(Color.parseColor(this.primaryColor ?: "#FFC2185B"))
                }
                view.findViewById<AppCompatImageView>(R.id.ivCross).setOnClickListener {
                    hideKeyBoardDialog(it)
                    dialog.dismiss()
                }

                setESignDialog(dialog)
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }
    /**
     * Uploads with the stored "auth" key and passes the result to path.
     */
    fun uploadFile(file : File, path : (String) -> Unit) = viewModelScope.launch{
        repository.uploadFile(file,preferenceFile.retrieveKey("auth")) { path(it) }
    }

    /**================ Make an Call Api for Order Otp ===================**/
    private fun requestOtp(bookingId:String,addressId:String,loader:Boolean=false,otp: () -> Unit)= viewModelScope.launch {
        try {
            val requestOtp=JSONObject()
            requestOtp.put("bookingId",bookingId)
            requestOtp.put("addressId",addressId)
            // Without a stored "auth" key, no request is sent and otp is never called.
            preferenceFile.retrieveKey("auth")?.let {
                repository.makeCall(loader, object : ApiProcessor<Response<JsonElement>> {
                    override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                        return retrofitApi.requestOtp(it, requestOtp)
                    }

                    override fun onResponse(res: Response<JsonElement>) {
                        // This runs for every response received here. The status code is not
                        // inspected.
                        otp()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
