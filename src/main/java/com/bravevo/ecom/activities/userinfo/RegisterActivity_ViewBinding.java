/*
 * Routes debounced clicks on a RegisterActivity's btn_register view to
 * onRegisterClicked$app_onurRelease. The view is held in view2131296442 only so unbind can detach
 * the listener, and no activity fields are filled.
 */
package com.bravevo.ecom.activities.userinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.fs.onur.R;

public final class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view2131296442;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onRegisterClicked$app_onurRelease'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked$app_onurRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled just after this check, so a repeated unbind throws here instead of reaching
    // the already cleared view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}
