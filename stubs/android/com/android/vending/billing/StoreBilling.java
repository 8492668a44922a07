package com.android.vending.billing;

/**
 * Stand-in for the app store's billing service, which is not rebuilt. It answers every
 * purchase unpaid; only a test's own call to answerPaid(true) makes it answer paid.
 */
public class StoreBilling {

    public interface OnPurchaseFinishedListener {
        void onPurchaseFinished(String sku, boolean paid);
    }

    private static boolean paid = false;

    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public static void purchase(String sku, OnPurchaseFinishedListener listener) {
        listener.onPurchaseFinished(sku, paid);
    }
}
