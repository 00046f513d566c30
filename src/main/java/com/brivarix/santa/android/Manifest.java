/*
 * Holds this package's C2D message permission name as a constant.
 */
package com.brivarix.santa.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.brivarix.santa.android.permission.C2D_MESSAGE";
    }
}
