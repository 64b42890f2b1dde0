/*
 * UI helpers for toasts, one shared progress dialog, alert dialogs, navigation, intents,
 * permissions and a date picker. Toast and progress calls go through onMain, so they can be made
 * from any thread. showProgress and hideProgress share the file-level progressDialog and must be
 * called in pairs. Date picking and stopping a service use AppController.context and do nothing
 * when it yields no context.
 */
package com.torronix.utils

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import com.torronix.BuildConfig
import com.torronix.R
import java.util.Calendar

/**
 * Holds the dialog, and through it the context that showed it, until hideProgress clears it.
 */
private var progressDialog: Dialog? = null

/**
 * Toasts and dialogs must be shown on the main thread; callers such as the OkHttp interceptor run elsewhere.
 */
private fun onMain(block: () -> Unit) {
    // On the main thread the block runs at once; from any other thread it is posted, so it runs
    // later than the call that asked for it.
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}

fun showToast(context: Context, message: String) = onMain {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * With a null context the message is dropped without notice.
 */
private fun showAlerter(context: Context?, message: String) = onMain {
    if (context != null) Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

/**
 * Positive and negative alerts look the same: both are long toasts.
 */
fun Context?.showPositiveAlerter(message: String) = showAlerter(this, message)

fun Context?.showNegativeAlerter(message: String) = showAlerter(this, message)

/**
 * One blocking progress dialog at a time; a second call while it shows does nothing.
 */
fun showProgress(context: Context) = onMain {
    // While a dialog is showing, a second call returns, so one hideProgress is enough after
    // several showProgress calls.
    if (progressDialog?.isShowing == true) return@onMain
    progressDialog = Dialog(context).apply {
        setContentView(ProgressBar(context))
        // Back and outside taps cannot close it; only hideProgress does.
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        show()
    }
}

fun hideProgress() = onMain {
    // Any exception from dismiss is ignored, and the reference is cleared either way, so the next
    // showProgress builds a new dialog.
    runCatching { progressDialog?.dismiss() }
    progressDialog = null
}

fun Context.showConfirmDialog(title: String, clickListener: (Boolean) -> Unit) {
    // The dialog can be cancelled, and then clickListener is not called at all, neither true nor
    // false.
    AlertDialog.Builder(this).setMessage(title)
        .setPositiveButton(R.string.ok) { _, _ -> clickListener(true) }
        .setNegativeButton(R.string.cancel) { _, _ -> clickListener(false) }
        .show()
}

fun showOkAlert(context: Context, message: String, onOk: () -> Unit) {
    // Not cancellable, so onOk is the only way out of the dialog.
    AlertDialog.Builder(context).setMessage(message).setCancelable(false)
        .setPositiveButton(R.string.ok) { _, _ -> onOk() }
        .show()
}

/**
 * Shows [layoutId] in a dialog; [setup] gets the inflated view and the dialog to wire it up.
 */
fun showAlertSign(view: View, layoutId: Int, setup: (view: View, dialog: Dialog) -> Unit) {
    // Inflated with no parent, so the root's layout params are dropped; setLayout below sets the
    // width instead.
    val content = LayoutInflater.from(view.context).inflate(layoutId, null)
    Dialog(view.context).apply {
        setContentView(content)
        setCancelable(false)
        // Full width and wrapped height, applied after setContentView.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // setup runs before show, so listeners are attached before the user can touch the view.
        setup(content, this)
        show()
    }
}

/**
 * Uses the given view's window token, so the view must be attached to the window that has the
 * keyboard.
 */
fun hideKeyBoardDialog(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Throws IllegalStateException when the view is not inside a navigation host.
 */
fun View.navigateWithId(id: Int, bundle: Bundle? = null) = findNavController().navigate(id, bundle)

fun View.navigateBack() {
    findNavController().navigateUp()
}

/**
 * startActivity throws ActivityNotFoundException when no app can open the link.
 */
fun openViewLink(context: Context, url: String) =
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/**
 * ACTION_DIAL only fills in the dialer, so it needs no call permission.
 */
fun openDialPad(context: Context, number: String) =
    context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

/**
 * Runs [onGranted] when every permission is already granted; otherwise asks for the missing ones.
 */
fun checkPermissions(activity: Activity, permissions: Array<String>, onGranted: () -> Unit) {
    // Only the permissions still denied are requested; with two granted out of three, one is asked
    // for.
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
    }
    // When a request is made, onGranted is not called here; the answer comes to the activity's
    // permission-result callback with request code 101.
    if (missing.isEmpty()) onGranted() else ActivityCompat.requestPermissions(activity, missing.toTypedArray(), 101)
}

/**
 * Catches Exception but not Error, and returns Unit whether or not the block failed.
 */
fun safeBlock(block: () -> Unit) = try {
    block()
} catch (e: Exception) {
    e.printStackTrace()
}

fun isLoggingEnabled(): Boolean = BuildConfig.DEBUG

@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo?.isConnected == true

/**
 * Picks a date as dd-MM-yyyy: an issue date up to today, an expiry date from today on.
 */
fun datePickerCalendar(isIssueDate: Boolean, onDate: (date: String) -> Unit) {
    // When get() yields null no picker opens and onDate never runs.
    val context = AppController.context.get() ?: return
    val calendar = Calendar.getInstance()
    DatePickerDialog(context, { _, year, month, day ->
        calendar.set(year, month, day)
        // The calendar keeps the current time of day, but only the date is formatted, e.g. 5 March
        // 2024 gives "05-03-2024".
        onDate(DateTimeUtil.getTimeStampFromMillis(calendar.timeInMillis, "dd-MM-yyyy"))
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).apply {
        // The limit is the moment the picker opens, so an issue date can be today at most and an
        // expiry date no earlier than today.
        if (isIssueDate) datePicker.maxDate = calendar.timeInMillis else datePicker.minDate = calendar.timeInMillis
    }.show()
}

/**
 * Server date (yyyy-MM-dd, optionally followed by a time) to the dd-MM-yyyy form shown on screen.
 */
fun changeTimeFormat(date: String): String = DateTimeUtil.convertTimeFormat(date.take(10), "yyyy-MM-dd", "dd-MM-yyyy")

/**
 * Does nothing when AppController.context yields no context.
 */
fun stopServiceInternal(serviceClass: Class<*>) {
    AppController.context.get()?.let { it.stopService(Intent(it, serviceClass)) }
}
