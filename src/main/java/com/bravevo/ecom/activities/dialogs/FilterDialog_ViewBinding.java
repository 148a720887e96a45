/*
 * Fills seven view fields of a FilterDialog from a given root view and nulls them again on unbind;
 * it attaches no listeners. Only the two-argument constructor exists, so the caller must pass the
 * view that holds the dialog's layout.
 */
package com.bravevo.ecom.activities.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravevo.ecom.R;

public final class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  /**
   * Each typed lookup throws IllegalStateException naming the field if the id is absent under
   * source or the view is not of the requested class, so a layout missing one of these views fails
   * here rather than at first use.
   */
  public FilterDialog_ViewBinding(FilterDialog target, View source) {
    this.target = target;

    target.rv_brandFilterDialog = Utils.findRequiredViewAsType(source, R.id.rv_brandFilterDialog, "field 'rv_brandFilterDialog'", RecyclerView.class);
    target.rv_attributes = Utils.findRequiredViewAsType(source, R.id.rv_attributes, "field 'rv_attributes'", RecyclerView.class);
    target.btn_filterDialog = Utils.findRequiredViewAsType(source, R.id.btn_filterDialog, "field 'btn_filterDialog'", Button.class);
    target.tv_filterSelected = Utils.findRequiredViewAsType(source, R.id.tv_filterSelected, "field 'tv_filterSelected'", TextView.class);
    target.tv_filterClean = Utils.findRequiredViewAsType(source, R.id.tv_filterClean, "field 'tv_filterClean'", TextView.class);
    // This id comes from org.fs.onur.R, while the other ids here use the imported
    // com.bravevo.ecom.R.
    target.iv_filterArrow = Utils.findRequiredViewAsType(source, org.fs.onur.R.id.iv_filterArrow, "field 'iv_filterArrow'", ImageView.class);
    target.layout_brands = Utils.findRequiredViewAsType(source, R.id.layout_brands, "field 'layout_brands'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its view fields can still be
    // nulled after this binding is marked as spent and a second call throws.
    FilterDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_brandFilterDialog = null;
    target.rv_attributes = null;
    target.btn_filterDialog = null;
    target.tv_filterSelected = null;
    target.tv_filterClean = null;
    target.iv_filterArrow = null;
    target.layout_brands = null;
  }
}
