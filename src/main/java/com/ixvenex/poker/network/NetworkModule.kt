package com.ixvenex.poker.network

import com.ixvenex.poker.BuildConfig
import com.ixvenex.poker.repository.DataRepository
import com.ixvenex.poker.utils.SignalHolder

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Plain factory functions; each call builds a new instance, so reuse comes from the caller.
 */
object NetworkModule {

    fun provideApiInterface(retrofit: Retrofit):
            ApiInterface {
        return retrofit.create(ApiInterface::class.java)
    }

    fun provideUserRepository(
        apiInterface: ApiInterface,
        signalHolder: SignalHolder,
    ): DataRepository {
        return DataRepository(apiInterface, signalHolder)
    }

    /**
     * Each call gives a new SignalHolder, so shared state needs one instance passed around.
     */
    fun provideAppPreferences(): SignalHolder {
        return SignalHolder()
    }
    /**
     * The base URL (system property poker.baseUrl, else the game API) ends in a slash, which Retrofit needs before adding the relative paths.
     */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("poker.baseUrl", "https://gameapi.cardroom.example/"))
            .client(okHttpClient)
            .build()
    }

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // Request and response bodies carry tokens and passwords, so they are only logged in debug builds
        logging.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return logging
    }

    /**
     * Adding this as an application interceptor logs each call once, before retries and redirects.
     */
    fun provideOkHttpClient(logging: HttpLoggingInterceptor): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(logging)
            .build()
    }
}
