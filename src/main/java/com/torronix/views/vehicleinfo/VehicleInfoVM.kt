/*
 * A Hilt view model for a vehicle-details form, which loads vehicle categories into a spinner,
 * keeps the typed values in observable fields and checks each required document row before sending
 * one JSON update. getVehicleCategories fills vehicleTypeAdapter, and the selection listener then
 * sets vehicleType and selectedCategoryId. The btNext branch of onClick validates the fields and
 * every document in vehicleDocs, builds the body and hands it to updateData, which navigates back
 * on success. Every network method runs only after auth holds a token; while it is null they
 * launch a coroutine that does nothing.
 */
package com.torronix.views.vehicleinfo

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.AdapterView
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronix.R
import com.torronix.datastore.DataStoreUtil
import com.torronix.models.VehicleCategoriesResponse
import com.torronix.models.VehicleCategory
import com.torronix.models.VehicleMake
import com.torronix.models.VehicleModel
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.recycleradapter.SpinnerGenericAdapter
import com.torronix.utils.AppController
import com.torronix.utils.DateTimeUtil
import com.torronix.utils.datePickerCalendar
import com.torronix.utils.getRequestBody
import com.torronix.utils.navigateBack
import com.torronix.utils.showPositiveAlerter
import com.torronix.utils.uploadFile as uploadCommonFile
import com.torronix.validations.Validation
import com.torronix.validations.ValidatorUtils
import com.torronix.views.uploaddocuments.DocumentsData
import com.google.gson.JsonElement
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * The repository runs every network call, while dataStoreUtil and preferenceFile are left internal
 * so other code in the module can reach them through this model.
 */
@HiltViewModel
class VehicleInfoVM @Inject constructor(
    private val repository: Repository,

    internal val dataStoreUtil: DataStoreUtil,
    internal val preferenceFile: PreferenceFile
) : ViewModel() {

    var bundle: Bundle? = null
    var fromEdit: Boolean = false
    var auth: String? = null
    var profileSetup: VehicleInfo? = null
    var vehicleDetails: VehicleModel? = null
    var vehicleMap: LinkedHashMap<String, ArrayList<String>> = linkedMapOf()
    var isFrontImage: Boolean = false
    var clickedPos: Int = -1
    /**
     * This is sent as vehicleId. It stays empty while the placeholder row is selected or when the
     * chosen category has no _id.
     */
    var selectedCategoryId: String = ""


    /**
     * The !! throws when AppController.context yields null. onClick also casts this to Activity,
     * so it must be one there.
     */
    private val context: Context
        get() = AppController.context.get()!!

    /**
     * Its allItems list drives the document checks and docsArray in onClick. showDatePicker
     * indexes the same list, so positions must match the rows shown.
     */
    val vehicleDocs: RecyclerAdapter<DocumentsData> by lazy {
        RecyclerAdapter<DocumentsData>(R.layout.item_document_vehicle)
    }

    val vehicleTypeAdapter: SpinnerGenericAdapter<VehicleCategory> by lazy {
        SpinnerGenericAdapter<VehicleCategory>(R.layout.item_spinner)
    }

    /**
     * Position 0 is treated as a placeholder and clears both the label and the id. Any other row
     * shows the category name, plus a suffix when isForBulkOrders is true: a category "Van"
     * flagged true shows "Van(Also for bulk orders)". A false or null flag shows just "Van".
     */
    val vehicleTypeClick: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            // The else branch takes the whole elvis expression, so the plain name is used only
            // when isForBulkOrders is null.
            vehicleType.set(
                if (pos == 0) "" else (vehicleTypeAdapter.getItem(pos)!! as VehicleCategory)
                    .isForBulkOrders?.let {
                        if (it)
                            (vehicleTypeAdapter.getItem(pos)!! as VehicleCategory).name + "(Also for bulk orders)"
                        else
                            (vehicleTypeAdapter.getItem(pos)!! as VehicleCategory).name
                    } ?: (vehicleTypeAdapter.getItem(pos)!! as VehicleCategory).name)

            if (pos == 0) {
                selectedCategoryId = ""
            } else {
                selectedCategoryId = ((vehicleTypeAdapter.getItem(pos)!! as VehicleCategory)._id ?: "")
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * These fields are bound to the form inputs. Each is created on first access, and its value
     * stays null until something sets it.
     */
    val vehicleType by lazy {
        ObservableField<String>()
    }

    val vehicleImage by lazy {
        ObservableField<String>()
    }

    val vehicleBrand by lazy {
        ObservableField<String>()
    }

    val vehicleModel by lazy {
        ObservableField<String>()
    }

    val passengerCapacity by lazy {
        ObservableField<String>()
    }

    val vehicleRegistrationNo by lazy {
        ObservableField<String>()
    }

    val color by lazy {
        ObservableField<String>()
    }

    private var lastClickTime: Long = 0

    /**
     * Taps are debounced against elapsedRealtime, which a wall-clock change does not shift. After
     * an accepted tap at 5000 ms, a tap at 5600 is dropped. lastClickTime moves only on accepted
     * taps, so a tap at 6100 passes (1100 ms later).
     */
    fun onClick(view: View) {
        if (SystemClock.elapsedRealtime() - this.lastClickTime < 1000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()
        // Any exception is caught and printed, including the Activity cast and the !! inside the
        // listener's helpers. In that case the tap just does nothing.
        try {
            ValidatorUtils.hideSoftKeyboard(this.context as Activity)
            when (view.id) {
                R.id.ivBack -> view.navigateBack()

                R.id.btNext -> {
                    // Each isEmpty pairs a form value with its error message. The document loop
                    // runs only when isValid() reports success.
                    val validation = Validation.create(context)
                    validation.isEmpty(vehicleType.get(), context.getString(R.string.select_vehicle_category))
                    validation.isEmpty(vehicleBrand.get(), context.getString(R.string.enter_account_vehicle_make))
                    validation.isEmpty(vehicleModel.get(), context.getString(R.string.enter_vehicle_model))
                    validation.isEmpty(color.get(), context.getString(R.string.enter_vehicle_color))
                    if (AppController.globalSettings?.supportedPlatforms?.contains("TAXI") == true) {
                        validation.isEmpty(passengerCapacity.get(), context.getString(R.string.enter_capacity))
                    }
                    validation.isEmpty(vehicleRegistrationNo.get(), context.getString(R.string.enter_reg_no))



                    if (validation.isValid()) {
                        val docsArray = JSONArray()
                        var isDataNotValid = false
                        // Required documents are checked in a fixed order: front image, back
                        // image, certificate number, issue date present, issue date valid, expiry
                        // present, then expiry valid. The first failure shows one alert, sets the
                        // flag and breaks, so no request is sent. Documents not marked required
                        // skip every check but are still added to docsArray.
                        for (doc in vehicleDocs.allItems) {

                            if (doc.require == true) {
                                // A front image is demanded only when the row shows a front slot.
                                // The back check below follows the same rule.
                                if (doc.isFrontVisible().get() && doc.frontImageFile.isNullOrBlank()) {
                                    isDataNotValid = true
                                    view.context.showPositiveAlerter("Please add front image for ${doc.name}")
                                    break
                                }
                            }
                            if (doc.require == true) {
                                if (doc.isBackVisible().get() && doc.backImageFile.isNullOrBlank()) {
                                    isDataNotValid = true
                                    view.context.showPositiveAlerter("Please add back image for ${doc.name}")
                                    break
                                }
                            }
                            if (doc.require == true) {
                                // A number is demanded only when the document's certificateNumber
                                // flag asks for one.
                                if (doc.numberText.get().isNullOrBlank() && doc.certificateNumber) {
                                    isDataNotValid = true
                                    view.context.showPositiveAlerter("Please add certificate number for ${doc.name}")
                                    break
                                }
                            }
                            if (doc.require == true) {
                                if (doc.issueDateText.get().isNullOrBlank() && doc.isIssueDate) {
                                    isDataNotValid = true
                                    view.context.showPositiveAlerter("Please add issue date for ${doc.name}")
                                    break
                                }
                            }

                            // A filled-in date needs the full dd-MM-yyyy length and must parse
                            if (doc.require == true) {
                                // A short value such as "1-2-2024" (8 characters) fails the length
                                // test before parsing is tried. The field is then cleared so the
                                // user must pick the date again.
                                if (!doc.issueDateText.get().isNullOrBlank() &&
                                    ((doc.issueDateText.get() ?: "").length < 10 ||
                                            DateTimeUtil.checkDaterValid(doc.issueDateText.get() ?: "") == null)
                                ) {
                                    isDataNotValid = true
                                    doc.issueDateText.set("")
                                    view.context.showPositiveAlerter("Please add valid issue date for ${doc.name}")
                                    break
                                }
                            }
                            if (doc.require == true) {
                                if (doc.expireDateText.get().isNullOrBlank() && doc.isExpiryDate) {
                                    isDataNotValid = true
                                    view.context.showPositiveAlerter("Please add expiry date for ${doc.name}")
                                    break
                                }
                            }
                            if (doc.require == true) {
                                // This mirrors the issue-date rule: a too-short or unparsable
                                // expiry date is cleared and reported.
                                if (!doc.expireDateText.get().isNullOrBlank() &&
                                    ((doc.expireDateText.get() ?: "").length < 10 ||
                                            DateTimeUtil.checkDaterValid(doc.expireDateText.get() ?: "") == null)
                                ) {
                                    isDataNotValid = true
                                    doc.expireDateText.set("")
                                    view.context.showPositiveAlerter("Please add valid expiry date for ${doc.name}")
                                    break
                                }
                            }


                            // Image keys are added only when a path exists. certificateNumber is
                            // always put, but org.json drops a key whose value is null, so a null
                            // number leaves it out.
                            val jsonObject = JSONObject()
                            jsonObject.put("documentId", doc._id)

                            if (!doc.frontImageFile.isNullOrBlank()) {
                                jsonObject.put("image", doc.frontImageFile)
                            }

                            if (!doc.backImageFile.isNullOrBlank()) {
                                jsonObject.put("backImage", doc.backImageFile)
                            }

                            jsonObject.put("certificateNumber", doc.numberText.get()?.trim())

                            // The entered dd-MM-yyyy date is rewritten for the server. For
                            // example, "05-03-2024" becomes "2024-03-05", and the expiry date
                            // below is converted the same way.
                            if (!doc.issueDateText.get().isNullOrBlank())
                                jsonObject.put(
                                    "issueDate", DateTimeUtil.convertTimeFormat(
                                        doc.issueDateText.get()?.trim() ?: "",
                                        "dd-MM-yyyy",
                                        "yyyy-MM-dd"
                                    )
                                )

                            if (!doc.expireDateText.get().isNullOrBlank())
                                jsonObject.put(
                                    "expiryDate", DateTimeUtil.convertTimeFormat(
                                        doc.expireDateText.get()?.trim() ?: "",
                                        "dd-MM-yyyy",
                                        "yyyy-MM-dd"
                                    )
                                )

                            docsArray.put(jsonObject)

                        }

                        // The body is built only when no document stopped the loop early.
                        if (isDataNotValid.not()) {
                            val jsonObject = JSONObject()
                            jsonObject.put("vehicleId", selectedCategoryId)
                            jsonObject.put("vehicleRegistrationNo", vehicleRegistrationNo.get().toString().trim())
                            // A missing or blank image becomes null, and putting null leaves
                            // driverVehicleImage out of the body.
                            jsonObject.put("driverVehicleImage", vehicleImage.get()?.trim()?.ifBlank { null })

                            if (AppController.globalSettings?.supportedPlatforms?.contains("TAXI") == true) {
                                jsonObject.put("passengerCapacity", passengerCapacity.get().toString().trim())
                            }

                            jsonObject.put("make", vehicleBrand.get().toString().trim())
                            jsonObject.put("model", vehicleModel.get().toString().trim())
                            jsonObject.put("color", color.get().toString().trim())
                            jsonObject.put("vehicleDocuments", docsArray)
                            // The JSON is turned into a request body and sent. Navigation happens
                            // later, in updateData, and only after a successful response.
                            updateData(view, jsonObject.toString().getRequestBody())
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The callback writes the picked date into the issue or expiry field of the row at position.
     * That row's observable field then updates the bound view.
     */
    fun showDatePicker(isIssueDate: Boolean, position: Int) {
        try {
            datePickerCalendar(isIssueDate) { date ->
                if (isIssueDate)
                    vehicleDocs.allItems[position].issueDateText.set(date)
                else
                    vehicleDocs.allItems[position].expireDateText.set(date)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This does nothing without a token. On a successful response with a body, the categories are
     * appended to the spinner adapter and the makes go to callBack, as an empty list if the server
     * sent none. On failure or a null body, callBack is never invoked.
     */
    fun getVehicleCategories(callBack: (List<VehicleMake>) -> Unit) = viewModelScope.launch {
        auth?.let { token ->
            repository.makeCall(false, object : ApiProcessor<Response<VehicleCategoriesResponse>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<VehicleCategoriesResponse> {
                    return retrofitApi.getVehicleCategories(token)
                }

                override fun onResponse(res: Response<VehicleCategoriesResponse>) {
                    if (res.isSuccessful) {
                        val body = res.body() ?: return
                        vehicleTypeAdapter.addItems(body.vehicleCategories ?: arrayListOf())
                        callBack(body.vehicleMakes ?: emptyList())
                    }
                }
            })
        }
    }

    /**
     * The local path is wrapped in a File and passed with the token to the shared upload helper.
     * The path the server returns is forwarded to the caller's lambda.
     */
    fun uploadFile(imagePath: String, path: (String) -> Unit) = viewModelScope.launch {
        auth?.let { token ->
            uploadCommonFile(repository, File(imagePath), token) { uploadedPath ->
                path(uploadedPath)
            }
        }
    }

    /**
     * The clicked view is kept so navigateBack can run once the server accepts the update. On a
     * failed response the screen stays open and nothing is shown.
     */
    private fun updateData(view: View, body: RequestBody) = viewModelScope.launch {
        auth?.let { token ->
            repository.makeCall(true, object : ApiProcessor<Response<JsonElement>> {
                override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<JsonElement> {
                    return retrofitApi.updateVehicleInfo(token, body)
                }

                override fun onResponse(res: Response<JsonElement>) {
                    if (res.isSuccessful) {
                        view.navigateBack()
                    }
                }
            })
        }
    }

}
