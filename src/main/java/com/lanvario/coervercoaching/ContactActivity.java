/*
 * Shows a contact page with tappable phone, email and web links, plus the shared bottom tab bar.
 * onCreate styles the four tab labels, sets the title and renders an HTML string into the content
 * view, and the to methods open the other tab screens without a transition animation.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

public class ContactActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		
		// Same tab styling as the other screens: each label loads the font file from assets and is
		// drawn in white.
		TextView tab1_tv = (TextView)findViewById(R.id.tab1_tv);
		tab1_tv.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf") );
		tab1_tv.setTextColor(Color.WHITE);
		
		TextView tab2_tv = (TextView)findViewById(R.id.tab2_tv);
		tab2_tv.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf") );
		tab2_tv.setTextColor(Color.WHITE);
		
		TextView tab3_tv = (TextView)findViewById(R.id.tab3_tv);
		tab3_tv.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf") );
		tab3_tv.setTextColor(Color.WHITE);
		
		TextView tab4_tv = (TextView)findViewById(R.id.tab4_tv);
		tab4_tv.setTypeface( Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf") );
		tab4_tv.setTextColor(Color.WHITE);

		
		TextView title_tv = (TextView)findViewById(R.id.title_tv);
		
		title_tv.setText("Contact Us");

		TextView content_tv = (TextView)findViewById(R.id.content_tv);
		
		// Html.fromHtml turns each anchor into a link span with a tel, mailto or http target, and
		// the br tags become line breaks.
		content_tv.setText(Html.fromHtml(
					 "Coerver Coaching Japan: <br/>"
					 + "\ufffd\ufffd\ufffd Phone: <a href=\"tel:+81-3-5555-0100\">+81-3-5555-0100</a><br/>"
					 + "\ufffd\ufffd\ufffd Email: <a href=\"mailto: info@jp-office.example\">info@jp-office.example</a><br/>"
					 + "\ufffd\ufffd\ufffd Website: <a href=\"http://jp-office.example\">http://jp-office.example</a><br/> "

					 + "<br/>Coerver Coaching Asia Pacific:<br/>"
					 + "\ufffd\ufffd\ufffd Phone: <a href=\"tel:+81-3-5555-0101\">+81-3-5555-0101</a><br/>"
					 + "\ufffd\ufffd\ufffd Email: <a href=\"mailto: contact@ap-office.example\">contact@ap-office.example</a><br/>"
					 + "\ufffd\ufffd\ufffd Website: <a href=\"http://ap-office.example\">http://ap-office.example</a><br/> "

					+ "<br/>Coerver Coaching Australia:<br/>"
					+ "\ufffd\ufffd\ufffd Phone: <a href=\"tel:+61400000000\">+61 400000000</a><br/>"
					+ "\ufffd\ufffd\ufffd Email: <a href=\"mailto: contact@au-office.example\">contact@au-office.example</a><br/>"
					+ "\ufffd\ufffd\ufffd Website: <a href=\"http://au-office.example\">http://au-office.example</a>"
				
				));
		// Without LinkMovementMethod the link spans would still be drawn, but tapping them would
		// not open their targets.
		content_tv.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	/**
	 * Each handler opens its tab screen with startActivity; passing 0 for both animations makes
	 * the tabs switch instantly.
	 */
	public void toVideo(View v){
		Intent sv_intent = new Intent(ContactActivity.this,CategoryListScreen.class);
		startActivity(sv_intent);	
		overridePendingTransition(0,0);
	}

	public void toSocial(View v){
		Intent sf_intent = new Intent(ContactActivity.this,SocialFeed.class);
		startActivity(sf_intent);
		overridePendingTransition(0,0);
	}

	public void toOther(View v){
		Intent oa_intent = new Intent(ContactActivity.this,OtherActivity.class);
		startActivity(oa_intent);
		overridePendingTransition(0,0);
	}

	/**
	 * Opens the points screen, the same target the purchase tab uses on the other screens.
	 */
	public void toPurchase(View v){
		Intent pa_intent = new Intent(ContactActivity.this,PointsActivity.class);
		startActivity(pa_intent);
		overridePendingTransition(0,0);
	}

}
