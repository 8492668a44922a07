/*
 * Displays the static ebooks layout and, like the other tab screens, offers handlers that open the
 * video, social, other and points screens without a transition animation.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class EbooksActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ebooks);
	}
	
	/**
	 * Starts the category list screen with no extras; overridePendingTransition must follow
	 * startActivity to suppress the default animation.
	 */
	public void toVideo(View v){
		Intent sv_intent = new Intent(EbooksActivity.this,CategoryListScreen.class);
		startActivity(sv_intent);	
		overridePendingTransition(0,0);
	}

	public void toSocial(View v){
		Intent sf_intent = new Intent(EbooksActivity.this,SocialFeed.class);
		startActivity(sf_intent);
		overridePendingTransition(0,0);
	}

	public void toOther(View v){
		Intent oa_intent = new Intent(EbooksActivity.this,OtherActivity.class);
		startActivity(oa_intent);
		overridePendingTransition(0,0);
	}

	public void toPurchase(View v){
		Intent pa_intent = new Intent(EbooksActivity.this,PointsActivity.class);
		startActivity(pa_intent);
		overridePendingTransition(0,0);
	}

}
