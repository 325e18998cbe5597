/*
 * Supplies ForgetPasswordViewModel instances. Each get() pulls a DataRepository from the injected
 * provider and constructs a new view model, while newInstance builds one from a repository already
 * in hand.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class ForgetPasswordViewModelFactory implements Provider<ForgetPasswordViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ForgetPasswordViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ForgetPasswordViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static ForgetPasswordViewModel newInstance(DataRepository dataRepository) {
    return new ForgetPasswordViewModel(dataRepository);
  }
}
