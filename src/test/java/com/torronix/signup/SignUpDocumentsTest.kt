/*
 * Walks the upload documents screen with a signed-in driver. open() starts MainActivity against
 * StubBackend, waits until the global settings report vehicles, navigates to uploadDocuments, and
 * waits for two document pages in the view model's pager adapter. next() taps the Next button and
 * returns the toast it caused, which is how validation failures are read. pickImage() and
 * pickDate() answer the image picker and the date dialog the way a user would. Saved results are
 * checked in the stub's state: files holds uploads, and savedDocuments holds each saved document
 * keyed by its id.
 */
package com.torronix.signup

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.StubBackend.waitFor
import com.torronix.utils.AppController
import com.torronix.views.uploaddocuments.UploadDocuments
import com.torronix.views.uploaddocuments.UploadDocumentsVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Upload documents for the signed-in driver, opened as the profile flow opens it, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpDocumentsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var screen: UploadDocuments
    private lateinit var vm: UploadDocumentsVM

    private fun open() {
        StubBackend.reset()
        StubBackend.signIn(app)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the socket settings to arrive with isVehicles set before navigating.
        waitFor { AppController.globalSettings?.isVehicles == true }
        nav().navigate(R.id.uploadDocuments)
        // Called with a condition that is already true, so only the work waitFor does before
        // checking runs; the new fragment is then in place to be read.
        waitFor { true }
        screen = host().childFragmentManager.primaryNavigationFragment as UploadDocuments
        // Returns the view model stored for the screen as its owner.
        vm = ViewModelProvider(screen)[UploadDocumentsVM::class.java]
        waitFor { vm.pagerAdapter.itemCount == 2 }
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment
    private fun nav() = host().navController
    /**
     * ViewPager2's first child is its internal RecyclerView, and the current page is the holder at
     * currentItem.
     */
    private fun page() = (screen.binding.viewPager2.getChildAt(0) as RecyclerView)
        .findViewHolderForAdapterPosition(screen.binding.viewPager2.currentItem)!!.itemView

    /** Taps Next a second after the last tap; the toast shown, if any. */
    private fun next(): String? {
        // Lets a second pass since the previous tap before clicking again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Reset so that an older toast is not returned when this tap shows none.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btnNext).performClick()
        waitFor { true }
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** Taps an image and answers the image picker the fragment registered with a picture. */
    private fun pickImage(view: View) {
        view.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The picked image is a temp copy of the stub's driver.png, returned as a file Uri with
        // result code -1, RESULT_OK.
        val file = File.createTempFile("doc", ".png").apply { writeBytes(URL(StubBackend.url + "files/driver.png").readBytes()) }
        shadowOf(activity).receiveResult(request.intent, -1, Intent().setData(Uri.fromFile(file)))
    }

    private fun pickDate(field: View, date: LocalDate) {
        field.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months are zero-based, hence monthValue - 1.
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private fun dmy(date: LocalDate) = date.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))

    @Test
    fun requiredDocumentsAreFilledPageByPageAndSaved() {
        open()
        assertEquals("Driving License", page().findViewById<TextView>(R.id.tvCertificateName).text.toString())
        // With nothing filled in, the first failure is the missing front image.
        assertEquals(app.getString(R.string.empty_front_image), next())

        val license = vm.pagerAdapter.getItemAt(0)
        pickImage(page().findViewById(R.id.ivFront))
        waitFor { license.frontImageFile != null }
        waitFor { page().findViewById<ImageView>(R.id.ivFront).drawable is BitmapDrawable }
        assertEquals(app.getString(R.string.empty_back_image), next())
        pickImage(page().findViewById(R.id.ivBackSide))
        waitFor { license.backImageFile != null }
        // Each pick uploads a file, and the stub names uploads with an up_ prefix, so the front
        // and back images make two.
        assertEquals(2, StubBackend.state().getJSONObject("files").keys().asSequence().count { it.startsWith("up_") })

        page().findViewById<EditText>(R.id.etNumber).setText("DL-778")
        val today = LocalDate.now()
        pickDate(page().findViewById(R.id.etIssueDate), today.minusYears(2))
        pickDate(page().findViewById(R.id.etExpiryDate), today)
        assertEquals(dmy(today.minusYears(2)), page().findViewById<EditText>(R.id.etIssueDate).text.toString())
        // Expiring today counts as expired: nothing is saved.
        assertTrue(next()!!.contains("Driving License has been expired"))
        assertEquals(0, StubBackend.state().getJSONObject("savedDocuments").length())

        // A future expiry passes, and Next then moves to the second page.
        pickDate(page().findViewById(R.id.etExpiryDate), today.plusYears(3))
        next()
        waitFor { screen.binding.viewPager2.currentItem == 1 }
        assertEquals("ID Proof", page().findViewById<TextView>(R.id.tvCertificateName).text.toString())
        pickImage(page().findViewById(R.id.ivFront))
        waitFor { vm.pagerAdapter.getItemAt(1).frontImageFile != null }
        next()
        // After the last required page the flow continues to vehicleInfo.
        waitFor { nav().currentDestination?.id == R.id.vehicleInfo }

        val saved = StubBackend.state().getJSONObject("savedDocuments")
        val dl = saved.getJSONObject("doc_license")
        // Dates go to the server as yyyy-MM-dd, while the fields show dd-MM-yyyy.
        assertEquals(listOf(license.frontImageFile, license.backImageFile, "DL-778", today.minusYears(2).toString(), today.plusYears(3).toString()),
            listOf(dl["image"], dl["backImage"], dl["certificateNumber"], dl["issueDate"], dl["expiryDate"]))
        assertEquals(vm.pagerAdapter.getItemAt(1).frontImageFile, saved.getJSONObject("doc_id")["image"])
    }

    @Test
    fun nextChecksTheCurrentRequiredDocumentInOrder() {
        open()
        // The images are set directly so that validation reaches the text fields.
        val doc = vm.pagerAdapter.getItemAt(0).apply { frontImageFile = "f.png"; backImageFile = "b.png" }
        val today = LocalDate.now()
        // The cases follow the order of the checks: number, issue date present, its format, a real
        // date, not in the future, then expiry present, its format, and not already expired.
        listOf(
            Triple("", "", "") to app.getString(R.string.empty_certificate_number, "Driving License"),
            Triple("DL-1", "", "") to app.getString(R.string.empty_issue_date),
            Triple("DL-1", "1-2-2024", "") to app.getString(R.string.invalid_issue_date),
            Triple("DL-1", "31-02-2024", "") to app.getString(R.string.invalid_issue_date),
            Triple("DL-1", dmy(today.plusDays(1)), "") to app.getString(R.string.invalid_issue_date),
            Triple("DL-1", dmy(today), "") to app.getString(R.string.empty_expiry_date),
            Triple("DL-1", dmy(today), "01-01-20") to app.getString(R.string.invalid_expire_date),
            Triple("DL-1", dmy(today), dmy(today.minusDays(1))) to "Your document Driving License has been expired. Please update."
        ).forEach { (values, message) ->
            doc.numberText.set(values.first)
            doc.issueDateText.set(values.second)
            doc.expireDateText.set(values.third)
            // The triple serves as the assertion message, so a failing case can be identified.
            assertEquals(values.toString(), message, next())
        }
        // A document that isn't required is saved as it is.
        doc.expireDateText.set("")
        // With require false, the blank expiry no longer blocks saving.
        doc.require = false
        next()
        waitFor { screen.binding.viewPager2.currentItem == 1 }
        assertEquals("DL-1", StubBackend.state().getJSONObject("savedDocuments").getJSONObject("doc_license")["certificateNumber"])
    }
}
