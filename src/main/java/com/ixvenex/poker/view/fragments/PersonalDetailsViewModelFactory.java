/*
 * Supplies PersonalDetailsViewModel instances. get() takes a fresh DataRepository from the
 * provider on each call and passes it to newInstance, so every call returns a new view model.
 */
package com.ixvenex.poker.view.fragments;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class PersonalDetailsViewModelFactory implements Provider<PersonalDetailsViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public PersonalDetailsViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public PersonalDetailsViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  /**
   * Usable directly when a repository is already in hand.
   */
  public static PersonalDetailsViewModel newInstance(DataRepository dataRepository) {
    return new PersonalDetailsViewModel(dataRepository);
  }
}
