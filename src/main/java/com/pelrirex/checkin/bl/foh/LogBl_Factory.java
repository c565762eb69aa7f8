/*
 * Dagger factory for LogBl. It holds a provider for the visit-log repository and resolves it on
 * each get(), so each call constructs a new LogBl with whatever instance the provider returns.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.repository.IVisitLogRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogBl_Factory implements Factory<LogBl> {
    /**
     * The provider is stored instead of a resolved repository, so resolution waits until get() is
     * called.
     */
    public final Provider<IVisitLogRepository> visitLogRepositoryProvider;

    public LogBl_Factory(Provider<IVisitLogRepository> visitLogRepositoryProvider) {
        this.visitLogRepositoryProvider = visitLogRepositoryProvider;
    }

    @Override
    public LogBl get() {
        return provideInstance(visitLogRepositoryProvider);
    }

    public static LogBl_Factory create(Provider<IVisitLogRepository> visitLogRepositoryProvider) {
        return new LogBl_Factory(visitLogRepositoryProvider);
    }

    public static LogBl provideInstance(Provider<IVisitLogRepository> visitLogRepositoryProvider) {
        return new LogBl(visitLogRepositoryProvider.get());
    }

    /**
     * Skips the provider, for callers that already hold a repository.
     */
    public static LogBl newLogBl(IVisitLogRepository visitLogRepository) {
        return new LogBl(visitLogRepository);
    }
}
