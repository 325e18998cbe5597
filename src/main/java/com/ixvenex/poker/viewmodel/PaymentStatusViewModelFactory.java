/*
 * Supplies PaymentStatusViewModel instances. Each get() pulls a DataRepository from the injected
 * provider and constructs a new view model, while newInstance builds one from a repository already
 * in hand.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class PaymentStatusViewModelFactory implements Provider<PaymentStatusViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public PaymentStatusViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PaymentStatusViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static PaymentStatusViewModel newInstance(DataRepository dataRepository) {
    return new PaymentStatusViewModel(dataRepository);
  }
}
