/*
 * Lookup contract: load all items, optionally through a listener, and fetch one item by id.
 */
package com.pelrirex.checkin.bl.lookup;

public interface IBaseLookup<T> extends IBaseCallBack {
    void getAll(boolean useListener) throws Exception;
    T getItem(String id) throws Exception;
}
