/*
 * Advertises this device over DNS-SD as an HTTP-over-TCP service and discovers peers of the same
 * type. It keeps a list of resolved peers and forwards discovery and registration events to one
 * optional NsdHelperEvent listener. registerService unregisters any earlier registration before
 * registering again, and discoverServices stops any running discovery before browsing again. Found
 * services are resolved and merged into discoveredServices, while this device's own service,
 * recognised through mServiceName, is skipped. The two listener fields double as "active" markers:
 * stopDiscovery and tearDown act only when their listener is non-null and clear it afterwards.
 */
package com.pelrirex.checkin.util;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class NsdHelper {
    /**
     * DNS-SD type used both to browse and to register; onServiceFound compares found types to it
     * by exact string equality, trailing dot included.
     */
    public static final String SERVICE_TYPE = "_http._tcp.";
    /**
     * Name of this device's own registration, used to skip it when it appears in discovery; it is
     * replaced in onServiceRegistered by the name the system reports, which may differ from the
     * one requested if the system renamed it to avoid a clash.
     */
    public String mServiceName = "NsdChat";
    /**
     * Prefix of every name this class registers; discovery resolves only services whose name
     * contains it and silently drops the rest.
     */
    public String serviceNamePrefix = "pfChat";
    public Context context;
    public static final String TAG = "NsdHelper";
    public NsdManager nsdManager;
    public NsdManager.RegistrationListener registrationListener;
    public NsdManager.DiscoveryListener discoveryListener;
    /**
     * Resolved peers, holding at most one entry per service name because onServiceResolved removes
     * or keeps the existing same-name entry before adding.
     */
    public List<NsdServiceInfo> discoveredServices;
    /**
     * May be null; every callback checks it before forwarding.
     */
    public NsdHelperEvent eventListener;

    public interface NsdHelperEvent {
        void onDiscoveryStopped();
        void onNewServiceDiscovered(NsdServiceInfo serviceInfo);
        void onServiceLost(NsdServiceInfo serviceInfo);
        void onRegistrationFailed(NsdServiceInfo serviceInfo, int arg1);
        void onServiceRegistered(NsdServiceInfo serviceInfo);
        void onServiceUnregistered(NsdServiceInfo serviceInfo);
        void onUnregistrationFailed(NsdServiceInfo serviceInfo, int arg1);
    }

    /**
     * Exceptions here are logged, not rethrown, so if a system service lookup throws, nsdManager
     * stays null.
     */
    public NsdHelper(Context context, NsdHelperEvent eventListener) {
        try {
            this.context = context;
            nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
            discoveredServices = new ArrayList<>();
            this.eventListener = eventListener;

            PowerManager commPowerManager;
            commPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    public void initializeNsd() {
    }

    public void discoverServices() {
        stopDiscovery();  // Cancel any previous discovery request
        // A new listener is built each time because NsdManager rejects a listener object that is
        // still in use by a running discovery.
        initializeDiscoveryListener();
        nsdManager.discoverServices(
                SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
    }

    /**
     * Returns the live list itself, which later discovery callbacks keep changing.
     */
    public List<NsdServiceInfo> getDiscoveredServices() {
        return discoveredServices;
    }

    public void initializeDiscoveryListener() {
        discoveryListener = new NsdManager.DiscoveryListener() {

            @Override
            public void onDiscoveryStarted(String regType) {
                Log.d(TAG, "Service discovery started");
            }
            @Override
            public void onServiceFound(NsdServiceInfo inService) {
                Log.d(TAG, "Service discovery success" + inService);
                // Types are compared exactly, so a differently written type string is logged and
                // ignored.
                if (!inService.getServiceType().equals(SERVICE_TYPE)) {
                    Log.d(TAG, "Unknown Service Type: " + inService.getServiceType());
                } else if (inService.getServiceName().equals(mServiceName)) {
                    // This device's own advertisement, recognised once registration has set
                    // mServiceName.
                    Log.d(TAG, "Same machine: " + mServiceName);
                } else if(inService.getServiceName().contains(serviceNamePrefix)){
                    // Only names containing the prefix are resolved; resolving fills in the host
                    // and port that the merge check below compares.
                    nsdManager.resolveService(inService, new NsdManager.ResolveListener() {
                        @Override
                        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                            Log.e(TAG, "Resolve failed" + errorCode);
                        }

                        @Override
                        public void onServiceResolved(NsdServiceInfo serviceInfo) {
                            try {
                                Log.d(TAG, "Resolve Succeeded. " + serviceInfo);
                                // The own-name check is repeated on the resolved record; a match
                                // returns before the list or the listener is touched.
                                if (serviceInfo.getServiceName().equals(mServiceName)) {
                                    Log.d(TAG, "Same IP.");
                                    return;
                                }

                                boolean already = false;

                                // Only the first entry with the same name is checked: the same
                                // host and port means it is already listed and kept, while a
                                // different host or port means the old entry is removed and the
                                // new one added. Example: a peer first resolved at port 8080 and
                                // later at 8081 ends with a single entry at 8081.
                                if(discoveredServices.size() > 0) {
                                    for (ListIterator<NsdServiceInfo> it = discoveredServices.listIterator(); it.hasNext(); ) {
                                        NsdServiceInfo i = it.next();
                                        if (i.getServiceName().equals(serviceInfo.getServiceName()) &&
                                                i.getHost().equals(serviceInfo.getHost()) && i.getPort() == serviceInfo.getPort()) {
                                            already = true;
                                            break;
                                        }
                                        else if (i.getServiceName().equals(serviceInfo.getServiceName())) {
                                            it.remove();
                                            break;
                                        }
                                    }
                                }

                                if (!already) {
                                    discoveredServices.add(serviceInfo);
                                }

                                // The listener is told on every successful resolve, including when
                                // the service was already listed.
                                if(eventListener != null){
                                    eventListener.onNewServiceDiscovered(serviceInfo);
                                }
                            } catch (Exception e) {
                                Log.e(TAG,e.getMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                try {
                    Log.e(TAG, "service lost" + serviceInfo);
                    // Matches by name alone and removes only the first match; the listener hears
                    // of the loss only when an entry was actually removed.
                    for (ListIterator<NsdServiceInfo> it = discoveredServices.listIterator(); it.hasNext(); ) {
                        if (it.next().getServiceName().equals(serviceInfo.getServiceName())) {
                            it.remove();
                            if(eventListener != null){
                                eventListener.onServiceLost(serviceInfo);
                            }
                            return;
                        }
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
            @Override
            public void onDiscoveryStopped(String serviceType) {
                Log.i(TAG, "Discovery stopped: " + serviceType);
                try {
                    if (eventListener != null) {
                        eventListener.onDiscoveryStopped();
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "Discovery failed: Error code:" + errorCode);
                // Clears the field only if it still refers to this listener, so stopDiscovery will
                // not try to stop a discovery that never started, while a newer listener from a
                // later discoverServices call is left alone.
                if (discoveryListener == this) {
                    discoveryListener = null;
                }
            }
            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Log.e(TAG, "Discovery failed: Error code:" + errorCode);
            }
        };
    }

    /**
     * A fresh listener is built for each registerService call because NsdManager rejects a
     * listener that is still registered.
     */
    public void initializeRegistrationListener() {
        registrationListener = new NsdManager.RegistrationListener() {

            @Override
            public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                try {
                    // Keep the granted name, since onServiceFound and onServiceResolved compare
                    // against it to skip this device.
                    mServiceName = serviceInfo.getServiceName();
                    Log.d(TAG, "Service registered: " + mServiceName);
                    if(eventListener != null){
                        eventListener.onServiceRegistered(serviceInfo);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }

            @Override
            public void onRegistrationFailed(NsdServiceInfo arg0, int arg1) {
                try {
                    Log.d(TAG, "Service registration failed: " + arg1);
                    if(eventListener != null){
                        eventListener.onRegistrationFailed(arg0, arg1);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo arg0) {
                try {
                    Log.d(TAG, "Service unregistered: " + arg0.getServiceName());
                    if(eventListener != null){
                        eventListener.onServiceUnregistered(arg0);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                try {
                    Log.d(TAG, "Service unregistration failed: " + errorCode);
                    if(eventListener != null){
                        eventListener.onUnregistrationFailed(serviceInfo, errorCode);
                    }
                } catch (Exception ex) {
                    Log.e(TAG, ex.getMessage());
                }
            }

        };
    }

    public void registerService(int port) {
        tearDown();  // Cancel any existing registration first
        initializeRegistrationListener();

        NsdServiceInfo serviceInfo = new NsdServiceInfo();
        serviceInfo.setPort(port);
        String android_id = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // The name is the prefix followed by the device's ANDROID_ID, so each device advertises
        // under its own name and still passes the contains(prefix) filter in discovery.
        serviceInfo.setServiceName(serviceNamePrefix + android_id);

        serviceInfo.setServiceType(SERVICE_TYPE);

        nsdManager.registerService(
                serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener);
    }

    /**
     * Stopping and then nulling the field marks discovery as inactive, so a second call, or a call
     * before any discovery, does nothing.
     */
    public void stopDiscovery() {
        if (discoveryListener != null) {
            nsdManager.stopServiceDiscovery(discoveryListener);
            discoveryListener = null;
        }
    }

    /**
     * Unregisters only when a registration listener exists, then clears it; if unregisterService
     * throws, the error is logged and the field is left set.
     */
    public void tearDown() {
        try {
            if(registrationListener != null) {
                nsdManager.unregisterService(registrationListener);
                registrationListener = null;
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }
}
