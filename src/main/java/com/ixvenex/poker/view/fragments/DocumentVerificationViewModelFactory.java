/*
 * Supplies DocumentVerificationViewModel instances. get() asks the repository provider for a
 * DataRepository on each call and passes it to newInstance, so every call yields a new view model.
 */
package com.ixvenex.poker.view.fragments;

import com.ixvenex.poker.repository.DataRepository;

import javax.inject.Provider;

public final class DocumentVerificationViewModelFactory implements Provider<DocumentVerificationViewModel> {
  private final Provider<DataRepository> dataRepositoryProvider;

  public DocumentVerificationViewModelFactory(Provider<DataRepository> dataRepositoryProvider) {
    this.dataRepositoryProvider = dataRepositoryProvider;
  }

  @Override
  public DocumentVerificationViewModel get() {
    return newInstance(dataRepositoryProvider.get());
  }

  /**
   * Callable directly when a repository is already at hand.
   */
  public static DocumentVerificationViewModel newInstance(DataRepository dataRepository) {
    return new DocumentVerificationViewModel(dataRepository);
  }
}
