/*
 * Supplies ResetPasswordViewModel instances. Each get() pulls a DataRepository from the injected
 * provider and constructs a new view model, while newInstance builds one from a repository already
 * in hand.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class ResetPasswordViewModelFactory implements Provider<ResetPasswordViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public ResetPasswordViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public ResetPasswordViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static ResetPasswordViewModel newInstance(DataRepository dataRepository) {
    return new ResetPasswordViewModel(dataRepository);
  }
}
