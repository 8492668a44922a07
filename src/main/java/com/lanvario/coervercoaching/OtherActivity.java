/*
 * Runs a screen that switches between a menu panel and a two-choice quiz panel, and sends its
 * navigation buttons to other activities. toQuiz builds the question list from one delimited
 * string and restores the saved question index from the default shared preferences. The two answer
 * handlers mark the answer, advance the shared counter and, after two seconds, either show the
 * next question or call endOfQuizPoints. toQuiz must run before the answer handlers, backToOther
 * and endOfQuizPoints, because it sets counter, settings and the list. On completion a points
 * request goes to the server once, and a preference flag stores its success.
 */
package com.lanvario.coervercoaching;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherActivity extends Activity {

    TextView tab1_tv, tab2_tv, tab3_tv, tab4_tv, top_quiztext, top_quiz_answer, bottom_quiz_answer, quiz_counter_view_text;
    SharedPreferences settings;
    RelativeLayout quiz_total_field, other_contents_field, top_quiz_section, bottom_quiz_section;
    ImageView top_quiz_button_cross, top_quiz_button_tick, bottom_quiz_button_cross, bottom_quiz_button_tick;
    /**
     * Zero-based index of the question on screen, which is also the number answered so far; it
     * reaches the list size only after the last answer.
     */
    Integer counter;
    Boolean continueQuestion;
    /**
     * Rebuilt from scratch on every toQuiz call, so it holds 24 entries each time.
     */
    ArrayList<QuizQuestionData> allTheQuizQuestions;

    private static final String BASE_URL = "https://quiz-server.example:8080/ServerOne/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);

        tab1_tv = (TextView)findViewById(R.id.tab1_tv);
        tab1_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
        tab1_tv.setTextColor(Color.WHITE);

        tab2_tv = (TextView)findViewById(R.id.tab2_tv);
        tab2_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
        tab2_tv.setTextColor(Color.WHITE);

        tab3_tv = (TextView)findViewById(R.id.tab3_tv);
        tab3_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
        tab3_tv.setTextColor(Color.WHITE);

        tab4_tv = (TextView)findViewById(R.id.tab4_tv);
        tab4_tv.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/BebasNeue.ttf"));
        tab4_tv.setTextColor(Color.WHITE);

        quiz_total_field = (RelativeLayout)findViewById(R.id.quiz_total_field);
        other_contents_field = (RelativeLayout)findViewById(R.id.other_contents_field);
        top_quiz_section = (RelativeLayout)findViewById(R.id.top_quiz_section);
        bottom_quiz_section = (RelativeLayout)findViewById(R.id.bottom_quiz_section);
        top_quiztext = (TextView)findViewById(R.id.top_quiztext);
        top_quiz_answer = (TextView)findViewById(R.id.top_quiz_answer);
        bottom_quiz_answer = (TextView)findViewById(R.id.bottom_quiz_answer);
        quiz_counter_view_text = (TextView)findViewById(R.id.quiz_counter_view_text);
        top_quiz_button_cross = (ImageView)findViewById(R.id.top_quiz_button_cross);
        top_quiz_button_tick = (ImageView)findViewById(R.id.top_quiz_button_tick);
        bottom_quiz_button_cross = (ImageView)findViewById(R.id.bottom_quiz_button_cross);
        bottom_quiz_button_tick = (ImageView)findViewById(R.id.bottom_quiz_button_tick);

        // The screen opens on the menu; toQuiz and backToOther swap these two panels.
        quiz_total_field.setVisibility(View.GONE);
        other_contents_field.setVisibility(View.VISIBLE);
    }

    public void toVideo(View view)
    {
        Intent i = new Intent(OtherActivity.this, CategoryListScreen.class);
        startActivity(i);
        // Zero enter and exit animations make switching between tabs look instant; every
        // navigation method here does the same.
        overridePendingTransition(0, 0);
    }

    public void toSocial(View view)
    {
        Intent i = new Intent(OtherActivity.this, SocialFeed.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    /**
     * Also runs from both end-of-quiz dialogs with a null view, after they reset counter to 0.
     */
    public void backToOther(View view)
    {
        quiz_total_field.setVisibility(View.GONE);
        other_contents_field.setVisibility(View.VISIBLE);
        //Save quiz progress
        settings = PreferenceManager.getDefaultSharedPreferences(getApplication());
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("quizquestioncounter", counter);
        editor.commit();
    }

    public void toOther(View view)
    {
        // Starts a new instance of this same activity, which opens with the menu visible and the
        // quiz hidden.
        Intent i = new Intent(OtherActivity.this, OtherActivity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    public void toPurchase(View view)
    {
        Intent i = new Intent(OtherActivity.this, PointsActivity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    /**
     * Handles a pick of the top answer. Whatever is picked, the marks show which answer is right:
     * the top one gets the tick and green text if answer one matches the correct text or the
     * correct text is "Both A & B"; otherwise the bottom one does. Example: for the first question
     * the correct text is "A - 1984", answer one is "A - 1984", so the top answer turns green.
     */
    public void checkIfAnswerOneCorrect(View view)
    {
        // Taps on both sections are blocked until the delayed runnable turns them back on.
        top_quiz_section.setClickable(false);
        bottom_quiz_section.setClickable(false);

        if(allTheQuizQuestions.get(counter).getQuizAnswerOneType().equals(allTheQuizQuestions.get(counter).getQuizCorrectAnswerType())
                || allTheQuizQuestions.get(counter).getQuizCorrectAnswerType().equals("Both A & B"))
        {
            addTickCross(bottom_quiz_button_tick, top_quiz_button_cross, top_quiz_button_tick, bottom_quiz_button_cross);
            makeTextGreenAndRed(top_quiz_answer, bottom_quiz_answer);
        }
        else
        {
            addTickCross(top_quiz_button_tick, bottom_quiz_button_cross, bottom_quiz_button_tick, top_quiz_button_cross);
            makeTextGreenAndRed(bottom_quiz_answer, top_quiz_answer);
        }

        // Incremented before the delay, so the runnable sees the next index; after the 24th answer
        // counter is 24, equal to the size, and the quiz ends.
        counter++;

        // The runnable runs on the UI thread about 2000 ms later, leaving the tick, cross and
        // colours on screen for that time.
        top_quiz_button_cross.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(counter==allTheQuizQuestions.size())
                {
                    //End of the quiz
                    endOfQuizPoints();
                }
                else
                {
                    // Hides all four marks and resets both texts to white before the next question
                    // appears.
                    removeTickCross(top_quiz_button_tick, bottom_quiz_button_cross, bottom_quiz_button_tick, top_quiz_button_cross);
                    makeTextWhite(top_quiz_answer, bottom_quiz_answer);

                    top_quiztext.setText(allTheQuizQuestions.get(counter).getQuizQuestionType());
                    top_quiz_answer.setText(allTheQuizQuestions.get(counter).getQuizAnswerOneType());
                    bottom_quiz_answer.setText(allTheQuizQuestions.get(counter).getQuizAnswerTwoType());
                    // Shows the number answered so far, for example "1/24" after the first answer.
                    quiz_counter_view_text.setText(counter + "/" + allTheQuizQuestions.size());
                }

                // Runs in both branches, so the sections are clickable again even after the
                // end-of-quiz dialog opens.
                top_quiz_section.setClickable(true);
                bottom_quiz_section.setClickable(true);
            }
        }, 2000);
    }

    /**
     * Picks one of two completion dialogs, depending on whether the points flag is already stored.
     */
    public void endOfQuizPoints()
    {
        //Closing the dialog without OK resets the quiz as OK does
        DialogInterface.OnCancelListener resetQuiz = new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                counter = 0;
                backToOther(null);
            }
        };
        // The flag is written only after a successful server reply. A failed or timed-out request
        // leaves it unset, so the request is sent again on the next completion.
        if (!settings.contains("alreadyGavePointsForQuiz")) {
            //Give points to user and save sharedpreferences so they can't repeat this
            final SweetAlertDialog pDialog = new SweetAlertDialog(OtherActivity.this, SweetAlertDialog.PROGRESS_TYPE);
            pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
            pDialog.setTitleText("Loading");
            pDialog.setCancelable(true);
            pDialog.show();

            //Give user points
            String url = BASE_URL + "purchasedNewPoints";
            JSONObject paramJSON = new JSONObject();
            try {
                // The session id comes from the same preferences; the literal is used when no id
                // is stored.
                paramJSON.put("sessionid", settings.getString("sessionid", "BLANK_SHARED_PREFERENCES"));
                // Matches the 45 points promised in the dialog text below.
                paramJSON.put("addpoints", 45);
                paramJSON.put("amountpaid", "FREE");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Builders.Any.B connection = Ion.with(OtherActivity.this).load(url);
            // The whole JSON object travels as one form field named "details".
            connection.setBodyParameter("details", paramJSON.toString());
            // Ten-second timeout. The callback runs when the request completes; result is null on
            // failure, so nothing is stored then.
            connection.setTimeout(10000).
                    asJsonObject().
                    setCallback(new FutureCallback<JsonObject>() {
                        @Override
                        public void onCompleted(Exception e, JsonObject result) {
                            // The progress dialog is closed whether or not the request succeeded.
                            pDialog.dismiss();
                            if (result != null) {
                                //Check to see if we've added successfully
                                if (result.has("success")) {
                                    // The flag is set only when the reply has a "success" member
                                    // that reads true.
                                    if (result.get("success").getAsBoolean()) {
                                        settings.edit().putBoolean("alreadyGavePointsForQuiz", true).commit();
                                    }
                                }
                            }
                        }
                    });

            // Shown at once, without waiting for the server reply.
            SweetAlertDialog winDialog = new SweetAlertDialog(OtherActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Congratulations!")
                    .setContentText("You've successfully completed the Coerver Coaching Quiz. To celebrate, please accept 45 free points!")
                    .setConfirmText("OK!")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            //Reset quiz
                            counter = 0;
                            // Passing null is fine because backToOther never uses its view
                            // argument.
                            backToOther(null);
                        }
                    });
            winDialog.setOnCancelListener(resetQuiz);
            winDialog.show();
        } else {
            // A later completion shows the same dialog without the points message and sends no
            // request.
            SweetAlertDialog winDialog = new SweetAlertDialog(OtherActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("Congratulations!")
                    .setContentText("You've successfully completed the Coerver Coaching Quiz!")
                    .setConfirmText("OK!")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            //Reset quiz
                            counter = 0;
                            backToOther(null);
                        }
                    });
            winDialog.setOnCancelListener(resetQuiz);
            winDialog.show();
        }
    }

    /**
     * Mirror of checkIfAnswerOneCorrect for a pick of the bottom answer: the bottom one gets the
     * tick and green text if answer two matches the correct text or the correct text is "Both A &
     * B". So with "Both A & B" the picked answer is always the one marked right.
     */
    public void checkIfAnswerTwoCorrect(View view)
    {
        top_quiz_section.setClickable(false);
        bottom_quiz_section.setClickable(false);

        if(allTheQuizQuestions.get(counter).getQuizAnswerTwoType().equals(allTheQuizQuestions.get(counter).getQuizCorrectAnswerType())
                || allTheQuizQuestions.get(counter).getQuizCorrectAnswerType().equals("Both A & B"))
        {
            addTickCross(top_quiz_button_tick, bottom_quiz_button_cross, bottom_quiz_button_tick, top_quiz_button_cross);
            makeTextGreenAndRed(bottom_quiz_answer, top_quiz_answer);
        }
        else
        {
            addTickCross(bottom_quiz_button_tick, top_quiz_button_cross, top_quiz_button_tick, bottom_quiz_button_cross);
            makeTextGreenAndRed(top_quiz_answer, bottom_quiz_answer);
        }

        counter++;

        top_quiz_button_cross.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(counter==allTheQuizQuestions.size())
                {
                    //End of the quiz
                    endOfQuizPoints();
                }
                else
                {
                    removeTickCross(top_quiz_button_tick, bottom_quiz_button_cross, bottom_quiz_button_tick, top_quiz_button_cross);
                    makeTextWhite(top_quiz_answer, bottom_quiz_answer);

                    top_quiztext.setText(allTheQuizQuestions.get(counter).getQuizQuestionType());
                    top_quiz_answer.setText(allTheQuizQuestions.get(counter).getQuizAnswerOneType());
                    bottom_quiz_answer.setText(allTheQuizQuestions.get(counter).getQuizAnswerTwoType());
                    quiz_counter_view_text.setText(counter + "/" + allTheQuizQuestions.size());
                }

                top_quiz_section.setClickable(true);
                bottom_quiz_section.setClickable(true);
            }
        }, 2000);
    }

    /**
     * Hides the first two marks and shows the last two. Callers pass the opposite tick and cross
     * to hide and the matching pair to show, so one tick and one cross are visible.
     */
    public void addTickCross(ImageView correct_hide, ImageView incorrect_hide, ImageView correct_show, ImageView incorrect_show)
    {
        correct_hide.setVisibility(View.GONE);
        incorrect_hide.setVisibility(View.GONE);
        correct_show.setVisibility(View.VISIBLE);
        incorrect_show.setVisibility(View.VISIBLE);
    }

    /**
     * Hides all four marks, whatever order they are passed in.
     */
    public void removeTickCross(ImageView top_cross_hide, ImageView bottom_cross_hide, ImageView top_tick_hide, ImageView bottom_tick_hide)
    {
        top_cross_hide.setVisibility(View.GONE);
        bottom_cross_hide.setVisibility(View.GONE);
        top_tick_hide.setVisibility(View.GONE);
        bottom_tick_hide.setVisibility(View.GONE);
    }

    /**
     * Green marks the correct answer text and red the wrong one.
     */
    public void makeTextGreenAndRed(TextView correct_green, TextView incorrect_red)
    {
        correct_green.setTextColor(Color.parseColor("#40d47e"));
        incorrect_red.setTextColor(Color.parseColor("#e74c3c"));
    }

    public void makeTextWhite(TextView top_text_white, TextView bottom_text_white)
    {
        top_text_white.setTextColor(Color.parseColor("#FFFFFF"));
        bottom_text_white.setTextColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * Opens the quiz panel and loads the saved index, 0 if none is stored, then fills the first
     * question shown.
     */
    public void toQuiz(View view)
    {
        quiz_total_field.setVisibility(View.VISIBLE);
        other_contents_field.setVisibility(View.GONE);
        allTheQuizQuestions = new ArrayList<QuizQuestionData>();

        settings = PreferenceManager.getDefaultSharedPreferences(getApplication());
        counter = settings.getInt("quizquestioncounter", 0);
        continueQuestion = true;

        //All questions in one string: entries split by "|", each entry is question,answer one,answer two,correct answer
        String entiretyOfQuizText = "Which year was Coerver Coaching Founded?,A - 1984,B - 2005,A - 1984";
        entiretyOfQuizText += "|In 2014 Coerver Coaching celebrated which anniversary?,A - 30 Years,B - 10 Years,A - 30 Years";
        entiretyOfQuizText += "|Coerver Coaching is named after Weil Coerver; which country was Weil from?,A - Spain,B - Netherlands/Holland,B - Netherlands/Holland";
        entiretyOfQuizText += "|Coerver Coaching is the World's Number 1 ....,A - Soccer skills teaching method,B - Soccer tactics teaching method,A - Soccer skills teaching method";
        entiretyOfQuizText += "|Coerver Coaching's Co-Founders are Charlie Cooke & Alfred Galustian. True or False?,A - True,B - False,A - True";
        entiretyOfQuizText += "|Coerver Coaching Co-Founder Charlie Cooke is in the all-time XI for which EPL Club?,A - Manchester United,B - Chelsea FC,B - Chelsea FC";
        entiretyOfQuizText += "|Coerver Coaching is for Players; Parents; Coaches & Teachers. True or False?,A - True,B - False,A - True";
        entiretyOfQuizText += "|Coerver Coaching's global partner is adidas. True or False?,A - True,B - False,A - True";
        entiretyOfQuizText += "|Approximatly how many players have attended a Coerver Coaching Clinic during the past 30 years?,A - 150 Players,B - 1.5 Million Players,B - 1.5 Million Players";
        entiretyOfQuizText += "|The Coerver Coaching Pyramid of Player Development has how many building blocks?,A - 2 Building Blocks,B - 6 Building Blocks,B - 6 Building Blocks";
        entiretyOfQuizText += "|What is the base of the Coerver Coaching Pyramid of Player Development?,A - Ball Mastery,B - Finishing,A - Ball Mastery";
        entiretyOfQuizText += "|Coerver Coaching Ball Mastery is best described as?,A - Repetition ball control exercises with both feet.,B - Ability to strike the ball with accuracy,A - Repetition ball control exercises with both feet.";
        entiretyOfQuizText += "|Coerver Coaching has been used at some of the World's leading Clubs; name one?,A - Real Madrid,B - Bayern Munich,Both A & B";
        entiretyOfQuizText += "|Coerver Coaching works with some of the World's top federations; name one?,A - Japanese Football Association,B - Football Federation Australia,Both A & B";
        entiretyOfQuizText += "|Kristine Lilly is a former Coerver Kid; which country did she represent internationally?,A - USA,B - Australia,A - USA";
        entiretyOfQuizText += "|Which English Player was a former Coerver Kid in the UK?,A - Peter Crouch,B - Peter Beardsley,A - Peter Crouch";
        entiretyOfQuizText += "|Coerver Coaching features how many Ball Mastery techniques?,A - 5,B - 108,B - 108";
        entiretyOfQuizText += "|Name one example of a Fake/Feint 1v1 Move?,A - Scissors,B - Outside Cut,A - Scissors";
        entiretyOfQuizText += "|Name one example of a Change of Direction Move?,A - Stepover,B - Inside Cut,B - Inside Cut";
        entiretyOfQuizText += "|Name one example of a Stop/Start Move?,A - High Wave,B - Side Step,A - High Wave";
        entiretyOfQuizText += "|The Coerver Coaching Logo primarily features what colour?,A - Red,B - Green,B - Green";
        entiretyOfQuizText += "|Coerver Coaching global Partner adidas was founded in which year?,A - 2004,B - 1949,B - 1949";
        entiretyOfQuizText += "|adidas is recognised as a world leader in the football industry. True or False?,A - True,B - False,A - True";
        entiretyOfQuizText += "|Sole Taps is a basic Coerver Coaching Ball Mastery technique; which part of the foot does this use?,A - Sole of the Foot,B - Heel,A - Sole of the Foot";
        // The bar is escaped because split takes a regex; an unescaped "|" is an empty alternation
        // and would split between every character.
        ArrayList<String> quizTextBrokenIntoGroups = new ArrayList<String>(Arrays.asList(entiretyOfQuizText.split("\\|")));

        for (int i = 0; i < quizTextBrokenIntoGroups.size(); i++) {
            String quizPartText = quizTextBrokenIntoGroups.get(i);

            // Fields are split on commas, so question and answer texts must contain none (they use
            // semicolons instead). An entry with fewer than four parts throws on the get calls
            // below.
            ArrayList<String> quizPartIndividualText = new ArrayList<String>(Arrays.asList(quizPartText.split(",")));

            QuizQuestionData quizQuestions = new QuizQuestionData();
            quizQuestions.setQuizQuestionType(quizPartIndividualText.get(0));
            quizQuestions.setQuizAnswerOneType(quizPartIndividualText.get(1));
            quizQuestions.setQuizAnswerTwoType(quizPartIndividualText.get(2));
            // The correct answer is stored as the full answer text, so the handlers can compare it
            // by exact string equality with answer one or two, or with "Both A & B".
            quizQuestions.setQuizCorrectAnswerType(quizPartIndividualText.get(3));

            allTheQuizQuestions.add(quizQuestions);
        }

        // The saved index must be below 24 for these lookups; backToOther stores 0 after
        // completion.
        top_quiztext.setText(allTheQuizQuestions.get(counter).getQuizQuestionType());
        top_quiz_answer.setText(allTheQuizQuestions.get(counter).getQuizAnswerOneType());
        bottom_quiz_answer.setText(allTheQuizQuestions.get(counter).getQuizAnswerTwoType());

        // A quiz resumed at a saved index of 5 shows "5/24".
        quiz_counter_view_text.setText(counter + "/" + allTheQuizQuestions.size());
        quiz_counter_view_text.setVisibility(View.VISIBLE);
    }

    public void toEbooks(View view)
    {
        // ACTION_VIEW with a web address hands the page to whatever app handles such links,
        // usually a browser.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://quiz-server.example/ebooks.php"));
        startActivity(browserIntent);
    }

    public void toPartners(View v)
    {
        Intent i = new Intent(OtherActivity.this, PartnersActivity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    public void toHistory(View v)
    {
        Intent i = new Intent(OtherActivity.this, HistoryActivity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    public void toAbout(View v)
    {
        Intent i = new Intent(OtherActivity.this, AboutActivity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    public void toContact(View v)
    {
        Intent i = new Intent(OtherActivity.this, ContactActivity.class);
        startActivity(i);
        overridePendingTransition(0, 0);
    }

    /**
     * Adds nothing to the base behaviour; quiz progress is saved only in backToOther.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

}
