/*
 * Backs the list of categories on CategoryListScreen. Each row shows a title and a button whose
 * image, label and action depend on the category's purchased flag. Owned rows call the screen's
 * clickRow. Unowned rows ask for confirmation and then call buyCategory. That method posts the
 * stored session id and the category id to the server with Ion, then shows an error or success
 * dialog. On success it saves the new points balance in the default SharedPreferences and asks the
 * screen to fetch categories again.
 */
package com.lanvario.coervercoaching;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListRowAdapter extends BaseAdapter{

	/**
	 * Typed as CategoryListScreen rather than a plain Context because rows call its clickRow and
	 * fetchCategories.
	 */
	private final CategoryListScreen context;
    /**
     * The caller's list itself, not a copy; getCount, getItem and getView all read it directly.
     */
    ArrayList<Category> categories; 
	private static final String BASE_URL = "https://backend.example:8080/ServerOne/";
	
	/**
	 * Caches a row's child views in the row's tag, so a recycled row skips the findViewById
	 * lookups.
	 */
	public static class ViewHolder {
		public TextView name;
		public TextView button_tv;
		public ImageView button_iv;
		public View topline;
	}

	public CategoryListRowAdapter(CategoryListScreen context, ArrayList <Category> categories) {
		
		this.context = context;
		this.categories = categories;
	}
	
	@Override
	public int getCount() {
		
		return categories.size();
	}

	@Override
	public Category getItem(int position) {
		
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// The position doubles as the id, so ids follow list order rather than categoryid.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		//holder pattern to take up less memory
				View rowView = convertView;
				ViewHolder viewHolder;
				
				final Category thiscat = categories.get(position);
				// A null convertView means no recycled row is available, so the row is inflated
				// and its holder is built; attachToRoot is false because the list view adds the
				// row itself.
				if (rowView == null) {
					LayoutInflater inflater = (LayoutInflater) context
							.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					rowView = inflater.inflate(R.layout.category_row, parent, false);
					viewHolder = new ViewHolder();
					viewHolder.name = (TextView)rowView.findViewById(R.id.categoryname);
					viewHolder.topline = rowView.findViewById(R.id.toplineholder_rl);
					viewHolder.button_iv = (ImageView)rowView.findViewById(R.id.button_iv);
					viewHolder.button_tv = (TextView)rowView.findViewById(R.id.button_tv);
					rowView.setTag(viewHolder);
				}
				else{
					viewHolder = (ViewHolder)rowView.getTag();
				}
				
				//Category name
				viewHolder.name.setText(thiscat.title);				
				
				//The top line for all but the first
				if (position == 0){
					viewHolder.topline.setVisibility(View.GONE);
				}
				else{
					viewHolder.topline.setVisibility(View.VISIBLE);

				}
				
				
				
				// Both branches set text, image and listener every time, because a recycled row
				// may last have shown the other state.
				if (thiscat.purchased == true){
					viewHolder.button_tv.setText("View");
					viewHolder.button_iv.setImageResource(R.drawable.viewcategorybtn);
					viewHolder.button_iv.setOnClickListener(new View.OnClickListener() {			
						@Override
						public void onClick(View v) {
							// position is final, so this listener opens the row it was bound to.
							context.clickRow(position);
	
						}
					});


					
				}
				else{
					// For example, pricepoints 50 gives a two-line label, "Purchase" and then "(50
					// Points)".
					viewHolder.button_tv.setText("Purchase\n(" + thiscat.pricepoints + " Points)");
					viewHolder.button_iv.setImageResource(R.drawable.purchase_category_btn);
					
					// The position is stored on the button and read back at click time, so the
					// category is looked up from the current list when the click happens.
					viewHolder.button_iv.setTag(position);
					viewHolder.button_iv.setOnClickListener(new View.OnClickListener() {			
						@Override
						public void onClick(View v) {
							
							System.out.println("The button position clicked was " + v.getTag());
							
							//Ask if they want to spend the points
							final Category clickedcat = categories.get((int)v.getTag());
							AlertDialog.Builder builder = new AlertDialog.Builder(context);
							builder.setMessage("Purchase this by spending " + clickedcat.pricepoints + " points? ")
							.setPositiveButton("Purchase", new DialogInterface.OnClickListener() {
							           public void onClick(DialogInterface dialog, int id) {
							        	   // Only the positive button starts the purchase; the
							        	   // Cancel listener is empty and the dialog simply
							        	   // closes.
							        	   buyCategory(clickedcat.categoryid);
							           }
							       })
							       .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							           public void onClick(DialogInterface dialog, int id) {
							             // User cancelled the dialog
							           }
							       });
							builder.show();
	
						}
					});

				}
				
				
		return rowView;
		
	}
	
	/**
	 * Builds the JSON request, shows a progress spinner, and sends the request without blocking;
	 * the callback then picks one of three outcomes: generic error, server-given error, or
	 * success.
	 */
	public void buyCategory(Integer categoryid){
		JSONObject paramJSON = new JSONObject();
		
		final SweetAlertDialog pDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
    	pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
    	pDialog.setTitleText("Loading");
    	// The spinner can be cancelled with back, but that does not stop the request, and the
    	// callback still calls dismiss when the request ends.
    	pDialog.setCancelable(true);
    	pDialog.show();
    	
    	final SharedPreferences prefs =  PreferenceManager.getDefaultSharedPreferences(context);

		
		try {
			// If no session id is stored, a fixed placeholder string is sent in its place.
			paramJSON.put("sessionid",prefs.getString("sessionid", "BLANK_SHARED_PREFERENCES"));
			paramJSON.put("categoryid", categoryid); 
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		String url = BASE_URL + "buyCategory";		 
		Builders.Any.B connection = Ion.with(context).load(url); 
		 // The JSON is sent as the text of a single form body field named details, not as a JSON
		 // request body.
		 connection.setBodyParameter("details", paramJSON.toString());
		
		// The timeout is 10000 ms. On a timeout or any other failure, result is null and the
		// generic error dialog is shown.
		connection.setTimeout(10000).asJsonObject()
		.setCallback(new FutureCallback<JsonObject>() {
			public void onCompleted(Exception e, final JsonObject result) {
				
				
				// The spinner is dismissed first, before any of the three outcome dialogs.
				pDialog.dismiss();
				// A missing response and a response without a "success" key are both handled as a
				// generic failure.
				if (result == null||result.has("success") == false){
					new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
					.setTitleText("Error")
					.setContentText("Sorry, something went wrong. Please try again later")
					.showCancelButton(true)
					.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog sDialog) {
							sDialog.cancel();
						}
					})
					.show();
						
				}
				
				else if (result.get("success").getAsBoolean() == false){
					if (result.has("usererror")){
						new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
						.setTitleText("Sorry")
						.setContentText(result.get("usererror").getAsString())
						.showCancelButton(true)
						.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.cancel();
							}
						})
						.show();
						
					}
					else{
						new SweetAlertDialog(context, SweetAlertDialog.ERROR_TYPE)
						.setTitleText("Error")
						.setContentText("Sorry, something went wrong. Please try again later")
						.showCancelButton(true)
						.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sDialog) {
								sDialog.cancel();
							}
						})
						.show();
					}
				
				}
				else{
					//Success
					
					SweetAlertDialog winDialog = new SweetAlertDialog(context,SweetAlertDialog.SUCCESS_TYPE);  	

		    		winDialog.setTitleText("Success!")
		    		.setContentText("Congratulations, enjoy!")
		    		.setConfirmText("Done")
		    		.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
		    			@Override
		    			public void onClick(SweetAlertDialog sDialog) {
		    				sDialog
		    				.dismissWithAnimation();
		    			}
		    		})
		    		;
		    		winDialog.show();
		    		
		    		
		    		// Only the success path updates the stored balance; newpointbalance is read as
		    		// a string and saved under the key "pointsbalance".
		    		SharedPreferences.Editor prefEditor = prefs.edit();
					prefEditor.putString("pointsbalance", result.get("newpointbalance").getAsString()); 
					prefEditor.commit();
					
					System.out.println("New poitns are " + result.get("newpointbalance").getAsString());
		    		
		    		// The categories are fetched again so this category comes back marked
		    		// purchased and its row shows "View".
		    		context.fetchCategories();
				}
					
			}
		});
		
		
		
	
	}
	
}
