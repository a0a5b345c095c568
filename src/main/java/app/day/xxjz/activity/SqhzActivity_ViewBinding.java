/*
 * Links SqhzActivity's annotated fields to views found by id under a root view, and routes
 * order-button clicks to the activity's onClick through a listener that drops rapid repeat clicks.
 * Each lookup is required, so a missing or wrongly typed view raises an error naming the field.
 * unbind clears the fields and the button listener and may run only once.
 */
package app.day.xxjz.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.day.xxjz.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SqhzActivity_ViewBinding implements Unbinder {
  private SqhzActivity target;

  private View btnOrderView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public SqhzActivity_ViewBinding(SqhzActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SqhzActivity_ViewBinding(final SqhzActivity target, View source) {
    this.target = target;

    View view;
    target.titlebars = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebars'", CommonTitleBar.class);
    target.orderEditText = Utils.findRequiredViewAsType(source, R.id.order_editText, "field 'orderEditText'", EditText.class);
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.order_phone, "field 'orderPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", Button.class);
    // The button view is kept so unbind can detach its listener after the activity fields are
    // cleared.
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.orderQq = Utils.findRequiredViewAsType(source, R.id.order_qq, "field 'orderQq'", EditText.class);
  }

  @Override
  public void unbind() {
    SqhzActivity target = this.target;
    // target is nulled right after this check, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebars = null;
    target.orderEditText = null;
    target.orderPhone = null;
    target.btnOrder = null;
    target.orderQq = null;

    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
  }
}
