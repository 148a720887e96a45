/*
 * Binds a ChangePasswordActivity's three MaterialEditText fields and sends clicks on btn_change to
 * onChangeButtonClicked$app_onurRelease. The button is kept only in view2131296423, so that unbind
 * can remove its listener after nulling the three fields; unbind may run only once.
 */
package com.bravevo.ecom.activities.userinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevo.ecom.R;
import com.bravevo.ecom.ui.widget.MaterialEditText;

public final class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View view2131296423;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException if the id is absent or the view is not a
    // MaterialEditText, so construction fails before the button listener is attached.
    target.met_currentPassword = Utils.findRequiredViewAsType(source, R.id.met_currentPassword, "field 'met_currentPassword'", MaterialEditText.class);
    // The two new-password ids come from org.fs.onur.R, and the current-password id from
    // com.bravevo.ecom.R.
    target.met_newPassword1 = Utils.findRequiredViewAsType(source, org.fs.onur.R.id.met_newPassword1, "field 'met_newPassword1'", MaterialEditText.class);
    target.met_newPassword2 = Utils.findRequiredViewAsType(source, org.fs.onur.R.id.met_newPassword2, "field 'met_newPassword2'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onChangeButtonClicked$app_onurRelease'");
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This handler receives the clicked view p0, while most other handlers in these bindings
        // take no argument.
        target.onChangeButtonClicked$app_onurRelease(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.met_currentPassword = null;
    target.met_newPassword1 = null;
    target.met_newPassword2 = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
