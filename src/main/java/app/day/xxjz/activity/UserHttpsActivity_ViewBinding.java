/*
 * Fills a UserHttpsActivity's title bar and web view fields from its view tree and nulls them on
 * unbind. The one-argument form searches the window's decor view, so it must run after the content
 * view is set.
 */
package app.day.xxjz.activity;

import android.view.View;
import android.webkit.WebView;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserHttpsActivity_ViewBinding implements Unbinder {
  private UserHttpsActivity target;

  public UserHttpsActivity_ViewBinding(UserHttpsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserHttpsActivity_ViewBinding(UserHttpsActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    // Throws, naming the webView field, if the id is absent or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    UserHttpsActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.webView = null;
  }
}
