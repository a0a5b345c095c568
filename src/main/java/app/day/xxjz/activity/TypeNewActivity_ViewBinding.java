/*
 * Binds TypeNewActivity's six view fields by id and clears them on unbind. Each lookup throws if
 * the view is absent or of another type, and the message names the field.
 */
package app.day.xxjz.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;

public class TypeNewActivity_ViewBinding implements Unbinder {
  private TypeNewActivity target;

  /**
   * Binds against the window's decor view, so it only works after setContentView has inflated the
   * layout.
   */
  public TypeNewActivity_ViewBinding(TypeNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeNewActivity_ViewBinding(TypeNewActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.tabBan = Utils.findRequiredViewAsType(source, R.id.tab_ban, "field 'tabBan'", Banner.class);
    target.typeNull = Utils.findRequiredViewAsType(source, R.id.type_null, "field 'typeNull'", LinearLayout.class);
    target.typeHasDate = Utils.findRequiredViewAsType(source, R.id.type_has_date, "field 'typeHasDate'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TypeNewActivity target = this.target;
    // Unbinding is one-shot: target is cleared first, so a second call throws instead of nulling
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeLayout = null;
    target.titlebar = null;
    target.tabBan = null;
    target.typeNull = null;
    target.typeHasDate = null;
  }
}
