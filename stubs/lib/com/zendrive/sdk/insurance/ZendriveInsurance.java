// Stand-in for the Zendrive SDK (com.zendrive.sdk), which no registry serves: only the members the
// app calls. It records no drives; every operation succeeds at once and answers its callback.
package com.zendrive.sdk.insurance;

import android.content.Context;

import com.zendrive.sdk.ZendriveOperationCallback;
import com.zendrive.sdk.ZendriveOperationResult;

public final class ZendriveInsurance {
    private ZendriveInsurance() {}

    public static void startDriveWithPeriod1(Context context, ZendriveOperationCallback callback) {
        callback.onCompletion(ZendriveOperationResult.SUCCESS);
    }

    public static void startDriveWithPeriod2(Context context, String trackingId, ZendriveOperationCallback callback) {
        callback.onCompletion(ZendriveOperationResult.SUCCESS);
    }

    public static void startDriveWithPeriod3(Context context, String trackingId, ZendriveOperationCallback callback) {
        callback.onCompletion(ZendriveOperationResult.SUCCESS);
    }

    public static void stopPeriod(Context context, ZendriveOperationCallback callback) {
        callback.onCompletion(ZendriveOperationResult.SUCCESS);
    }
}
