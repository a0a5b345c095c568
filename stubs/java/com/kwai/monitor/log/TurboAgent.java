// Stand-in for an ad-attribution SDK, which is not rebuilt here: the calls that the app makes, doing
// nothing.
package com.kwai.monitor.log;

import android.app.Activity;

public class TurboAgent {

    public static void onAppActive() {
    }

    public static void onPageResume(Activity activity) {
    }

    public static void onPagePause(Activity activity) {
    }
}
