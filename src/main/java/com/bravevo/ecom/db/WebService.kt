/*
 * Declares the shop's HTTP endpoints for Retrofit, plus the go helper that every screen uses to
 * run them. go enqueues the call, runs fin, then either passes the body to ok or turns the failure
 * into a sticky EBShowServiceError. Its callbacks run on the main thread because NetModule's
 * callback executor posts them to the main looper.
 */
package com.bravevo.ecom.db

import com.bravevo.ecom.App
import com.bravevo.ecom.db.model.*
import com.bravevo.ecom.utils.eventbus.*
import com.google.gson.Gson
import retrofit2.*
import retrofit2.http.*

/** The shop's web service. Calls that act for the user send the sign-in token. */
interface WebService {
    @POST("login") fun login(@Body body: Map<String, String>): Call<Session>
    @POST("register") fun register(@Body body: Map<String, String>): Call<Session>
    // Retrofit leaves out a null header or query value, so a missing token sends no token header
    // at all.
    @PUT("user") fun updateUser(@Header("token") token: String?, @Body body: Map<String, String>): Call<Session>
    @POST("forgotPassword") fun forgotPassword(@Body body: Map<String, String>): Call<Message>
    @POST("changePassword") fun changePassword(@Header("token") token: String?, @Body body: Map<String, String>): Call<Message>
    @GET("shops") fun shops(): Call<List<Shop>>
    @GET("coupons") fun coupons(@Header("token") token: String?): Call<List<Coupon>>
    @GET("campaigns") fun campaigns(): Call<List<Category>>
    @GET("categories") fun categories(@Query("shopId") shopId: String?, @Query("parentId") parentId: String?): Call<List<Category>>
    // Every filter defaults to null, so products(null) sends no shopId.
    @GET("products") fun products(@Query("shopId") shopId: String?, @Query("categoryId") categoryId: String? = null,
                                  @Query("q") query: String? = null, @Query("promotionId") promotionId: String? = null): Call<List<Product>>
    @GET("products/{id}") fun product(@Path("id") id: String): Call<Product>
    @GET("recipe") fun recipe(): Call<Recipe>
    @GET("cart") fun cart(@Header("token") token: String?): Call<Cart>
    @POST("cart") fun setCartLine(@Header("token") token: String?, @Query("productId") productId: String, @Query("quantity") quantity: Int): Call<Cart>
    @GET("carriers") fun carriers(): Call<List<Carrier>>
    @GET("slots") fun slots(@Query("carrierId") carrierId: String): Call<List<String>>
    @GET("orders") fun orders(@Header("token") token: String?): Call<List<Order>>
    @POST("orders/{id}/reorder") fun reorder(@Header("token") token: String?, @Path("id") id: String): Call<Cart>
    @GET("addresses") fun addresses(@Header("token") token: String?): Call<List<Address>>
    @POST("addresses") fun saveAddress(@Header("token") token: String?, @Body address: Address): Call<Address>
}

val ws: WebService get() = App.netComponent.webService()

/**
 * Runs the call and hands its result to [ok] on the main thread, after [fin], which runs on any outcome.
 * A refused call or a network failure posts the service's message as a sticky EBShowServiceError,
 * which the visible screen shows.
 */
fun <T> Call<T>.go(fin: () -> Unit = {}, ok: (T) -> Unit) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // fin runs before ok or the error, so any busy mark it clears is already off when the
        // result is handled.
        fin()
        val body = response.body()
        // A successful status with no body also counts as a failure. Otherwise the error body is
        // read as a Message, and if it is missing or is not that JSON, the HTTP status text is
        // used instead.
        if (response.isSuccessful && body != null) ok(body)
        else fail(try { Gson().fromJson(response.errorBody()!!.string(), Message::class.java).message } catch (e: Exception) { response.message() })
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        fin()
        // A network failure gives the exception's message, or its toString when there is no
        // message.
        fail(t.message ?: t.toString())
    }

    private fun fail(message: String) = EventBusUtils.safePostStikcy(EBShowServiceError(message))
})
