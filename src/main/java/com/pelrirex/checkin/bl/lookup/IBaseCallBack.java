/*
 * Contract for objects that hold a live listener and can detach it.
 */
package com.pelrirex.checkin.bl.lookup;

public interface IBaseCallBack {
    void killListener();
}
