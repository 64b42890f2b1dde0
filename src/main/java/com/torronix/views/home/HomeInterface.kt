package com.torronix.views.home

/**
 * Type of AppController.gpsResponseListener.
 */
interface HomeInterface
