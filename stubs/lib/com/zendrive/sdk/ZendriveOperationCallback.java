// Stand-in for the Zendrive SDK (com.zendrive.sdk), which no registry serves: only the members the
// app calls. It records no drives; every operation succeeds at once and answers its callback.
package com.zendrive.sdk;

public interface ZendriveOperationCallback {
    void onCompletion(ZendriveOperationResult result);
}
