/*
 * Precomputed EventBus subscriber table: a static map, filled once when the class loads, ties each
 * subscriber class to the handler methods it declares, with each handler's name, event type,
 * thread mode, priority and sticky flag. The static block builds one SimpleSubscriberInfo per
 * class and stores it through putIndex, and getSubscriberInfo is the only read path. Each handler
 * name listed must match a method on that class taking exactly the given event type, or EventBus
 * fails when it resolves that method while the subscriber registers.
 */
package com.bravevo.ecom.utils.eventbus;

import com.bravevo.ecom.activities.CampaignFragment;
import com.bravevo.ecom.activities.MainActivity;
import com.bravevo.ecom.activities.base.BaseActivity;
import com.bravevo.ecom.activities.bmain.BottomMainActivity;
import com.bravevo.ecom.activities.bmain.fragments.CategoryFragment;
import com.bravevo.ecom.activities.bmain.fragments.DiscoveryFragment;
import com.bravevo.ecom.activities.bmain.fragments.MyAccountFragment;
import com.bravevo.ecom.activities.bmain.fragments.SearchFragment;
import com.bravevo.ecom.activities.cart.CartFragment;
import com.bravevo.ecom.activities.cart.CartFragmentVM;
import com.bravevo.ecom.activities.category.CategoryActivity;
import com.bravevo.ecom.activities.category.CategoryTreeActivity;
import com.bravevo.ecom.activities.checkout.fragments.TimeSlotFragment;
import com.bravevo.ecom.activities.order.OrderDetailsActivity;
import com.bravevo.ecom.activities.product.ProductActivity;
import com.bravevo.ecom.activities.product.ProductDetailsCardActivity;
import com.bravevo.ecom.activities.product.ProductDetailsFragment;
import com.bravevo.ecom.activities.product.ProductListActivity;
import com.bravevo.ecom.activities.promotion.PromotionProductsFragment;
import com.bravevo.ecom.activities.recipe.RecipeDetailsActivity;
import com.bravevo.ecom.activities.shoppinglist.FavoriteProductListActivity;
import com.bravevo.ecom.activities.viewmodel.ProductVM;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * Holds no instance state, so every instance answers from the same static map.
 */
public class MyEventBusIndex implements SubscriberInfoIndex {
    /**
     * Keyed by exact subscriber class; written only inside the static block and only read
     * afterwards, so no locking is done around it.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true second argument asks EventBus to also check superclass information for this
        // subscriber; ThreadMode.MAIN delivers each call on the Android main thread, whatever
        // thread posted the event.
        putIndex(new SimpleSubscriberInfo(ProductVM.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavsUpdated", EBFavChangedMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCartUpdatedEvent", EBCartMessage.class, ThreadMode.MAIN),
        }));

        // Many classes below register a handler for EBCartMessage, so one posted cart message
        // reaches every registered instance of all of them, each call on the main thread.
        putIndex(new SimpleSubscriberInfo(CategoryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShopChanged", EBShopChanged.class, ThreadMode.MAIN),
        }));

        // This handler uses the two-argument constructor, so it gets EventBus's defaults: thread
        // mode POSTING, priority 0 and not sticky. It therefore runs on whichever thread posts
        // EBMCampaignsIsVisible, unlike the MAIN handlers elsewhere in this table.
        putIndex(new SimpleSubscriberInfo(CampaignFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCampaignFragmentVisible", EBMCampaignsIsVisible.class),
        }));

        putIndex(new SimpleSubscriberInfo(CategoryActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShopChanged", EBShopChanged.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(RecipeDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CartFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyAccountFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onChangeUsername", EBChangeUsername.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(DiscoveryFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onLoginStateChanged", EBLoginLogoutUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onDiscoverFragmentIsSelected", EBMDiscoverIsVisible.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavsUpdated", EBFavChangedMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShopChanged", EBShopChanged.class, ThreadMode.MAIN),
        }));

        // The trailing 0 and true are priority and sticky: priority 0 is the default ordering, and
        // sticky means that when a subscriber registers, the most recent EBShowServiceError posted
        // as sticky is delivered to it at once, not only events posted afterwards.
        putIndex(new SimpleSubscriberInfo(BaseActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showServiceError", EBShowServiceError.class, ThreadMode.MAIN, 0, true),
        }));

        // All four deep-link handlers are sticky, so a deep-link event posted as sticky before
        // this activity registers is still handed to it when it does register.
        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNotifyDeepLinkCategory", EBNotifDeepLinkCategory.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNotifyDeepLinkProduct", EBNotifDeepLinkProduct.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNotificationDeepLinkPromotion", EBNotifDeepLinkPromotion.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNotificationDeepLinkRating", EBNotifyDeepLinkRating.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(ProductActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavsUpdated", EBFavChangedMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CartFragmentVM.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdatedEvent", EBCartMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TimeSlotFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCarrierChange", EBCarrierChange.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderDetailsActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdatedEvent", EBCartMessage.class, ThreadMode.MAIN),
        }));

        // The sticky flag is set per method, so of these nine handlers only the five deep-link
        // ones receive an earlier sticky event on registration; the cart, login, fragment-change
        // and cart-in-progress handlers see only events posted after registering.
        putIndex(new SimpleSubscriberInfo(BottomMainActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("cartUpdatedEvent",EBCartMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("loginStatusUpdated",EBLoginLogoutUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onNotifDeepLinkCategory",EBNotifDeepLinkCategory.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNotifDeepLinkProduct",EBNotifDeepLinkProduct.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNotificationDeepLinkPromotion",EBNotifDeepLinkPromotion.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNotificationDeepLinkWebLink",EBNotifyDeepLinkWebLink.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onNotificationDeepLinkRating",EBNotifyDeepLinkRating.class, ThreadMode.MAIN, 0, true),
            new SubscriberMethodInfo("onChangeFragment",EBChangeFragment.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCartUpdating",EBCartIsUpdating.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProductDetailsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PromotionProductsFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProductDetailsCardActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SearchFragment.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFavsUpdated", EBFavChangedMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onLoginStateChanged", EBLoginLogoutUpdate.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onSearchQuery", EBSearchQuery.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ProductListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavsUpdated", EBFavChangedMessage.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(FavoriteProductListActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
        }));

        // A sticky event stays stored after delivery unless something removes it, so a category
        // deep-link event posted as sticky reaches MainActivity, BottomMainActivity and this
        // activity, each as it registers.
        putIndex(new SimpleSubscriberInfo(CategoryTreeActivity.class, true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCartUpdated", EBCartMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFavsUpdated", EBFavChangedMessage.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("notificationClickedWithCategory", EBNotifDeepLinkCategory.class, ThreadMode.MAIN, 0, true),
        }));

    }

    /**
     * A second call for the same class would replace the earlier entry; each class is put once
     * above, so no entry is overwritten.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Exact-class lookup that returns null for any class not put above, such as a subclass
        // with no entry of its own; EventBus then finds that class's handlers by reflection
        // instead of from this table.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
