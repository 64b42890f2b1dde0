// Stand-in for the Zendrive SDK (com.zendrive.sdk), which no registry serves: only the members the
// app calls. It records no drives; every operation succeeds at once and answers its callback.
package com.zendrive.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class ZendriveBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
