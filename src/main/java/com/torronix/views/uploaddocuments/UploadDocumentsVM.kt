/*
 * Drives a paged document-upload screen in which each ViewPager2 page shows one DocumentsData item
 * held by pagerAdapter. A Next click is debounced, checks the current page when its item is
 * required and refuses an expired document. It then posts the data of every item in one request.
 * On success it moves to the next page or, after the last page, routes on to vehicle info or
 * sign-up completion. Pager positions are read through uploadDocs, and authToken must already hold
 * the token that the upload, save and required-docs calls send.
 */
package com.torronix.views.uploaddocuments

import android.os.SystemClock
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.google.gson.Gson
import com.torronix.R
import com.torronix.datastore.DataStoreUtil
import com.torronix.datastore.LOGIN_DATA
import com.torronix.models.BaseResponse
import com.torronix.networkcalls.ApiProcessor
import com.torronix.networkcalls.Repository
import com.torronix.networkcalls.RetrofitApi
import com.torronix.pref.PreferenceFile
import com.torronix.recycleradapter.RecyclerAdapter
import com.torronix.utils.AppController
import com.torronix.utils.DateTimeUtil
import com.torronix.utils.JsonUtilities.getRequestBody
import com.torronix.utils.datePickerCalendar
import com.torronix.utils.hitRequiredDocs
import com.torronix.utils.navigateWithId
import com.torronix.utils.showNegativeAlerter
import com.torronix.utils.showPositiveAlerter
import com.torronix.utils.uploadFile
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

@HiltViewModel
class UploadDocumentsVM @Inject constructor(
    val repository: Repository,
    private val gson: Gson,
    val dataStore: DataStoreUtil,
    val preferenceFile: PreferenceFile
) : ViewModel() {

    /**
     * Host screen whose binding holds the pager; while it or its binding is null, every position
     * lookup falls back to page 0.
     */
    var uploadDocs: UploadDocuments? = null
    val pagerAdapter: RecyclerAdapter<DocumentsData> by lazy { RecyclerAdapter<DocumentsData>(R.layout.item_document_upload) }
    var stage = ObservableField<Int>(0)
    var isFrontImage = false
    /**
     * When true, finishing the last page goes straight to sign-up completion, whatever the global
     * vehicle setting says.
     */
    var skipVehicleInfo: Boolean = false
    /**
     * Time of the last accepted click, read from elapsedRealtime, so it is not affected by changes
     * to the wall clock.
     */
    private var mLastClickTime = 0L

    var authToken = ""

    fun onClick(view: View) {
        // Clicks less than a second apart are dropped: a click at 10000 ms is accepted, one at
        // 10600 ms is ignored, and an ignored click does not restart the window.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return
        mLastClickTime = SystemClock.elapsedRealtime()

        when (view.id) {
            R.id.ivBack -> manageBack(view)
            R.id.btnNext -> {
                // Only items marked required are checked; an optional page goes on to the save
                // step even with blank fields.
                if (pagerAdapter.getItemAt(uploadDocs?.binding?.viewPager2?.currentItem?:0).require == true) {
                    if (isDataValid(uploadDocs?.binding?.viewPager2?.currentItem?:0)) {
                        manageNext(view)
                    }
                } else {
                    manageNext(view)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one alert and returns
     * false; true comes back only when every check passes, and a malformed date is cleared so it
     * has to be entered again.
     */
    private fun isDataValid(position: Int): Boolean {
        val context = AppController.context.get()
        val currentDocs = pagerAdapter.getItemAt(position)

        // A front image is demanded only while the front slot is visible, and the back image
        // follows the same rule below.
        if (currentDocs.isFrontVisible().get() && currentDocs.frontImageFile.isNullOrBlank()) {
            context
                ?.let { it.showPositiveAlerter(context.getString(R.string.empty_front_image)) }
            return false
        }

        if (currentDocs.isBackVisible().get() && currentDocs.backImageFile.isNullOrBlank()) {
            context
                ?.let { it.showPositiveAlerter(context.getString(R.string.empty_back_image)) }
            return false
        }

        // The certificate number is required only for items whose certificateNumber flag is set.
        if (currentDocs.numberText.get().isNullOrBlank() && currentDocs.certificateNumber) {
            context
                ?.let {
                    it.showPositiveAlerter(
                        it.getString(
                            R.string.empty_certificate_number,
                            pagerAdapter.getItemAt(position).name
                        )
                    )
                }
            return false
        }

        if (currentDocs.issueDateText.get().isNullOrBlank() && currentDocs.isIssueDate) {
            context
                ?.let {
                    it.showPositiveAlerter(
                        it.getString(R.string.empty_issue_date)
                    )
                }

            return false
        }

        // Even an optional issue date must, once filled, be at least 10 characters long and give a
        // non-null result from checkDaterValid, so 8-character text such as "1-2-2020" is
        // rejected.
        if (!currentDocs.issueDateText.get().isNullOrBlank()) {
            if ((currentDocs.issueDateText.get() ?: "").length < 10 || DateTimeUtil.checkDaterValid(
                    currentDocs.issueDateText.get() ?: ""
                ) == null
            ) {
                currentDocs.issueDateText.set("")
                context?.let {
                    it.showPositiveAlerter(
                        it.getString(R.string.invalid_issue_date)
                    )
                }

                return false
            }
        }

        if (!currentDocs.issueDateText.get().isNullOrBlank()) {
            // A true result from compareDate also rejects the issue date, using the same message
            // as a malformed one.
            if (DateTimeUtil.compareDate(currentDocs.issueDateText.get() ?: "")) {
                currentDocs.issueDateText.set("")
                context?.let {
                    it.showPositiveAlerter(
                        it.getString(R.string.invalid_issue_date)
                    )
                }
                return false
            }
        }

        if (currentDocs.expireDateText.get().isNullOrBlank() && currentDocs.isExpiryDate) {
            context
                ?.let {
                    it.showPositiveAlerter(
                        it.getString(R.string.empty_expiry_date)
                    )
                }
            return false
        }

        // The expiry date gets only the length and parse checks; it is not compared with the issue
        // date here.
        if (!currentDocs.expireDateText.get().isNullOrBlank()) {
            if ((currentDocs.expireDateText.get() ?: "").length < 10 || DateTimeUtil.checkDaterValid(
                    currentDocs.expireDateText.get() ?: ""
                ) == null
            ) {
                currentDocs.expireDateText.set("")
                context?.let {
                    it.showPositiveAlerter(
                        it.getString(R.string.invalid_expire_date)
                    )
                }
                return false
            }
        }

        return true
    }

    /**
     * Steps the pager back one page and navigates up only from the first page; any exception is
     * printed rather than thrown.
     */
    fun manageBack(view: View) {
        try {
            if ((uploadDocs?.binding?.viewPager2?.currentItem ?: 0) > 0) {
                uploadDocs?.binding?.viewPager2?.setCurrentItem(
                    (uploadDocs?.binding?.viewPager2?.currentItem ?: 0) - 1
                )
            } else {
                view.findNavController().navigateUp()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun manageNext(view: View) {
        try {
            // An expired document blocks the save and shows a negative alert naming the document.
            if (pagerAdapter.getItemAt(uploadDocs?.binding?.viewPager2?.currentItem ?: 0).isExpiredEdit()) {
                view.context.showNegativeAlerter(
                    "Your document " + pagerAdapter.getItemAt(uploadDocs?.binding?.viewPager2?.currentItem ?: 0).name.toString() + " has been expired. Please update."
                )
            } else {
                hitSaveDocumentApi(view)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The page index is taken before the upload, so the returned file name goes into that item
     * even if the user swipes away while it runs; only that item is then rebound.
     */
    fun hitUploadFile(file: File, isFront: Boolean) = viewModelScope.launch {
        try {
            // Page that was showing when the upload started
            val position = uploadDocs?.binding?.viewPager2?.currentItem ?: 0
            uploadFile(repository, file, authToken) { fileName ->
                pagerAdapter.getItemAt(position).apply {
                    if (isFront) frontImageFile = fileName else backImageFile = fileName
                }
                pagerAdapter.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the picked date into the issue or expiry field of the item at the given position;
     * setting the ObservableField updates any views bound to it.
     */
    fun showDatePicker(isIssueDate: Boolean, position: Int) {
        try {
            datePickerCalendar(isIssueDate) { date ->
                if (isIssueDate) {
                    pagerAdapter.getItemAt(position).issueDateText.set(date)
                } else {
                    pagerAdapter.getItemAt(position).expireDateText.set(date)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the data of every item in the adapter, not just the current page, each time a Next
     * click passes its checks.
     */
    fun hitSaveDocumentApi(view: View) = viewModelScope.launch {

        try {

            val docList = pagerAdapter.allItems
            val docsArray = JSONArray()

            docList.forEach { docData ->
                JSONObject().apply {
                    // Blank fields are left out of the object, so the request carries only the
                    // values that were entered.
                    put("documentId", docData._id)

                    if (!docData.frontImageFile.isNullOrBlank()) {
                        put("image", docData.frontImageFile)
                    }

                    if (!docData.numberText.get().isNullOrBlank()) {
                        put("certificateNumber", docData.numberText.get())
                    }

                    if (!docData.backImageFile.isNullOrBlank()) {
                        put("backImage", docData.backImageFile)
                    }

                    if (!docData.issueDateText.get().isNullOrBlank()) {
                        val tempDate = docData.issueDateText.get()?.trim() ?: ""
                        // The entered day-month-year text is rewritten as year-month-day before it
                        // is sent.
                        put("issueDate", DateTimeUtil.convertTimeFormat(
                            tempDate,
                            "dd-MM-yyyy",
                            "yyyy-MM-dd"
                        ))
                    }

                    if (!docData.expireDateText.get().isNullOrBlank()) {
                        val tempDate = docData.expireDateText.get()?.trim() ?: ""
                        put("expiryDate", DateTimeUtil.convertTimeFormat(
                            tempDate,
                            "dd-MM-yyyy",
                            "yyyy-MM-dd"
                        ))
                    }

                    docsArray.put(this)

                }
            }

            // All document objects go into one request body under the key "doc".
            JSONObject().apply {
                put("doc", docsArray)
            }.also { jsonObject ->

                if (docList.isNotEmpty()) {

                    // With no items in the adapter nothing is sent and the pager does not move.
                    repository.makeCall(true, object : ApiProcessor<Response<BaseResponse<Any, Any>>> {
                        override suspend fun sendRequest(retrofitApi: RetrofitApi): Response<BaseResponse<Any, Any>>? {
                            return retrofitApi
                                .uploadDocs(authToken, jsonObject.getRequestBody())
                        }

                        override fun onResponse(res: Response<BaseResponse<Any, Any>>) {

                            // The page is read when the response arrives, not when the click
                            // happened.
                            val currentPos = uploadDocs?.binding?.viewPager2?.currentItem
                            ?: 0

                            // Only a response received on the last page ends the flow; on earlier
                            // pages it just advances.
                            if (currentPos == pagerAdapter.itemCount - 1) {
                                if (skipVehicleInfo) {
                                    // Removes the stored LOGIN_DATA entry and blanks the "auth"
                                    // preference before showing sign-up completion; the same steps
                                    // run when vehicles are turned off.
                                    dataStore.removeKey(LOGIN_DATA) { }
                                    preferenceFile.storeKey("auth", "")
                                    view.navigateWithId(R.id.action_uploadDocuments_to_signUpComplete)
                                } else {
                                    if (AppController.globalSettings?.isVehicles == true) {
                                        // Navigation to vehicle info happens inside the
                                        // required-docs callback, so it waits for that call to
                                        // finish.
                                        hitRequiredDocs(repository, authToken) {
                                            view.navigateWithId(R.id.action_uploadDocuments_to_vehicleInfo)
                                        }
                                    } else {
                                        dataStore.removeKey(LOGIN_DATA) { }
                                        preferenceFile.storeKey("auth", "")
                                        view.navigateWithId(R.id.action_uploadDocuments_to_signUpComplete)
                                    }
                                }
                            } else {
                                // Not the last page yet, so the pager moves forward by exactly one
                                // page.
                                uploadDocs?.binding?.viewPager2?.setCurrentItem(currentPos + 1)
                            }
                        }
                    })

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
