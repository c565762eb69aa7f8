/*
 * Contract for a coordinator of lookup listeners: it loads live queries per company and per
 * business date, reports whether they are loaded, and tears them down.
 */
package com.pelrirex.checkin.bl.lookup;

import java.util.Date;

public interface IBaseLookupWrapper {
    void killListeners() throws Exception;
    void loadLiveQuery(String company) throws Exception;
    boolean isListenerLoaded();
    void loadBusinessDateLiveQuery(Date businessDay) throws Exception;
    boolean isTodayTransactionsLoaded();
}
