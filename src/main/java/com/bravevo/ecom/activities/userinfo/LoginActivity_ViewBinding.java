/*
 * Connects a LoginActivity's layout to its fields and to the login, register and forgot-password
 * handlers, each reached through a debounced click listener. The login and register buttons are
 * stored on the activity as typed Button fields and kept untyped here for listener removal, while
 * the forgot-password view is kept only here. unbind nulls the activity's fields first, then
 * detaches the three listeners, and may run only once.
 */
package com.bravevo.ecom.activities.userinfo;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.bravevo.ecom.ui.widget.KeyboardSafeLinearLayout;

import org.fs.onur.R;

/**
 * Binds five view fields and three click handlers. Ids are drawn from both org.fs.onur.R and
 * com.bravevo.ecom.R.
 */
public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296417;

  private View view2131296442;

  private View view2131296994;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookups throw if the id is missing or the view has another type, for example a
    // v_mainContainer that is not a KeyboardSafeLinearLayout.
    target.v_mainContainer = Utils.findRequiredViewAsType(source, R.id.v_mainContainer, "field 'v_mainContainer'", KeyboardSafeLinearLayout.class);
    target.et_name = Utils.findRequiredViewAsType(source, com.bravevo.ecom.R.id.et_name, "field 'et_name'", TextInputEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", TextInputEditText.class);
    // The view is found once, then castView throws IllegalStateException naming btn_login if it is
    // not a Button; the uncast reference is what unbind later uses to remove the listener.
    view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.btn_login, "field 'btn_login' and method 'onLoginButtonClicked$app_onurRelease'");
    target.btn_login = Utils.castView(view, com.bravevo.ecom.R.id.btn_login, "field 'btn_login'", Button.class);
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginButtonClicked$app_onurRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onRegisterClicked$app_onurRelease'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked$app_onurRelease();
      }
    });
    // btn_forgotPassword has no activity field; view2131296994 is its only reference.
    view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.btn_forgotPassword, "method 'onForgotPasswordClicked$app_onurRelease'");
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgotPasswordClicked$app_onurRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is nulled, so a second unbind
    // throws at the check.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_mainContainer = null;
    target.et_name = null;
    target.et_password = null;
    target.btn_login = null;
    target.btn_register = null;

    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
  }
}
