/*
 * Attaches the save button in an AddressCRUActivity layout to the activity's save handler. unbind
 * removes that listener and may be called only once.
 */
package com.bravevo.ecom.activities.address;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevo.ecom.R;

public final class AddressCRUActivity_ViewBinding implements Unbinder {
	private AddressCRUActivity target;

	private View view7f0d0059;

	public AddressCRUActivity_ViewBinding(AddressCRUActivity target) {
		// Searches the decor view, so the layout must be set before this constructor runs.
		this(target, target.getWindow().getDecorView());
	}

	public AddressCRUActivity_ViewBinding(final AddressCRUActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the save button id is missing from source.
		view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveButtonClicked$app_onurRelease'");
		view7f0d0059 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onSaveButtonClicked$app_onurRelease();
			}
		});
	}

	@Override
	public void unbind() {
		// The null target marks an already-unbound instance, so a repeat call throws.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target = null;

		view7f0d0059.setOnClickListener(null);
		view7f0d0059 = null;
	}
}
