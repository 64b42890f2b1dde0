package com.torronix.zendrive

import com.zendrive.sdk.ZendriveBroadcastReceiver

/**
 * Receiver for the Zendrive SDK's drive events, handed to Zendrive.setup (AppController.zenDriveApi).
 */
class ZenDriveBroadcastReceiver : ZendriveBroadcastReceiver()
