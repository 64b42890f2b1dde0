package com.torronix.views.settings;

import com.torronix.datastore.DataStoreUtil;
import com.torronix.networkcalls.Repository;
import com.torronix.pref.PreferenceFile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsVM_Factory implements Factory<SettingsVM> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<PreferenceFile> preferenceFileProvider;

  private final Provider<DataStoreUtil> dataStoreProvider;

  public SettingsVM_Factory(Provider<Repository> repositoryProvider,
      Provider<PreferenceFile> preferenceFileProvider, Provider<DataStoreUtil> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceFileProvider = preferenceFileProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SettingsVM get() {
    // Every call builds a new SettingsVM and asks all three providers again, so whether
    // dependencies are shared depends on how the providers are scoped.
    return newInstance(repositoryProvider.get(), preferenceFileProvider.get(), dataStoreProvider.get());
  }

  public static SettingsVM_Factory create(Provider<Repository> repositoryProvider,
      Provider<PreferenceFile> preferenceFileProvider, Provider<DataStoreUtil> dataStoreProvider) {
    return new SettingsVM_Factory(repositoryProvider, preferenceFileProvider, dataStoreProvider);
  }

  /**
   * Builds a SettingsVM from dependencies already in hand; the argument order must stay in step
   * with the SettingsVM constructor.
   */
  public static SettingsVM newInstance(Repository repository, PreferenceFile preferenceFile,
      DataStoreUtil dataStore) {
    return new SettingsVM(repository, preferenceFile, dataStore);
  }
}
