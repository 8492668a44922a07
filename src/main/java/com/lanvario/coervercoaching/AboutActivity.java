/*
 * Shows a fixed "About Us" screen: it styles four tab labels with a font loaded from the app's
 * assets and white text, then fills a title and a long body text. Four click handlers open the
 * other tab screens. Each handler starts the target activity and turns off the switch animation.
 * None of them finishes this activity, so it stays on the back stack. Each handler takes a View
 * argument, as click callbacks do, but never reads it.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class AboutActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call, or the lookups below find nothing.
		setContentView(R.layout.activity_about);


    	TextView tab1_tv = (TextView) findViewById(R.id.tab1_tv);
    	// Each tab label loads the typeface from the assets folder again with createFromAsset; the
    	// path is relative to assets, and the same font is used for all four tabs.
    	tab1_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
		tab1_tv.setTextColor(Color.WHITE);

    	TextView tab2_tv = (TextView) findViewById(R.id.tab2_tv);
    	tab2_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
    	tab2_tv.setTextColor(Color.WHITE);

    	TextView tab3_tv = (TextView) findViewById(R.id.tab3_tv);
    	tab3_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
    	tab3_tv.setTextColor(Color.WHITE);

    	TextView tab4_tv = (TextView) findViewById(R.id.tab4_tv);
    	tab4_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
    	tab4_tv.setTextColor(Color.WHITE);
    	
    	// One TextView variable is reused: first it fills the title, then it is pointed at the
    	// content view.
    	TextView tv = (TextView)findViewById(R.id.title_tv);
    	tv.setText("About Us");
    	
    	tv = (TextView)findViewById(R.id.content_tv);
		// Paragraphs and bullet lines are separated by "\n \n", so each item is followed by a line
		// holding a single space.
		tv.setText("Coerver® Coaching is a global football coaching program inspired by the teachings of Wiel Coerver and created in 1984 by Alfred Galustian and Chelsea great, Charlie Cooke.\n \nHighlights since 1984:\n \n• 8 TV series in 8 languages\n \n• Videos, DVD’s and books in 12 languages\n \n• 1.5 million kids and coaches have attended Coerver® Coaching camps/clinics\n \n• adidas® partner for 20 years\n \nCoerver® Coaching is:\nA football skills teaching method suited for all ages but especially for players aged 5-16 years old of all abilities and their parents, coaches and teachers.\n \nA Method that focuses on Individual skills development and small group play.\n \nEndorsed and recommended by the top federations, associations, legends/experts of the game, club teams and corporations including:\n• French Football Federation\n \n• Football Federation of Australia\n \n• Chinese Football Association\n \n• Japanese Football Association\n \n• Bayern Munich FC\n \n• Newcastle United FC\n \n• Arsenal FC\n \n• Global partner adidas®\n \nThe ultimate goal of the Coerver® Coaching Method is to:\n \n• Develop skilled, confident and creative players\n \n• Make the game fun to practice and play\n \n• Teach good sportsmanship and respect for all\n \n• Value winning but not more than character and performance");
	}
	
	/**
	 * Opens CategoryListScreen; like the other tab handlers, it calls
	 * overridePendingTransition(0,0) right after startActivity so the new screen appears with no
	 * animation.
	 */
	public void toVideo(View v){
		startActivity(new Intent(this,CategoryListScreen.class));
		overridePendingTransition(0,0);
	}
	public void toSocial(View v){
		startActivity(new Intent(this,SocialFeed.class));
		overridePendingTransition(0,0);

		
	}
	public void toOther(View v){
		startActivity(new Intent(this,OtherActivity.class));
		overridePendingTransition(0,0);

	}
	public void toPurchase(View v){
		startActivity(new Intent(this,PointsActivity.class));
		overridePendingTransition(0,0);

	}
}
