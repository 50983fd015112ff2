/*
 * Wraps a Play Billing client around one subscription product. The constructor builds the client
 * and queries existing subscription purchases, connecting first when needed. Each request goes
 * through executeServiceRequest, which runs it at once when connected, or after a successful
 * connection otherwise. Purchase results from both the purchase query and the purchase flow go to
 * handlePurchased, which sets a static flag shared by all instances and acknowledges each
 * purchase. After a successful acknowledgment, the listener stored by subscribe receives the flag.
 */
package com.dorlerel.drivemods.utils.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import java.util.HashMap;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    // The tag to use when logging in this class
    private static final String TAG = "BillingManager";

    private final HashMap<String, ProductDetails> productDetailsMap;
    private final Activity activity;
    private BillingClient billingClient;
    /**
     * Set true only by an OK setup result and false on disconnect; executeServiceRequest reads it
     * to decide whether to connect before running a request.
     */
    private boolean isServiceConnected = false;
    private SubscribeListener subscribeListener;
    /**
     * Static, so every instance reads and writes the same value. It becomes true only when a
     * handled purchase is in PURCHASED state, and any non-OK or null-list result resets it to
     * false.
     */
    private static boolean purchased = false;


    public BillingManager(Activity context) {
        activity = context;
        productDetailsMap = new HashMap<>();

        // Runs in the constructor, so the purchase query starts as soon as the manager exists.
        billingSetup();
    }

    private void billingSetup() {
        billingClient = BillingClient
                .newBuilder(activity)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        // On this first call isServiceConnected is still false, so the query waits for
        // startConnection to report OK.
        notifyPurchase();
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
        // The outcome of a flow launched by subscribe arrives here and is handled the same way as
        // the queryPurchases result.
        handlePurchased(billingResult, list);
    }


    private void queryPurchases() {
        QueryPurchasesParams queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build();
        // An OK result with an empty list leaves the purchased flag as it was.
        billingClient.queryPurchasesAsync(queryPurchasesParams, this::handlePurchased);
    }

    public void notifyPurchase() {
        executeServiceRequest(this::queryPurchases);
    }


    /**
     * Lets queryProductDetails hand back the single ProductDetails whose id matched.
     */
    public interface ResponseListener {
        void onResult(ProductDetails productDetails);
    }

    /**
     * The request always uses the product from buildProductList, not the given id. The listener
     * fires once, with the first returned entry whose id equals product; otherwise it is never
     * called.
     */
    private void queryProductDetails(String product, @NonNull ResponseListener responseListener) {
        showInfo("queryProductDetails");
        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(buildProductList())
                        .build();

        if (billingClient == null) {
            return;
        }

        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetailsList) -> {
                    if (!productDetailsList.isEmpty()) {
                        for (ProductDetails productDetails : productDetailsList) {
                            if (product.equals(productDetails.getProductId())) {
                                responseListener.onResult(productDetails);
                                return;
                            }
                        }
                        showInfo("your product not contains to productDetails");

                    } else showInfo("onProductDetailsResponse: No products");
                }
        );
    }


    /**
     * With an OK result, each purchase goes to completePurchase, so with several purchases the
     * last one's state decides the flag. Any other result clears the flag; cancellation differs
     * from other errors only in the message.
     */
    private void handlePurchased(BillingResult billingResult, List<Purchase> list) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            for (Purchase item : list) {
                completePurchase(item);

            }
        } else {
            purchased = false;
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                showInfo("purchase canceled");
            } else {
                showInfo("purchase error");
            }

        }
    }

    /**
     * One subscription product with a fixed id.
     */
    private ImmutableList<QueryProductDetailsParams.Product> buildProductList() {
        return ImmutableList.of(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("com.subbeamdrivsub")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
        );
    }

    /**
     * The listener is stored before the early return so later acknowledgment callbacks can still
     * reach it. When the flag is already set, the listener is answered true without contacting
     * billing. Otherwise the purchase flow is launched, and its result returns through
     * onPurchasesUpdated.
     */
    public void subscribe(String product, @NonNull SubscribeListener subscribeListener) {
        showInfo("on change subscribe product");
        this.subscribeListener = subscribeListener;
        if(isPurchased()) {
            showInfo("your product is subscribed");
            subscribeListener.onResult(isPurchased());
            return;
        }
        executeServiceRequest(() -> queryProductDetails(product, productDetails -> {

                    // getSubscriptionOfferDetails may return null, in which case the token is an
                    // empty string.
                    String offerToken = leastPricedOfferToken(productDetails.getSubscriptionOfferDetails());

                    ImmutableList<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                            ImmutableList.of(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails)
                                            .setOfferToken(offerToken)
                                            .build()
                    );

                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(productDetailsParamsList)
                            .build();

                    // destroy may null the client before this asynchronous callback runs.
                    if (billingClient != null) {
                        billingClient.launchBillingFlow(activity, billingFlowParams);
                    }
                }
        ));
    }


    private void completePurchase(@NonNull Purchase item) {
        // A pending purchase yields false here, so the acknowledgment callback reports false for
        // it.
        purchased = item.getPurchaseState() == Purchase.PurchaseState.PURCHASED;
        acknowledgePurchase(item);
    }

    private void acknowledgePurchase(Purchase item) {
        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(item.getPurchaseToken())
                .build();

        // The listener is notified only on an OK acknowledgment, and receives the flag as it
        // stands when the callback runs.
        billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                billingResult -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        if(subscribeListener != null) {
                            subscribeListener.onResult(purchased);
                        }
                    }
                }
        );
    }

    public boolean isPurchased() {
        return purchased;
    }

    /**
     * The queued request runs only after an OK setup result; with any other result it is dropped
     * and isServiceConnected stays false.
     */
    private void startServiceConnection(@Nullable final Runnable executeOnSuccess) {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true;

                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                isServiceConnected = false;
            }
        });
    }

    private void executeServiceRequest(Runnable runnable) {
        if (isServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            startServiceConnection(runnable);
        }
    }


    /**
     * Scans every pricing phase of every offer and keeps the token of the offer owning the
     * cheapest single phase; on equal prices the earlier offer wins. Example: offer A has phases
     * of 0 and 4990000 micros and offer B has 2990000, so A is chosen because 0 is lowest. A null
     * or empty list yields an empty string.
     */
    private String leastPricedOfferToken(@Nullable List<ProductDetails.SubscriptionOfferDetails> productDetails) {
        String offerToken = "";

        if (productDetails != null && !productDetails.isEmpty()) {
            long leastPricedValueSoFar = Long.MAX_VALUE;

            for (ProductDetails.SubscriptionOfferDetails offerDetail : productDetails) {
                List<ProductDetails.PricingPhase> pricingPhases = offerDetail.getPricingPhases().getPricingPhaseList();
                for (ProductDetails.PricingPhase pricingPhase : pricingPhases) {
                    if (pricingPhase.getPriceAmountMicros() < leastPricedValueSoFar) {
                        leastPricedValueSoFar = pricingPhase.getPriceAmountMicros();
                        offerToken = offerDetail.getOfferToken();
                    }
                }
            }
        }

        return offerToken;
    }

    public void destroy() {
        subscribeListener = null;
        // The client is ended and released only when it reports ready; otherwise the reference is
        // kept.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    private void showInfo(String message) {
    }

    /**
     * Called with true from the early return in subscribe, or with the flag after a successful
     * acknowledgment.
     */
    public interface SubscribeListener {
        void onResult(boolean subscribed);
    }


}
