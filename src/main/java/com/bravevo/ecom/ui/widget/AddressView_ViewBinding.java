/*
 * ButterKnife binding for AddressView: the constructor copies six child views found under a source
 * view into the target's fields, and unbind sets those fields back to null, so each is meant to
 * run once, in that order.
 */
package com.bravevo.ecom.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevo.ecom.R;

public final class AddressView_ViewBinding implements Unbinder {
  private AddressView target;

  public AddressView_ViewBinding(AddressView target) {
    // The one-argument form uses the AddressView itself as the root in which its child views are
    // searched.
    this(target, target);
  }

  public AddressView_ViewBinding(AddressView target, View source) {
    this.target = target;

    // Optional lookups leave a field null instead of throwing when the id is not in the inflated
    // layout; two of the ids come from org.fs.onur.R rather than this app's R.
    target.tv_addressTitle = Utils.findOptionalViewAsType(source, R.id.tv_addressTitle, "field 'tv_addressTitle'", TextView.class);
    target.tv_addressAlias = Utils.findOptionalViewAsType(source, org.fs.onur.R.id.tv_addressAlias, "field 'tv_addressAlias'", TextView.class);
    target.tv_addressDistrict = Utils.findOptionalViewAsType(source, R.id.tv_addressDistrict, "field 'tv_addressDistrict'", TextView.class);
    target.tv_addressStreet = Utils.findOptionalViewAsType(source, R.id.tv_addressStreet, "field 'tv_addressStreet'", TextView.class);
    target.ib_addressMoreButton = Utils.findOptionalViewAsType(source, org.fs.onur.R.id.ib_addressMoreButton, "field 'ib_addressMoreButton'", ImageButton.class);
    target.btn_addressSelectAddress = Utils.findOptionalViewAsType(source, R.id.btn_addressSelectAddress, "field 'btn_addressSelectAddress'", Button.class);
  }

  @Override
  public void unbind() {
    AddressView target = this.target;
    // A second unbind call throws, because the first one already set the stored target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_addressTitle = null;
    target.tv_addressAlias = null;
    target.tv_addressDistrict = null;
    target.tv_addressStreet = null;
    target.ib_addressMoreButton = null;
    target.btn_addressSelectAddress = null;
  }
}
