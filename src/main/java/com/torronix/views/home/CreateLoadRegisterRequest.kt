package com.torronix.views.home

/**
 * Parts of a delivery's proof: a [Proof.Picture] is one uploaded proof image, sent in
 * proofOfDelivery.
 */
class CreateLoadRegisterRequest {
    class Proof {
        data class Picture(val url: String?)
    }
}
