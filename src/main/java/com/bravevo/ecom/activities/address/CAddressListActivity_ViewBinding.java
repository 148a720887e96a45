/*
 * Wires the add-address button in a CAddressListActivity layout to the activity's handler. unbind
 * detaches it and may be called only once.
 */
package com.bravevo.ecom.activities.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevo.ecom.R;

public final class CAddressListActivity_ViewBinding implements Unbinder {
	private CAddressListActivity target;

	/**
	 * The button is kept here only so unbind can remove its listener.
	 */
	private View view7f0d0039;

	public CAddressListActivity_ViewBinding(CAddressListActivity target) {
		// Depends on the layout already being set, because lookups go through the decor view.
		this(target, target.getWindow().getDecorView());
	}

	public CAddressListActivity_ViewBinding(final CAddressListActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.fab_addAddress,
			"method 'onAddAddressFabClicked$app_onurRelease'");
		view7f0d0039 = view;
		// Debounced, so a fast double tap starts adding only one address.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddAddressFabClicked$app_onurRelease();
			}
		});
	}

	@Override
	public void unbind() {
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target = null;

		// Removing the listener drops the captured activity reference.
		view7f0d0039.setOnClickListener(null);
		view7f0d0039 = null;
	}
}
