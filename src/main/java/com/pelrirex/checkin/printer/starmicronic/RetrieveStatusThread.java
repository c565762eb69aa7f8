/*
 * Reads a printer's status on a worker thread. run takes the shared lock, opens a StarIOPort
 * unless one is already set, calls retreiveStatus, releases the port and posts the status to the
 * main thread through resultSendCallback. Threads given the same lock object query the printer one
 * at a time. Each return path of run calls resultSendCallback once, passing a null status when
 * there is no port name, no port, or a StarIOPortException.
 */
package com.pelrirex.checkin.printer.starmicronic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;

/**
 * Retrieves the printer status off the UI thread and reports it on the main thread.
 */
public class RetrieveStatusThread extends Thread {
    public StarIOPort mPort;
    public String mPortName = null;
    public String mPortSettings;
    public int mTimeout;
    public Context mContext;
    public Communication.StatusCallback mCallback;
    public final Object mLock;

    public RetrieveStatusThread(final Object lock, final String port, final String settings, final int timeout, final Context context, Communication.StatusCallback callback) {
        mPortName = port;
        mPortSettings = settings;
        mTimeout = timeout;
        mContext = context;
        mCallback = callback;
        mLock = lock;
    }

    /**
     * Posts onStatus to the main Looper, so the callback runs on the UI thread whichever thread
     * calls this. A null callback is skipped.
     */
    public static void resultSendCallback(final StarPrinterStatus result, final Communication.StatusCallback callback) {
        if(null != callback) {
            final Handler handle = new Handler(Looper.getMainLooper());
            handle.post(new Runnable() {
                @Override
                public void run() {
                    callback.onStatus(result);
                }
            });
        }
    }

    @Override
    public void run() {
        synchronized (mLock) {
            StarPrinterStatus status = null;
            try {
                if (null == mPort) {
                    if (mPortName == null) {
                        resultSendCallback(null, mCallback);
                        return;
                    }

                    // getPort can fail in two ways. An exception is caught below and leaves status
                    // null; a null return is checked next.
                    mPort = StarIOPort.getPort(mPortName, mPortSettings, mTimeout, mContext);
                }
                if (null == mPort) {
                    resultSendCallback(null, mCallback);
                    return;
                }
                // If this throws, status stays null, but the port is still released below.
                status = mPort.retreiveStatus();
            }
            catch (StarIOPortException e)
            {
            }
            // Only a port with a name is released. mPort is cleared afterwards so that a later run
            // opens a fresh port.
            if ((mPort != null) && (mPortName != null)) {
                try {
                    StarIOPort.releasePort(mPort);
                }
                catch (StarIOPortException e)
                {
                }

                mPort = null;
            }
            resultSendCallback(status, mCallback);
        }
    }
}
