/*
 * Wires six clickable views in a MainActivity layout to the activity's info, welcome, campaigns,
 * online-shopping, more and recipes handlers. No views are stored on the activity; each view is
 * kept in a field of this class only so that unbind can detach its listener. The constructor must
 * run after the layout exists, and unbind may run only once.
 */
package com.bravevo.ecom.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.fs.onur.R;

public final class MainActivity_ViewBinding implements Unbinder {
	private MainActivity target;

	/**
	 * These six fields are set in the constructor and nulled in unbind; each holds one clickable
	 * view.
	 */
	private View view7f0d00a0;

	private View view7f0d00bb;

	private View view7f0d00d1;

	private View view7f0d00e2;

	private View view7f0d00f3;

	private View view7f0d00f8;

	public MainActivity_ViewBinding(MainActivity target) {
		// Uses the decor view as the search root, so every id must be inside the activity's
		// window.
		this(target, target.getWindow().getDecorView());
	}

	public MainActivity_ViewBinding(final MainActivity target, View source) {
		this.target = target;

		View view;
		// Throws if the id is missing; the quoted method name appears in the error so the failing
		// binding can be found.
		view = Utils.findRequiredView(source, R.id.ib_info, "method 'onInfoClicked'");
		view7f0d00a0 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onInfoClicked();
			}
		});
		view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.v_welcome, "method 'onWelcomeContainerClicked'");
		view7f0d00e2 = view;
		// Every listener debounces, so rapid repeat taps reach the handler once until the listener
		// re-enables.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onWelcomeContainerClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.v_compaigns, "method 'onCompaignsClicked'");
		view7f0d00d1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCompaignsClicked();
			}
		});
		view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.v_onlineShopping,
			"method 'onOnlineShoppingClicked'");
		view7f0d00f8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onOnlineShoppingClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.v_more, "method 'onMoreClicked'");
		view7f0d00f3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onMoreClicked();
			}
		});
		view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.v_recpies, "method 'onRecpiesClicked'");
		view7f0d00bb = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// Unlike the other handlers, this one receives the clicked view itself.
				target.onRecpiesClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		// A second unbind throws instead of passing silently.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		// No views were assigned to the activity, so clearing the listeners is the only cleanup
		// needed.
		target = null;

		view7f0d00a0.setOnClickListener(null);
		view7f0d00a0 = null;
		view7f0d00e2.setOnClickListener(null);
		view7f0d00e2 = null;
		view7f0d00d1.setOnClickListener(null);
		view7f0d00d1 = null;
		view7f0d00f8.setOnClickListener(null);
		view7f0d00f8 = null;
		view7f0d00f3.setOnClickListener(null);
		view7f0d00f3 = null;
		view7f0d00bb.setOnClickListener(null);
		view7f0d00bb = null;
	}
}
