// Stand-in for Cyanea (com.jaredrummler:cyanea, a runtime theme engine), which no registry serves:
// only Cyanea.init, which the app calls once at start. The app's own theme applies unchanged.
package com.jaredrummler.cyanea;

import android.app.Application;
import android.content.res.Resources;

public final class Cyanea {
    private Cyanea() {}

    public static void init(Application app, Resources res) {
    }
}
