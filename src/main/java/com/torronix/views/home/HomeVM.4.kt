package com.torronix.views.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModel
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.databinding.DigitalSignBinding
import com.torronix.models.TrackOrderData
import com.torronix.models.bookingmodel.Pickup
import com.torronix.utils.AppController
import com.torronix.utils.checkPermissions

class HomeVM(private val trackOrderData: TrackOrderData) : ViewModel() {

    private var digitalBinding: DigitalSignBinding? = null
    private var eSignAndProofDialog: Dialog? = null

    // Works out which proofs the drop needs; shows the proof dialog if any, otherwise reports empty proof at once.
    private fun addDigitalSignAndDeliveryProof(drop: Pickup?, dataIs: (signPath: String, otp: String, scannedCode: String) -> Unit) {
        try {
            // requiredOn: 1-every stop, 2-first and last stop, 3-last stop only, 4-first stop only
            val deliveryType = AppController.globalSettings?.deliveryTypeProof?.indexOfFirst { it.option == "PICTURE" } ?: -1
            val otpType = AppController.globalSettings?.deliveryTypeProof?.indexOfFirst { it.option == "OTP" } ?: -1
            val barcodeType = AppController.globalSettings?.deliveryTypeProof?.indexOfFirst { it.option == "BARCODE" } ?: -1
            val signType = AppController.globalSettings?.deliveryTypeProof?.indexOfFirst { it.option == "SIGNATURE" } ?: -1
            val index = trackOrderData.data?.addresses?.indexOfFirst { it._id == drop?._id } ?: -1
            // Last valid address position, e.g. three addresses give 2, so the third stop counts
            // as last. A drop missing from the list gets index -1 and matches neither index 0 nor
            // the last position of a non-empty list.
            val size = (trackOrderData.data?.addresses?.size ?: 0) - 1
            val isOneWayTrip = trackOrderData.data?.isTaxi == true

            // A requiredOn value outside 1 to 4, or no PICTURE entry, means the proof is not
            // required.
            val isDigitalSignatureRequired = if (deliveryType == -1) false
            else if (AppController.globalSettings?.deliveryTypeProof?.get(deliveryType)?.requiredOn == 1) true
            else if (AppController.globalSettings?.deliveryTypeProof?.get(deliveryType)?.requiredOn == 2) index == 0 || index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(deliveryType)?.requiredOn == 3) index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(deliveryType)?.requiredOn == 4) index == 0
            else false

            // OTP is only ever required on taxi trips; for any other trip it stays false whatever
            // the OTP setting says.
            val isOtpRequired = if (!isOneWayTrip || otpType == -1) false
            else if (AppController.globalSettings?.deliveryTypeProof?.get(otpType)?.requiredOn == 1) true
            else if (AppController.globalSettings?.deliveryTypeProof?.get(otpType)?.requiredOn == 2) index == 0 || index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(otpType)?.requiredOn == 3) index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(otpType)?.requiredOn == 4) index == 0
            else false

            val isBarcodeScanRequired = if (barcodeType == -1) false
            else if (AppController.globalSettings?.deliveryTypeProof?.get(barcodeType)?.requiredOn == 1) true
            else if (AppController.globalSettings?.deliveryTypeProof?.get(barcodeType)?.requiredOn == 2) index == 0 || index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(barcodeType)?.requiredOn == 3) index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(barcodeType)?.requiredOn == 4) index == 0
            else false

            val isSignatureRequired = if (signType == -1) false
            else if (AppController.globalSettings?.deliveryTypeProof?.get(signType)?.requiredOn == 1) true
            else if (AppController.globalSettings?.deliveryTypeProof?.get(signType)?.requiredOn == 2) index == 0 || index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(signType)?.requiredOn == 3) index == size
            else if (AppController.globalSettings?.deliveryTypeProof?.get(signType)?.requiredOn == 4) index == 0
            else false

            // Captured by the signature callback and read by Continue; it stays empty until a
            // signature is saved.
            var eSignPath = ""

            // With nothing required, the caller gets three empty strings at once and no dialog is
            // shown.
            if (!isDigitalSignatureRequired && !isSignatureRequired && !isBarcodeScanRequired && !isOtpRequired) {
                dataIs(
                    "", "", ""
                )
            } else {
                // If the context reference has been cleared, no dialog appears and dataIs is never
                // called.
                AppController.context.get()?.let { context ->

                    // Send the delivery OTP up front when one is needed
                    if (isOtpRequired) requestOtp(
                        trackOrderData.data?._id ?: "", drop?._id ?: "", false
                    ) {}

                    // This local shadows the field of the same name; the field is only set once
                    // the dialog is shown.
                    val eSignAndProofDialog = Dialog(context, R.style.DialogFullScreen)
                    eSignAndProofDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    digitalBinding =
                        DigitalSignBinding.inflate(LayoutInflater.from(AppController.context.get()), null, false)
                    digitalBinding?.apply {

                        tvProof?.visibility = if (isDigitalSignatureRequired) VISIBLE else GONE
                        llDeliveryProof?.visibility = if (isDigitalSignatureRequired) VISIBLE else GONE
                        tvSign?.visibility = if (isSignatureRequired) VISIBLE else GONE
                        llESign?.visibility = if (isSignatureRequired) VISIBLE else GONE
                        tvOtp?.visibility = if (isOtpRequired) VISIBLE else GONE
                        llOtp?.visibility = if (isOtpRequired) VISIBLE else GONE
                        tvScanBarCode?.visibility = if (isBarcodeScanRequired) VISIBLE else GONE
                        llBarCode?.visibility = if (isBarcodeScanRequired) VISIBLE else GONE

                        eSignAndProofDialog.setContentView(root)
                        eSignAndProofDialog.setCancelable(true)
                        eSignAndProofDialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                        ivBack?.setOnClickListener {
                            eSignAndProofDialog.dismiss()
                        }
                        llESign?.setOnClickListener { showESignature(it, eSign = { imagePath ->
                            eSignPath = imagePath
                            digitalBinding2?.isSavedSignature = true
                            digitalBinding2?.signature = imagePath
                            }) }

                        llDeliveryProof?.setOnClickListener {
                            checkPermissions(
                                AppController.context.get() as MainActivity,
                                arrayOf(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                )
                            ) {
                                showSelectProofDialog(object : IOnCallBack {
                                    override fun <T> onResponse(from: T) {
                                        val item: CreateLoadRegisterRequest.Proof.Picture? = from as? CreateLoadRegisterRequest.Proof.Picture
                                        // A picture with no url or an empty url is ignored and the
                                        // label keeps its old text.
                                        if (item?.url?.isNotEmpty() == true) {
                                            addProofImage(item)
                                            digitalBinding?.tvDeliveryProof?.text = item.url
                                        }
                                    }
                                })
                            }
                        }
                        tvResendOtp?.setOnClickListener { view ->
                            requestOtp(
                                trackOrderData.data?._id ?: "", drop?._id ?: "", true
                            ) {
                                // Keep resend disabled for a moment after a new OTP was sent
                                view.isEnabled = false
                                // Runs on the main thread, so the button comes back after 2000 ms
                                // even if this callback ran elsewhere.
                                Handler(Looper.getMainLooper()).postDelayed({ view.isEnabled = true }, 2000L)
                            }
                        }
                        btnScan?.setOnClickListener {
                            checkPermissions(
                                AppController.context.get() as MainActivity,
                                arrayOf(Manifest.permission.CAMERA)
                            ) {
                                requireCameraPermission(true) { isGranted ->
                                    if (isGranted) {
                                        // The scan result comes back through the activity's
                                        // onActivityResult under request code 122.
                                        ActivityCompat.startActivityForResult(context as Activity, Intent(context, BarCodeScannerActivity::class.java), 122, null)
                                    }
                                }
                            }
                        }
                        btnContinue?.setOnClickListener {
                            // Four single-digit fields joined in order, e.g. "4", "7", "1", "9"
                            // give "4719"; any empty field makes it shorter than 4.
                            val otp = digitalBinding?.let { binding ->
                                binding.etOtp1.text.toString() + binding.etOtp2.text.toString() + binding.etOtp3.text.toString() + binding.etOtp4.text.toString()
                            } ?: ""

                            // Checks run in this order and only the first failure is shown; the
                            // dialog stays open until all of them pass. Picture proof counts as
                            // added only when the PICTURE entry's attachedProof holds a picture
                            // with a non-null url.
                            if (isDigitalSignatureRequired && AppController.globalSettings?.deliveryTypeProof?.get(deliveryType)?.attachedProof?.any { (it as? CreateLoadRegisterRequest.Proof.Picture)?.url != null } != true) {
                                Toast.makeText(context, context.getString(R.string.please_add_proof), Toast.LENGTH_SHORT).show()
                            } else if (isSignatureRequired && eSignPath.isEmpty()) {
                                Toast.makeText(context, "Please add signature", Toast.LENGTH_SHORT).show()
                            } else if (isOtpRequired && otp.length != 4) {
                                Toast.makeText(context, "Please add proper otp", Toast.LENGTH_SHORT).show()
                            } else if (isBarcodeScanRequired && scannedCode.isNullOrEmpty()) {
                                Toast.makeText(context, "Please scan barcode", Toast.LENGTH_SHORT).show()
                            } else {
                                // Values for proofs that are not required are still passed,
                                // usually as empty strings.
                                dataIs(
                                    eSignPath, otp, scannedCode.orEmpty()
                                )
                                // Dismissed after the callback, so the callback runs while the
                                // dialog is still on screen.
                                eSignAndProofDialog.dismiss()
                            }
                        }
                        eSignAndProofDialog.show()
                        // Kept in the field so the dialog can be reached after this method
                        // returns.
                        this@HomeVM.eSignAndProofDialog = eSignAndProofDialog
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here is only logged, and dataIs is not called.
            e.printStackTrace()
        }
    }

}
