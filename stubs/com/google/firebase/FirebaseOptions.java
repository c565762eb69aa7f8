// Stand-in for Firebase's FirebaseOptions (Firebase not served): the per-project settings a FirebaseApp is made with.
package com.google.firebase;

/**
 * equals and hashCode are not overridden here, so two options with the same values are not equal,
 * unlike Firebase's. The public class also keeps one more setting, a tracking id.
 */
public final class FirebaseOptions {
    private final String apiKey, applicationId, projectId, databaseUrl, gcmSenderId, storageBucket;

    private FirebaseOptions(Builder b) {
        if (b.applicationId == null || b.applicationId.trim().isEmpty())
            throw new IllegalStateException("ApplicationId must be set.");
        apiKey = b.apiKey;
        applicationId = b.applicationId;
        projectId = b.projectId;
        databaseUrl = b.databaseUrl;
        gcmSenderId = b.gcmSenderId;
        storageBucket = b.storageBucket;
    }

    public String getApiKey() { return apiKey; }
    public String getApplicationId() { return applicationId; }
    public String getProjectId() { return projectId; }
    public String getDatabaseUrl() { return databaseUrl; }
    public String getGcmSenderId() { return gcmSenderId; }
    public String getStorageBucket() { return storageBucket; }

    public static final class Builder {
        private String apiKey, applicationId, projectId, databaseUrl, gcmSenderId, storageBucket;

        public Builder setApiKey(String apiKey) {
            if (apiKey == null || apiKey.trim().isEmpty()) throw new IllegalArgumentException("ApiKey must be set.");
            this.apiKey = apiKey;
            return this;
        }

        public Builder setApplicationId(String applicationId) {
            if (applicationId == null || applicationId.trim().isEmpty())
                throw new IllegalArgumentException("ApplicationId must be set.");
            this.applicationId = applicationId;
            return this;
        }

        public Builder setProjectId(String projectId) { this.projectId = projectId; return this; }
        public Builder setDatabaseUrl(String databaseUrl) { this.databaseUrl = databaseUrl; return this; }
        public Builder setGcmSenderId(String gcmSenderId) { this.gcmSenderId = gcmSenderId; return this; }
        public Builder setStorageBucket(String storageBucket) { this.storageBucket = storageBucket; return this; }

        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
