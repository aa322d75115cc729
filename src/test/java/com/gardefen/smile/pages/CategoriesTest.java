/*
 * Drives the category pages through the UI as a user does. From a paired smile's settings tab, the
 * Category row opens a list of thirteen predefined names followed by the user's own categories.
 * The toolbar's first action opens a detail page to add one, and a row's info button opens it for
 * renaming or deletion. The checks cover the alerts for blank, duplicate and in-use names, and the
 * stored SmileCategory rows with their user uuid and active flag. Login, pairing, taps and dialog
 * reading come from PagesTest.
 */
package com.gardefen.smile.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Smile;
import com.gardefen.smile.db.model.SmileCategory;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.CategoriesListViewModel;
import com.gardefen.smile.viewmodel.CategoryDetailViewModel;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CategoriesTest extends PagesTest {

    /**
     * Thirteen names in list order; own categories follow them, so the first one added sits at
     * index 13.
     */
    private static final List<String> PREDEFINED = Arrays.asList("Keys", "Wallet", "Phone", "Laptop", "Backpack",
            "Suitcase", "Luggage", "Personal IDs", "Remote", "Camera", "Headphones", "Clothes", "Umbrella");

    @Test
    public void listShowsPredefinedAndOwnCategoriesAndAddsANewOne() {
        CategoriesListViewModel list = openCategories();
        assertEquals(PREDEFINED, names(list));
        // Predefined rows hide their info button, so only own categories can be opened for
        // editing.
        assertEquals(View.GONE, infoButton(list, "Keys").getVisibility());

        CategoryDetailViewModel detail = add(list, "Work");
        // Done with a valid name closes the detail page.
        assertFalse(Screens.shown(activity).contains(detail));
        assertEquals("Work", names(list).get(13));
        assertEquals(View.VISIBLE, infoButton(list, "Work").getVisibility());
        SmileCategory stored = SmileCategory.find(SmileCategory.class, "name = ?", "Work").get(0);
        // A new category is stamped with the logged-in user's uuid.
        assertEquals(DataManager.getSharedInstance().getConfiguration().getUserUuid(), stored.getUserUuid());
    }

    @Test
    public void blankOrDuplicateNameShowsItsAlertAndSavesNothing() {
        CategoriesListViewModel list = openCategories();
        add(list, "Work");

        // A name of only spaces counts as blank; the alert shows and the page stays open.
        CategoryDetailViewModel detail = add(list, "   ");
        assertTrue(dialogTexts().contains("Please enter a category name."));
        // Matches Work once the spaces are trimmed and case is ignored.
        setName(detail, " wORK ");
        tap(pageOf(detail), "Done");
        assertTrue(dialogTexts().contains("This category already exists."));
        // Predefined names count as duplicates too.
        setName(detail, "keys");
        tap(pageOf(detail), "Done");
        assertTrue(dialogTexts().contains("This category already exists."));

        assertEquals(detail, Screens.top(activity));
        // Thirteen predefined plus Work make fourteen, so none of the rejected names was stored.
        assertEquals(14, DataManager.getSharedInstance().loadCategories().size());
    }

    @Test
    public void infoButtonOpensTheCategoryForRenamingAndDeleteMarksItInactive() {
        CategoriesListViewModel list = openCategories();
        add(list, "Work");

        CategoryDetailViewModel detail = openInfo(list, "Work");
        assertEquals("Edit category", detail.title.get());
        assertEquals("Work", nameField(detail).getText().toString());
        // A change in case alone is accepted and not treated as a duplicate of the category
        // itself.
        setName(detail, "WORK"); // only the case changes
        tap(pageOf(detail), "Done");
        assertEquals("WORK", names(list).get(13));

        detail = openInfo(list, "WORK");
        // Deleting an unused category drops it from the list, while its stored row is kept and
        // marked inactive.
        tap(pageOf(detail), "Delete");
        assertEquals(PREDEFINED, names(list));
        SmileCategory stored = SmileCategory.find(SmileCategory.class, "name = ?", "WORK").get(0);
        assertFalse(stored.isActive());
    }

    @Test
    public void deletingACategoryASmileUsesShowsTheInUseAlert() {
        CategoriesListViewModel list = openCategories();
        add(list, "Work");
        // picking the row gives the smile that category and goes back to its settings
        tapRow(list, 13);
        // The smile's page now shows the new category.
        assertTrue(withText(pageOf(Screens.top(activity)), "Work").isShown());

        SmileDetailCompositeViewModel smile = (SmileDetailCompositeViewModel) Screens.top(activity);
        tap(pageOf(smile.childViewModels.get(2)), "Category");
        // The Category row opens the list again, where Work is now in use.
        CategoryDetailViewModel detail = openInfo(list(), "Work");
        tap(pageOf(detail), "Delete");

        assertTrue(dialogTexts().contains("This category is in use and cannot be deleted."));
        assertEquals(detail, Screens.top(activity));
        assertTrue(SmileCategory.find(SmileCategory.class, "name = ?", "Work").get(0).isActive());

        // a removed smile, only marked inactive, no longer holds it
        Smile removed = DataManager.getSharedInstance().loadSmileForIdentifier("mockup1");
        // The category becomes deletable once its only smile is inactive, though the smile row
        // remains.
        removed.setActive(false);
        removed.save();
        tap(pageOf(detail), "Delete");
        assertFalse(SmileCategory.find(SmileCategory.class, "name = ?", "Work").get(0).isActive());
    }

    /** Logs in with a paired smile, opens it from the list and taps its category row. */
    private CategoriesListViewModel openCategories() {
        // Pairs mockup1, so it is row 0 of the smile list, the main page's first child.
        logIn();
        paired("mockup1");
        tapRow(main().childViewModels.get(0), 0);
        SmileDetailCompositeViewModel smile = (SmileDetailCompositeViewModel) Screens.top(activity);
        // The category row is on tab 2 of the smile's page.
        showTab(2);
        tap(pageOf(smile.childViewModels.get(2)), "Category");
        return list();
    }

    private CategoriesListViewModel list() {
        return (CategoriesListViewModel) Screens.top(activity);
    }

    private CategoryDetailViewModel add(CategoriesListViewModel list, String name) {
        toolbarAction(list, 0);
        CategoryDetailViewModel detail = (CategoryDetailViewModel) Screens.top(activity);
        setName(detail, name);
        tap(pageOf(detail), "Done");
        return detail;
    }

    private CategoryDetailViewModel openInfo(CategoriesListViewModel list, String name) {
        infoButton(list, name).performClick();
        idle();
        return (CategoryDetailViewModel) Screens.top(activity);
    }

    private EditText nameField(CategoryDetailViewModel detail) {
        return first(pageOf(detail), EditText.class);
    }

    private void setName(CategoryDetailViewModel detail, String name) {
        nameField(detail).setText(name);
    }

    private View infoButton(CategoriesListViewModel list, String name) {
        // In each row, child 0 holds the name and child 1 is the info button.
        for (ViewGroup row : rows(list)) {
            if (name.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                return row.getChildAt(1);
            }
        }
        throw new AssertionError("no row " + name);
    }
}
