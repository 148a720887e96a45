/*
 * Connects a ProductActivity to its layout by filling twelve view fields and attaching debounced
 * click listeners that route to onCartClicked, onTodoClicked, onHomeClicked and
 * onSearchButtonClicked. Each view that gets a listener is also held in one of the view2131...
 * fields so unbind can detach it after the activity's fields are nulled. Construction must follow
 * inflation of the layout, and unbind may run only once per instance.
 */
package com.bravevo.ecom.activities.product;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevo.ecom.ui.widget.MBBadgeTextView;

import org.fs.onur.R;

public final class ProductActivity_ViewBinding implements Unbinder {
  private ProductActivity target;

  /**
   * These four fields keep the clickable views so unbind can remove their listeners; the home and
   * search buttons have no activity field, so these are their only references.
   */
  private View view2131296817;

  private View view2131297940;

  private View view2131296341;

  private View view2131296824;

  public ProductActivity_ViewBinding(ProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductActivity_ViewBinding(final ProductActivity target, View source) {
    this.target = target;

    View view;
    // The unqualified R is org.fs.onur.R. Only v_cartContainer and tv_cartAmountMoney use ids from
    // com.bravevo.ecom.R.
    target.v_mainContainer = Utils.findRequiredViewAsType(source, R.id.v_mainContainer, "field 'v_mainContainer'", RelativeLayout.class);
    // The untyped lookup is used because v_cartContainer is a plain View; it still throws
    // IllegalStateException if the id is missing.
    view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.v_cartContainer, "field 'v_cartContainer'");
    target.v_cartContainer = view;
    view2131296817 = view;
    // DebouncingOnClickListener ignores a click on this or any other debounced view until a
    // re-enable step it posts to the main thread has run, so a rapid double tap calls
    // onCartClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartClicked();
      }
    });
    // The toolbar field is filled from the id toolbar_cart_todo, so the field name and the id
    // differ.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_cart_todo, "field 'toolbar'", Toolbar.class);
    target.tv_cartAmountMoney = Utils.findRequiredViewAsType(source, com.bravevo.ecom.R.id.tv_cartAmountMoney, "field 'tv_cartAmountMoney'", TextView.class);
    target.tv_toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbarTitle, "field 'tv_toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_categoryBarShoppingList, "field 'ib_categoryBarShoppingList' and method 'onTodoClicked'");
    target.ib_categoryBarShoppingList = view;
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTodoClicked();
      }
    });
    target.rv_productList = Utils.findRequiredViewAsType(source, R.id.rv_productList, "field 'rv_productList'", RecyclerView.class);
    target.badge_cartItems = Utils.findRequiredViewAsType(source, R.id.badge_cartItems, "field 'badge_cartItems'", MBBadgeTextView.class);
    // The four sort views are bound untyped and get no listener here.
    target.v_orderPriceAsc = Utils.findRequiredView(source, R.id.v_orderPriceAsc, "field 'v_orderPriceAsc'");
    target.v_orderPriceDesc = Utils.findRequiredView(source, R.id.v_orderPriceDesc, "field 'v_orderPriceDesc'");
    target.v_orderAlphaAsc = Utils.findRequiredView(source, R.id.v_orderAlphaAsc, "field 'v_orderAlphaAsc'");
    target.v_orderAlphaDesc = Utils.findRequiredView(source, R.id.v_orderAlphaDesc, "field 'v_orderAlphaDesc'");
    view = Utils.findRequiredView(source, R.id.ib_home, "method 'onHomeClicked'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_search, "method 'onSearchButtonClicked'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The copy lets the fields below be cleared after this.target is nulled, which makes a
    // repeated unbind throw at the check.
    ProductActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_mainContainer = null;
    target.v_cartContainer = null;
    target.toolbar = null;
    target.tv_cartAmountMoney = null;
    target.tv_toolbarTitle = null;
    target.ib_categoryBarShoppingList = null;
    target.rv_productList = null;
    target.badge_cartItems = null;
    target.v_orderPriceAsc = null;
    target.v_orderPriceDesc = null;
    target.v_orderAlphaAsc = null;
    target.v_orderAlphaDesc = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable or calling into it after unbind.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
