/*
 * Connects a ContactUsActivity to its layout: the constructor finds eight TextViews under the
 * source view and stores them in the activity's fields. It then wires three clickable views to the
 * activity's email, call and call-shop handlers, and keeps those views in its own fields. unbind
 * may run only once; it clears the activity's fields and removes the three listeners.
 */
package com.bravevo.ecom.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.fs.onur.R;

public final class ContactUsActivity_ViewBinding implements Unbinder {
	/**
	 * The bound activity; it is set to null by unbind, which is how a second unbind call is
	 * detected.
	 */
	private ContactUsActivity target;

	/**
	 * This field and the next two hold the clickable views only so that unbind can remove their
	 * listeners later.
	 */
	private View view7f0d0066;

	private View view7f0d00a3;

	private View view7f0d00a5;

	public ContactUsActivity_ViewBinding(ContactUsActivity target) {
		// Binds against the window's decor view, so the activity's content view must already be
		// set or the required lookups fail.
		this(target, target.getWindow().getDecorView());
	}

	public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
		this.target = target;

		View view;

		// Each lookup throws if the id is absent under source or the view is not a TextView; the
		// quoted string names the field in that error.
		target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'",
			TextView.class);
		target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'",
			TextView.class);
		target.tv_registeredNo = Utils.findRequiredViewAsType(source, com.bravevo.ecom.R.id.tv_registeredNo,
			"field 'tv_registeredNo'", TextView.class);
		target.tv_address = Utils.findRequiredViewAsType(source,
			com.bravevo.ecom.R.id.tv_generalManagementAddress, "field 'tv_address'", TextView.class);
		target.tv_telNo = Utils.findRequiredViewAsType(source, com.bravevo.ecom.R.id.tv_telNo, "field 'tv_telNo'",
			TextView.class);
		target.tv_mersisNo = Utils.findRequiredViewAsType(source, com.bravevo.ecom.R.id.tv_mersisNo,
			"field 'tv_mersisNo'", TextView.class);
		target.tv_registeredEmail = Utils.findRequiredViewAsType(source, com.bravevo.ecom.R.id.tv_registeredEmail,
			"field 'tv_registeredEmail'", TextView.class);
		target.tv_call = Utils.findRequiredViewAsType(source, com.bravevo.ecom.R.id.tv_call, "field 'tv_call'",
			TextView.class);
		// From here on, views are looked up only to attach click handlers; none of them is stored
		// on the activity.
		view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.v_email,
			"method 'onEmailClicked$app_onurRelease'");
		view7f0d0066 = view;
		// The debouncing listener drops repeat taps that arrive before it re-enables itself, so a
		// quick double tap triggers the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onEmailClicked$app_onurRelease();
			}
		});
		view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.v_call,
			"method 'onCallClicked$app_onurRelease'");
		view7f0d00a3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCallClicked$app_onurRelease();
			}
		});
		view = Utils.findRequiredView(source, com.bravevo.ecom.R.id.v_callShop,
			"method 'onCallShopClicked$app_onurRelease'");
		view7f0d00a5 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onCallShopClicked$app_onurRelease();
			}
		});
	}

	@Override
	public void unbind() {
		// Read into a local before the field is cleared, so the activity's view fields can still
		// be nulled below.
		ContactUsActivity target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target.tv_message = null;
		target.tv_title = null;
		target.tv_registeredNo = null;
		target.tv_address = null;
		target.tv_telNo = null;
		target.tv_mersisNo = null;
		target.tv_registeredEmail = null;
		target.tv_call = null;

		// The anonymous listeners capture the activity, so removing them stops the views from
		// keeping it reachable.
		view7f0d0066.setOnClickListener(null);
		view7f0d0066 = null;
		view7f0d00a3.setOnClickListener(null);
		view7f0d00a3 = null;
		view7f0d00a5.setOnClickListener(null);
		view7f0d00a5 = null;
	}
}
