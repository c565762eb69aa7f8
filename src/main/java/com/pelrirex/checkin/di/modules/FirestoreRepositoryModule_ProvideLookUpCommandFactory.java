/*
 * Creates a LookUpCommand over an ICommandRepository obtained from a Provider. get() calls
 * provideInstance with the stored provider. provideInstance resolves the repository and passes it
 * to proxyProvideLookUpCommand to build the object. Those two static methods can be used without a
 * factory instance.
 */
package com.pelrirex.checkin.di.modules;

import com.pelrirex.checkin.bl.lookup.LookUpCommand;
import com.pelrirex.checkin.repository.ICommandRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FirestoreRepositoryModule_ProvideLookUpCommandFactory implements Factory<LookUpCommand> {
  public final FirestoreRepositoryModule module;

  /**
   * Not touched in the constructor; it is resolved once per get() call.
   */
  public final Provider<ICommandRepository> commandRepositoryProvider;

  public FirestoreRepositoryModule_ProvideLookUpCommandFactory(FirestoreRepositoryModule module,
      Provider<ICommandRepository> commandRepositoryProvider) {
    this.module = module;
    this.commandRepositoryProvider = commandRepositoryProvider;
  }

  @Override
  public LookUpCommand get() {
    return provideInstance(module, commandRepositoryProvider);
  }

  public static LookUpCommand provideInstance(FirestoreRepositoryModule module,
      Provider<ICommandRepository> commandRepositoryProvider) {
    return proxyProvideLookUpCommand(module, commandRepositoryProvider.get());
  }

  public static FirestoreRepositoryModule_ProvideLookUpCommandFactory create(FirestoreRepositoryModule module,
      Provider<ICommandRepository> commandRepositoryProvider) {
    // Stores its arguments only; the provider is first used when get() runs.
    return new FirestoreRepositoryModule_ProvideLookUpCommandFactory(module, commandRepositoryProvider);
  }

  public static LookUpCommand proxyProvideLookUpCommand(FirestoreRepositoryModule instance,
      ICommandRepository commandRepository) {
    // A new LookUpCommand is made on every call. A null would fail here with NullPointerException
    // and this message.
    return Preconditions.checkNotNull(new LookUpCommand(commandRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
