/*
 * Fills a SMainHLRWActivity's title bar, list and swipe-refresh fields from its view tree and
 * nulls them again on unbind. The one-argument constructor searches the window's decor view, so
 * the content view must already be set.
 */
package app.day.xxjz.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SMainHLRWActivity_ViewBinding implements Unbinder {
  private SMainHLRWActivity target;

  public SMainHLRWActivity_ViewBinding(SMainHLRWActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SMainHLRWActivity_ViewBinding(SMainHLRWActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SMainHLRWActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields, so the binding holds no reference to the activity
    // after this.
    this.target = null;

    target.titlebar = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
