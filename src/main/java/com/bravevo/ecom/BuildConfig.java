package com.bravevo.ecom;

/** Build constants of the "onur" flavour, as the Android build would generate them. */
public final class BuildConfig {
  public static final String APPLICATION_ID = "org.fs.onur";
  public static final String FLAVOR = "onur";
}
