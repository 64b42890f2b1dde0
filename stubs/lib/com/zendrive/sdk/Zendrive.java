// Stand-in for the Zendrive SDK (com.zendrive.sdk), which no registry serves: only the members the
// app calls. It records no drives; every operation succeeds at once and answers its callback.
package com.zendrive.sdk;

import android.content.Context;

public final class Zendrive {
    private Zendrive() {}

    public static void setup(Context context, ZendriveConfiguration configuration,
                             Class<? extends ZendriveBroadcastReceiver> receiver,
                             Class<? extends ZendriveNotificationProvider> notificationProvider,
                             ZendriveOperationCallback callback) {
        callback.onCompletion(ZendriveOperationResult.SUCCESS);
    }
}
