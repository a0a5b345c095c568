/*
 * Connects JzxqActivity to its layout. The constructor looks up each required view in the source
 * view, stores it in the matching activity field, and gives three clickable views a debouncing
 * listener that forwards to the activity's onViewClicked. unbind reverses this by nulling every
 * field and detaching each listener, and it may run only once per instance. The activity's view
 * fields are usable only between construction and unbind.
 */
package app.day.xxjz.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class JzxqActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that is how a second
   * unbind is detected.
   */
  private JzxqActivity target;

  /**
   * Each of these three fields keeps one clickable view so that unbind can remove its listener.
   * Only views wired to a click handler are kept here.
   */
  private View view7f0900e6;

  private View view7f090252;

  private View view7f090251;

  /**
   * Binds against the window's decor view, so it must run after the activity has set its content
   * view, or the required lookups fail.
   */
  public JzxqActivity_ViewBinding(JzxqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JzxqActivity_ViewBinding(final JzxqActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
    target.NoShoucang = Utils.findRequiredViewAsType(source, R.id.No_shoucang, "field 'NoShoucang'", TextView.class);
    target.noBaoming = Utils.findRequiredViewAsType(source, R.id.no_baoming, "field 'noBaoming'", TextView.class);
    target.lxTypess = Utils.findRequiredViewAsType(source, R.id.lx_typess, "field 'lxTypess'", TextView.class);
    target.isGzh = Utils.findRequiredViewAsType(source, R.id.is_gzh, "field 'isGzh'", ImageView.class);
    target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    target.itemPricedw = Utils.findRequiredViewAsType(source, R.id.item_pricedw, "field 'itemPricedw'", TextView.class);
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.xqTitle = Utils.findRequiredViewAsType(source, R.id.xq_title, "field 'xqTitle'", TextView.class);
    target.ms = Utils.findRequiredViewAsType(source, R.id.ms, "field 'ms'", TextView.class);
    target.jzLxfs = Utils.findRequiredViewAsType(source, R.id.jz_lxfs, "field 'jzLxfs'", TextView.class);
    // Clickable views are first looked up untyped so the same view can be cast into its field and
    // also given a listener. This view and the two below all route to the one onViewClicked, which
    // receives the clicked view.
    view = Utils.findRequiredView(source, R.id.jz_fz, "field 'jzFz' and method 'onViewClicked'");
    target.jzFz = Utils.castView(view, R.id.jz_fz, "field 'jzFz'", TextView.class);
    view7f0900e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jzPeople = Utils.findRequiredViewAsType(source, R.id.jz_people, "field 'jzPeople'", TextView.class);
    target.jzTime = Utils.findRequiredViewAsType(source, R.id.jz_time, "field 'jzTime'", TextView.class);
    target.jzAdress = Utils.findRequiredViewAsType(source, R.id.jz_adress, "field 'jzAdress'", TextView.class);
    target.JzNeirong = Utils.findRequiredViewAsType(source, R.id.Jz_neirong, "field 'JzNeirong'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xq_shoucang, "field 'xqShoucang' and method 'onViewClicked'");
    target.xqShoucang = Utils.castView(view, R.id.xq_shoucang, "field 'xqShoucang'", TextView.class);
    view7f090252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xq_baoming, "field 'xqBaoming' and method 'onViewClicked'");
    target.xqBaoming = Utils.castView(view, R.id.xq_baoming, "field 'xqBaoming'", TextView.class);
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JzxqActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching the views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView1 = null;
    target.NoShoucang = null;
    target.noBaoming = null;
    target.lxTypess = null;
    target.isGzh = null;
    target.itemPrice = null;
    target.itemPricedw = null;
    target.titlebar = null;
    target.xqTitle = null;
    target.ms = null;
    target.jzLxfs = null;
    target.jzFz = null;
    target.jzPeople = null;
    target.jzTime = null;
    target.jzAdress = null;
    target.JzNeirong = null;
    target.xqShoucang = null;
    target.xqBaoming = null;

    // Listeners are removed as well as fields nulled, because each anonymous listener holds the
    // activity and would otherwise keep it reachable from the view.
    view7f0900e6.setOnClickListener(null);
    view7f0900e6 = null;
    view7f090252.setOnClickListener(null);
    view7f090252 = null;
    view7f090251.setOnClickListener(null);
    view7f090251 = null;
  }
}
