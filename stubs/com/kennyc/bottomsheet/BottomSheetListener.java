// Stand-in for kennyc's BottomSheetListener (library not served): shown / item / dismissed callbacks; the dismiss event is the button (-1 positive, -2 negative, -3 neutral), a swipe (-4) or any other dismissal (-5).
package com.kennyc.bottomsheet;

import android.view.MenuItem;

public interface BottomSheetListener {
    int DISMISS_EVENT_SWIPE = -4;
    int DISMISS_EVENT_MANUAL = -5;

    void onSheetShown(BottomSheet bottomSheet, Object object);

    void onSheetItemSelected(BottomSheet bottomSheet, MenuItem item, Object object);

    void onSheetDismissed(BottomSheet bottomSheet, Object object, int dismissEvent);
}
