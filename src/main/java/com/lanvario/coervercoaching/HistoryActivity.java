/*
 * Shows a fixed page about the coaching program's history and handles the four bottom tabs.
 * onCreate gives the four tab labels a bundled font and white text, then fills the title and body
 * views with fixed strings. Each to... method starts another screen with no transition animation.
 * Each one takes a View so the layout can bind it through android:onClick.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class HistoryActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain tab1_tv to tab4_tv, title_tv and content_tv. Otherwise
		// findViewById returns null and the setTypeface or setText calls below throw.
		setContentView(R.layout.activity_history);

		// set the custom font
		TextView tab1_tv = (TextView) findViewById(R.id.tab1_tv);
		// createFromAsset loads the font from the app's assets folder, and each tab builds its own
		// Typeface from the same file.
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

		TextView title_tv = (TextView) findViewById(R.id.title_tv);
		// The title and body are fixed in code, so changing them needs a new build.
		title_tv.setText("Our History");

		TextView content_tv = (TextView) findViewById(R.id.content_tv);
		// Paragraphs are separated by a newline, a space and another newline, which shows as a
		// blank line between them.
		content_tv.setText("In the late 1970s, Dutch European Championship winning coach Wiel Coerver led a revolution in soccer coaching. Coerver was dissatisfied with the lack of individual skills and with an over-emphasis on defensive play in the professional game; an emphasis that many thought was stifling the more exciting, attacking style of play necessary to score goals and attract fans."
				+ "\n \nIn 1984, inspired by Wiel Coerver’s philosophy, Alfred Galustian and Charlie Cooke founded what is now known around the world as Coerver® Coaching."
				+ "\n \nThe first Coerver ®Coaching camp was in Lake Placid, New York in 1985. Featuring the coaches Mick Hoban, Andy Lynch, Sir Stanley Matthews, Weil Coerver, Alfred Galustian and Charlie Cooke."
				+ "\n \nUp to that point, little attention had been given to individual skill development, because no one knew quite how to teach these skills. It was also, then, widely assumed that the great players of the game were innately gifted far beyond the capabilities of the average player. Wiel Coerver’s early focus was on teaching ball mastery and 1 v 1 skills by encouraging players to emulate the “moves” of soccer’s all-time greats, such as Sir Stanley Matthews, Cryuff, Beckenbauer and Pele."
				+ "\n \nSince 1984, Alfred Galustian of Coerver Coaching has worked as a coach’s educator with many of the World’s Top Clubs and Federations. These include 15 of the Current 20 English Premier teams, several stints at Bayern Munich, Real Madrid, as well as working with the French, English, and Japanese Football Federation’s. Coerver Coaching has also championed the Women’s game all over the world alongside Kristine Lilly, a former Coerver Student and two-time World Cup and Olympic Gold Champion."
				+ "\n \nMany top professional players have gone through the Coerver program and over 300 boys have graduated from Coerver Schools in Japan and been signed by J-League clubs; this includes several National Team Players."
				+ "\n \nGerard Houllier, the Former French Football Federation Technical Director, Olympique Lyon and Liverpool Manager said “In 1993, I asked Alfred Galustian to work with our National Coaches Education Program. Since that time the reaction and results for us (FFF) have been outstanding. The Coerver program that Alfred and Charlie have pioneered over these 30 years is essential to all player development”."
				+ "\n \nIn addition to the Professional game, Coerver Coaching have established grass roots programs in over 42 countries, working with over a million young players and thousands of coaches around the world.");
	}

	/**
	 * Opens the video category list. Calling overridePendingTransition(0, 0) right after
	 * startActivity turns off both animations, so the tab switch looks instant. This activity is
	 * not finished, so it stays on the back stack.
	 */
	public void toVideo(View v) {
		startActivity(new Intent(this, CategoryListScreen.class));
		overridePendingTransition(0, 0);
	}

	/**
	 * Works like toVideo, but opens the social feed screen.
	 */
	public void toSocial(View v) {
		startActivity(new Intent(this, SocialFeed.class));
		overridePendingTransition(0, 0);
	}

	public void toOther(View v) {
		startActivity(new Intent(this, OtherActivity.class));
		overridePendingTransition(0, 0);
	}

	/**
	 * Works like toVideo, but opens PointsActivity.
	 */
	public void toPurchase(View v) {
		startActivity(new Intent(this, PointsActivity.class));
		overridePendingTransition(0, 0);
	}
}
