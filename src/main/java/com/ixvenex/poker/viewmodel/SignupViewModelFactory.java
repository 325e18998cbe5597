/*
 * Supplies SignupViewModel instances. Each get() fetches a DataRepository from the injected
 * provider and builds a new view model through newInstance.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class SignupViewModelFactory implements Provider<SignupViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public SignupViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public SignupViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static SignupViewModel newInstance(DataRepository dataRepository) {
    return new SignupViewModel(dataRepository);
  }
}
