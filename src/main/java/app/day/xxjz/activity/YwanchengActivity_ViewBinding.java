/*
 * Binds only the title bar field of a YwanchengActivity and clears it on unbind.
 */
package app.day.xxjz.activity;

import android.view.View;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class YwanchengActivity_ViewBinding implements Unbinder {
  private YwanchengActivity target;

  public YwanchengActivity_ViewBinding(YwanchengActivity target) {
    // The window's decor view is searched, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public YwanchengActivity_ViewBinding(YwanchengActivity target, View source) {
    this.target = target;

    // Throws, naming the titlebar field, if the id is absent or of another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
  }

  @Override
  public void unbind() {
    YwanchengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the field, so calling unbind again throws above.
    this.target = null;

    target.titlebar = null;
  }
}
