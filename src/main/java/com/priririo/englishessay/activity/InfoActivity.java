/*
 * Screen for one essay item from a category, with buttons to speak, share, toggle music, go back
 * and change text size. onCreate reads the position and categoryname extras, shows a spinner
 * dialog and starts InfoLoadTask with an empty items list. The listener and task classes all
 * receive this activity and work through its public fields. Control sizes are fractions of the
 * screen width.
 */
package com.priririo.englishessay.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.priririo.englishessay.R;

import app.listener.InfoBackListener;
import app.listener.InfoLoadTask;
import app.listener.InfoMusicToggleListener;
import app.listener.InfoShareListener;
import app.listener.InfoSpeakListener;
import app.listener.InfoTextDecreaseListener;
import app.listener.InfoTextIncreaseListener;
import app.listener.InfoTtsInitListener;

import model.EssayItem;

import java.util.ArrayList;

public class InfoActivity extends BaseActivity {

    /**
     * Index passed by the launching screen in the "position" extra.
     */
    public int position = 0;
    public TextView descriptionView,nextButton,prevButton,titleView,zoomOutView,zoomInView;
    public ImageView musicButton,backButton,speakButton,shareButton;
    public String categoryName;
    public ArrayList<EssayItem> items;
    public TextToSpeech speech;
    public ProgressDialog loadingDialog;
    public Animation enterAnimation,exitAnimation;
    @Override
    public void onBackPressed() {
        // Speech is stopped and the button reset before finishing; the transition then plays the
        // enter and exit animations.
        resetSpeech();
        finish();
        overridePendingTransition(R.anim.enter,R.anim.exit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        descriptionView = findViewById(R.id.header_view);
        speakButton = findViewById(R.id.speak_button);
        // The engine initialises asynchronously and reports to InfoTtsInitListener, so speaking
        // may not be ready right after onCreate.
        speech = new TextToSpeech(this, new InfoTtsInitListener(this));

        // Extras are read without a null check, so the launching intent must carry them.
        position = getIntent().getExtras().getInt("position");
        categoryName = getIntent().getExtras().getString("categoryname");
        enterAnimation = AnimationUtils.loadAnimation(this,R.anim.fadein);
        exitAnimation = AnimationUtils.loadAnimation(this,R.anim.button_gone);
        items = new ArrayList<EssayItem>();

        // Several fields bind to ids named differently: shareButton is menu_button, titleView is
        // content_view, musicButton is rate_button, backButton is share_button, and the next and
        // previous buttons are title_view and subtitle_view.
        shareButton = findViewById(R.id.menu_button);
        titleView = findViewById(R.id.content_view);

        musicButton = findViewById(R.id.rate_button);
        zoomOutView = findViewById(R.id.prev_button);
        zoomInView = findViewById(R.id.next_button);

        backButton = findViewById(R.id.share_button);
        nextButton = findViewById(R.id.title_view);
        prevButton = findViewById(R.id.subtitle_view);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading Please Wait...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        new InfoLoadTask(this).execute();

        speakButton.setOnClickListener(new InfoSpeakListener(this));
        backButton.setOnClickListener(new InfoBackListener(this));
        musicButton.setOnClickListener(new InfoMusicToggleListener(this));
        shareButton.setOnClickListener(new InfoShareListener(this));
        zoomInView.setOnClickListener(new InfoTextIncreaseListener(this));
        zoomOutView.setOnClickListener(new InfoTextDecreaseListener(this));

        // Integer division truncates; on a screen 1080 pixels wide these six controls become 154
        // by 83.
        setViewSize(zoomInView,(getScreenSize().x / 7),(getScreenSize().x / 13));
        setViewSize(zoomOutView,(getScreenSize().x / 7),(getScreenSize().x / 13));
        setViewSize(nextButton,(getScreenSize().x / 7),(getScreenSize().x / 13));
        setViewSize(prevButton,(getScreenSize().x / 7),(getScreenSize().x / 13));
        setViewSize(shareButton,(getScreenSize().x / 7),(getScreenSize().x / 13));
        setViewSize(musicButton,(getScreenSize().x / 7),(getScreenSize().x / 13));

        // At 1080 pixels wide the speak button is 270 by 98 and the square back button 63 by 63.
        setViewSize(speakButton,(getScreenSize().x / 4),(getScreenSize().x / 11));
        setViewSize(backButton,(getScreenSize().x / 17),(getScreenSize().x / 17));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground stops any speech; BaseActivity's onPause also stops the music.
        resetSpeech();
    }

    @Override
    public void onDestroy() {
        // The engine that the last resetSpeech made is released with the screen.
        speech.shutdown();
        super.onDestroy();
    }

    /**
     * Works only on views that already have layout params from an inflated layout; requestLayout
     * makes the new size take effect.
     */
    public void setViewSize(View view,int width,int height){
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /**
     * Stops running animations on the eight controls; the title and description views are not
     * included.
     */
    public void clearAnimations(){
        speakButton.clearAnimation();
        nextButton.clearAnimation();
        prevButton.clearAnimation();
        musicButton.clearAnimation();
        zoomInView.clearAnimation();
        zoomOutView.clearAnimation();
        shareButton.clearAnimation();
        backButton.clearAnimation();
    }
    /**
     * Restores the speak button's background. Then it shuts the engine down and creates a new one
     * so speaking is possible again afterward; onDestroy shuts down the last one.
     */
    public void resetSpeech(){
        speakButton.setBackgroundResource(R.drawable.button);
        if(speech!=null){
            speech.stop();
            speech.shutdown();
            speech = new TextToSpeech(this, new InfoTtsInitListener(this));
        }

    }
}
