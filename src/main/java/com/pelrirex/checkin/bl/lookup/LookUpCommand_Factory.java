/*
 * Supplies LookUpCommand instances to Dagger from a command repository provider. get and
 * provideInstance read the provider and build a fresh lookup on each call. newLookUpCommand builds
 * one from a repository already held, and create wraps a provider in a new factory.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.repository.ICommandRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LookUpCommand_Factory implements Factory<LookUpCommand> {
  public final Provider<ICommandRepository> commandRepositoryProvider;

  public LookUpCommand_Factory(Provider<ICommandRepository> commandRepositoryProvider) {
    this.commandRepositoryProvider = commandRepositoryProvider;
  }

  @Override
  public LookUpCommand get() {
    return provideInstance(commandRepositoryProvider);
  }

  public static LookUpCommand_Factory create(
      Provider<ICommandRepository> commandRepositoryProvider) {
    return new LookUpCommand_Factory(commandRepositoryProvider);
  }

  public static LookUpCommand newLookUpCommand(ICommandRepository commandRepository) {
    return new LookUpCommand(commandRepository);
  }

  public static LookUpCommand provideInstance(
      Provider<ICommandRepository> commandRepositoryProvider) {
    return new LookUpCommand(commandRepositoryProvider.get());
  }
}
