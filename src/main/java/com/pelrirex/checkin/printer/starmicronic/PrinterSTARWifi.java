/*
 * Sets up a Wi-Fi Star printer from a given address rather than by searching. open resolves the
 * address, stores PrinterSettings with a "TCP:" port name and posts message 101, or posts 102 when
 * resolution or setup fails. The inner SearchTask is a separate path: it searches for network
 * printers with StarIOPort.searchPrinter in the background, fills the outer printerSettings from
 * the first result and reports through the same sendMessage.
 */
package com.pelrirex.checkin.printer.starmicronic;

import POSSDK.POSSDK_2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.pelrirex.checkin.printer.IPrinterConnectionType;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class PrinterSTARWifi implements IPrinterConnectionType {


    public Context context;
    public Handler mHandler;
    public String ipAddress;
    public String modelName;
    public PrinterSettings printerSettings;
    public List<PortInfo> mPortList;
    public int mLanguage;

    public PrinterSTARWifi(Context context, String _ipAddress, String _modelName, Handler handler) {
        this.context = context;
        this.ipAddress = _ipAddress;
        this.modelName = _modelName;
        this.mHandler = handler;
    }

    @Override
    public Object getPrinter() {
        return printerSettings;
    }

    @Override
    public void open() {
        try {
            final int modelIndex = ModelCapability.getModel(modelName);
            // An address that cannot be resolved gives an empty port name, and open() then
            // reports 102.
            final String ip = formatIp(ipAddress);
            if (ip.isEmpty()) {
                printerSettings = null;
                sendMessage(102);
                return;
            }
            // The port name here is the resolved "TCP:" string, so later Communication calls reach
            // the printer by its numeric address even when ipAddress was a host name.
            printerSettings = new PrinterSettings(modelIndex, ip, "", "", modelName, true, 576);
            sendMessage(101);
        } catch (Exception e) {
            // An exception here posts 102 without clearing printerSettings, so it keeps whatever
            // value it had before.
            sendMessage(102);
        }
    }

    @Override
    public void sendMessage(int messageId) {
        Message message = new Message();
        message.what = messageId;
        mHandler.sendMessage(message);
    }

    @Override
    public void close() {
    }

    @Override
    public POSSDK_2 getPosSdk() {
        return null;
    }

    /**
     * Returns "TCP:" followed by the numeric address that InetAddress resolves, or an empty string
     * when the host cannot be resolved. An IPv4 literal comes back unchanged after the prefix; a
     * host name may need a DNS lookup.
     */
    private String formatIp(String ip) {
        String result = "";
        try {
            InetAddress address = InetAddress.getByName(ip);
            result =  String.format("TCP:%s", address.getHostAddress());
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * An inner, non-static class: it writes the outer printerSettings and calls the outer
     * sendMessage. Its own mPortList hides the outer field.
     */
    public class SearchTask extends AsyncTask<String, Void, Void> {
        public List<PortInfo> mPortList = new ArrayList<>();

        @Override
        public Void doInBackground(String... modelName) {
            try {
                // Expects at least one argument. With a model name, only a matching InterfaceType
                // of type Lan starts a search. A match of another type, or no match, leaves the
                // list empty, and onPostExecute reports that as 102.
                if (modelName[0].length() != 0) {
                    for (PrinterSetting.InterfaceType interfaceType : PrinterSetting.InterfaceType.values()) {
                        if (interfaceType.getModelName().equals(modelName[0])) {
                            if (interfaceType.getType() == PrinterSetting.Type.Lan) { //wifi
                                mPortList = StarIOPort.searchPrinter("TCP:");
                            }

                            break;
                        }
                    }
                } else {
                    mPortList = StarIOPort.searchPrinter("TCP:");
                }
            } catch (StarIOPortException e) {
                mPortList = new ArrayList<>();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // AsyncTask runs this on the main thread after the search, so printerSettings is set
            // and the message is posted from there.
            if (mPortList.size() == 0) {
                printerSettings = null;
                sendMessage(102);
            } else {

                PortInfo portInfo = mPortList.get(0);

                int modelIndex = ModelCapability.getModel(portInfo.getModelName());
                printerSettings = new PrinterSettings(modelIndex, portInfo.getPortName(), "", portInfo.getMacAddress(), portInfo.getModelName(), true, 576);
                sendMessage(101);

            }
        }

    }
}
