/*
 * Sells point packs through in-app billing and reports each paid purchase to the server, whose
 * reply carries the new balance. onCreate fills the three pack rows from the parallel PACK_ arrays
 * and sends each image tap to buyPack with its index. A paid result goes on to purchasedNewPoints,
 * which stores the returned balance under "pointsbalance" and shows it. The tab handlers switch
 * screens without an animation.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.vending.billing.StoreBilling;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsActivity extends Activity {

    private static final String BASE_URL = "https://appserver.example:8080/ServerOne/";

    //the three point packs: their store ids, points and prices
    static final String[] PACK_SKUS = {"points_500", "points_1200", "points_3000"};
    /**
     * Read at the same index as PACK_SKUS and PACK_PRICES: pack 1 is "points_1200", 1200 points
     * and "$1.99".
     */
    static final int[] PACK_POINTS = {500, 1200, 3000};
    static final String[] PACK_PRICES = {"$0.99", "$1.99", "$3.99"};

    SharedPreferences prefs;
    TextView points_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_points);

        int[] tabs = {R.id.tab1_tv, R.id.tab2_tv, R.id.tab3_tv, R.id.tab4_tv};
        for (int tab : tabs) {
            TextView tab_tv = (TextView) findViewById(tab);
            tab_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
            tab_tv.setTextColor(Color.WHITE);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplication());
        points_tv = (TextView) findViewById(R.id.points_tv);
        // Shows the balance from the last successful server reply, or "0" if none has been saved.
        points_tv.setText(prefs.getString("pointsbalance", "0"));

        int[][] packViews = {
                {R.id.first_item_iv, R.id.first_item_desc_tv, R.id.first_item_price_tv},
                {R.id.second_item_iv, R.id.second_item_desc_tv, R.id.second_item_price_tv},
                {R.id.third_item_iv, R.id.third_item_desc_tv, R.id.third_item_price_tv}};
        // Row i holds pack i's image, description and price view ids, and the PACK_ arrays are
        // read at that same index.
        for (int i = 0; i < packViews.length; i++) {
            // A fixed copy of i, because the anonymous listener can capture only a final local.
            final int pack = i;
            ((TextView) findViewById(packViews[i][1])).setText(PACK_POINTS[i] + " Points");
            ((TextView) findViewById(packViews[i][2])).setText(PACK_PRICES[i]);
            findViewById(packViews[i][0]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buyPack(pack);
                }
            });
        }
    }

    /**
     * pack indexes the PACK_ arrays, and the listener reads them again when billing ends, so the
     * points credited match the store id bought.
     */
    public void buyPack(final int pack) {
        StoreBilling.purchase(PACK_SKUS[pack], new StoreBilling.OnPurchaseFinishedListener() {
            @Override
            public void onPurchaseFinished(String sku, boolean paid) {
                // An unpaid result only shows an error; the server is not contacted.
                if (paid) {
                    purchasedNewPoints(PACK_PRICES[pack], PACK_POINTS[pack]);
                } else {
                    new SweetAlertDialog(PointsActivity.this, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("Purchase not completed")
                            .setContentText("The purchase did not go through. No points were added.")
                            .show();
                }
            }
        });
    }

    /**
     * amountpaid is the pack's display price, e.g. "$0.99"; the server, not this method, works out
     * the new total.
     */
    public void purchasedNewPoints(String amountpaid, int addpoints) {
        final SweetAlertDialog pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Updating points");
        pDialog.show();

        JSONObject paramJSON = new JSONObject();
        try {
            // Without a stored session id the literal default is sent, as for a user who has only
            // ever continued as a guest.
            paramJSON.put("sessionid", prefs.getString("sessionid", "BLANK_SHARED_PREFERENCES"));
            paramJSON.put("amountpaid", amountpaid);
            paramJSON.put("addpoints", addpoints);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON travels as one form field, "details"; after 10000 ms the request fails and the
        // callback gets a null result.
        Ion.with(this)
                .load(BASE_URL + "purchasedNewPoints")
                .setTimeout(10000)
                .setBodyParameter("details", paramJSON.toString())
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // The dialog is dismissed before the result is checked, so no outcome
                        // leaves it spinning. Success needs a non-null reply with "success" true;
                        // an error, a timeout, a missing field or false all keep the old balance.
                        pDialog.dismiss();
                        if (result != null && result.has("success") && result.get("success").getAsBoolean()) {
                            String balance = result.get("newpointbalance").getAsString();
                            prefs.edit().putString("pointsbalance", balance).commit();
                            points_tv.setText(balance);
                        } else {
                            new SweetAlertDialog(PointsActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Error")
                                    .setContentText("Sorry, something went wrong. Please try again later")
                                    .show();
                        }
                    }
                });
    }

    /**
     * The tab handlers start their screen with no transition and keep this one on the back stack.
     */
    public void toVideo(View v) {
        startActivity(new Intent(this, CategoryListScreen.class));
        overridePendingTransition(0, 0);
    }

    public void toSocial(View v) {
        startActivity(new Intent(this, SocialFeed.class));
        overridePendingTransition(0, 0);
    }

    public void toOther(View v) {
        startActivity(new Intent(this, OtherActivity.class));
        overridePendingTransition(0, 0);
    }

    public void toPurchase(View v) {
        //already here!
    }
}
