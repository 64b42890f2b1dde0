/*
 * An empty type, returned as the response of bookingCalculation in RetrofitApi.
 */
package com.torronix.models

class BookingCalculation
