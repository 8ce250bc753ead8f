/*
 * Drives QuescatActivity, which serves every list page according to the pagename extra, against
 * the bundled data. Each test starts a page through intent(), reads the adapter items or a
 * laid-out row, clicks it, and checks the extras of the intent that was started. The reader
 * screens themselves are tested in ReaderTest.
 */
package com.priririo.englishessay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.priririo.englishessay.activity.InfoActivity;
import com.priririo.englishessay.activity.QuescatActivity;
import com.priririo.englishessay.activity.StoryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** QuescatActivity's pages: categories, essays, search, favourites, stats and techniques. */
public class ListPagesTest extends AppTest {

    private Intent intent(String page, String title, int id) {
        // categoryname and Id describe the parent: for subcategory they are the category's title
        // and id; the top-level pages pass 0.
        return new Intent(app, QuescatActivity.class).putExtra("pagename", page).putExtra("categoryname", title).putExtra("Id", id);
    }

    private QuescatActivity page(String page, String title, int id) {
        return start(QuescatActivity.class, intent(page, title, id));
    }

    private static List<String> titles(QuescatActivity page) {
        // Reads the adapter's current items, which after a search are the filtered rows.
        return page.adapter.items.stream().map(item -> item.title).collect(Collectors.toList());
    }

    private static View row(QuescatActivity page, int position) {
        return row((RecyclerView) page.findViewById(R.id.recycler_view), position);
    }

    @Test
    public void categoriesShowInTwoColumnsAndOpenTheirEssays() {
        QuescatActivity poets = page("poet", "Poets", 0);
        assertEquals(Arrays.asList("Descriptive", "Narrative", "Argumentative", "Expository"), titles(poets));
        // Categories sit in a two-column grid. Row 1 is Narrative, whose count label reads 3,
        // matching the three essays the next test lists.
        assertEquals(2, ((GridLayoutManager) poets.recyclerView.getLayoutManager()).getSpanCount());
        View narrative = row(poets, 1);
        assertEquals("3", ((TextView) narrative.findViewById(R.id.labelCount)).getText().toString());

        narrative.performClick();
        Intent next = next(poets);
        assertEquals(QuescatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("subcategory", next.getStringExtra("pagename"));
        // A category click passes its own id and title on, so Narrative opens the subcategory page
        // with Id 2.
        assertEquals(2, next.getIntExtra("Id", 0));
        assertEquals("Narrative", next.getStringExtra("categoryname"));
    }

    @Test
    public void essaysOfACategoryOpenInTheReader() {
        QuescatActivity essays = page("subcategory", "Narrative", 2);
        assertEquals(Arrays.asList("The Lost Kite", "A Journey by Train", "The First Day at School"), titles(essays));

        row(essays, 1).performClick();
        Intent next = next(essays);
        assertEquals(StoryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("subcategory", next.getStringExtra("pagename"));
        assertEquals(2, next.getIntExtra("Id", 0));
        assertEquals("Narrative", next.getStringExtra("chapter"));
        // The reader gets the category id and name plus the tapped row index, here 1 for A Journey
        // by Train.
        assertEquals(1, next.getIntExtra("position", -1));
    }

    private void search(QuescatActivity page, String query, int rows) throws InterruptedException {
        ((SearchView) page.findViewById(R.id.search)).setQuery(query, false);
        await(() -> page.adapter.getItemCount() == rows);
        assertEquals(rows, page.adapter.getItemCount());
    }

    @Test
    public void searchFiltersByCaseInsensitiveTitlePrefix() throws Exception {
        QuescatActivity poets = page("poet", "Poets", 0);
        // Matching is case-insensitive and on the start of the title: NAR finds Narrative, rative
        // finds nothing even though Narrative contains it, and the empty query brings back all
        // four.
        search(poets, "NAR", 1);
        assertEquals(Arrays.asList("Narrative"), titles(poets));
        search(poets, "rative", 0);
        search(poets, "", 4);
        // The stats page has no search view at all.
        assertNull(page("chapterread", "Stats", 0).findViewById(R.id.search));
    }

    @Test
    public void favouritesReloadOnResumeAndClearOnlyAfterYes() {
        // Favourites are read fresh from tblessay: id 2 shows as A Rainy Day, and id 5, added
        // after the page opened, appears only after a pause and resume.
        database.updateFavourite(2, 1);
        ActivityController<QuescatActivity> controller = Robolectric.buildActivity(QuescatActivity.class, intent("favorite", "Favorites", 0)).setup();
        QuescatActivity favourites = controller.get();
        idle();
        assertEquals(Arrays.asList("A Rainy Day"), titles(favourites));
        database.updateFavourite(5, 1);
        List<Runnable> loads = new ArrayList<>();
        // Queues the next AsyncTask instead of running it, so the resume load can be run by hand,
        // separate from the main-thread update that follows it.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        controller.pause().resume();
        // Runs the background half here; the adapter must keep its old rows until idle delivers
        // the result.
        loads.get(0).run();
        assertEquals("the shown rows change only on the main thread", Arrays.asList("A Rainy Day"), titles(favourites));
        idle();
        assertEquals(Arrays.asList("A Rainy Day", "A Journey by Train"), titles(favourites));
        // Restores inline execution for the clicks and dialogs below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        row(favourites, 1).performClick();
        Intent reader = next(favourites);
        assertEquals("favorite", reader.getStringExtra("pagename"));
        // The reader is told it came from favourites and receives the row index, 1.
        assertEquals(1, reader.getIntExtra("position", -1));

        assertEquals(View.VISIBLE, favourites.deleteButton.getVisibility());
        favourites.deleteButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog and leaves both fav flags set.
        dialog.findViewById(R.id.button_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(2, intValue("select count(*) from tblessay where fav = 1"));

        favourites.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        // Yes clears every fav flag, and once idle has run the list is empty.
        idle();
        assertEquals(0, intValue("select count(*) from tblessay where fav = 1"));
        assertEquals(0, favourites.adapter.getItemCount());
    }

    @Test
    public void statsResumeTheLastEssayReadAndShowProgress() {
        // With only essay 4 marked, Narrative counts 1 read out of 3, which its stats row shows as
        // 1/3.
        database.updateMark(4, 1);
        QuescatActivity stats = page("chapterread", "Stats", 0);
        // Before any position is saved the header says reading has not started, yet tapping it
        // still opens the reader; backing out of that reader saves Colors in Nature in
        // Descriptive, and the next stats page reports that.
        assertEquals("Currently You have not started Reading Essays", stats.messageView.getText().toString());
        stats.findViewById(R.id.header).performClick();
        start(StoryActivity.class, next(stats)).onBackPressed();
        String first = page("chapterread", "Stats", 0).messageView.getText().toString();
        assertTrue(first, first.endsWith("\"Colors in Nature\" from the category \"Descriptive\""));

        // The row comes from the first stats page, whose list is still in place.
        View narrative = row(stats, 1);
        assertEquals("1/3", ((TextView) narrative.findViewById(R.id.labelCount)).getText().toString());

        narrative.performClick();
        // The Narrative row opens its first essay, The Lost Kite, and backing out saves that
        // position, so a new stats page names it.
        StoryActivity reader = start(StoryActivity.class, next(stats));
        assertEquals("The Lost Kite", reader.titleView.getText().toString());
        reader.onBackPressed();

        stats = page("chapterread", "Stats", 0);
        String message = stats.messageView.getText().toString();
        assertTrue(message, message.endsWith("\"The Lost Kite\" from the category \"Narrative\""));
        stats.findViewById(R.id.header).performClick();
        Intent resume = next(stats);
        assertEquals(StoryActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals(2, resume.getIntExtra("Id", 0));
        assertEquals("Narrative", resume.getStringExtra("chapter"));
        // The resume intent carries the category in chapter and the essay title in categoryname,
        // the same layout the list pages use.
        assertEquals("The Lost Kite", resume.getStringExtra("categoryname"));
    }

    @Test
    public void techniquesListOpensOneEntry() {
        // The techniques page lists the four entries stored in the database.
        QuescatActivity info = page("info", "Essay Writing Techniques", 0);
        assertEquals(4, titles(info).size());
        assertEquals("Plan Before You Write", titles(info).get(0));

        row(info, 2).performClick();
        Intent next = next(info);
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        // InfoActivity receives the row index and the entry title.
        assertEquals(2, next.getIntExtra("position", -1));
        assertEquals("Keep Paragraphs Focused", next.getStringExtra("categoryname"));
    }

    @Test
    public void leavingAListGoesThroughALoadedAdElseDirectly() {
        QuescatActivity poets = page("poet", "Poets", 0);
        // A list page creates an interstitial when it opens. After leaving through the back view
        // the page is finishing and the field holds a different object from the loaded ad.
        InterstitialAd loaded = poets.interstitialAd;
        assertNotNull(loaded);
        poets.findViewById(R.id.back).performClick();
        assertTrue(poets.isFinishing());
        assertNotSame(loaded, poets.interstitialAd);

        QuescatActivity essays = page("subcategory", "Narrative", 2);
        // With no ad loaded, back finishes at once and the field stays null.
        essays.interstitialAd = null;
        essays.onBackPressed();
        assertTrue(essays.isFinishing());
        assertNull(essays.interstitialAd);
    }
}
