/*
 * Supplies AvatarViewModel instances. Each get() fetches a DataRepository from the injected
 * provider and builds a new view model through newInstance.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class AvatarViewModelFactory implements Provider<AvatarViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AvatarViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AvatarViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static AvatarViewModel newInstance(DataRepository dataRepository) {
    return new AvatarViewModel(dataRepository);
  }
}
