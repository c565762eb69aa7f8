package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.services.IDBService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Resolves the DB service from the provider each time, so every get() yields a new CommandBl.
 */
public final class CommandBl_Factory implements Factory<CommandBl> {
    public final Provider<IDBService> dbServiceProvider;

    public CommandBl_Factory(Provider<IDBService> dbServiceProvider) {
        this.dbServiceProvider = dbServiceProvider;
    }

    @Override
    public CommandBl get() {
        return provideInstance(dbServiceProvider);
    }

    public static CommandBl_Factory create(Provider<IDBService> dbServiceProvider) {
        return new CommandBl_Factory(dbServiceProvider);
    }

    public static CommandBl provideInstance(Provider<IDBService> dbServiceProvider) {
        return new CommandBl(dbServiceProvider.get());
    }

    public static CommandBl newCommandBl(IDBService dbService) {
        return new CommandBl(dbService);
    }
}
