/*
 * Attaches debounced click listeners to nine views of a UserInfoActivity's layout, each calling
 * one no-argument handler on the activity. No view fields are set on the activity; the nine views
 * live only in this binding's fields, which unbind uses to remove each listener before clearing
 * it. All nine ids are required, so a layout lacking one makes construction throw after the
 * earlier listeners are already attached.
 */
package com.bravevo.ecom.activities.userinfo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.fs.onur.R;

public final class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  /**
   * Each of the nine fields holds one clickable view so its listener can be removed later; the
   * views are not exposed anywhere else.
   */
  private View view2131296426;

  private View view2131296963;

  private View view2131296965;

  private View view2131296438;

  private View view2131296439;

  private View view2131297233;

  private View view2131297148;

  private View view2131297219;

  private View view2131297165;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view is used as the root, so binding must happen after the activity's layout is in
    // the window.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // All ids here come from org.fs.onur.R, and the description string appears in the exception
    // message if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'btnLogoutClicked$app_onurRelease'");
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnLogoutClicked$app_onurRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contactUs, "method 'btnContactsClicked$app_onurRelease'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnContactsClicked$app_onurRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'btnHelpClicked$app_onurRelease'");
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnHelpClicked$app_onurRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userInfoChangePassword, "method 'viewChangePasswordClicked$app_onurRelease'");
    view2131296438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewChangePasswordClicked$app_onurRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userInfoMyHistory, "method 'viewUserInfoMyHistoryClicked$app_onurRelease'");
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewUserInfoMyHistoryClicked$app_onurRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_userInfoMyData, "method 'viewMyDataClicked$app_onurRelease'");
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMyDataClicked$app_onurRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_myAddresses, "method 'viewMyAddressesClicked$app_onurRelease'");
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewMyAddressesClicked$app_onurRelease();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shops, "method 'viewShopsClicked$app_onurRelease'");
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewShopsClicked$app_onurRelease();
      }
    });
    // This is the last of the nine lookups, so if any earlier one threw, this listener is never
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_myCoupons, "method 'onStartCouponActivityClicked$app_onurRelease'");
    view2131297165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartCouponActivityClicked$app_onurRelease();
      }
    });
  }

  @Override
  public void unbind() {
    // The anonymous listeners capture the target parameter, so detaching them below is what
    // releases the activity, and nulling target first makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each view is handled independently, so the removal order carries no dependency.
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
    view2131297165.setOnClickListener(null);
    view2131297165 = null;
  }
}
