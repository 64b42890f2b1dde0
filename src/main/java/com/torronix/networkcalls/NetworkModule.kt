/*
 * Builds one shared network stack for Hilt. A Gson instance feeds the converter, and an
 * OkHttpClient carries the connection interceptor and a disk cache. Retrofit sits on top of both,
 * pointing at serverUrl, and produces the RetrofitApi that Repository injects.
 */
package com.torronix.networkcalls

import android.content.Context
import com.google.gson.Gson
import com.torronix.BuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import javax.inject.Singleton

/** The server address: the system property `torronix.serverUrl` if set, else the build's default. */
fun serverUrl(): String = System.getProperty("torronix.serverUrl") ?: BuildConfig.SERVER_URL

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideGson(): Gson = Gson()

    /**
     * Application interceptors run before the cache. The cache lives under http in the app's cache
     * directory, and 10L * 1024 * 1024 caps it at 10,485,760 bytes.
     */
    @Provides
    @Singleton
    fun provideOkHttpClient(@ApplicationContext context: Context): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ConnectionInterceptor.interceptor)
        .cache(Cache(File(context.cacheDir, "http"), 10L * 1024 * 1024))
        .build()

    /**
     * serverUrl is read once, when this singleton is first built. A base URL that has a path must
     * end in '/', or build throws.
     */
    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, gson: Gson): Retrofit = Retrofit.Builder()
        .baseUrl(serverUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    @Provides
    @Singleton
    fun provideRetrofitApi(retrofit: Retrofit): RetrofitApi = retrofit.create(RetrofitApi::class.java)
}
