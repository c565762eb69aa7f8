// Stand-in for ExoPlayer 2.x's Util (library not served): the user-agent string.
package com.google.android.exoplayer2.util;

import android.content.Context;
import android.os.Build;

/**
 * Builds the user-agent string; any failure reading the version gives "?" here, whereas the
 * library catches only a missing package.
 */
public final class Util {
    private Util() {
    }

    public static String getUserAgent(Context context, String applicationName) {
        String version;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            version = "?";
        }
        return applicationName + "/" + version + " (Linux;Android " + Build.VERSION.RELEASE + ") ExoPlayerLib/2.9.6";
    }
}
