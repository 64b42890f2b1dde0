package com.torronix.zendrive

import com.zendrive.sdk.ZendriveNotificationProvider

/**
 * Notification provider handed to Zendrive.setup (AppController.zenDriveApi).
 */
class MyZendriveNotificationProvider : ZendriveNotificationProvider
