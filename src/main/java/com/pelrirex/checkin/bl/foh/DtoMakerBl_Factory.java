/*
 * Dagger factory for DtoMakerBl with one shared factory instance; get(), provideInstance() and
 * newDtoMakerBl() each construct a new DtoMakerBl, which has no dependencies to supply.
 */
package com.pelrirex.checkin.bl.foh;

import dagger.internal.Factory;

public final class DtoMakerBl_Factory implements Factory<DtoMakerBl> {
    public static final DtoMakerBl_Factory INSTANCE = new DtoMakerBl_Factory();

    @Override
    public DtoMakerBl get() {
        return provideInstance();
    }

    public static DtoMakerBl_Factory create() {
        return INSTANCE;
    }

    public static DtoMakerBl provideInstance() {
        return new DtoMakerBl();
    }

    public static DtoMakerBl newDtoMakerBl() {
        return new DtoMakerBl();
    }
}
