/*
 * Polls internet reachability on the main thread's Handler and passes each result to an attached
 * CheckInPresenter. startInternetStatus arms a Runnable that starts an InternetCheck and then
 * queues itself again after pollingInterval, so it repeats; nothing in this class stops it.
 */
package com.pelrirex.checkin.bl;

import android.os.Handler;
import android.os.Looper;

import com.pelrirex.checkin.InternetCheck;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;

import javax.inject.Inject;

public class InternetStatus {
    
    public boolean isUsePing;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds seconds until startInternetStatus converts it, so 10 becomes 10000 ms.
     */
    public int pollingInterval = 10;
    public CheckInPresenter checkInPresenter;
    
    public Runnable runnable = new Runnable() {
        public void run() {
            try {
                // Errors are printed and the next poll is still queued, so one failure does not
                // end the loop.
                pollInternet(InternetStatus.this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //schedule the next check
            handler.postDelayed(this, pollingInterval);
        }
    };
    
    @Inject
    public InternetStatus() {
    }
    
    public void setDashboardPresenter(CheckInPresenter checkInPresenter) {
        this.checkInPresenter = checkInPresenter;
    }
    
    public void startInternetStatus(boolean isUsePing) {
        this.isUsePing = isUsePing;
        // Converts to milliseconds in place, so a second call multiplies again (10 to 10000 to
        // 10000000); call it once.
        this.pollingInterval *= 1000;
        handler.post(() -> {
            handler.postDelayed(runnable, pollingInterval);
        });
    }
    
    public static void pollInternet(InternetStatus internetStatus) {
        internetStatus.checkInternet();
    }
    
    private void checkInternet() {
        new InternetCheck(isUsePing, internet -> {
            // Until setDashboardPresenter is called, results are dropped.
            if (checkInPresenter != null) {
                checkInPresenter.showInternetStatus(internet);
            }
        });
    }
}
