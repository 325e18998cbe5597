/*
 * Supplies VerifyMobileViewModel instances. Each get() pulls a DataRepository from the injected
 * provider and constructs a new view model, while newInstance builds one from a repository already
 * in hand.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class VerifyMobileViewModelFactory implements Provider<VerifyMobileViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public VerifyMobileViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public VerifyMobileViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static VerifyMobileViewModel newInstance(DataRepository dataRepository) {
    return new VerifyMobileViewModel(dataRepository);
  }
}
