/*
 * Identity and settings for one station: activation code, API key, corporate and store channels, a
 * list of corporate uids, device id, franchise flag, station name, time zone and uid. Many of
 * these names match fields of LoginAuthWebApiDto and ActivationRequestWebApiDto, but no code in
 * this class copies values between them.
 */
package com.pelrirex.checkin.model.dto;

import java.util.List;

public class StationInfo {
    public String activationCode;
    public String apiKey;
    public String corpChannel;
    /**
     * setCorpUids stores the caller's list reference, so later changes to that list show up here.
     * The list may also be null.
     */
    public List<String> corpUids;
    public String deviceId;
    /**
     * isFranchise is the only primitive and defaults to false. Every other field starts null.
     */
    public boolean isFranchise;
    public String stationName;
    public String storeChannel;
    public String timeZone;
    public String uid;

    public String getActivationCode() {
        return activationCode;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getCorpChannel() {
        return corpChannel;
    }

    public List<String> getCorpUids() {
        return corpUids;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean getIsFranchise() {
        return isFranchise;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStoreChannel() {
        return storeChannel;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getUid() {
        return uid;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setCorpChannel(String corpChannel) {
        this.corpChannel = corpChannel;
    }

    public void setCorpUids(List<String> corpUids) {
        this.corpUids = corpUids;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * The parameter is named franchise, so the field is assigned without this.
     */
    public void setIsFranchise(boolean franchise) {
        isFranchise = franchise;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStoreChannel(String storeChannel) {
        this.storeChannel = storeChannel;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
