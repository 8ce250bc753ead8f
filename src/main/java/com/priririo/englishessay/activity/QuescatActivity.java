/*
 * Lists essay data in a grid whose content and look depend on the "pagename" extra: "poet",
 * "info", "chapterread", "subcategory" or "favorite". onCreate picks the layout, background and
 * column count for that page and wires the search, back and delete controls. It also hands the
 * essays list to an ItemAdapter, and loadEssays fills that list from essayDatabase off the main
 * thread. The "chapterread" page also shows the last reading position that StoryActivity saved. On
 * back press an interstitial ad loaded in initAds is shown when one is ready, and speech is
 * stopped on pause or exit.
 */
package com.priririo.englishessay.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.priririo.englishessay.R;

import app.listener.QuescatDeleteClickListener;
import app.listener.QuescatExitClickListener;
import app.listener.QuescatSearchListener;
import app.listener.QuescatStoryClickListener;

import app.list.ItemAdapter;
import model.EssayItem;

import java.util.ArrayList;
import java.util.Locale;

public class QuescatActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ArrayList<EssayItem> essays;
    public ItemAdapter adapter;
    /**
     * Column count for the GridLayoutManager. It stays 2 only for "poet" or an unhandled page
     * name, because every other page sets it to 1 before the layout manager is built.
     */
    public int spanCount = 2;
    public ProgressDialog loadingDialog;
    public String categoryName, lastCategory, pageName, subcategoryName;
    /**
     * categoryId comes from the "Id" extra and picks which category the "subcategory" page loads;
     * savedCategoryId and position are read back from files on the "chapterread" page.
     */
    public int categoryId = 1, position = 0, savedCategoryId = 1;
    public TextView messageView;
    public ImageView deleteButton, backButton;
    public TextToSpeech textToSpeech;
    /**
     * Null until a load succeeds, and set back to null when a load fails; onBackPressed uses it to
     * choose between showing the ad and leaving directly.
     */
    public InterstitialAd interstitialAd;
    public Dialog dialog;
    public Animation fadeAnimation;
    public LinearLayout backgroundLayout;

    @Override
    public void onBackPressed() {
        // With an ad ready, back only shows the ad and does not finish here; what follows is up to
        // the dismiss callback set in initAds.
        if (interstitialAd != null) {
            interstitialAd.show(QuescatActivity.this);
        } else {
            stopSpeech();
            finish();
            overridePendingTransition(R.anim.zoom_back_in, R.anim.zoom_back_out);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extras must be present and must carry "pagename", because equals is called on it
        // right away and a missing value throws.
        pageName = getIntent().getExtras().getString("pagename");
        categoryName = getIntent().getExtras().getString("categoryname");

        if (pageName.equals("chapterread")) {
            setContentView(R.layout.quescat_chapter);
        } else {
            setContentView(R.layout.quescat_main);
        }

        ((AdView) this.findViewById(R.id.adView)).loadAd(new AdRequest.Builder()
                .build());

        initAds();

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        deleteButton = findViewById(R.id.delete);
        backButton = findViewById(R.id.back);
        messageView = findViewById(R.id.albumname);
        backgroundLayout = findViewById(R.id.second_layout);

        if (pageName.equals("chapterread")) {
            try {
                // The four values come from the files that StoryActivity.saveReadingProgress
                // writes; parseInt throws on text that is not a number, and that lands in the
                // catch below.
                savedCategoryId = Integer.parseInt(readFirstLine("CategoryId"));
                lastCategory = String.valueOf(readFirstLine("Category"));
                position = Integer.parseInt(readFirstLine("Position"));
                subcategoryName = String.valueOf(readFirstLine("Subcategory"));
                // Example: "Last Time,You were reading the essay " is 37 characters long, so index
                // 37 is the opening quote of the essay name.
                String fullText = "Last Time,You were reading the essay " + "\"" + subcategoryName + "\"" + " " + "from the category " + "\"" + lastCategory + "\"";
                SpannableString ss = new SpannableString(fullText);
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
                ForegroundColorSpan fcsYellow = new ForegroundColorSpan(Color.YELLOW);
                // Red runs from that quote up to the start of "from the category", covering the
                // quoted essay name and the space after it. Yellow starts 17 characters later, the
                // length of that phrase, and runs to the end, covering the quoted category.
                ss.setSpan(fcsRed, 37, fullText.indexOf("from the category"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(fcsYellow, fullText.indexOf("from the category") + 17, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A stored category of "0" replaces the message with a not-started notice and
                // fills the fields with a default category and essay.
                if (lastCategory.equals("0")) {
                    messageView.setText("Currently You have not started Reading Essays");
                    lastCategory = "Descriptive";
                    categoryId = 0;
                    savedCategoryId = 1;
                    subcategoryName = "Colors in nature";
                } else {
                    messageView.setText(ss);
                }
                TextView headerTextView = findViewById(R.id.header);
                // The header listener is attached only when every read succeeds; any exception
                // skips it and shows "Not Saved" instead.
                headerTextView.setOnClickListener(new QuescatStoryClickListener(QuescatActivity.this, headerTextView));
            } catch (Exception e) {
                Toast.makeText(QuescatActivity.this, "Not Saved", Toast.LENGTH_SHORT).show();
            }
            // The chapter page uses one column whether or not the saved values could be read.
            spanCount = 1;
        } else if (pageName.equals("poet")) {
            backgroundLayout.setBackgroundResource(R.drawable.explodeglow);
            messageView.setVisibility(View.GONE);
        } else if (pageName.equals("subcategory")) {
            backgroundLayout.setBackgroundResource(R.drawable.game_bg);
            spanCount = 1;
        } else if (pageName.equals("info")) {
            backgroundLayout.setBackgroundResource(R.drawable.flyingglow);
            messageView.setVisibility(View.GONE);
            spanCount = 1;

        } else if (pageName.equals("favorite")) {
            backgroundLayout.setBackgroundResource(R.drawable.rollingglow);
            messageView.setVisibility(View.GONE);
            spanCount = 1;
        }

        // Every page except "chapterread" shows the category name and gets a search box that
        // starts expanded but without focus, so the keyboard stays closed on entry; queries go to
        // QuescatSearchListener.
        if (!pageName.equals("chapterread")) {
            messageView.setText(categoryName);
            SearchView search = findViewById(R.id.search);
            search.setActivated(true);
            search.setQueryHint("Search");
            search.onActionViewExpanded();
            search.setIconified(false);
            search.clearFocus();
            search.setOnQueryTextListener(new QuescatSearchListener(QuescatActivity.this));
        }

        backButton.setOnClickListener(new QuescatExitClickListener(QuescatActivity.this));
        // This is read after the page branches, so the "Id" extra sets categoryId on every page.
        categoryId = getIntent().getExtras().getInt("Id");

        essays = new ArrayList<EssayItem>();

        recyclerView = findViewById(R.id.recycler_view);
        // The column count chosen by the branches above is fixed here, so changing spanCount
        // afterwards does not affect this screen.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), spanCount);
        recyclerView.setLayoutManager(layoutManager);
        // Besides the list, the adapter receives the screen width in pixels and the page name.
        adapter = new ItemAdapter(QuescatActivity.this, essays, getScreenSize().x, pageName);
        recyclerView.setAdapter(adapter);
        // The favorite page skips the load here because onResume, which always follows onCreate,
        // loads it; this page shows the delete button instead.
        if (!pageName.equals("favorite")) {
            loadEssays();
        } else {
            deleteButton.setVisibility(View.VISIBLE);
            deleteButton.setOnClickListener(new QuescatDeleteClickListener(QuescatActivity.this));
        }
    }

    @Override
    public void onPause() {
        // Speech stops before the superclass pause, so nothing keeps talking once the screen
        // leaves the foreground.
        stopSpeech();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites are reloaded on every resume, so changes made on other screens appear when
        // the user returns.
        if (pageName.equals("favorite")) {
            loadEssays();
        }
    }

    public void initAds() {
        // The initialization listener is empty, and the interstitial request below starts right
        // away without waiting for it.
        MobileAds.initialize(QuescatActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) { }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the exit_id string resource.
        InterstitialAd.load(
                QuescatActivity.this,
                getResources().getString(R.string.exit_id),
                adRequest,
                new AdHostActivity() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // With the field cleared, back press leaves the screen directly instead of
                        // trying to show an ad.
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        // Inside this callback, "this" is the load callback, not the activity.
                        interstitialAd.setFullScreenContentCallback(new AdDismissCallback(this));
                    }
                });
    }

    /**
     * Shows a spinner, loads the rows off the main thread, then dismisses the spinner, puts them in
     * essays and refreshes the adapter. The adapter holds this same list, so it is cleared and
     * refilled in place on the main thread, never replaced.
     */
    public void loadEssays() {
        loadingDialog = new ProgressDialog(QuescatActivity.this);
        loadingDialog.setMessage("Loading Please Wait...");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.show();
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            // This list is private to the task, so the worker thread never touches the list the
            // adapter is reading.
            final ArrayList<EssayItem> loaded = new ArrayList<EssayItem>();

            @Override
            protected Void doInBackground(Void... unused) {
                try {
                    // Each page name maps to one database query; any other name leaves the list
                    // empty.
                    if (pageName.equals("poet")) {
                        loaded.addAll(essayDatabase.getCategories());
                    } else if (pageName.equals("info")) {
                        loaded.addAll(essayDatabase.getInfoList());
                    } else if (pageName.equals("chapterread")) {
                        loaded.addAll(essayDatabase.getCategoryCounts());
                    } else if (pageName.equals("subcategory")) {
                        loaded.addAll(essayDatabase.getEssaysByCategory(categoryId));
                    } else if (pageName.equals("favorite")) {
                        loaded.addAll(essayDatabase.getFavourites());
                    }
                } catch (Exception e) { }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // onPostExecute runs on the main thread, which is why the dialog and the adapter
                // can be touched here.
                loadingDialog.dismiss();
                super.onPostExecute(result);
                essays.clear();
                essays.addAll(loaded);
                adapter.notifyDataSetChanged();
            }
        };
        task.execute();
    }

    /**
     * Does nothing when no engine exists. Otherwise it stops and shuts down the current engine and
     * creates a new one, whose init listener sets US English unless initialization reports ERROR.
     */
    public void stopSpeech() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = new TextToSpeech(QuescatActivity.this, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    if (status != TextToSpeech.ERROR) {
                        textToSpeech.setLanguage(new Locale("eng", "US"));
                    }
                }
            });
        }
    }

    /**
     * The interstitial's load callback; AdDismissCallback reaches this screen through it.
     */
    public abstract class AdHostActivity extends InterstitialAdLoadCallback {
        /**
         * Captures the enclosing activity when the callback object is created.
         */
        public final QuescatActivity activity = QuescatActivity.this;
    }
}
