/*
 * Dagger factory for RuleBl. get() and provideInstance pull a customer repository from the
 * provider on each call and pass it to the RuleBl constructor. newRuleBl takes a repository
 * directly, and create wraps a provider in a new factory.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.repository.ICustomerDtoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RuleBl_Factory implements Factory<RuleBl> {
    // Asked again on every get(), so each RuleBl receives whatever the provider returns at that
    // moment.
    public final Provider<ICustomerDtoRepository> customerDtoRepositoryProvider;

    public RuleBl_Factory(Provider<ICustomerDtoRepository> customerDtoRepositoryProvider) {  
        this.customerDtoRepositoryProvider = customerDtoRepositoryProvider;
    }

    @Override
    public RuleBl get() {  
        return provideInstance(customerDtoRepositoryProvider);
    }

    public static RuleBl_Factory create(Provider<ICustomerDtoRepository> customerDtoRepositoryProvider) {  
        return new RuleBl_Factory(customerDtoRepositoryProvider);
    }

    public static RuleBl provideInstance(Provider<ICustomerDtoRepository> customerDtoRepositoryProvider) {  
        return new RuleBl(customerDtoRepositoryProvider.get());
    }

    public static RuleBl newRuleBl(ICustomerDtoRepository customerDtoRepository) {  
        return new RuleBl(customerDtoRepository);
    }
}
