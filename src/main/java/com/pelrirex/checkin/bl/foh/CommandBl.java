/*
 * Fills a CommandBaseModel with this device's details and stores it through the injected
 * IDBService. saveAppVersion takes the first command from the application's lookup data and stamps
 * it with createDeviceInfo on the calling thread. It then hands the batch save to AsyncTask's
 * background executor. Errors at either stage are printed, not thrown.
 */
package com.pelrirex.checkin.bl.foh;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.CommandBaseModel;
import com.pelrirex.checkin.model.DeviceInfoBaseModel;
import com.pelrirex.checkin.services.IDBService;
import com.pelrirex.checkin.util.NetworkUtil;
import com.pelrirex.checkin.util.Utilities;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Named;

public class CommandBl implements ICommandBl {
    
    public IDBService dbService;
    @Inject
    public CommandBl(@Named("DBService") IDBService dbService) {
        this.dbService = dbService;
    }
    
    /**
     * The lookup profile must already be loaded, since the profile type is read from it; the
     * package lookup can throw NameNotFoundException.
     */
    public void createDeviceInfo(Context context, CommandBaseModel command, boolean isUpgrade) throws PackageManager.NameNotFoundException {
        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        command.setIsUpgrade(isUpgrade);
        command.setProfileType(POSApplication.lookupWrapper.getLookUpProfile().getMyProfile().getProfileType());
        // A new DeviceInfoBaseModel replaces any existing one, so earlier device fields are not
        // kept.
        command.setDeviceInfo(new DeviceInfoBaseModel());
        command.getDeviceInfo().setLocalIp(NetworkUtil.getLocalIp());
        command.getDeviceInfo().setIsRooted(NetworkUtil.isRoot());
        // If pInfo is null, the version fields are left unset; versionCode is stored as text, e.g.
        // 42 becomes "42".
        if (pInfo != null) {
            command.getDeviceInfo().setVersionName(pInfo.versionName);
            command.getDeviceInfo().setVersionCode(String.valueOf(pInfo.versionCode));
        }
    }
    
    public void saveAppVersion(Context context) {
        try {
            // With no commands loaded, nothing is stamped or saved.
            if (POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().size() > 0) {
                CommandBaseModel commandBaseModel = POSApplication.lookupWrapper.getLookUpCommand().getCommandBaseModels().get(0);
                // Device info is filled before the background save, so the saved command already
                // carries it, with isUpgrade false.
                createDeviceInfo(context, commandBaseModel, false);
                AsyncTask.execute(() -> {
                    try {
                        ArrayList<Object> objectArray = new ArrayList<>();
                        objectArray.add(commandBaseModel);
                        // The batch holds just this one command, and saveBatch's result is passed
                        // to Utilities.sleeper.
                        Utilities.sleeper(dbService.saveBatch(objectArray, POSApplication.lookupWrapper.getChannel(), POSApplication.POSApp.getUid()));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
