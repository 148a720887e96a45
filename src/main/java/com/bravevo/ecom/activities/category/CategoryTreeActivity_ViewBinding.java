/*
 * Wires the same four views as CategoryActivity — home, cart, shopping list and search — but to a
 * CategoryTreeActivity. Each view is stored in a field so that unbind, which may run only once,
 * can detach its listener. The activity's own fields are never touched.
 */
package com.bravevo.ecom.activities.category;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.fs.onur.R;

public final class CategoryTreeActivity_ViewBinding implements Unbinder {
	private CategoryTreeActivity target;

	/**
	 * These four fields exist only so unbind can remove the listeners.
	 */
	private View view7f0d009f;

	private View view7f0d00a4;

	private View view7f0d00ae;

	private View view7f0d00bd;

	public CategoryTreeActivity_ViewBinding(CategoryTreeActivity target) {
		// Requires the activity's layout to be set already, since the search starts at the decor
		// view.
		this(target, target.getWindow().getDecorView());
	}

	public CategoryTreeActivity_ViewBinding(final CategoryTreeActivity target, View source) {
		this.target = target;

		View view;
		// A missing id throws, and the error names the quoted method.
		view = Utils.findRequiredView(source, R.id.ib_home, "method 'onHomeClicked'");
		view7f0d009f = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onHomeClicked();
			}
		});
		view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.v_cartContainer, "method 'onCartClicked'");
		view7f0d00a4 = view;
		// Repeat taps arriving before the listener re-enables are dropped.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCartClicked();
			}
		});
		// Bound to onTodoClicked despite the shopping-list id.
		view = Utils.findRequiredView(source, R.id.ib_categoryBarShoppingList, "method 'onTodoClicked'");
		view7f0d00ae = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onTodoClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ib_search, "method 'onSearchButtonClicked'");
		view7f0d00bd = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSearchButtonClicked();
			}
		});
	}

	@Override
	public void unbind() {
		// A second call throws because target was nulled by the first.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target = null;

		// Clearing each listener releases the captured activity.
		view7f0d009f.setOnClickListener(null);
		view7f0d009f = null;
		view7f0d00a4.setOnClickListener(null);
		view7f0d00a4 = null;
		view7f0d00ae.setOnClickListener(null);
		view7f0d00ae = null;
		view7f0d00bd.setOnClickListener(null);
		view7f0d00bd = null;
	}
}
