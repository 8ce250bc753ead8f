/*
 * Tests StoryActivity, which pages through the essays of one list, and InfoActivity, which pages
 * through the writing techniques, against the bundled data. Each test starts a reader from an
 * intent shaped like the ones the list pages build, clicks its controls, and checks the text,
 * drawables, tblessay rows, toasts, saved position and the TextToSpeech shadow. Engine callbacks
 * run on their own thread so the tests show the buttons follow speech progress from there. A
 * layout test checks that every control fits at two narrow screen sizes.
 */
package com.priririo.englishessay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priririo.englishessay.activity.InfoActivity;
import com.priririo.englishessay.activity.StoryActivity;

import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import settings.SoundSettings;

/** The essay reader and the writing-technique reader. */
public class ReaderTest extends AppTest {

    private Intent readerIntent(int position) {
        // Opens the Descriptive list, category Id 1, at the given index; categoryname carries the
        // essay title, as the stats page passes it.
        return new Intent(app, StoryActivity.class).putExtra("pagename", "subcategory")
                .putExtra("Id", 1).putExtra("chapter", "Descriptive").putExtra("position", position)
                .putExtra("categoryname", "Colors in Nature");
    }

    private StoryActivity reader(int position) {
        return start(StoryActivity.class, readerIntent(position));
    }

    private Intent infoIntent(int position) {
        // Only an index and a title are passed, and the entry shown is loaded from the database;
        // with no database, the title stays empty, as the last technique test shows.
        return new Intent(app, InfoActivity.class).putExtra("position", position)
                .putExtra("categoryname", "Write a Strong Opening");
    }

    private InfoActivity info(int position) {
        return start(InfoActivity.class, infoIntent(position));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void readerShowsLongEssaysAsHtmlShortOnesRawAndStaysWithinTheList() {
        // Essay Id 2 gets a short text containing a tag, which the reader shows raw, tag included;
        // the long first essay is rendered from HTML, so no <p> survives.
        ContentValues shortHtml = new ContentValues();
        shortHtml.put("DESCRIPTION", "<b>Rain</b> on the roof.");
        database.database.update("tblessay", shortHtml, "Id=2", null);
        StoryActivity reader = reader(0);
        assertEquals("Colors in Nature", text(reader.titleView));
        assertTrue(text(reader.essayText).startsWith("Every morning the garden"));
        assertFalse(text(reader.essayText).contains("<p>"));
        assertEquals(R.drawable.bookmarkoff, background(reader.bookmarkImage));
        assertEquals(R.drawable.likefill, background(reader.likeView));

        reader.nextButton.performClick();
        assertEquals("A Rainy Day", text(reader.titleView));
        assertEquals("<b>Rain</b> on the roof.", text(reader.essayText));
        // From index 1, two nexts reach index 2 and stay there, the last of three essays; three
        // prevs likewise stop at 0.
        reader.nextButton.performClick();
        reader.nextButton.performClick();
        assertEquals(2, reader.position);
        assertEquals("My Grandmother's Kitchen", text(reader.titleView));

        reader.prevButton.performClick();
        reader.prevButton.performClick();
        reader.prevButton.performClick();
        assertEquals(0, reader.position);
        assertEquals("Colors in Nature", text(reader.titleView));
    }

    @Test
    public void likeAndBookmarkAreSavedInTheDatabase() {
        StoryActivity reader = reader(1);
        // Like writes mark and bookmark writes fav in tblessay straight away, each toggling
        // between 1 and 0; the bookmark also toasts its new state.
        reader.likeView.performClick();
        assertEquals(1, intValue("select mark from tblessay where Id = 2"));
        assertEquals(R.drawable.like, background(reader.likeView));
        reader.likeView.performClick();
        assertEquals(0, intValue("select mark from tblessay where Id = 2"));
        assertEquals(R.drawable.like_second, background(reader.likeView));

        reader.bookmarkImage.performClick();
        assertEquals(1, intValue("select fav from tblessay where Id = 2"));
        assertEquals("Bookmarked", ShadowToast.getTextOfLatestToast());
        reader.bookmarkImage.performClick();
        assertEquals(0, intValue("select fav from tblessay where Id = 2"));
        assertEquals("Removed Bookmark", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backSavesTheReadingPositionAndReleasesSpeech() {
        ActivityController<StoryActivity> controller = Robolectric.buildActivity(StoryActivity.class, readerIntent(0)).setup();
        idle();
        StoryActivity reader = controller.get();
        reader.nextButton.performClick();
        // Back finishes the reader; after destroy, the speech engine is shut down and the reading
        // position has been saved under the keys read back below.
        reader.backButton.performClick();
        assertTrue(reader.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(reader.textToSpeech).isShutdown());
        // After one next, Position is 1 and Subcategory is the essay at that index, A Rainy Day.
        assertEquals("1", reader.readFirstLine("Position"));
        assertEquals("Descriptive", reader.readFirstLine("Category"));
        assertEquals("A Rainy Day", reader.readFirstLine("Subcategory"));
        assertEquals("1", reader.readFirstLine("CategoryId"));
    }

    @Test
    public void readerSpeaksSharesResizesAndTogglesMusic() {
        StoryActivity reader = reader(1);
        reader.speakButton.performClick();
        ShadowTextToSpeech speech = shadowOf(reader.textToSpeech);
        assertEquals(text(reader.essayText), speech.getLastSpokenText());
        // Queue mode 0 is QUEUE_FLUSH, so a short text replaces anything already queued.
        assertEquals(0, speech.getQueueMode());

        reader.shareButton.performClick();
        Intent share = next(reader).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a blank line, then the essay.
        assertEquals("A Rainy Day\n\n" + text(reader.essayText), share.getStringExtra(Intent.EXTRA_TEXT));

        float size = reader.essayText.getTextSize();
        reader.zoomInView.performClick();
        // Each zoom step changes the text size by 2 px: one step in and two out end 2 px below the
        // start.
        assertEquals(size + 2, reader.essayText.getTextSize(), 0.01);
        reader.zoomOutView.performClick();
        reader.zoomOutView.performClick();
        assertEquals(size - 2, reader.essayText.getTextSize(), 0.01);

        reader.musicButton.performClick();
        assertTrue(SoundSettings.musicMuted);
        // The reader uses music_off and music_on on the same static flag that home shows with
        // mutexml and audioxml.
        assertEquals(R.drawable.music_off, background(reader.musicButton));
        reader.musicButton.performClick();
        assertFalse(SoundSettings.musicMuted);
        assertEquals(R.drawable.music_on, background(reader.musicButton));
    }

    /** The progress listener that the reader sets once its engine reports success. */
    private static UtteranceProgressListener progress(TextToSpeech engine) {
        // Calling onInit by hand is what makes the reader register its listener; before that, the
        // shadow returns none.
        shadowOf(engine).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(engine).getUtteranceProgressListener();
    }

    /** Runs an utterance callback on a thread of its own, as the speech engine does. */
    private static void onEngineThread(Runnable callback) throws Exception {
        // get waits for the callback and rethrows any exception it threw; idle then runs whatever
        // the callback posted to the main looper, where the button change is expected.
        FutureTask<Void> engine = new FutureTask<>(callback, null);
        new Thread(engine).start();
        engine.get();
        idle();
    }

    /** Runs the engine's start and done callbacks and checks the speak button after each. */
    private static void assertSpeakButtonFollows(TextToSpeech engine, View button, int speaking, int idle)
            throws Exception {
        UtteranceProgressListener listener = progress(engine);
        onEngineThread(() -> listener.onStart("0"));
        assertEquals(speaking, background(button));
        onEngineThread(() -> listener.onDone("0"));
        assertEquals(idle, background(button));
    }

    @Test
    public void speechProgressFromTheEngineThreadShowsOnTheSpeakButtons() throws Exception {
        StoryActivity reader = reader(0);
        // While speaking the story reader shows pausexml, then speakxml when done; the technique
        // reader uses second_close and close.
        assertSpeakButtonFollows(reader.textToSpeech, reader.speakButton, R.drawable.pausexml, R.drawable.speakxml);
        InfoActivity info = info(0);
        assertSpeakButtonFollows(info.speech, info.speakButton, R.drawable.second_close, R.drawable.close);
    }

    /** 8,000 characters of words: cut at the first space at or after each 3,900 characters. */
    private static void assertSpokenInChunks(String text, ShadowTextToSpeech speech) {
        // With this text, the first space at or after index 3,900 is at 3,909, so chunk one has
        // 3,909 characters and chunk two starts with that space; joined, the chunks must equal the
        // input exactly. Queue mode 1 is QUEUE_ADD, so later chunks wait behind earlier ones.
        List<String> chunks = speech.getSpokenTextList();
        assertEquals(3, chunks.size());
        assertTrue(chunks.get(0).length() >= 3900);
        assertTrue(chunks.get(1).startsWith(" "));
        assertEquals(text, String.join("", chunks));
        assertEquals(1, speech.getQueueMode());
    }

    @Test
    public void longTextIsSpokenInChunks() {
        // 800 repeats of ten characters make 8,000, which is more than twice 3,900, so the text
        // needs three chunks.
        String text = "abcdefghi ".repeat(800);
        StoryActivity reader = reader(0);
        reader.essayText.setText(text);
        reader.speakButton.performClick();
        assertSpokenInChunks(text, shadowOf(reader.textToSpeech));

        InfoActivity info = info(0);
        // InfoActivity speaks the title, two newlines and the description run through
        // Html.fromHtml, so the expected text is built the same way. The description drops the
        // first word because the title supplies it.
        info.titleView.setText("abcdefghi");
        info.descriptionView.setText(text.substring(10));
        info.speakButton.performClick();
        assertSpokenInChunks(Html.fromHtml("abcdefghi\n\n" + text.substring(10)).toString(), shadowOf(info.speech));
    }

    @Test
    public void techniqueReaderPagesSpeaksSharesResizesAndGoesBack() {
        InfoActivity info = info(1);
        assertEquals("Write a Strong Opening", text(info.titleView));
        assertEquals("Begin with a question, a short scene or a surprising fact, so that the reader wants to go on.",
                text(info.descriptionView).trim());

        // From index 1, three nexts stop at 3, the last of four entries; four prevs stop at 0.
        info.nextButton.performClick();
        info.nextButton.performClick();
        info.nextButton.performClick();
        assertEquals(3, info.position);
        assertEquals("End With Purpose", text(info.titleView));
        for (int i = 0; i < 4; i++) {
            info.prevButton.performClick();
        }
        assertEquals(0, info.position);
        assertEquals("Plan Before You Write", text(info.titleView));

        float size = info.descriptionView.getTextSize();
        info.zoomInView.performClick();
        assertEquals(size + 2, info.descriptionView.getTextSize(), 0.01);
        info.zoomOutView.performClick();
        assertEquals(size, info.descriptionView.getTextSize(), 0.01);

        info.speakButton.performClick();
        String shown = text(info.titleView) + "\n\n" + text(info.descriptionView);
        // Speech uses the HTML-converted title and description, while sharing uses the raw strings
        // with a blank line between them.
        assertEquals(Html.fromHtml(shown).toString(), shadowOf(info.speech).getLastSpokenText());
        info.shareButton.performClick();
        Intent share = next(info).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(shown, share.getStringExtra(Intent.EXTRA_TEXT));

        info.musicButton.performClick();
        assertTrue(SoundSettings.musicMuted);
        // This reader's music icons are sound_second while muted and sound_icon otherwise.
        assertEquals(R.drawable.sound_second, background(info.musicButton));
        info.musicButton.performClick();
        assertEquals(R.drawable.sound_icon, background(info.musicButton));

        info.backButton.performClick();
        assertTrue(info.isFinishing());
        ActivityController<InfoActivity> controller = Robolectric.buildActivity(InfoActivity.class, infoIntent(0)).setup();
        idle();
        InfoActivity again = controller.get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
        controller.pause().stop().destroy();
        assertTrue(shadowOf(again.speech).isShutdown());

        ((UILApplication) app).essayDatabase = null;
        InfoActivity unloaded = info(0);
        assertEquals("", text(unloaded.titleView));
        assertFalse(unloaded.isFinishing());
    }

    /** Counts the clickable views under root that lie wholly inside the window, and fails on any that do not. */
    private static int assertClickablesInside(View root, View view) {
        // Views that are not VISIBLE are skipped together with their children, so hidden controls
        // are neither counted nor checked.
        if (view.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int inside = 0;
        if (view.isClickable()) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            // A zero width also fails the check, so a collapsed control counts as outside the
            // window.
            assertTrue(view + " at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0 && view.getWidth() > 0
                    && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
            inside++;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                inside += assertClickablesInside(root, ((ViewGroup) view).getChildAt(i));
            }
        }
        return inside;
    }

    @Test
    public void everyReaderControlFitsOnNarrowScreens() {
        // For each size, the story reader must show exactly 10 clickable views and the technique
        // reader 8, all inside the decor view.
        for (String width : new String[] {"w360dp-h640dp", "w411dp-h731dp"}) {
            RuntimeEnvironment.setQualifiers(width);
            View story = reader(0).getWindow().getDecorView();
            assertEquals(width, 10, assertClickablesInside(story, story));
            View info = info(0).getWindow().getDecorView();
            assertEquals(width, 8, assertClickablesInside(info, info));
        }
    }
}
