/*
 * A vehicle form used both to add and to edit a vehicle: a VehicleModel in the arguments prefills
 * it and sets fromEdit. One image picker serves the vehicle photo and the document images.
 * clickedPos and isFrontImage, set just before each launch, tell the result where the uploaded
 * name goes. Once getVehicleCategories answers, the makes fill the brand suggestions, and in edit
 * mode the type spinner moves to the vehicle's category. The required documents (the call with
 * 2.0) fill vehicleDocs, whose date fields open the view model's date picker.
 */
package com.torronix.views.vehicleinfo

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.torronix.R
import com.torronix.databinding.VehicleInfoBinding
import com.torronix.models.VehicleCategory
import com.torronix.models.VehicleModel
import com.torronix.networkcalls.Repository
import com.torronix.utils.AppController
import com.torronix.utils.requiredDocs
import com.torronix.views.uploaddocuments.copyToCache
import com.torronix.views.uploaddocuments.onDateClick
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class VehicleInfo : Hilt_VehicleInfo(R.layout.vehicle_info) {

    @Inject
    lateinit var repository: Repository

    private val viewModel: VehicleInfoVM by viewModels()
    private lateinit var binding: VehicleInfoBinding

    /**
     * The picked image becomes the vehicle's photo when clickedPos is -1, otherwise the front or
     * back image of the document at clickedPos.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri ?: return@registerForActivityResult
        // The cached copy's path is uploaded, and the name the callback returns is stored rather
        // than the local path.
        viewModel.uploadFile(requireContext().copyToCache(uri).path) { name ->
            if (viewModel.clickedPos < 0) {
                viewModel.vehicleImage.set(name)
            } else {
                // The row is changed in place and then redrawn. clickedPos must still be a valid
                // index when the upload returns.
                viewModel.vehicleDocs.getItemAt(viewModel.clickedPos).apply {
                    if (viewModel.isFrontImage) frontImageFile = name else backImageFile = name
                }
                viewModel.vehicleDocs.notifyItemChanged(viewModel.clickedPos)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VehicleInfoBinding.bind(view)
        binding.viewModel = viewModel
        viewModel.profileSetup = this
        AppController.navListener?.isLockDrawer(true)
        // This may be null; requiredDocs below then gets an empty string.
        viewModel.auth = viewModel.preferenceFile.retrieveKey("auth")
        viewModel.bundle = arguments
        // A vehicle passed in is edited: the form starts with its values.
        viewModel.vehicleDetails = viewModel.bundle?.getSerializable("vehicleDetails") as? VehicleModel
        viewModel.vehicleDetails?.let {
            viewModel.fromEdit = true
            viewModel.vehicleBrand.set(it.make)
            viewModel.vehicleModel.set(it.model)
            viewModel.color.set(it.color)
            viewModel.passengerCapacity.set(it.passengerCapacity)
            viewModel.vehicleRegistrationNo.set(it.vehicleRegistrationNo)
            viewModel.vehicleImage.set(it.driverVehicleImage)
        }
        binding.ivVehicle.setOnClickListener {
            // -1 sends the result to vehicleImage rather than to a document row.
            viewModel.clickedPos = -1
            pickImage.launch("image/*")
        }
        viewModel.vehicleDocs.setOnItemClick { v, position, _ ->
            viewModel.clickedPos = position
            viewModel.isFrontImage = v.id == R.id.ivFront
            pickImage.launch("image/*")
        }
        binding.rvDocs.onDateClick(viewModel::showDatePicker)
        viewModel.getVehicleCategories { makes ->
            binding.etBrand.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, makes.map { it.name }))
            // The search starts at 1, so index 0 is never matched and serves as the fallback. For
            // example, with four items and the vehicle's category at index 2, the spinner goes to
            // 2; with no match, it goes to 0. Every item from index 1 on must be a
            // VehicleCategory.
            viewModel.vehicleDetails?.let { vehicle ->
                binding.spVehicleType.setSelection((1 until viewModel.vehicleTypeAdapter.count).firstOrNull {
                    (viewModel.vehicleTypeAdapter.getItem(it) as VehicleCategory)._id == vehicle.vehicleId._id
                } ?: 0)
            }
        }
        // The auth key may be absent, in which case an empty string is sent.
        requiredDocs(repository, viewModel.auth ?: "", 2.0) { viewModel.vehicleDocs.addItems(it) }
    }
}
