/*
 * Tests EssayDatabase directly. openDatabase returns false, so the set-up opens nothing and each
 * test builds its own instance, after preparing the file first where the test needs that.
 */
package com.priririo.englishessay;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteDatabase;

import app.essay.EssayDatabase;
import model.EssayItem;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

/** The rules that the lists and the launch rest on in EssayDatabase. */
public class EssayDatabaseTest extends AppTest {
    @Override
    protected boolean openDatabase() {
        return false;
    }

    @Test
    public void categoryCountsReadTheMarkedEssaysWhetherNoneSomeOrAllAreMarked() {
        database = new EssayDatabase(app, true);
        database.updateMark(4, 1);
        for (int id = 7; id <= 9; id++) {
            database.updateMark(id, 1);
        }
        List<EssayItem> categories = database.getCategoryCounts();
        assertEquals(Arrays.asList("Descriptive", "Narrative", "Argumentative", "Expository"),
                categories.stream().map(category -> category.title).collect(Collectors.toList()));
        // Marking ids 4 and 7 to 9 gives read counts 0, 1, 3 and 0 in category order, so one of
        // those ids falls in Narrative and three fall in Argumentative.
        assertEquals(Arrays.asList(0, 1, 3, 0), categories.stream().map(category -> category.readCount).collect(Collectors.toList()));
    }

    @Test
    public void aDatabaseWithoutVersionIsReplacedByTheBundledCopy() {
        // An essay.db with user_version 0 and a bare tblcategory already exists here; the
        // constructor must overwrite it, which leaves four categories and version 1.
        app.getDatabasePath("essay.db").getParentFile().mkdirs();
        SQLiteDatabase stale = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("essay.db"), null);
        stale.execSQL("create table tblcategory (Id INTEGER, Category TEXT, Count INTEGER)");
        stale.close();

        database = new EssayDatabase(app, true);
        assertEquals(4, database.getCategories().size());
        assertEquals(1, database.database.getVersion());
    }
}
