/*
 * Builds a dialog whose only content is a padded TextView. The Builder collects the context and
 * the text, and build() passes the Builder itself to the private constructor, which is the only
 * way to create one.
 */
package app.day.xxjz.util;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import app.day.xxjz.R;

/**
 * A loading dialog that shows a line of text while a screen waits for its data.
 */
public class ShapeLoadingDialog extends Dialog {

    private ShapeLoadingDialog(Builder builder) {
        super(builder.context, R.style.MyDialog);
        TextView text = new TextView(builder.context);
        // Converts 24 dp to pixels; on a screen with density 2.0 this gives 48 px on each side.
        int padding = (int) (24 * builder.context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(builder.loadText);
        setContentView(text);
    }

    public static class Builder {
        private Context context;
        private CharSequence loadText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder loadText(CharSequence loadText) {
            this.loadText = loadText;
            return this;
        }

        public ShapeLoadingDialog build() {
            return new ShapeLoadingDialog(this);
        }
    }
}
