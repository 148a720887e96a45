/*
 * Attaches debounced click listeners in a ProductListActivity's layout for home, cart, shopping
 * list and search. It fills no view fields on the activity; the four views are held only by this
 * binding so unbind can detach their listeners. The cart container is optional, while the other
 * three are required and make construction throw if absent.
 */
package com.bravevo.ecom.activities.product;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.fs.onur.R;

public final class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View view2131296341;

  private View view2131296817;

  private View view2131297940;

  private View view2131296824;

  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_home, "method 'onHomeClicked'");
    view2131296341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeClicked();
      }
    });
    // Plain findViewById returns null instead of throwing when the layout lacks v_cartContainer,
    // so the listener is attached only if the view exists and otherwise onCartClicked is never
    // reached.
    view = source.findViewById(com.bravevo.ecom.R.id.v_cartContainer);
    view2131296817 = view;
    if (view != null) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onCartClicked();
        }
      });
    }
    view = Utils.findRequiredView(source, R.id.ib_categoryBarShoppingList, "method 'onTodoClicked'");
    view2131297940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTodoClicked();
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296341.setOnClickListener(null);
    view2131296341 = null;
    // This matches the null check at binding time; without it unbind would fail with a
    // NullPointerException for a layout that has no cart container.
    if (view2131296817 != null) {
      view2131296817.setOnClickListener(null);
      view2131296817 = null;
    }
    view2131297940.setOnClickListener(null);
    view2131297940 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
  }
}
