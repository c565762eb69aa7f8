/*
 * Six configuration strings for connecting to a backing service: apiKey, appId, dbUrl, projectId,
 * sendId and storageBucket. Each is null until set.
 */
package com.pelrirex.checkin.model.dto;

public class ServiceAccountDto {
    /**
     * No value is checked or given a default, so a missing one only shows up when a caller uses
     * it.
     */
    public String apiKey;
    public String appId;
    public String dbUrl;
    public String projectId;
    public String sendId;
    public String storageBucket;

    public String getApiKey() {
        return apiKey;
    }

    public String getAppId() {
        return appId;
    }

    public String getDbUrl() {
        return dbUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSendId() {
        return sendId;
    }

    public String getStorageBucket() {
        return storageBucket;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDbUrl(String dbUrl) {
        this.dbUrl = dbUrl;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setSendId(String sendId) {
        this.sendId = sendId;
    }

    public void setStorageBucket(String storageBucket) {
        this.storageBucket = storageBucket;
    }
}
