package com.pelrirex.checkin;

import android.widget.BaseAdapter;

/**
 * Base of the list adapters shown in the select-list dialog.
 */
public abstract class BaseSwipeListAdapter extends BaseAdapter {
}
