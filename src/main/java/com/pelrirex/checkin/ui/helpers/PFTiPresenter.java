/*
 * Base presenter whose view must be a PFTiView, adding one public flag.
 */
package com.pelrirex.checkin.ui.helpers;

import net.grandcentrix.thirtyinch.TiPresenter;

public abstract class PFTiPresenter<V extends PFTiView>
        extends TiPresenter<V> {

    public boolean presenterFlag;
}
