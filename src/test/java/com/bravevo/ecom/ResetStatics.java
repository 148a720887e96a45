/*
 * A Robolectric lifecycle plugin that runs before each test's application is set up. It drops the
 * default EventBus so that no sticky event or subscriber carries over, gives CartUtils an empty
 * cart with a zero total, and turns ButterKnife's click debounce back on.
 */
package com.bravevo.ecom;

import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/** Resets, before each test's Application starts, the statics that a new process would not have. */
public class ResetStatics implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    try {
      set(EventBus.class, "defaultInstance", null);
      set(com.bravevo.ecom.utils.CartUtils.class, "cart", new com.bravevo.ecom.db.model.Cart(java.util.Collections.emptyList(), 0.0));
      // ButterKnife's debounce flag: re-enabled by a main-looper post that Robolectric drops between tests
      if (android.os.Looper.getMainLooper() != null) {
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
      }
    } catch (ReflectiveOperationException e) {
      // A renamed or final field makes every test fail here instead of leaving state behind
      // unnoticed.
      throw new AssertionError(e);
    }
  }

  private static void set(Class<?> c, String field, Object value) throws ReflectiveOperationException {
    Field f = c.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, value);
  }
}
