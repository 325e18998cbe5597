/*
 * Supplies AppUpdateViewModel instances. Each get() pulls a DataRepository from the injected
 * provider and constructs a new view model, while newInstance builds one from a repository already
 * in hand.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class AppUpdateViewModelFactory implements Provider<AppUpdateViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public AppUpdateViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static AppUpdateViewModel newInstance(DataRepository dataRepository) {
    return new AppUpdateViewModel(dataRepository);
  }
}
