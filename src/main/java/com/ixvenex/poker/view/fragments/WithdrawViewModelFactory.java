/*
 * Supplies WithdrawViewModel instances. get() pulls a DataRepository from the provider on each
 * call and passes it to newInstance, so every call returns a new view model.
 */
package com.ixvenex.poker.view.fragments;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class WithdrawViewModelFactory implements Provider<WithdrawViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public WithdrawViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public WithdrawViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  /**
   * Can be called directly with an existing repository.
   */
  public static WithdrawViewModel newInstance(DataRepository dataRepository) {
    return new WithdrawViewModel(dataRepository);
  }
}
