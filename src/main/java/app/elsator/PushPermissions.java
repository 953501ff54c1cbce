/*
 * Groups custom permission names in a nested holder class, each prefixed with the application id.
 */
package app.elsator;

/**
 * Permission-name constants.
 */
public final class PushPermissions {

    public static final class Permissions {
        /**
         * Its prefix differs from the two names below.
         */
        public static final String MESSAGE = "app.elsator.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "app.elsator.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "app.elsator.permission.MIPUSH_RECEIVE";
    }
}
