package app.day.xxjz.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog showing the given view in the given style. A width or height of 0 keeps the view's own.
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        if (width > 0 && height > 0) {
            getWindow().setLayout(width, height);
        }
    }
}
