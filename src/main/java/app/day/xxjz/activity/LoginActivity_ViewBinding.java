/*
 * Connects LoginActivity to its layout. Both text fields are looked up and stored. The login
 * button, the two text links and the code button are also stored, and each gets a debouncing
 * listener that calls the activity's onViewClicked, which then chooses by view id. unbind, allowed
 * only once, nulls these fields and removes the four listeners.
 */
package app.day.xxjz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These four fields keep the clickable views only so that unbind can clear their listeners.
   */
  private View view7f090101;

  private View view7f090104;

  private View view7f090105;

  private View view7f090254;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The description strings only label errors: if a required id is missing from source or a view
   * has the wrong class, the lookup throws with that text.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.loginGetPhone = Utils.findRequiredViewAsType(source, R.id.login_get_phone, "field 'loginGetPhone'", EditText.class);
    target.loginGetPass = Utils.findRequiredViewAsType(source, R.id.login_get_pass, "field 'loginGetPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_get_btn, "field 'loginGetBtn' and method 'onViewClicked'");
    target.loginGetBtn = Utils.castView(view, R.id.login_get_btn, "field 'loginGetBtn'", Button.class);
    view7f090101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_get_yhxy, "field 'loginGetYhxy' and method 'onViewClicked'");
    target.loginGetYhxy = Utils.castView(view, R.id.login_get_yhxy, "field 'loginGetYhxy'", TextView.class);
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.longin_tv_yszc, "field 'longinTvYszc' and method 'onViewClicked'");
    target.longinTvYszc = Utils.castView(view, R.id.longin_tv_yszc, "field 'longinTvYszc'", TextView.class);
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc_btn_yzm, "field 'zcBtnYzm' and method 'onViewClicked'");
    target.zcBtnYzm = Utils.castView(view, R.id.zc_btn_yzm, "field 'zcBtnYzm'", TextView.class);
    view7f090254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled first, so a repeated unbind throws here instead of clearing the views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginGetPhone = null;
    target.loginGetPass = null;
    target.loginGetBtn = null;
    target.loginGetYhxy = null;
    target.longinTvYszc = null;
    target.zcBtnYzm = null;

    // Removing each listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep alive.
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090254.setOnClickListener(null);
    view7f090254 = null;
  }
}
