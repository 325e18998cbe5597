/*
 * Supplies PaytmViewModel instances. Each get() fetches a DataRepository from the injected
 * provider and builds a new view model through newInstance.
 */
package com.ixvenex.poker.viewmodel;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class PaytmViewModelFactory implements Provider<PaytmViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public PaytmViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PaytmViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  public static PaytmViewModel newInstance(DataRepository dataRepository) {
    return new PaytmViewModel(dataRepository);
  }
}
