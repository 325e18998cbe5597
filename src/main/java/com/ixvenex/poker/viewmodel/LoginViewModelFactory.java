/*
 * Supplies LoginViewModel instances. Each get() fetches a DataRepository from the injected
 * provider and builds a new view model through newInstance.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class LoginViewModelFactory implements Provider<LoginViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public LoginViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static LoginViewModel newInstance(DataRepository dataRepository) {
    return new LoginViewModel(dataRepository);
  }
}
