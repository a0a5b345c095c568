// Stand-in for the GIF library's GifImageView, whose native library does not load on this JVM: an
// ImageView, which shows still pictures as the app gives them.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
