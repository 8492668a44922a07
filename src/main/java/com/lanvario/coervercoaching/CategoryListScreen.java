/*
 * Shows the lesson catalogue as two swappable lists: categories loaded from the server and, after
 * a row tap, that category's videos. onCreate wires views and listeners, then calls
 * fetchCategories, whose Ion callback turns the JSON into sorted Category objects, installs the
 * adapter, and may start the tooltip tutorial and a one-time points credit through
 * makePurchaseCall. clickRow builds sorted Video objects from the tapped category's stored JSON,
 * and onClick_softBack or the back key returns to the categories. Shared preferences hold the
 * session id sent with each request, the points balance and the markers that stop the tutorial and
 * the credit from repeating.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.koushikdutta.async.future.Future;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.nhaarman.supertooltips.ToolTip;
import com.nhaarman.supertooltips.ToolTipRelativeLayout;
import com.nhaarman.supertooltips.ToolTipView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.CancellationException;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListScreen extends Activity implements Animation.AnimationListener,ToolTipView.OnToolTipViewClickedListener {

    /**
     * Endpoint names such as getVideos and purchasedNewPoints are appended directly to this base,
     * so it has to end with a slash.
     */
    private static final String BASE_URL = "https://appserver.example:8080/ServerOne/";

    /**
     * Header title and the four bottom tab labels; onCreate gives each tab label the asset font
     * and white text.
     */
    TextView title_tv, tab1_tv, tab2_tv, tab3_tv, tab4_tv ;

    // the Main id container for the tool tips animation
    private ToolTipRelativeLayout mToolTipFrameLayout;
    // the View that shows the Orange sample tooltip
    private ToolTipView mOrangeToolTipView;


    Context context;
    /**
     * Index of the tutorial tip to show next. showToolTips maps 0 to 4 onto five anchored tips,
     * and any higher value records that the tutorial is finished; fetchCategories resets it to 0
     * and each tooltip click adds one.
     */
    int counter;

    /**
     * Header controls: clickRow shows the soft back button and, for unpurchased categories, the
     * price button, and onClick_softBack hides them all again.
     */
    TextView dialog_title, dialog_detail,softbackbtn_tv,purchasebtn_tv;
    /**
     * Overlay that showError fades in and closeDialog fades out.
     */
    RelativeLayout dialogholder;
    ImageView softbackbtn_iv,purchasebtn_iv;

    //data variables
    ArrayList<Video> videos;
    /**
     * Parsed server data. Both lists are sorted by sortindex before they are handed to the list
     * adapters, so a tapped row position indexes straight into them.
     */
    ArrayList<Category> categories;

    //UI element variables
    ListView videos_lv;
    ListView categories_lv;

    /**
     * Kept as fields so onAnimationEnd can tell, by reference, which of the two fades has
     * finished.
     */
    Animation dialogIn, dialogOut;
    /**
     * The pending getVideos request; onPause cancels it and onResume uses isCancelled to decide
     * whether to fetch again.
     */
    Future<JsonObject> getCategoriesRequest;

    /**
     * Keys read or written in this class are sessionid, pointsbalance, showTute and
     * addPointsGermany.
     */
    SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout supplies both list views, the tooltip frame, the header buttons and the
        // dialog overlay, all looked up below.
        setContentView(R.layout.activity_video_list);

        mToolTipFrameLayout = (ToolTipRelativeLayout) findViewById(R.id.activity_main_tooltipframelayout);

        title_tv = (TextView)findViewById(R.id.title_tv);

        // Each tab label loads the same font file from assets separately and is drawn in white.
        tab1_tv = (TextView)findViewById(R.id.tab1_tv);
        tab1_tv.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf") );
        tab1_tv.setTextColor(Color.WHITE);

        tab2_tv = (TextView)findViewById(R.id.tab2_tv);
        tab2_tv.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf") );
        tab2_tv.setTextColor(Color.WHITE);

        tab3_tv = (TextView)findViewById(R.id.tab3_tv);
        tab3_tv.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf") );
        tab3_tv.setTextColor(Color.WHITE);

        tab4_tv = (TextView)findViewById(R.id.tab4_tv);
        tab4_tv.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf") );
        tab4_tv.setTextColor(Color.WHITE);


        dialog_title = (TextView)findViewById(R.id.dialog_title_tv);
        dialog_detail = (TextView)findViewById(R.id.detail_detail_tv);

        softbackbtn_iv = (ImageView)findViewById(R.id.softbackbtn_iv);
        softbackbtn_tv = (TextView)findViewById(R.id.softbackbtn_tv);
        purchasebtn_iv = (ImageView)findViewById(R.id.purchasebtn_iv);
        purchasebtn_tv = (TextView)findViewById(R.id.purchasebtn_tv);

        context = this;

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplication()); //The app's shared preferences storage, kept indefinitely



        // Both lists start empty; fetchCategories fills the category list and clickRow fills the
        // video list.
        videos_lv = (ListView)findViewById(R.id.videolist_lv);
        videos = new ArrayList<Video>();

        categories_lv = (ListView)findViewById(R.id.categorylist_lv);
        categories = new ArrayList<Category>();

        // A category tap hands the row position to clickRow, which reads the same sorted
        // categories list the adapter was built from.
        categories_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                clickRow(position);
            }
        });

        videos_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                // The position is valid here because clickRow built this list's adapter from the
                // same sorted videos list.
                Video clickedvid = videos.get(position); //get the video which was clicked

                System.out.println("The clicked video is: "+clickedvid.title + " and was it purchased? "+clickedvid.purchased );
                if(clickedvid.purchased){ //the user is supposed to be able to play the video

                    // A purchased video opens the player screen with title, description, URL and
                    // id as extras; videoid is unboxed with intValue for putExtra.
                    Intent toPlayVideo_intent = new Intent(CategoryListScreen.this, PlayCategoryVideoActivity.class);
                    toPlayVideo_intent.putExtra("title", clickedvid.title);
                    toPlayVideo_intent.putExtra("description", clickedvid.description);
                    toPlayVideo_intent.putExtra("videourl", clickedvid.videourl);
                    toPlayVideo_intent.putExtra("videoid", clickedvid.videoid.intValue());
                    startActivity(toPlayVideo_intent);
                    // Passing 0 for both animations makes the screen switch without a transition;
                    // every navigation in this class does the same.
                    overridePendingTransition(0,0);
                }else{ //display the purchase dialog

                    // Choosing Yes closes the dialog with its animation and returns to the
                    // category list through onClick_softBack, passing null because that method
                    // never reads its View; No just closes the dialog.
                    new SweetAlertDialog(CategoryListScreen.this, SweetAlertDialog.NORMAL_TYPE)
                    .setTitleText("Purchase This Category")
                    .setContentText("Would you like to go back to purchase?")
                    .setConfirmText("Yes!")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            onClick_softBack(null);
                        }
                    }).showCancelButton(true).setCancelText("No").show();
                }//end else (if not purchased)
            }
        });

        dialogholder = (RelativeLayout)findViewById(R.id.dialogholder);

        // Called last so every view and list the network callback touches is already set up.
        fetchCategories(); //get the json data from the server and populate the list
    }//end onCreate method

    //--------------------------------------------------------------------------------------------------------------------------------------
    public void showToolTips(){

        // Five tips are chained: 0 points at the centre marker and 1 to 4 at the four tab holders.
        // A click on a tip adds one to counter and calls this again, so once the tip for 4 is
        // clicked counter is 5 and the else branch records completion instead of showing a sixth
        // tip.
        if(counter==0) {

            ToolTip toolTip = new ToolTip()
                    .withText("Welcome to Coerver Coaching, the World\u2019s Number One Soccer Skills Teaching Method! Tap here to get started")
                    .withColor(Color.parseColor("#ffbb33"))
                    .withTextColor(Color.WHITE);

            // The returned view is kept in mOrangeToolTipView and registered so that a tap on it
            // advances the sequence through onToolTipViewClicked.
            mOrangeToolTipView = mToolTipFrameLayout.showToolTipForView( toolTip, findViewById(R.id.center_point) );
            mOrangeToolTipView.setOnToolTipViewClickedListener( this );

        }else if(counter==1) {

            ToolTip toolTip = new ToolTip()
                    .withText("This tab has all the Coerver Coaching Ball Mastery lessons. Every category has a free video, so tap a row to check them out!")
                    .withColor(Color.parseColor("#ffbb33"))
                    .withTextColor(Color.WHITE);

            mOrangeToolTipView = mToolTipFrameLayout.showToolTipForView( toolTip, findViewById(R.id.tab1_holder) );
            mOrangeToolTipView.setOnToolTipViewClickedListener( this );

        }else if(counter==2) {

            ToolTip toolTip = new ToolTip()
                    .withText("View videos of people around the world trying the lessons, or upload one of your own!")
                    .withColor(Color.parseColor("#ffbb33"))
                    .withTextColor(Color.WHITE);

            mOrangeToolTipView = mToolTipFrameLayout.showToolTipForView( toolTip, findViewById(R.id.tab2_holder) );
            mOrangeToolTipView.setOnToolTipViewClickedListener( this );

        }else if(counter==3) {

            ToolTip toolTip = new ToolTip()
                    .withText("Purchase points to buy more Coerver Coaching Ball Mastery videos")
                    .withColor(Color.parseColor("#ffbb33"))
                    .withTextColor(Color.WHITE);

            mOrangeToolTipView = mToolTipFrameLayout.showToolTipForView( toolTip, findViewById(R.id.tab3_holder) );
            mOrangeToolTipView.setOnToolTipViewClickedListener( this );

        }else if(counter==4) {

            ToolTip toolTip = new ToolTip()
                    .withText("Read more about Coerver Coaching, and test your knowledge with a quiz to earn more points!")
                    .withColor(Color.parseColor("#ffbb33"))
                    .withTextColor(Color.WHITE);

            mOrangeToolTipView = mToolTipFrameLayout.showToolTipForView( toolTip, findViewById(R.id.tab4_holder) );
            mOrangeToolTipView.setOnToolTipViewClickedListener( this );

        }else{
            //the user has seen all the tips. Save in shared preferences so don't show again
            SharedPreferences.Editor prefEditor = prefs.edit();
            // fetchCategories only tests whether this key exists, so the stored value itself does
            // not matter; commit writes synchronously before returning.
            prefEditor.putBoolean("showTute",true); // the next time the user comes to this activity, no tute
            prefEditor.commit();

        }

    }

    @Override
    public void onToolTipViewClicked(ToolTipView toolTipView) {

        // The current tip is removed before counter moves on, so only one tip is on screen at a
        // time.
        toolTipView.remove();

        counter++;
        showToolTips();
    }

    //--------------------------------------------------------------------------------------------------------------------------------------
    protected void onPause() {

        // Cancelling leaves the Future in getCategoriesRequest, so onResume can later see
        // isCancelled and load again.
        if(getCategoriesRequest!=null){
            getCategoriesRequest.cancel(); // so it does not try to call back
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume after onCreate the request is still running and not cancelled, so no
        // second fetch starts; a null request also skips the reload.
        if(getCategoriesRequest!=null && getCategoriesRequest.isCancelled()){
            fetchCategories(); // the request that pausing cancelled
        }
    }

    //--------------------------------------------

    public void clickRow(int position){
        // position comes from the category list adapter and must be within the bounds of
        // categories.
        Category clickedcat = categories.get(position);

        // The header switches from the title to the soft back button.
        title_tv.setVisibility(View.GONE); //no more title
        softbackbtn_iv.setVisibility(View.VISIBLE);
        softbackbtn_tv.setVisibility(View.VISIBLE);

        // The price button appears only for categories not marked purchased; for example,
        // pricepoints 150 shows as 150 Points.
        if(!clickedcat.purchased){
            purchasebtn_iv.setVisibility(View.VISIBLE);
            purchasebtn_tv.setVisibility(View.VISIBLE);
            purchasebtn_tv.setText((clickedcat.pricepoints)+" Points");
        }

        System.out.println("The clicked category was: "+clickedcat.title);
        // The two lists swap places; onKeyDown relies on the video list's visibility to know which
        // list is showing.
        categories_lv.setVisibility(View.GONE); //the list view which is not showing
        videos_lv.setVisibility(View.VISIBLE); // the list view which is going to show

        // A fresh list and a null adapter clear the previous category's rows, so an empty category
        // shows a blank list rather than stale videos.
        videos = new ArrayList<>();
        videos_lv.setAdapter(null); //no rows of the category shown before

        JsonArray jsonvideos = clickedcat.videos;
        Video thisvid;
        // An empty array leaves videos empty and no adapter set.
        if(jsonvideos.size()!=0){
            //go through the json array of videos and populate each Video object and add
            for(int i = 0; i < jsonvideos.size(); i++) {
                JsonObject thisjso = jsonvideos.get(i).getAsJsonObject(); //the json object for this thumbnail
                System.out.println("\n\n This json object is \n\t:"+thisjso.toString());

                // Every video object must carry all seven keys, because Gson's get returns null
                // for a missing key and the getAs call on that null then throws.
                thisvid = new Video(thisjso.get("videoid").getAsInt(), //videoid
                        thisjso.get("title").getAsString(),//title
                        thisjso.get("description").getAsString(),//description
                        thisjso.get("sortindex").getAsInt(),//srtindex
                        thisjso.get("purchased").getAsBoolean(),//purchased
                        thisjso.get("thumbnailimageurl").getAsString(), //thumbnailiamge url
                        thisjso.get("videourl").getAsString()  //videourl
                );
                videos.add(thisvid);

            }//end for loop

            //need to sort the arraylist
            Collections.sort(videos, new Comparator<Video>() {
                @Override
                public int compare(Video v1, Video v2) {
                    return v1.sortindex.compareTo(v2.sortindex);
                }
            });

            // The adapter is built from the sorted list, so row positions match the indexes the
            // video click listener reads from videos.
            VideoListRowAdapter adapter = new VideoListRowAdapter(getApplicationContext(),videos);
            videos_lv.setAdapter(adapter);

        }

    }

    //--------------------------------------------------------------------------------------------------------------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back while the video list is visible returns to the categories and returns true
                // to consume the key; otherwise the default handling runs.
                if(videos_lv.getVisibility() == View.VISIBLE) {
                    onClick_softBack(null);
                    return true;
                }
                else
                    return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    //--------------------------------------------
    public void onClick_softBack(View v) {
        System.out.println("Hit soft back.");
        // Undoes every visibility change clickRow makes. The purchase button is hidden even when
        // it was never shown, so the next clickRow starts from a hidden state.
        categories_lv.setVisibility(View.VISIBLE); //the list view will show
        videos_lv.setVisibility(View.GONE); //the video list will go away
        softbackbtn_iv.setVisibility(View.GONE);
        softbackbtn_tv.setVisibility(View.GONE);
        purchasebtn_iv.setVisibility(View.GONE);
        purchasebtn_tv.setVisibility(View.GONE);
        title_tv.setVisibility(View.VISIBLE); //show the title again

    }

    //--------------------------------------------
    //animation stuff

    public void showError() {

        // A new fade-in is loaded each time and stored in dialogIn so onAnimationEnd can recognise
        // it; the holder is made visible first so the fade can be seen.
        dialogIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in); //get fade in animation
        dialogholder.setVisibility(View.VISIBLE); //make the dialog actually appear on screen
        dialogholder.startAnimation(dialogIn); //apply the animation
        dialogIn.setAnimationListener(this); //set a listener for when it ends

    }

    public void closeDialog(View v) { //fade the dialog out

        // Unlike the fade-in, the holder stays visible during the fade-out and is set to GONE only
        // when onAnimationEnd sees this animation.
        dialogOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out); //fade out
        dialogOut.setAnimationListener(this); //set listener for when it ends

        dialogholder.startAnimation(dialogOut); //apply animation to entire holder
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        // Compares by reference against the last animations stored in dialogIn and dialogOut; any
        // other animation reaching this listener is ignored.
        if (animation == dialogOut) //if event was the dialog fading out
            dialogholder.setVisibility(View.GONE); //hide it from screen
        else if (animation == dialogIn) //if event was the dialog fading in
            dialogholder.bringToFront(); //bring it to front both visually and in the view hierarchy

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    //--------------------------------------------
    //methods for the 4 bottom buttons

    public void toPurchase(View v) {
        // Each tab handler starts its screen with startActivity and then turns off the transition
        // animation.
        Intent pa_intent = new Intent(CategoryListScreen.this,PointsActivity.class);
        startActivity(pa_intent);
        overridePendingTransition(0,0);
    }

    public void toSocial(View v) {
        Intent sf_intent = new Intent(CategoryListScreen.this,SocialFeed.class);
        startActivity(sf_intent);
        overridePendingTransition(0,0);
    }

    public void toOther(View v) {
        Intent oa_intent = new Intent(CategoryListScreen.this,OtherActivity.class);
        startActivity(oa_intent);
        overridePendingTransition(0,0);
    }

    public void toVideo(View v) {
        //already here!
    }

    //---------------------------------------------------
    //METHODS THAT FETCH DATA FROM THE SERVER

    public void fetchCategories() {

        // The list is replaced before the request is sent, and only the success branch refills it.
        categories = new ArrayList<Category>();

        // show a progress dialog while the categories load
        final SweetAlertDialog pDialog = new SweetAlertDialog(CategoryListScreen.this, SweetAlertDialog.PROGRESS_TYPE);
        // A cancellable progress dialog is shown while loading. Dismissing it by hand does not
        // stop the request, and the callback dismisses it on every outcome.
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Loading");
        pDialog.setCancelable(true);
        pDialog.show();


        JSONObject paramJSON = new JSONObject();

        try {
            // When no session id is stored, the fixed placeholder default is sent instead.
            paramJSON.put("sessionid",prefs.getString("sessionid", "BLANK_SHARED_PREFERENCES")); //used to see which user is calling
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String url = BASE_URL+"getVideos"; //create the URL
        // Posts the JSON as a single form field named details; the Future is saved in
        // getCategoriesRequest so onPause can cancel it.
        getCategoriesRequest = Ion.with(this)
                .load(url)
                .setTimeout(10000) // 10 second
                .setBodyParameter("details",paramJSON.toString())
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {

                        pDialog.dismiss();

                        if(e instanceof CancellationException){
                            return; //cancelled by onPause, onResume loads again
                        }else if(result == null) {

                            // A null result means the request failed, for example it timed out or
                            // lost the connection, or the body was not a JSON object; the user
                            // only gets an error dialog to dismiss.
                            new SweetAlertDialog(CategoryListScreen.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Error")
                                    .setContentText("Sorry, something went wrong. Are you connected to the Internet?")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.cancel();
                                        }
                                    }).show();

                        }else if(!result.has("success")) {

                            // A reply without a success field gets a generic message.
                            new SweetAlertDialog(CategoryListScreen.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("Error")
                                    .setContentText("Sorry, something went wrong. Please try again later")
                                    .showCancelButton(true)
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.cancel();
                                        }
                                    }).show();

                        }else if(!result.get("success").getAsBoolean()) {

                            // When success is false, the server's usererror text is shown if
                            // present; otherwise the same generic message appears.
                            if(result.has("usererror")){
                                //an error was caused outside the server, but still alert the user
                                new SweetAlertDialog(CategoryListScreen.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Error")
                                        .setContentText(result.get("usererror").getAsString()) //the error message written/configured server side
                                        .showCancelButton(true)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                            }
                                        }).show();


                            }else{
                                new SweetAlertDialog(CategoryListScreen.this, SweetAlertDialog.ERROR_TYPE)
                                        .setTitleText("Error")
                                        .setContentText("Sorry, something went wrong. Please try again later")
                                        .showCancelButton(true)
                                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.cancel();
                                            }
                                        }).show();
                            }


                        }else{

                            //success so update the shared preferences with latest user poins etc
                            SharedPreferences.Editor prefEditor = prefs.edit();
                            // On success the response must contain pointsbalance and categories;
                            // the balance is stored as a string.
                            prefEditor.putString("pointsbalance",result.get("pointsbalance").getAsString());
                            prefEditor.commit();

                            JsonArray jsoncategories = result.get("categories").getAsJsonArray();

                            // An empty categories array leaves the list as it was and also skips
                            // the tutorial and points-credit checks below.
                            if(jsoncategories.size()!=0){

                                //create the category object with all the details
                                for(int i = 0; i < jsoncategories.size(); i++) {

                                    JsonObject thisjso = jsoncategories.get(i).getAsJsonObject();

                                    if(thisjso.get("categoryid").getAsInt() != 0){
                                        //need to see that the json does not have a categoryid of 0 -- its a invalid thing

                                        Category thiscat = new Category(
                                                thisjso.get("categoryid").getAsInt(), //categoryid
                                                thisjso.get("title").getAsString(), //title
                                                thisjso.get("sortindex").getAsInt(), //sortindex
                                                thisjso.get("pricepoints").getAsInt(), //pricepoints
                                                thisjso.get("purchased").getAsBoolean(), //purchased
                                                thisjso.get("videos").getAsJsonArray() //json of the videos

                                        );
                                        // Overriding the server's flag for id 1 means clickRow
                                        // never shows the purchase button for that category.
                                        if(1==thiscat.categoryid){ //the first category is always purchased/unlocked
                                            thiscat.purchased = true;
                                        }
                                        categories.add(thiscat);

                                    }//end if categoryid !=0

                                }//end for loop

                                //need to sort the arraylist
                                Collections.sort(categories, new Comparator<Category>() {
                                    @Override
                                    public int compare(Category c1, Category c2) {

                                        // Ascending by sortindex: categories with sortindex 2, 0,
                                        // 1 display as 0, 1, 2, and ties keep the server's order.
                                        return c1.sortindex.compareTo(c2.sortindex);

                                    }
                                });

                                // The new adapter replaces any earlier one, so a fetch started
                                // again from onResume redraws the whole list.
                                CategoryListRowAdapter adapter = new CategoryListRowAdapter(CategoryListScreen.this,categories);
                                categories_lv.setAdapter(adapter);

                                //Once the categories have loaded, check to see if we need to show the tutorial
                                if(!prefs.contains("showTute")){
                                    counter = 0; //start from the first tip
                                    showToolTips();
                                }

                                //add the 1,200 points once, if not yet added
                                if(!prefs.contains("addPointsGermany"))
                                    makePurchaseCall("Germany Points", 1200);

                            }//end if jsoncategories not empty

                        }//end else -- json result not null

                    }
                });

    }//end fetch categories

    //--------------------------------------------------------------------------------------------------------------------------------------------

    public void makePurchaseCall(String paid_description, final int addpoints){

        // Asks purchasedNewPoints to credit addpoints with the given description, for example the
        // 1200 points that fetchCategories requests.
        System.out.println("purchsedNewPoints called");

        // This progress dialog is dismissed in the callback whatever the result.
        final SweetAlertDialog pDialog = new SweetAlertDialog(CategoryListScreen.this, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        pDialog.setTitleText("Updating points");
        pDialog.setCancelable(true);
        pDialog.show();

        JSONObject paramJSON = new JSONObject();

        try {
            // The body fields are sessionid from preferences, amountpaid holding the description
            // text, and addpoints holding the number.
            paramJSON.put("sessionid",prefs.getString("sessionid", "BLANK_SHARED_PREFERENCES")); //used to see which user is calling
            paramJSON.put("amountpaid", paid_description);
            paramJSON.put("addpoints", addpoints);


        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        String url = BASE_URL+"purchasedNewPoints"; //create the URL
        // Unlike the getVideos request, this Future is not stored, so onPause does not cancel it.
        Ion.with(this)
                .load(url)
                .setTimeout(10000) // 10 second
                .setBodyParameter("details",paramJSON.toString())
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {

                        System.out.println("purchasedNewPoints onCompleted");

                        pDialog.dismiss();

                        // All three checks must pass; on an error or a null or failed result
                        // nothing is written and the user is not told.
                        if(result != null && result.has("success") && result.get("success").getAsBoolean()) {

                            //success so update the shared preferences with latest user poins etc
                            SharedPreferences.Editor prefEditor = prefs.edit();
                            // The returned newpointbalance replaces the balance stored by
                            // fetchCategories, and the marker stops fetchCategories from
                            // requesting the credit again.
                            prefEditor.putString("pointsbalance",result.get("newpointbalance").getAsString());
                            prefEditor.putString("addPointsGermany", "ok");
                            prefEditor.commit();

                            System.out.println("The points count is:"+result.get("newpointbalance").getAsString());


                        }

                    }
                });

    }

    //--------------------------------------------------------------------------------------------------------------------------------------------





}//end class
