/*
 * Displays the essay at index position of the essays list, with controls for speech, sharing,
 * music, text size and bookmark and like icons. onCreate reads the category, essay name, id and
 * position from the intent, shows a spinner and starts StoryLoadTask. It then wires each control
 * to a listener class that receives this activity. Speech is reset on pause and released in
 * onDestroy. Back press saves the reading position to the files that QuescatActivity reads on its
 * "chapterread" page.
 */
package com.priririo.englishessay.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.priririo.englishessay.R;

import app.listener.StoryLoadTask;
import app.listener.TtsInitListener;
import app.listener.StorySpeakClickListener;
import app.listener.StoryShareListener;
import app.listener.StoryActionListener;
import app.listener.StoryMusicToggleListener;
import app.listener.StoryTextIncreaseListener;
import app.listener.StoryTextDecreaseListener;

import model.EssayItem;

import java.util.ArrayList;

public class StoryActivity extends BaseActivity {

    public ImageView bookmarkImage;
    public String pageName, categoryName, chapterName;
    public ArrayList<EssayItem> essays;
    /**
     * position indexes essays and is written out as "Position" when the screen is left.
     */
    public int position = 0, readCount = 0, categoryId = 0, bookmarkState = 0, likeState = 0;
    public TextView nextButton, titleView, essayText, prevButton, likeView, zoomInView, zoomOutView;
    public Animation fadeInAnimation, slideAnimation;
    public ImageView shareButton;
    public ImageView backButton, musicButton;
    public ProgressDialog loadingDialog;
    public TextToSpeech textToSpeech;
    public ImageView speakButton;

    /**
     * Always restores the play icon, even with no engine. When an engine exists it is stopped,
     * shut down and replaced, so later speak presses have a live instance; onDestroy shuts down the
     * last one.
     */
    public void resetSpeech() {
        speakButton.setBackgroundResource(R.drawable.play);
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            speakButton.clearAnimation();
            textToSpeech = new TextToSpeech(StoryActivity.this, new TtsInitListener(StoryActivity.this));
        }
    }

    /**
     * Back always saves progress; saveReadingProgress also finishes the screen, so the superclass
     * call is not needed.
     */
    @Override
    public void onBackPressed() {

        saveReadingProgress();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        pageName = getIntent().getExtras().getString("pagename");
        setContentView(R.layout.story_main);

        essayText = findViewById(R.id.text);
        speakButton = findViewById(R.id.speak);
        // An engine is created before the rest is wired, so resetSpeech on the first pause and
        // shutdown in onDestroy both have one to act on.
        textToSpeech = new TextToSpeech(StoryActivity.this, new TtsInitListener(StoryActivity.this));

        // These extras are the values that saveReadingProgress later writes out.
        chapterName = getIntent().getExtras().getString("chapter");
        categoryId = getIntent().getExtras().getInt("Id");
        position = getIntent().getExtras().getInt("position");
        categoryName = getIntent().getExtras().getString("categoryname");

        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);

        slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide);

        essays = new ArrayList<EssayItem>();
        bookmarkImage = findViewById(R.id.delete);
        titleView = findViewById(R.id.album);
        shareButton = findViewById(R.id.speaker2);
        musicButton = findViewById(R.id.speaker);
        zoomOutView = findViewById(R.id.song_lyrics);
        zoomInView = findViewById(R.id.song_length);
        backButton = findViewById(R.id.back);
        nextButton = findViewById(R.id.song_name3);
        prevButton = findViewById(R.id.song_name);
        likeView = findViewById(R.id.singer);
        loadingDialog = new ProgressDialog(StoryActivity.this);
        loadingDialog.setMessage("Loading Please Wait...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner is shown before the load task starts; the task gets this activity, whose
        // public fields it can read and set.
        loadingDialog.show();
        new StoryLoadTask(StoryActivity.this).execute();
        speakButton.setOnClickListener(new StorySpeakClickListener(StoryActivity.this));
        shareButton.setOnClickListener(new StoryShareListener(StoryActivity.this));
        backButton.setOnClickListener(new StoryActionListener(StoryActivity.this));
        musicButton.setOnClickListener(new StoryMusicToggleListener(StoryActivity.this));
        zoomInView.setOnClickListener(new StoryTextIncreaseListener(StoryActivity.this));
        zoomOutView.setOnClickListener(new StoryTextDecreaseListener(StoryActivity.this));
        // Example on a 1080-pixel-wide screen: the zoom, next, previous, share and music controls
        // are 154 by 83, the bookmark is 51 by 56, the speak button is 270 by 98, and the back
        // button and like view are 63 by 63 each.
        setViewSize(zoomInView, getScreenSize().x / 7, getScreenSize().x / 13);
        setViewSize(zoomOutView, getScreenSize().x / 7, getScreenSize().x / 13);
        setViewSize(nextButton, getScreenSize().x / 7, getScreenSize().x / 13);
        setViewSize(prevButton, getScreenSize().x / 7, getScreenSize().x / 13);
        setViewSize(shareButton, getScreenSize().x / 7, getScreenSize().x / 13);
        setViewSize(musicButton, getScreenSize().x / 7, getScreenSize().x / 13);
        setViewSize(bookmarkImage, getScreenSize().x / 21, getScreenSize().x / 19);
        setViewSize(speakButton, getScreenSize().x / 4, getScreenSize().x / 11);
        setViewSize(backButton, getScreenSize().x / 17, getScreenSize().x / 17);
        setViewSize(likeView, getScreenSize().x / 13, getScreenSize().x / 13);
    }

    @Override
    public void onPause() {
        // Each pause replaces the engine through resetSpeech, which stops any speech in progress.
        super.onPause();
        resetSpeech();
    }

    @Override
    public void onDestroy() {
        // The engine that the last resetSpeech made is released with the screen.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    public void saveReadingProgress() {
        // getPreferences is private to this activity, so "saveread" is cleared only in this
        // screen's own preferences; commit writes it before the next step runs.
        SharedPreferences prefread = StoryActivity.this.getPreferences(Context.MODE_PRIVATE);
        prefread.edit().putString("saveread", "").commit();
        // The file names match what QuescatActivity.onCreate reads back: chapterName is stored
        // under "Category" and categoryName under "Subcategory".
        writeFile(Integer.toString(position), "Position");
        writeFile(chapterName, "Category");
        writeFile(categoryName, "Subcategory");
        writeFile(Integer.toString(categoryId), "CategoryId");
        // Speech is reset before finish so the screen does not keep talking during the exit
        // transition.
        resetSpeech();
        finish();
        overridePendingTransition(R.anim.zoom_back_in, R.anim.zoom_back_out);
    }

    /**
     * Like StartActivity's version, this needs the view's layout params to exist already; it only
     * resizes them and requests a new layout.
     */
    public void setViewSize(View view, int x, int y) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = x;
        params.height = y;
        view.requestLayout();
    }

    /**
     * Stops animations on all ten controls at once.
     */
    public void clearAllAnimations() {
        speakButton.clearAnimation();
        nextButton.clearAnimation();
        prevButton.clearAnimation();
        backButton.clearAnimation();
        musicButton.clearAnimation();
        zoomInView.clearAnimation();
        zoomOutView.clearAnimation();
        shareButton.clearAnimation();
        bookmarkImage.clearAnimation();
        likeView.clearAnimation();

    }

    public void showEssayText() {
        // Texts longer than 1287 characters are parsed as HTML, and shorter ones are shown raw,
        // markup included. position must index into essays, or get throws.
        if (essays.get(position).description.length() > 1287) {

            // FROM_HTML_MODE_COMPACT exists from API 24 (N), so older versions use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                essayText.setText(Html.fromHtml(essays.get(position).description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                essayText.setText(Html.fromHtml(essays.get(position).description));
            }
        } else {

            essayText.setText(essays.get(position).description);
        }
    }

    public void updateBackgrounds() {
        // Only 0 counts as unset. For example, favourite 1 shows bookmarkon, and mark 0 shows
        // likefill.
        if (essays.get(position).favourite == 0) {
            bookmarkImage.setBackgroundResource(R.drawable.bookmarkoff);
        } else {
            bookmarkImage.setBackgroundResource(R.drawable.bookmarkon);
        }

        if (essays.get(position).mark == 0) {
            likeView.setBackgroundResource(R.drawable.likefill);
        } else {
            likeView.setBackgroundResource(R.drawable.likefillred);
        }
    }


}
