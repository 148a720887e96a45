/*
 * Wires the close button in an ImagePreviewActivity's layout to the activity's
 * closeClicked$app_onurRelease handler through a debounced listener. The button is held in
 * view2131296424 so that unbind, which may run only once, can detach the listener.
 */
package com.bravevo.ecom.activities.common;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravevo.ecom.R;

public final class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  private View view2131296424;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    // With no explicit root, the lookup searches the whole window's decor view, so the activity's
    // layout must already be in the window or construction throws.
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_close, "method 'closeClicked$app_onurRelease'");
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClicked$app_onurRelease();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296424.setOnClickListener(null);
    view2131296424 = null;
  }
}
