/*
 * Plain data holders that Gson fills from the service's JSON. Only Cart adds logic, deriving its
 * item count and per-product quantity from its lines.
 */
package com.bravevo.ecom.db.model

/** The web service's objects, as its JSON carries them. */
class Category(val id: String, val name: String, val description: String?, val imageUrl: String?)

class Product(val id: String, val name: String, val price: Double, val brand: String,
              val attributes: List<String>, val imageUrl: String?)

class Shop(val id: String, val name: String, val phone: String)

class Session(val token: String, val name: String, val email: String)

class Message(val message: String)

class CartLine(val product: Product, val quantity: Int)

class Cart(val lines: List<CartLine>, val total: Double) {
    /**
     * Sums quantities, not lines: 2 of one product and 3 of another give 5.
     */
    val count get() = lines.sumOf { it.quantity }
    /**
     * The first matching line wins; the result is 0 when the product has no line.
     */
    fun quantityOf(productId: String) = lines.firstOrNull { it.product.id == productId }?.quantity ?: 0
}

class Order(val id: String, val date: String, val lines: List<CartLine>, val total: Double)

class Address(val id: String?, val title: String, val alias: String, val district: String, val street: String)

class Coupon(val code: String, val description: String)

class Recipe(val name: String, val description: String, val products: List<Product>)

class Carrier(val id: String, val name: String)
