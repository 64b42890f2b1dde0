/*
 * A document-upload pager. onViewCreated loads the required documents (the call with 1.0) into the
 * pager adapter. Each page's controls either open the image picker or, for Skip, save. A picked
 * image is copied into the cache and uploaded as the front or back side, chosen by isFrontImage,
 * which must be set before the picker is launched. The date fields of the page rows open the view
 * model's date picker with the row position.
 */
package com.torronix.views.uploaddocuments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.torronix.R
import com.torronix.databinding.UploadDocumentsBinding
import com.torronix.utils.AppController
import com.torronix.utils.requiredDocs
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(Fragment::class)
class UploadDocuments : Hilt_UploadDocuments(R.layout.upload_documents) {

    private val viewModel: UploadDocumentsVM by viewModels()
    lateinit var binding: UploadDocumentsBinding

    /**
     * The click handler sets isFrontImage just before launching, so the flag read here is the side
     * that was tapped. A canceled pick gives null and uploads nothing.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.hitUploadFile(requireContext().copyToCache(it), viewModel.isFrontImage) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = UploadDocumentsBinding.bind(view)
        binding.viewModel = viewModel
        viewModel.uploadDocs = this
        AppController.navListener?.isLockDrawer(true)
        // The token is read before requiredDocs uses it below.
        viewModel.authToken = viewModel.preferenceFile.retrieveKey("auth") ?: ""
        // A missing argument or key gives false.
        viewModel.skipVehicleInfo = arguments?.getBoolean("skipVehicleInfo") ?: false
        // Pages change only through Next and Back, which check the current document first.
        binding.viewPager2.isUserInputEnabled = false
        viewModel.pagerAdapter.setOnItemClick { v, _, _ ->
            if (v.id == R.id.tvSkip) {
                viewModel.hitSaveDocumentApi(v)
            } else {
                // Any clicked view other than ivFront counts as the back image.
                viewModel.isFrontImage = v.id == R.id.ivFront
                pickImage.launch("image/*")
            }
        }
        (binding.viewPager2.getChildAt(0) as RecyclerView).onDateClick(viewModel::showDatePicker)
        requiredDocs(viewModel.repository, viewModel.authToken, 1.0) { viewModel.pagerAdapter.addItems(it) }
    }
}

/**
 * A picked image copied into the cache, as the upload takes a file.
 */
fun Context.copyToCache(uri: Uri): File = File(cacheDir, "image_${System.currentTimeMillis()}.jpg").also { file ->
    contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
}

/**
 * Opens the date pickers from the issue and expiry date fields of this list's document rows.
 */
fun RecyclerView.onDateClick(showDatePicker: (isIssueDate: Boolean, position: Int) -> Unit) =
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        // The listeners are set again each time a row attaches, replacing those on a recycled
        // view. Every attached row must contain both date ids.
        override fun onChildViewAttachedToWindow(view: View) {
            // getChildAdapterPosition gives NO_POSITION (-1) for a row that is not bound, and that
            // value is passed on.
            view.findViewById<View>(R.id.etIssueDate).setOnClickListener { showDatePicker(true, getChildAdapterPosition(view)) }
            view.findViewById<View>(R.id.etExpiryDate).setOnClickListener { showDatePicker(false, getChildAdapterPosition(view)) }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    })
