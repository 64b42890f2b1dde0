/*
 * Drives the vehicle info screen for a driver signed in to StubBackend. start resets the stub,
 * signs in, builds MainActivity and waits until the global settings list the TAXI platform. open
 * navigates to vehicleInfo, takes the screen's VehicleInfoVM, and waits for four categories and
 * two document rows. Tests fill the form through views and the view model, and next taps the
 * button and returns any toast. After a successful next the app lands on home2, and the stub's
 * vehicles array shows what was sent. The controller is kept so a test can recreate the activity.
 */
package com.torronix.signup

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.StubBackend.waitFor
import com.torronix.models.VehicleModel
import com.torronix.utils.AppController
import com.torronix.views.vehicleinfo.VehicleInfoVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.net.URL
import java.time.Duration
import java.time.LocalDate

/**
 * Vehicle info for the signed-in driver, opened as the documents and vehicles flows open it, against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpVehicleTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Kept so a test can recreate the activity; activity must then be reassigned from it.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * Set by open, again on each call; the tests change document fields on it directly.
     */
    private lateinit var vm: VehicleInfoVM

    private fun start() {
        StubBackend.reset()
        // Signed in before the activity is built, so it starts signed in.
        StubBackend.signIn(app)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Vehicle info is opened only once the settings have loaded with TAXI among the platforms.
        waitFor { AppController.globalSettings?.supportedPlatforms?.contains("TAXI") == true }
    }

    private fun open(args: Bundle? = null) {
        // With null args a new vehicle is entered; a bundle with vehicleDetails opens an existing
        // one.
        host().navController.navigate(R.id.vehicleInfo, args)
        idle()
        // ViewModelProvider on the same owner returns the instance stored there, so the test acts
        // on the view model that screen uses.
        vm = ViewModelProvider(host().childFragmentManager.primaryNavigationFragment!!)[VehicleInfoVM::class.java]
        // Four categories, with the placeholder at position 0, and two document rows.
        waitFor { vm.vehicleTypeAdapter.count == 4 && rows().childCount == 2 }
    }

    private fun host() = activity.supportFragmentManager.findFragmentById(R.id.fragmentMain) as NavHostFragment
    private fun rows() = activity.findViewById<RecyclerView>(R.id.rvDocs)
    private fun idle() = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
    private fun text(id: Int, value: String) = activity.findViewById<EditText>(id).setText(value)

    /** Taps Next a second after the last tap; the toast shown, if any. */
    private fun next(): String? {
        // Idling first puts the tap past the screen's one-second guard.
        idle()
        // Cleared so an earlier toast isn't returned when this tap shows none.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.btNext).performClick()
        waitFor { true }
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    private fun select(position: Int) {
        // Position 0 is the placeholder; the idle lets the selection reach the view model.
        activity.findViewById<Spinner>(R.id.spVehicleType).setSelection(position)
        idle()
    }

    /** Taps an image and answers the image picker the fragment registered with a picture. */
    private fun pickImage(view: View) {
        view.performClick()
        // The tap started the picker for a result; that request is taken so it can be answered.
        val request = shadowOf(activity).nextStartedActivityForResult
        // Real image bytes fetched from the stub go into a temp png, so the fragment gets a
        // readable file.
        val file = File.createTempFile("veh", ".png").apply { writeBytes(URL(StubBackend.url + "files/driver.png").readBytes()) }
        // -1 is Activity.RESULT_OK, and the data is the file's uri.
        shadowOf(activity).receiveResult(request.intent, -1, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * Fills every document without the UI. An image already picked is kept, otherwise the id plus
     * ".png" is used. The issue date is always 01-01-2024. An expiry is set only if empty, so a
     * date chosen in the picker survives.
     */
    private fun fillDocuments() = vm.vehicleDocs.allItems.forEach {
        it.frontImageFile = it.frontImageFile ?: "${it._id}.png"
        it.numberText.set("N-${it._id}")
        it.issueDateText.set("01-01-2024")
        if (it.expireDateText.get().isNullOrEmpty()) it.expireDateText.set("01-01-2030")
    }

    private fun savedVehicles() = StubBackend.state().getJSONArray("vehicles")

    @Test
    fun newVehicleIsSavedAndThenEdited() {
        start()
        open()
        val brand = activity.findViewById<AutoCompleteTextView>(R.id.etBrand)
        // The brand field suggests the stub's two makes, in that order.
        assertEquals(listOf("Honda", "Maruti Suzuki"), (0 until brand.adapter.count).map { brand.adapter.getItem(it) })
        // Position 3 is the van category, saved as cat_van.
        select(3)
        assertEquals("Van(Also for bulk orders)", vm.vehicleType.get())
        text(R.id.etBrand, "Honda"); text(R.id.etModel, "City"); text(R.id.etColor, "White")
        text(R.id.etCapacity, "4"); text(R.id.etRegNo, "DL 01 AB 1234")
        // All fields are set but no document image, so the first document's front image is
        // reported.
        assertEquals("Please add front image for Vehicle Registration", next())

        // The vehicle picture comes first; then the first document row's front image.
        pickImage(activity.findViewById(R.id.ivVehicle))
        waitFor { vm.vehicleImage.get() != null }
        pickImage(rows().getChildAt(0).findViewById(R.id.ivFront))
        waitFor { vm.vehicleDocs.getItemAt(0).frontImageFile != null }
        // The name the upload returned, expected later as the first document's image.
        val uploaded = vm.vehicleDocs.getItemAt(0).frontImageFile
        rows().getChildAt(1).findViewById<View>(R.id.etExpiryDate).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // The second row's expiry is picked a year ahead; DatePicker months start at 0, hence
            // monthValue - 1.
            val date = LocalDate.now().plusYears(1)
            updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // Run after the picker, so the uploaded image and the picked expiry are kept.
        fillDocuments()
        next()
        waitFor { host().navController.currentDestination?.id == R.id.home2 }

        val saved = savedVehicles().getJSONObject(0)
        // The vehicle picture is sent as whatever the view model holds after the upload.
        assertEquals(listOf("cat_van", "Honda", "City", "White", "4", "DL 01 AB 1234", vm.vehicleImage.get()),
            listOf(saved.getJSONObject("vehicleId")["_id"], saved["make"], saved["model"], saved["color"],
                saved["passengerCapacity"], saved["vehicleRegistrationNo"], saved["driverVehicleImage"]))
        val docs = saved.getJSONArray("vehicleDocuments")
        // The typed 01-01-2024 goes out as an ISO instant at midnight UTC; for the picked expiry
        // only its first ten characters, the date, are compared.
        assertEquals(listOf(uploaded, "N-doc_rc", "2024-01-01T00:00:00.000Z", LocalDate.now().plusYears(1).toString()),
            listOf(docs.getJSONObject(0)["image"], docs.getJSONObject(0)["certificateNumber"],
                docs.getJSONObject(0)["issueDate"], docs.getJSONObject(1).getString("expiryDate").take(10)))

        // Edited: the form starts with the vehicle's values and category, and the same vehicle is updated.
        open(Bundle().apply { putSerializable("vehicleDetails", Gson().fromJson(saved.toString(), VehicleModel::class.java)) })
        // The saved JSON, turned into a VehicleModel and passed as vehicleDetails, fills the form
        // with the saved category and fields.
        assertEquals("Van(Also for bulk orders)", vm.vehicleType.get())
        assertEquals("City", activity.findViewById<EditText>(R.id.etModel).text.toString())
        text(R.id.etColor, "Black")
        fillDocuments()
        next()
        waitFor { host().navController.currentDestination?.id == R.id.home2 }
        // Still one vehicle: the edit changed the saved one instead of adding another.
        assertEquals(1, savedVehicles().length())
        assertEquals(listOf("Black", "City"), savedVehicles().getJSONObject(0).let { listOf(it["color"], it["model"]) })
    }

    @Test
    fun nextNamesTheFirstMissingFieldOrDocument() {
        start()
        open()
        // In the order the rules check them.
        val fields = listOf(R.id.etBrand to "Honda", R.id.etModel to "City", R.id.etColor to "Red",
            R.id.etCapacity to "4", R.id.etRegNo to "KA 05 1")
        // messages[0] is the category; messages[i + 1] is expected while fields[i] is still empty.
        val messages = listOf(R.string.select_vehicle_category, R.string.enter_account_vehicle_make,
            R.string.enter_vehicle_model, R.string.enter_vehicle_color, R.string.enter_capacity, R.string.enter_reg_no)
        // Nothing chosen yet, so the category is named first.
        assertEquals(app.getString(messages[0]), next())
        // Turned: the view model stays, and its alerts show on the new screen.
        activity = controller.recreate().get()
        // After recreate the same failure is reported, so the view model and its state outlived
        // the activity.
        assertEquals(app.getString(messages[0]), next())
        // The toast's context, read from its private mContext field, is the new activity.
        assertSame(activity, ReflectionHelpers.getField<Context>(ShadowToast.getLatestToast(), "mContext"))
        // Position 2 is the car category, saved as cat_car.
        select(2)
        // Each round expects the message for the field not yet filled, then fills it. At i = 0 the
        // make message is shown, then the brand is typed.
        fields.forEachIndexed { i, (id, value) ->
            assertEquals(app.getString(messages[i + 1]), next())
            text(id, value)
        }
        // The placeholder category clears the choice again.
        select(0)
        // Back on the placeholder, the category is missing again, though every field is filled.
        assertEquals(app.getString(messages[0]), next())
        select(2)

        // The first document row, the registration.
        val rc = vm.vehicleDocs.getItemAt(0)
        // Each change fixes one rule of the first document and exposes the next. "5-3-2024" isn't
        // two-digit and "30-02-2024" isn't a real day, so both give the invalid issue message.
        // "05-03-20" has a two-digit year. With a valid expiry the second document's image is
        // next; once that document isn't required, next passes with no toast.
        listOf(
            { rc.frontImageFile = "rc.png" } to "Please add certificate number for Vehicle Registration",
            { rc.numberText.set("RC-1") } to "Please add issue date for Vehicle Registration",
            { rc.issueDateText.set("5-3-2024") } to "Please add valid issue date for Vehicle Registration",
            { rc.issueDateText.set("30-02-2024") } to "Please add valid issue date for Vehicle Registration",
            { rc.issueDateText.set("05-03-2024") } to "Please add expiry date for Vehicle Registration",
            { rc.expireDateText.set("05-03-20") } to "Please add valid expiry date for Vehicle Registration",
            { rc.expireDateText.set("05-03-2030") } to "Please add front image for Vehicle Insurance",
            { vm.vehicleDocs.getItemAt(1).require = false } to null
        ).forEach { (change, message) ->
            change()
            assertEquals(message, next())
        }
        // The last next in the list passed, so the app moves on to home2.
        waitFor { host().navController.currentDestination?.id == R.id.home2 }
        // The first saved vehicle, the only one this test creates.
        val saved = savedVehicles().getJSONObject(0)
        // No vehicle image was picked: none is sent.
        assertEquals(listOf("cat_car", "Red", 2, ""), listOf(saved.getJSONObject("vehicleId")["_id"], saved["color"],
            saved.getJSONArray("vehicleDocuments").length(), saved["driverVehicleImage"]))
        // The second document is sent without an image key, since none was picked.
        assertEquals(false, saved.getJSONArray("vehicleDocuments").getJSONObject(1).has("image"))
    }
}
