/*
 * Ten boolean flags that several threads may read and write.
 */
package com.pelrirex.checkin.model.dto;

public class ListenerDto {
    /**
     * volatile makes each write visible to other threads at once, but a read followed by a write
     * on a flag is not atomic.
     */
    public volatile boolean isAdvertising;
    public volatile boolean isAppointmentService;
    public volatile boolean isCategory;
    public volatile boolean isCommand;
    public volatile boolean isEmployee;
    public volatile boolean isLoyaltyProgram;
    public volatile boolean isProfile;
    public volatile boolean isQueue;
    public volatile boolean isScheduler;
    public volatile boolean isWaitingList;
}
