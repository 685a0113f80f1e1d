package com.quadalin.wannengcamera;

import java.security.Permission;
import org.junit.rules.ExternalResource;
import org.robolectric.android.controller.ActivityController;

/**
 * Turns the process's end (System.exit, as the licence check calls it) into an exception, so a
 * test or the start can record that the check refused and go on with the screen built before it.
 * Java 17: a SecurityManager still works (with a deprecation warning).
 */
public final class ExitTrap extends SecurityManager {

    /** Thrown instead of exiting. */
    public static final class ExitTrappedException extends SecurityException {
        public final int status;

        ExitTrappedException(int status) {
            super("System.exit(" + status + ") trapped");
            this.status = status;
        }
    }

    /** Set each time an exit was trapped; read by the tests and the start. */
    public static volatile boolean exitTrapped;

    private final SecurityManager previous;

    private ExitTrap(SecurityManager previous) { this.previous = previous; }

    @Override public void checkExit(int status) {
        exitTrapped = true;
        throw new ExitTrappedException(status);
    }
    @Override public void checkPermission(Permission perm) { }
    @Override public void checkPermission(Permission perm, Object context) { }

    public static synchronized void install() {
        SecurityManager current = System.getSecurityManager();
        if (!(current instanceof ExitTrap)) System.setSecurityManager(new ExitTrap(current));
        exitTrapped = false;
    }

    /** Removed after each test, or Surefire's own exit at the end of the fork hangs. */
    public static synchronized void uninstall() {
        SecurityManager current = System.getSecurityManager();
        if (current instanceof ExitTrap) System.setSecurityManager(((ExitTrap) current).previous);
    }

    /** JUnit rule: trap exits for the duration of each test. */
    public static ExternalResource rule() {
        return new ExternalResource() {
            @Override protected void before() { install(); }
            @Override protected void after() { uninstall(); }
        };
    }

    /** create() with the exit trapped, then the rest of setup(). */
    public static <T extends android.app.Activity> ActivityController<T> setup(ActivityController<T> c) {
        try {
            c.create();
        } catch (ExitTrappedException expected) {
            // onCreate ran up to the licence check's exitProcess(); the screen initContent built exists
        }
        return c.start().postCreate(null).resume().visible().topActivityResumed(true);
    }
}
