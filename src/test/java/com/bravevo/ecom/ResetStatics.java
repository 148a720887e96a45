package com.bravevo.ecom;

import java.lang.reflect.Field;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric keeps one sandbox class loader for all tests with the same SDK, so app statics survive
 * between tests (EventBus default instance, ButterKnife debounce flag, the cart). The Application calls
 * installDefaultEventBus() in onCreate, which throws the second time. Runs before each test's
 * Application is created (registered via META-INF/services), as a new process would start.
 */
public class ResetStatics implements TestEnvironmentLifecyclePlugin {
  @Override
  public void onSetupApplicationState() {
    try {
      set(EventBus.class, "defaultInstance", null);
      set(com.bravevo.ecom.utils.CartUtils.class, "cart", new com.bravevo.ecom.db.model.Cart(java.util.Collections.emptyList(), 0.0));
      // ButterKnife debounce flag: re-enabled by a main-looper post that Robolectric drops between tests
      // (its static init needs the main looper, which does not exist yet before the first test)
      if (android.os.Looper.getMainLooper() != null) {
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static void set(Class<?> c, String field, Object value) throws ReflectiveOperationException {
    Field f = c.getDeclaredField(field);
    f.setAccessible(true);
    f.set(null, value);
  }
}
