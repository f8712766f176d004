/*
 * Exposes the app's custom permission name as a compile-time string constant that other code can
 * reference.
 */
package com.lorberex.beyondteaching;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.lorberex.beyondteaching.permission.C2D_MESSAGE";
  }
}
