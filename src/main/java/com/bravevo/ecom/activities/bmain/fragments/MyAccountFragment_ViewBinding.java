/*
 * Wires the shops view in a MyAccountFragment to its handler. Only a source-view constructor
 * exists, so the caller passes the fragment's inflated view. unbind detaches the listener once.
 */
package com.bravevo.ecom.activities.bmain.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.fs.onur.R;

public final class MyAccountFragment_ViewBinding implements Unbinder {
	private MyAccountFragment target;

	private View view7f0d01a8;

	public MyAccountFragment_ViewBinding(final MyAccountFragment target, View source) {
		this.target = target;

		View view;
		// Throws if the shops view is absent from the given source.
		view = Utils.findRequiredView(source, R.id.tv_shops, "method 'viewShopsClicked$app_onurRelease'");
		view7f0d01a8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.viewShopsClicked$app_onurRelease();
			}
		});
	}

	@Override
	public void unbind() {
		// Repeat unbind calls throw.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		target = null;

		view7f0d01a8.setOnClickListener(null);
		view7f0d01a8 = null;
	}
}
