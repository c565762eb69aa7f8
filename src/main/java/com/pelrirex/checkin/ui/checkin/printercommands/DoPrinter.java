/*
 * Lets staff pick and connect a receipt printer after a password check. connectToPrinter either
 * connects at once for USB or ZOTA setups, or runs a network search for the configured brand
 * (SAM4S, Star, Epson or SNBC) on a background TinyTask with a progress dialog. Each search builds
 * a list of PrinterWifiDto entries and shows it as a select list. The chosen entry's IP and name
 * go to saveAndConnect, which stores them in the global profile and rebuilds
 * POSApplication.printerWrapper. The Epson search differs: results arrive through
 * mDiscoveryListener into the shared epsonPrinterWifiDtos field, gated by isShownEpsonList.
 */
package com.pelrirex.checkin.ui.checkin.printercommands;

import POSAPI.POSInterfaceAPI;
import POSAPI.POSNetAPI;

import android.content.Context;
import android.text.TextUtils;

import android_wifi_api.SearchPortInfo;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.discovery.DeviceInfo;
import com.epson.epos2.discovery.Discovery;
import com.epson.epos2.discovery.DiscoveryListener;
import com.epson.epos2.discovery.FilterOption;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.asyncwrapper.AsyncDialog;
import com.pelrirex.checkin.asyncwrapper.IDoThis;
import com.pelrirex.checkin.asyncwrapper.TinyTask;
import com.pelrirex.checkin.model.KeyPadType;
import com.pelrirex.checkin.model.PrinterBrand;
import com.pelrirex.checkin.model.PrinterConnType;
import com.pelrirex.checkin.model.dto.PrinterWifiDto;
import com.pelrirex.checkin.printer.PrinterWrapper;
import com.pelrirex.checkin.repository.IProfileRepository;
import com.pelrirex.checkin.services.DBService;
import com.pelrirex.checkin.ui.checkin.CheckInView;
import com.pelrirex.checkin.ui.dialog.DialogHelper;
import com.pelrirex.checkin.ui.dialog.DialogKeyPad;
import com.pelrirex.checkin.ui.dialog.SelectItem;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;
import com.pelrirex.checkin.util.UiUtilities;
import com.pelrirex.checkin.util.Utilities;
import com.rakezbohara.gifdialog.GifDialog;
import com.sam4s.io.ethernet.SocketInfo;
import com.sam4s.printer.Sam4sFinder;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.apache.commons.lang.StringUtils;

public class DoPrinter {
    /**
     * Size of the SNBC search array and the maximum count passed to NetSearchPort, so at most 10
     * SNBC printers can be reported per search.
     */
    public static final int SearchPortMAX = 10;
    /**
     * Created lazily on the first SNBC search, then reused by later searches on this instance.
     */
    public POSInterfaceAPI interface_net = null;
    /**
     * Filled by mDiscoveryListener during an Epson search; searchEpsonWifi replaces it with a new
     * list each time, so entries never carry over between searches.
     */
    public List<PrinterWifiDto> epsonPrinterWifiDtos;
    public CheckInView view;
    public Context context;
    @Inject
    public DBService dbService;
    @Inject
    @Named("profileRepository")
    public IProfileRepository profileRepository;

    /**
     * The inject call fills dbService and profileRepository; it has to run before saveAndConnect,
     * which needs dbService.
     */
    public DoPrinter(CheckInView view, Context context) {
        this.view = view;
        this.context = context;
        POSApplication.ServicesComponent.inject(this);
    }

    /**
     * Callbacks are dropped once isShownEpsonList is true, so a printer found late cannot change
     * the list the user is choosing from, whose positions the selection callback relies on.
     */
    public DiscoveryListener mDiscoveryListener = new DiscoveryListener() {

        @Override
        public void onDiscovery(final DeviceInfo deviceInfo) {
            if (!isShownEpsonList) {
                try {
                    // Only TCP targets are added, and an IP already in the list is skipped. The
                    // list is shown by searchEpsonWifi once the search window ends.
                    if (deviceInfo.getTarget().contains("TCP") && RetroStream.getStream(epsonPrinterWifiDtos).filter(s -> s.getIpAddress().equals(deviceInfo.getIpAddress())).count() == 0) {
                        PrinterWifiDto printerWifiDto = new PrinterWifiDto();
                        printerWifiDto.setName(deviceInfo.getTarget());
                        printerWifiDto.setIpAddress(deviceInfo.getIpAddress());
                        epsonPrinterWifiDtos.add(printerWifiDto);
                    }
                } catch (Exception ex) {
                    // Any exception while reading a discovered device is shown as an error dialog.
                    view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
                }
            }
        }
    };
    /**
     * Reset to false when an Epson search starts and set to true only once the result list is
     * shown.
     */
    public boolean isShownEpsonList = false;

    /**
     * Asks for the setup password on the keypad; a wrong entry only shows a toast, and cancelling
     * does nothing. USB connections and the ZOTA brand skip any network search and build a new
     * PrinterWrapper directly. Other brands start the matching Wi-Fi search, and a brand outside
     * the four cases gets an unsupported message.
     */
    public void connectToPrinter() {
        final DoPrinter printer = this;
        view.showKeypad(KeyPadType.PASSWORD, 0, "Password", false, new DialogKeyPad.IDialogKeyPadCallback() {
            @Override
            public void onOkClicked(String value) {
                if (value.equals(context.getString(R.string.printer_setup_password))) {
                    if (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getPrinterConnType().equals(PrinterConnType.USB) || POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getPrinterBrand().equals(PrinterBrand.ZOTA)) {
                        POSApplication.printerWrapper = new PrinterWrapper();
                        POSApplication.printerWrapper.getPrinterDevice(printer.context);
                    } else {
                        switch (POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().getPrinterBrand()) {
                            case SAM_4_S:
                                DoPrinter.startSamSearch(printer);
                                break;
                            case STARMICRONICS:
                                DoPrinter.startStarSearch(printer);
                                break;
                            case EPSON:
                                DoPrinter.startEpsonSearch(printer);
                                break;
                            case SNBC:
                                DoPrinter.startSnbcSearch(printer);
                                break;
                            default:
                                UiUtilities.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, "This printer type is not supported", printer.context);
                        }
                    }
                } else {
                    ToastService.postToastMessage("Wrong password");
                }
            }

            @Override
            public void onCancelClicked() {

            }
        });
    }

    /**
     * Each of the four static start methods only forwards to the private search of the same brand.
     */
    public static void startSnbcSearch(DoPrinter doPrinter) {
        doPrinter.searchSNBCWifi();
    }

    public static void startStarSearch(DoPrinter doPrinter) {
        doPrinter.searchSTARWifi();
    }

    public static void startSamSearch(DoPrinter doPrinter) {
        doPrinter.searchSAMWifi();
    }

    public static void startEpsonSearch(DoPrinter doPrinter) {
        doPrinter.searchEpsonWifi();
    }

    private String formatIpAddress(String ipAddress) {
        String[] data = ipAddress.split("\\.");
        if (data.length == 4) {
            return String.format("%s.%s.%s.%s", StringUtils.leftPad(data[0], 3, "0"), StringUtils.leftPad(data[1], 3, "0"), StringUtils.leftPad(data[2], 3, "0"), StringUtils.leftPad(data[3], 3, "0"));
        } else {
            return null;
        }
    }

    /**
     * Calls Discovery.stop until it succeeds or fails with any error other than ERR_PROCESSING,
     * blocking the calling thread meanwhile. It runs both before a new Epson search and after the
     * collection window.
     */
    private void restartDiscovery() {
        // keep trying to stop while a previous discovery is still processing
        while (true) {
            try {
                Discovery.stop();
                break;
            } catch (Epos2Exception e) {
                if (e.getErrorStatus() != Epos2Exception.ERR_PROCESSING) {
                    break;
                }
            }
        }
    }

    /**
     * Arguments pass through in order, so the IP address that the search callers give first
     * becomes saveAndConnect's target.
     */
    public static void connectPrinter(DoPrinter doPrinter, String deviceName, String target) {
        doPrinter.saveAndConnect(deviceName, target);
    }

    /**
     * In the background, writes target into the printer option's IP address and selTypeName into
     * its model name on the shared profile object, then saves that profile through dbService. The
     * printer wrapper is replaced only after the save succeeds; a failure shows the error instead.
     */
    private void saveAndConnect(String target, String selTypeName) {
        TinyTask.perform(() -> {
            List<Object> objects = new ArrayList<>();
            POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().setIpAddress(target);
            POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getPrinterOption().setModelName(selTypeName);
            objects.add(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile());
            // The profile is saved as a one-item batch on the lookup channel with the app's uid,
            // and the result of saveBatch is handed to Utilities.sleeper before the task reports
            // success.
            Utilities.sleeper(dbService.saveBatch(objects, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid()));
            return true;
        }).whenDone(new IDoThis<Boolean>() {
            @Override
            public GifDialog getDialog() {
                return AsyncDialog.createDialog(context, "connecting");
            }

            @Override
            public void onFail(Exception ex) {
                view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
            }

            @Override
            public void onSuccess(Boolean result) {

                POSApplication.printerWrapper = new PrinterWrapper();
                POSApplication.printerWrapper.getPrinterDevice(context);
            }
        }).go();
    }

    /**
     * Stops any running discovery first, replaces the shared list, then starts Epson discovery
     * with a default FilterOption; the listener fills the list while the background task waits. If
     * Discovery.start throws, the error goes to a toast and no wait task runs.
     */
    private void searchEpsonWifi() {
        restartDiscovery();
        FilterOption filterOption = new FilterOption();
        try {

            isShownEpsonList = false;
            epsonPrinterWifiDtos = new ArrayList<>();
            Discovery.start(context, filterOption, mDiscoveryListener);
            TinyTask.perform(() -> {
                // Collects results for about 4 s, then stops discovery before the list is read.
                Thread.sleep(4000);
                restartDiscovery();
                return true;
            }).whenDone(new IDoThis<Boolean>() {
                @Override
                public GifDialog getDialog() {
                    return AsyncDialog.createDialog(context, "Searching");
                }

                @Override
                public void onFail(Exception ex) {
                    view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
                }

                @Override
                public void onSuccess(Boolean result) {
                    // Setting the flag before the list is shown stops further additions by the
                    // listener.
                    if (epsonPrinterWifiDtos.size() > 0) {
                        isShownEpsonList = true;
                        List<SelectItem> selectItems = DialogHelper.getWiFiPrinters(epsonPrinterWifiDtos);
                        view.showSelectList("Printers", selectItems, selectItem -> {
                            // The item's tag is parsed as an index into epsonPrinterWifiDtos, the
                            // same list passed to getWiFiPrinters.
                            int i = Integer.parseInt(selectItem.getTag());
                            connectPrinter(DoPrinter.this, epsonPrinterWifiDtos.get(i).getIpAddress(), epsonPrinterWifiDtos.get(i).getName());
                        });
                    } else {
                        view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, context.getString(R.string.t377));
                    }
                }
            }).go();
        } catch (Epos2Exception e) {
            ToastService.postToastMessage("Discovery Error - " + e.getMessage());
        }

    }


    /**
     * Polls the SAM4S finder up to five times, 500 ms apart, so for roughly 2.5 s at most, and
     * stops at the first poll that returns any devices. Each entry is named after its port, e.g. a
     * device on port 9100 shows as "SAM4S: 9100".
     */
    private void searchSAMWifi() {
        TinyTask.perform(() -> {
            List<PrinterWifiDto> printerWifiDtos = new ArrayList<>();
            Sam4sFinder finder = new Sam4sFinder();
            finder.startSearch(context, 0);
            for (int i = 0; i < 5; i++) {
                ArrayList<SocketInfo> socList = finder.getDevices();
                if (socList != null && socList.size() > 0) {
                    for (SocketInfo info : socList) {
                        PrinterWifiDto printerWifiDto = new PrinterWifiDto();
                        printerWifiDto.setName(String.format("SAM4S: %s", info.getPort()));
                        printerWifiDto.setIpAddress(info.getAddress());
                        printerWifiDtos.add(printerWifiDto);
                    }
                    break;
                }
                Thread.sleep(500);
            }
            // Reached after the first non-empty poll or after all five polls come back empty.
            finder.stopSearch();
            return printerWifiDtos;
        }).whenDone(new IDoThis<List<PrinterWifiDto>>() {
            @Override
            public GifDialog getDialog() {
                return AsyncDialog.createDialog(context, "Searching");
            }

            @Override
            public void onFail(Exception ex) {
                view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
            }

            @Override
            public void onSuccess(List<PrinterWifiDto> list) {
                // Errors while building or showing the list are only printed, not shown to the
                // user.
                try {
                    if (list.size() > 0) {
                        List<SelectItem> selectItems = DialogHelper.getWiFiPrinters(list);
                        view.showSelectList("Printers", selectItems, selectItem -> {
                            // The tag is used as a position in list, the same list handed to
                            // getWiFiPrinters.
                            int i = Integer.parseInt(selectItem.getTag());
                            connectPrinter(DoPrinter.this, list.get(i).getIpAddress(), list.get(i).getName());
                        });
                    } else {
                        view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, context.getString(R.string.t377));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).go();
    }

    /**
     * Fills a preallocated array of SearchPortMAX entries through NetSearchPort, whose return
     * value is taken as the number of entries to read. Entries whose IP cannot be formatted into
     * four octets, or whose GetAllinfo text was already seen, are skipped. For example, a return
     * of 3 with one repeated entry yields two printers.
     */
    private void searchSNBCWifi() {
        final SearchPortInfo[] inSearchPortInfos = new SearchPortInfo[SearchPortMAX];
        TinyTask.perform(() -> {
            List<PrinterWifiDto> printerWifiDtos = new ArrayList<>();
            if (interface_net == null)
                interface_net = new POSNetAPI();

            for (int i = 0; i < SearchPortMAX; i++) {
                inSearchPortInfos[i] = new SearchPortInfo();
            }
            int ret = interface_net.NetSearchPort(inSearchPortInfos, SearchPortMAX);

            // A return of zero or less leaves the list empty, which leads to the no-printer
            // message.
            if (ret > 0) {
                List<String> portInfoList = new ArrayList<>();
                for (int i = 0; i < ret; i++) {
                    String ipAddress = formatIpAddress(inSearchPortInfos[i].GetIPAddress());
                    if (TextUtils.isEmpty(ipAddress) || portInfoList.contains(inSearchPortInfos[i].GetAllinfo())) {
                        continue;
                    }
                    PrinterWifiDto printerWifiDto = new PrinterWifiDto();
                    printerWifiDto.setName(inSearchPortInfos[i].GetPrtName());
                    printerWifiDto.setIpAddress(ipAddress);
                    printerWifiDtos.add(printerWifiDto);
                    portInfoList.add(inSearchPortInfos[i].GetAllinfo());
                }
            }
            return printerWifiDtos;
        }).whenDone(new IDoThis<List<PrinterWifiDto>>() {
            @Override
            public GifDialog getDialog() {
                return AsyncDialog.createDialog(context, "Searching");
            }

            @Override
            public void onFail(Exception ex) {
                view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
            }

            @Override
            public void onSuccess(List<PrinterWifiDto> list) {
                try {
                    if (list.size() > 0) {
                        List<SelectItem> selectItems = DialogHelper.getWiFiPrinters(list);
                        view.showSelectList("Printers", selectItems, selectItem -> {
                            int i = Integer.parseInt(selectItem.getTag());
                            connectPrinter(DoPrinter.this, list.get(i).getIpAddress(), list.get(i).getName());
                        });
                    } else {
                        view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, context.getString(R.string.t377));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).go();
    }

    private void searchSTARWifi() {
        TinyTask.perform(() -> {
            List<PrinterWifiDto> printerWifiDtos = new ArrayList<>();
            List<PortInfo> portList = StarIOPort.searchPrinter("TCP:", context);
            for (PortInfo port : portList) {
                PrinterWifiDto printerWifiDto = new PrinterWifiDto();
                printerWifiDto.setName(port.getModelName());
                printerWifiDto.setIpAddress("");
                if (!TextUtils.isEmpty(port.getPortName())) {
                    String[] tmp = port.getPortName().split("\\:");
                    if (tmp.length > 1) {
                        printerWifiDto.setIpAddress(formatIpAddress(tmp[1]));
                    }
                }
                printerWifiDtos.add(printerWifiDto);
            }
            return printerWifiDtos;
        }).whenDone(new IDoThis<List<PrinterWifiDto>>() {
            @Override
            public GifDialog getDialog() {
                return AsyncDialog.createDialog(context, "Searching");
            }

            @Override
            public void onFail(Exception ex) {
                view.showMessage(UiUtilities.DialogTitleType.ERROR, ex.getStackTrace(), ex.getMessage());
            }

            @Override
            public void onSuccess(List<PrinterWifiDto> list) {
                // An empty result shows the same no-printer message as the other searches.
                if (list.size() > 0) {
                    List<SelectItem> selectItems = DialogHelper.getWiFiPrinters(list);
                    view.showSelectList("Printers", selectItems, selectItem -> {
                        int i = Integer.parseInt(selectItem.getTag());
                        connectPrinter(DoPrinter.this, list.get(i).getIpAddress(), list.get(i).getName());
                    });
                } else {
                    view.showMessage(UiUtilities.DialogTitleType.MESSAGE, null, context.getString(R.string.t377));
                }
            }
        }).go();
    }
}
