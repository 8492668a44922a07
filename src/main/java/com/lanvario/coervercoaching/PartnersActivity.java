/*
 * Shows a fixed partners text page under the same white four-tab bar as the other screens, with
 * tab handlers that start the other activities without a transition animation. All the text is set
 * in onCreate, and the page keeps no state.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class PartnersActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partners);

        // Each tab loads the same font asset again and sets white text, matching the tab bar in
        // the other activities.
        TextView tab1_tv = (TextView)findViewById(R.id.tab1_tv);
        tab1_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
        tab1_tv.setTextColor(Color.WHITE);

        TextView tab2_tv = (TextView)findViewById(R.id.tab2_tv);
        tab2_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
        tab2_tv.setTextColor(Color.WHITE);

        TextView tab3_tv = (TextView)findViewById(R.id.tab3_tv);
        tab3_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
        tab3_tv.setTextColor(Color.WHITE);

        TextView tab4_tv = (TextView)findViewById(R.id.tab4_tv);
        tab4_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
        tab4_tv.setTextColor(Color.WHITE);

        // The title and body are set in code, not taken from the layout.
        TextView title_tv = (TextView)findViewById(R.id.title_tv);
        title_tv.setText("Our Partners");

        TextView content_tv = (TextView)findViewById(R.id.content_tv);
        // Paragraphs are joined with "\n \n", which puts a blank line between each block of the
        // text.
        String partners_text = "adidas\ufffd\ufffd is a part of football history, we are not only one of the world\ufffd\ufffd\ufffds leading sporting goods brands, but also take pride in contributing to the development and improvement of the game." +
                "\n \n"
                + "adidas\ufffd\ufffd and COERVER\ufffd\ufffd Coaching has influenced millions of players and coaches over the last 30 years all over the world and will in the future provide many more with the opportunity to enjoy and improve in this \ufffd\ufffd\ufffdbeautiful game\ufffd\ufffd\ufffd"
                + "\n" +
                " \n" + "adidas\ufffd\ufffd is committed to this area of \ufffd\ufffd\ufffdgrassroots\ufffd\ufffd\ufffd football and through its global grassroots partner, COERVER\ufffd\ufffd Coaching provides:" +
                "\n \n" +

                "\ufffd\ufffd\ufffd The world\ufffd\ufffd\ufffds leading football education brand; combining fun with improving performance." +
                "\n \n" +

                "\ufffd\ufffd\ufffd A program that is unique in that it touches elite as well as recreational players and teachers" +
                "\n \n" +

                "\ufffd\ufffd\ufffd A program that is global through key markets, services and materials.";
        // The whole text goes into one TextView, so the line breaks above are the only layout of
        // the page.
        content_tv.setText(partners_text);
    }

    public void toVideo(View view)
    {
        // Every tab handler starts its target with zero transition animation, so tab switches look
        // instant.
        Intent i = new Intent(PartnersActivity.this, CategoryListScreen.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    public void toSocial(View view)
    {
        Intent i = new Intent(PartnersActivity.this, SocialFeed.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    public void toOther(View view)
    {
        // Starts a new OtherActivity, which opens on its menu panel with the quiz hidden.
        Intent i = new Intent(PartnersActivity.this, OtherActivity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    public void toPurchase(View view)
    {
        Intent i = new Intent(PartnersActivity.this, PointsActivity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }
}
