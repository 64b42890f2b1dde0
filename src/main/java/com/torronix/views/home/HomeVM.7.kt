package com.torronix.views.home

import android.media.AudioManager
import android.media.MediaPlayer
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.LatLng
import com.torronix.R
import com.torronix.backgroundservice.currentLocationIs
import com.torronix.models.TrackOrderData
import com.torronix.models.bookingmodel.Content
import com.torronix.utils.AppController
import com.torronix.utils.navigateToMap
import com.torronix.utils.showOkAlert

class HomeVM : ViewModel(){

    var contentCheckListType:String? = null
    private var home: Home? = null
    private val trackOrderData: TrackOrderData = TrackOrderData()

	private fun showPopupForCare(content: ArrayList<Content>?){
        if (!content.isNullOrEmpty()){
            // Only the first POPUP entry is shown. A blank description or an unavailable context
            // shows nothing.
            val iCare = content.indexOfFirst { it.type == "POPUP" }
            if (iCare != -1){
                val contentCare = content[iCare]
                if (contentCare.description.isNotBlank()){
                    AppController.context.get()?.let { context ->
                        showOkAlert(context, contentCare.description) {}
                    }
                }
            }
        }
    }

    private fun addIfCheckListOrFilePresentInContent(content: ArrayList<Content>?) {
        // A null list and a list without a checklist both yield -1, so content is non-null inside
        // the block below.
        val indexOfCheckList = content?.indexOfFirst { it.type == "CHECKLIST"  }?:-1

        if (indexOfCheckList != -1){
            val dataCheckList = content!![indexOfCheckList]
            contentCheckListType = dataCheckList.required

            dataCheckList.adapterCheckList.setOnItemClick{_, position, _ ->
                val checkListContent = dataCheckList.adapterCheckList.getItemAt(position) as Content
                checkListContent.isChecked = !checkListContent.isChecked
                dataCheckList.adapterCheckList.notifyItemChanged(position, checkListContent)
                val item = adapterContent.getItemAt(indexOfCheckList) as Content
                adapterContent.notifyItemChanged(position, item)
            }

            // Child rows take the parent's type before being handed to the adapter.
            content[indexOfCheckList].items?.forEach {
                it.type = dataCheckList.type
            }
            dataCheckList.adapterCheckList.addItems(dataCheckList.items)

        }

        // Only the first AUDIO, IMAGE or FILE entry gets the file adapter and its play handling.
        val indexOfFile = content?.indexOfFirst { it.type == "AUDIO" || it.type == "IMAGE" || it.type == "FILE"  }?:-1
        if (indexOfFile != -1){
            val dataFile = content?.get(indexOfFile)
            dataFile?.let {
                it.adapterFiles.setOnItemClick{view, position, _ ->
                    when(view.id){
                        R.id.ivPlayPause -> {
                            // stop whatever is playing before switching to the tapped file
                            val index = it.adapterFiles.allItems.indexOfFirst { it.isPlaying }
                            if (index != -1) {
                                home?.mediaPlayer?.stop()
                                home?.mediaPlayer?.release()
                                home?.mediaPlayer = null
                                val playingItem = it.adapterFiles.getItemAt(index) as Content
                                playingItem.isPlaying = !playingItem.isPlaying
                                it.adapterFiles.notifyItemChanged(index, it.adapterFiles.getItemAt(index))
                            }
                            // When the tapped row was the one playing, the block above only
                            // stopped it, so a second tap toggles playback off. With nothing
                            // playing, index is -1 and the tapped file always starts.
                            if (position != index) {

                                // The player was released and nulled above, so a fresh one is
                                // built here. The completion listener is attached only when a
                                // player is created.
                                if (home?.mediaPlayer == null) {
                                    home?.mediaPlayer = MediaPlayer()
                                    home?.mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                                    home?.mediaPlayer?.setOnCompletionListener { _ ->
                                        home?.mediaPlayer?.stop()
                                        home?.mediaPlayer?.release()
                                        home?.mediaPlayer = null
                                        // On natural end of playback, the flag of whichever row is
                                        // marked playing is cleared so its icon resets.
                                        val playingIndex = it.adapterFiles.allItems.indexOfFirst { it.isPlaying }
                                        if (playingIndex != -1){
                                            val playingItem = it.adapterFiles.getItemAt(playingIndex) as Content
                                            playingItem.isPlaying = !playingItem.isPlaying
                                            it.adapterFiles.notifyItemChanged(playingIndex, it.adapterFiles.getItemAt(playingIndex))
                                        }
                                    }
                                }


                                val selectedItem = it.adapterFiles.getItemAt(position) as Content
                                selectedItem.isPlaying = true
                                it.adapterFiles.notifyItemChanged(position, it.adapterFiles.getItemAt(position))
                                home?.mediaPlayer?.setDataSource((it.adapterFiles.getItemAt(position) as Content).url)
                                // prepare() is synchronous, so start() runs only after the source
                                // is ready.
                                home?.mediaPlayer?.prepare()
                                home?.mediaPlayer?.start()


                            }
                        }
                    }
                }
                // As with the checklist, file rows inherit the parent entry's type.
                it.items?.forEach {content ->
                    content.type = dataFile.type
                }
                it.adapterFiles.addItems(it.items)
            }
        }
    }

    fun navigateToMap(){
        try {
            // This branch handles multi-trip orders. A null noOfTrip or a value of 1 goes to the
            // single-trip path below.
            if (trackOrderData.data?.noOfTrip != null && trackOrderData.data?.noOfTrip != 1){
                // more address pairs than trips: nothing to navigate to
                if (trackOrderData.data?.noOfTrip != 0 &&
                    ((trackOrderData.data?.addresses?.size?:0)/2) > (trackOrderData.data?.noOfTrip ?: 1)) {
                    // With 6 addresses (3 pairs) and noOfTrip 2, 3 > 2 returns here. A noOfTrip of
                    // 0 skips this check.
                    return
                }


                val lead = trackOrderData.data?.addresses?.findLast{ it.isPickup }
                val dropLead = trackOrderData.data?.addresses?.findLast{ !it.isPickup }

                val currentLocation = currentLocationIs

                // last drop in status 11 and last pickup in status 5: navigate to that drop
                if (dropLead != null && dropLead.status == 11 && lead != null && lead.status == 5) {
                    // Without a known current location nothing opens, but this still returns
                    // rather than falling through to the status list.
                    if (currentLocation != null) {
                        AppController.context.get()?.let { context ->
                            navigateToMap(
                                context,
                                currentLocation,
                                LatLng(dropLead.latitude, dropLead.longitude)
                            )
                        }
                    }
                    return
                }

                // otherwise navigate to the first status that is not past yet
                for (item in statusList){
                    // Only the first non-past status is used. If it has no latLng, the loop still
                    // breaks without trying later entries.
                    if (!item.isPast){
                        item.latLng?.let { latLng ->
                            currentLocationIs?.let {
                                AppController.context.get()
                                    ?.let { context -> navigateToMap(context, it, latLng) }
                            }
                        }
                        break
                    }
                }
            }else{
                // These are pickups not yet in status 5, the open ones.
                val lead = trackOrderData.data?.addresses?.filter { it.isPickup && it.status != 5 }
                val dropLead = trackOrderData.data?.addresses?.findLast{ !it.isPickup }
                // The last drop is at 11 but pickups are still open, so navigation goes to the
                // next pending status instead of the drop.
                if (dropLead != null && dropLead.status == 11 && !lead.isNullOrEmpty()) {
                    for (item in statusList){
                        if (!item.isPast){
                            item.latLng?.let { latLng ->
                                currentLocationIs?.let {
                                    AppController.context.get()
                                        ?.let { context -> navigateToMap(context, it, latLng) }
                                }
                            }
                            break
                        }
                    }
                }else if (dropLead != null && dropLead.status == 11) {
                    // no open pickups left: navigate to the last drop
                    val currentLocation = currentLocationIs
                    val dropLocation = LatLng(dropLead.latitude, dropLead.longitude)
                    if (currentLocation != null) {
                        AppController.context.get()?.let { context ->
                            navigateToMap(
                                context,
                                currentLocation,dropLocation)
                        }
                    }
                }else{
                    for (item in statusList){
                        if (!item.isPast){
                            item.latLng?.let { latLng ->
                                currentLocationIs?.let {
                                    AppController.context.get()
                                        ?.let { context -> navigateToMap(context, it, latLng) }
                                }
                            }
                            break
                        }
                    }
                }
            }
        }catch (e:Exception){
            // Any failure here is only logged, and no map is opened.
            e.printStackTrace()
        }
    }




}
