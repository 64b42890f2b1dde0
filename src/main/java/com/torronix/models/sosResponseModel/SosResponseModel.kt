/*
 * An empty type, returned as the body of sosRequest in RetrofitApi.
 */
package com.torronix.models.sosResponseModel

class SosResponseModel
