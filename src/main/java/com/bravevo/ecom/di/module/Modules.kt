/*
 * Supplies the App and the network stack to NetComponent. The stack is an OkHttp client with a
 * disk cache, and a Retrofit WebService on that client whose callbacks are posted to the main
 * thread.
 */
package com.bravevo.ecom.di.module

import android.os.*
import com.bravevo.ecom.App
import com.bravevo.ecom.db.WebService
import dagger.*
import javax.inject.Singleton
import okhttp3.*
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule(private val app: App) {
    @Provides @Singleton fun provideApp(): App = app
}

/** Retrofit and OkHttp on [url], with an HTTP cache in the app's cache dir. */
@Module
class NetModule(private val url: String) {
    @Provides @Singleton
    fun provideOkHttpClient(app: App): OkHttpClient =
            OkHttpClient.Builder().cache(Cache(app.cacheDir, 10L * 1024 * 1024)).build()

    /**
     * The callback executor posts each Retrofit callback to the main looper, which is what lets go
     * run fin and ok on the main thread.
     */
    @Provides @Singleton
    fun provideWebService(client: OkHttpClient): WebService = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(WebService::class.java)
}
