/*
 * Binds UpdatePwdActivity's title bar, three input fields and button by id, and routes button
 * clicks to the activity's onClick. unbind nulls those fields and detaches the click listener.
 * Calling it a second time throws.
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

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  private UpdatePwdActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View smsUpBtnView;

  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
    target.smsUpPhone = Utils.findRequiredViewAsType(source, R.id.sms_up_phone, "field 'smsUpPhone'", EditText.class);
    target.smeUpNewPass = Utils.findRequiredViewAsType(source, R.id.sme_up_newPass, "field 'smeUpNewPass'", EditText.class);
    target.smeUpNewNumber = Utils.findRequiredViewAsType(source, R.id.sme_up_new_number, "field 'smeUpNewNumber'", EditText.class);
    // The view is looked up once, then cast for the field, so the field and the click handler
    // share one instance.
    view = Utils.findRequiredView(source, R.id.sms_up_btn, "field 'smsUpBtn' and method 'onClick'");
    target.smsUpBtn = Utils.castView(view, R.id.sms_up_btn, "field 'smsUpBtn'", Button.class);
    smsUpBtnView = view;
    // The debouncing listener drops rapid repeat taps. Passing the clicked view on lets onClick's
    // id check match the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.smsUpPhone = null;
    target.smeUpNewPass = null;
    target.smeUpNewNumber = null;
    target.smsUpBtn = null;

    // Detaching the listener drops its reference to the activity.
    smsUpBtnView.setOnClickListener(null);
    smsUpBtnView = null;
  }
}
