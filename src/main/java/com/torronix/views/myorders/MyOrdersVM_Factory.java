package com.torronix.views.myorders;

import com.google.gson.Gson;
import com.torronix.datastore.DataStoreUtil;
import com.torronix.networkcalls.Repository;
import com.torronix.networkcalls.RetrofitApi;
import com.torronix.pref.PreferenceFile;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyOrdersVM_Factory implements Factory<MyOrdersVM> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<DataStoreUtil> dataStoreProvider;

  private final Provider<PreferenceFile> preferenceFileProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RetrofitApi> retrofitApiProvider;

  public MyOrdersVM_Factory(Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreProvider, Provider<PreferenceFile> preferenceFileProvider,
      Provider<Gson> gsonProvider, Provider<RetrofitApi> retrofitApiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.preferenceFileProvider = preferenceFileProvider;
    this.gsonProvider = gsonProvider;
    this.retrofitApiProvider = retrofitApiProvider;
  }

  @Override
  public MyOrdersVM get() {
    // Every provider is queried on each call, so whether dependencies are shared between view
    // models depends on how each provider is scoped.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get(), preferenceFileProvider.get(), gsonProvider.get(), retrofitApiProvider.get());
  }

  public static MyOrdersVM_Factory create(Provider<Repository> repositoryProvider,
      Provider<DataStoreUtil> dataStoreProvider, Provider<PreferenceFile> preferenceFileProvider,
      Provider<Gson> gsonProvider, Provider<RetrofitApi> retrofitApiProvider) {
    return new MyOrdersVM_Factory(repositoryProvider, dataStoreProvider, preferenceFileProvider, gsonProvider, retrofitApiProvider);
  }

  public static MyOrdersVM newInstance(Repository repository, DataStoreUtil dataStore,
      PreferenceFile preferenceFile, Gson gson, RetrofitApi retrofitApi) {
    // Argument order must match the MyOrdersVM constructor. Callers that already hold the
    // dependencies can use this and skip the providers.
    return new MyOrdersVM(repository, dataStore, preferenceFile, gson, retrofitApi);
  }
}
