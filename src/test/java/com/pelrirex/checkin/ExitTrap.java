package com.pelrirex.checkin;

import java.security.Permission;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app ends itself with System.exit, which Robolectric does not intercept and which would end the test
 * JVM: while a trap is open, System.exit records its status and throws SecurityException instead.
 */
public final class ExitTrap extends SecurityManager implements AutoCloseable {

    public final List<Integer> statuses = new CopyOnWriteArrayList<>();

    @SuppressWarnings("removal")
    public ExitTrap() {
        System.setSecurityManager(this);
    }

    @Override
    public void checkPermission(Permission perm) {
    }

    @Override
    public void checkPermission(Permission perm, Object context) {
    }

    @Override
    public void checkExit(int status) {
        statuses.add(status);
        throw new SecurityException("System.exit(" + status + ") trapped");
    }

    @Override
    @SuppressWarnings("removal")
    public void close() {
        System.setSecurityManager(null);
    }
}
