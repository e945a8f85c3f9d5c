/*
 * Holds permission name constants; LOCK_SCREEN matches the permission that guards the
 * application's screen-off receiver registration.
 */
package pt.edp.redy;

public final class Manifest {

    public static final class Permission {

        public static final String
                C2D_MESSAGE = "pt.edp.edpc.redy.permission.C2D_MESSAGE";

        public static final String
                LOCK_SCREEN = "pt.edp.edpc.redy.permission.LOCK_SCREEN";
    }
}
