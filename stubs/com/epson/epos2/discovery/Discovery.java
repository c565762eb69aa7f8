// Stand-in for Epson ePOS2's Discovery (SDK not served): reports the epson devices the settings name on this machine
// (printerstub.DeviceRecord), one onDiscovery call each on the main looper. No network search.
package com.epson.epos2.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;

import printerstub.DeviceRecord;

public class Discovery {
    private static boolean running;
    private static int generation;

    public static synchronized void start(Context context, FilterOption filter, DiscoveryListener listener) throws Epos2Exception {
        if (context == null || filter == null || listener == null) throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        if (running) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        running = true;
        final int run = ++generation;
        Handler main = new Handler(Looper.getMainLooper());
        for (String target : DeviceRecord.named("epson")) {
            boolean tcp = target.regionMatches(true, 0, "TCP:", 0, 4);
            DeviceInfo info = new DeviceInfo(target, tcp ? DeviceRecord.host(target) : "");
            main.post(() -> {
                synchronized (Discovery.class) {
                    if (!running || generation != run) return;
                }
                listener.onDiscovery(info);
            });
        }
    }

    public static synchronized void stop() throws Epos2Exception {
        if (!running) throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        running = false;
    }
}
