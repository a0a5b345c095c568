// Stand-in for the title bar library's ScreenUtils, which no registry here serves: the one member
// that the app calls.
package com.wuhenzhizao.titlebar.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dp2PxInt(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
