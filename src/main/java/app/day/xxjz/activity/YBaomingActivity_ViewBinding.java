/*
 * Looks up a YBaomingActivity's title bar, list and refresh layout by id and stores them in its
 * fields. unbind clears those fields and the stored target, so the binding can be used only once.
 */
package app.day.xxjz.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class YBaomingActivity_ViewBinding implements Unbinder {
  private YBaomingActivity target;

  public YBaomingActivity_ViewBinding(YBaomingActivity target) {
    // The decor view is searched, so the lookups can find any view in the window.
    this(target, target.getWindow().getDecorView());
  }

  public YBaomingActivity_ViewBinding(YBaomingActivity target, View source) {
    this.target = target;

    // A missing or mistyped view throws an exception naming the field, so the layout and the
    // fields must match.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    YBaomingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
