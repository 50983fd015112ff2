package com.dorlerel.drivemods;

public class BR {
  /**
   * Id 0 means every bindable property, so notifying it refreshes all bindings.
   */
  public static final int _all = 0;
}
