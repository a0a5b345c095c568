/*
 * Binds AboutOurActivity's four view fields from a source view and clears them again on unbind.
 * The one-argument constructor uses the activity window's decor view as the source.
 * findRequiredViewAsType throws if an id is missing or the view has the wrong type.
 */
package app.day.xxjz.activity;

import android.view.View;
import android.widget.TextView;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AboutOurActivity_ViewBinding implements Unbinder {
  private AboutOurActivity target;

  public AboutOurActivity_ViewBinding(AboutOurActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutOurActivity_ViewBinding(AboutOurActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.toYhxy = Utils.findRequiredViewAsType(source, R.id.to_yhxy, "field 'toYhxy'", TextView.class);
    target.toYszc = Utils.findRequiredViewAsType(source, R.id.to_yszc, "field 'toYszc'", TextView.class);
    target.getVersion = Utils.findRequiredViewAsType(source, R.id.get_version, "field 'getVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutOurActivity target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.toYhxy = null;
    target.toYszc = null;
    target.getVersion = null;
  }
}
