// Stand-in for the Zendrive SDK (com.zendrive.sdk), which no registry serves: only the members the
// app calls. It records no drives; every operation succeeds at once and answers its callback.
package com.zendrive.sdk;

public final class ZendriveOperationResult {
    public static final ZendriveOperationResult SUCCESS = new ZendriveOperationResult();

    private ZendriveOperationResult() {}

    public boolean isSuccess() {
        return true;
    }

    /** Null: the stand-in never fails. */
    public ZendriveErrorCode getErrorCode() {
        return null;
    }
}
