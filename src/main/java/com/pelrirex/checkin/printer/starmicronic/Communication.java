package com.pelrirex.checkin.printer.starmicronic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import com.starmicronics.stario.StarPrinterStatus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import timber.log.Timber;

/**
 * Sends print jobs to a Star printer through StarIO. Jobs run one after another on a background thread, in the
 * order they were sent (so a header prints before its body), each holding the caller's lock while it uses the
 * port; the result reaches the callback on the main thread.
 */
public class Communication {
    public enum CommunicationResult {
        Success("Success"),
        ErrorOpenPort("Fail to open the printer port"),
        ErrorOffline("Printer is offline"),
        ErrorCoverOpen("Printer cover is open"),
        ErrorPaperEmpty("Receipt paper is empty"),
        ErrorWritePort("Fail to send data to the printer");

        public final String message;

        CommunicationResult(String message) {
            this.message = message;
        }
    }

    public interface SendCallback {
        void onStatus(CommunicationResult result);
    }

    public interface StatusCallback {
        void onStatus(StarPrinterStatus status);
    }

    private static final ExecutorService JOBS = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "star-print");
        t.setDaemon(true);
        return t;
    });

    public static void sendCommands(final Object lock, final byte[] commands, final String portName, final String portSettings,
                                    final int timeout, final int endCheckedBlockTimeout, final Context context,
                                    final SendCallback callback) {
        JOBS.execute(() -> {
            CommunicationResult result;
            synchronized (lock) {
                result = send(commands, portName, portSettings, timeout, endCheckedBlockTimeout, context);
            }
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onStatus(result));
            }
        });
    }

    /** Opens the port, checks the printer is online, writes, waits for the job to finish and checks the status. */
    private static CommunicationResult send(byte[] commands, String portName, String portSettings, int timeout,
                                            int endCheckedBlockTimeout, Context context) {
        StarIOPort port;
        try {
            port = StarIOPort.getPort(portName, portSettings, timeout, context);
        } catch (StarIOPortException e) {
            return CommunicationResult.ErrorOpenPort;
        }
        try {
            StarPrinterStatus status = port.beginCheckedBlock();
            if (status.offline) {
                return CommunicationResult.ErrorOffline;
            }
            port.writePort(commands, 0, commands.length);
            port.setEndCheckedBlockTimeoutMillis(endCheckedBlockTimeout);
            status = port.endCheckedBlock();
            if (status.coverOpen) {
                return CommunicationResult.ErrorCoverOpen;
            }
            if (status.receiptPaperEmpty) {
                return CommunicationResult.ErrorPaperEmpty;
            }
            return status.offline ? CommunicationResult.ErrorOffline : CommunicationResult.Success;
        } catch (StarIOPortException e) {
            return CommunicationResult.ErrorWritePort;
        } finally {
            try {
                StarIOPort.releasePort(port);
            } catch (StarIOPortException ignored) {
            }
        }
    }

    /** The message for a result; failures are also logged. */
    public static String getCommunicationResultMessage(CommunicationResult result) {
        if (result != CommunicationResult.Success) {
            Timber.w("Star printer: %s", result.message);
        }
        return result.message;
    }
}
