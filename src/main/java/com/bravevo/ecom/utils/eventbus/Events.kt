/*
 * Messages sent over the default EventBus; subscribers pick them out by class.
 */
package com.bravevo.ecom.utils.eventbus

import com.bravevo.ecom.db.model.*

class EBCartMessage(val cart: Cart)
/**
 * true before a cart change is sent, and false when its call ends, whatever the outcome.
 */
class EBCartIsUpdating(val isUpdating: Boolean)
class EBFavChangedMessage(val productId: String)
class EBShopChanged(val shop: Shop)
class EBLoginLogoutUpdate(val isLoggedIn: Boolean)
class EBChangeUsername(val name: String)
/**
 * go posts it sticky, so a screen that registers later still receives it.
 */
class EBShowServiceError(val message: String)
class EBMCampaignsIsVisible
class EBMDiscoverIsVisible
/** [tab] is a menu item id of BottomMainActivity's tabs. */
class EBChangeFragment(val tab: Int)
class EBSearchQuery(val query: String)
class EBCarrierChange(val carrierId: String)
class EBNotifDeepLinkCategory(val categoryId: String)
class EBNotifDeepLinkProduct(val productId: String)
class EBNotifDeepLinkPromotion(val promotionId: String)
class EBNotifyDeepLinkRating(val ratingLink: String)
class EBNotifyDeepLinkWebLink(val link: String)
