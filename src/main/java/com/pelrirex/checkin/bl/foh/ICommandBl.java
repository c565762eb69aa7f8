/*
 * Contract for filling a command model with device information, with a flag for the last run, and
 * for saving the app version.
 */
package com.pelrirex.checkin.bl.foh;

import android.content.Context;
import android.content.pm.PackageManager;

import com.pelrirex.checkin.model.CommandBaseModel;

public interface ICommandBl {
    void createDeviceInfo(Context context, CommandBaseModel commandBaseModel, boolean isLastTime) throws PackageManager.NameNotFoundException;
    void saveAppVersion(Context context);
}
