/*
 * Checks what the app shows and sets up at start: the tutorial on first launch, the main page with
 * its tabs after a login, and detail pages opened by a smile id in the launch intent. It also
 * checks the application's log file, database tables and singletons. Screens reports the stack of
 * shown view models, bottom first, and most assertions read that stack. The first three tests go
 * through launch, while the last works on the Application that Robolectric created.
 */
package com.gardefen.smile.start;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.database.Cursor;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.R;
import com.gardefen.smile.SmileApplication;
import com.gardefen.smile.db.DataManager;
import com.gardefen.smile.db.model.Configuration;
import com.gardefen.smile.testing.AppTest;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.FaQViewModel;
import com.gardefen.smile.viewmodel.LoginViewModel;
import com.gardefen.smile.viewmodel.MainViewModel;
import com.gardefen.smile.viewmodel.SettingsViewModel;
import com.gardefen.smile.viewmodel.SmileDetailCompositeViewModel;
import com.gardefen.smile.viewmodel.SmileListViewModel;
import com.gardefen.smile.viewmodel.SmilesMapViewModel;
import com.gardefen.smile.viewmodel.TutorialViewModel;
import com.orm.SugarDb;
import com.orm.util.NamingHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvvm.ViewModelBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void firstStartShowsTheTutorialOverTheLoginPageOnce() {
        MainActivity activity = launch().get();
        // On first launch the login page sits under the tutorial, two screens in all.
        assertEquals(2, Screens.shown(activity).size());
        assertTrue(Screens.shown(activity).get(0) instanceof LoginViewModel);
        TutorialViewModel tutorial = (TutorialViewModel) Screens.top(activity);

        // Closing the tutorial leaves only the login page; a second launch must not show the
        // tutorial again.
        tutorial.onTutorialCloseClick(null);
        idle();
        assertEquals(1, Screens.shown(activity).size());
        assertTrue(Screens.top(activity) instanceof LoginViewModel);

        MainActivity again = launch().get();
        assertEquals(1, Screens.shown(again).size());
        assertTrue(Screens.top(again) instanceof LoginViewModel);
    }

    @Test
    public void aStartAfterALoginShowsTheMainPageWithItsFourTabs() {
        // After registering, a launch goes straight to the main page with nothing over it.
        register("tabs@example.com");
        MainActivity activity = launch().get();

        assertEquals(1, Screens.shown(activity).size());
        List<Class<?>> tabs = new ArrayList<>();
        for (ViewModelBase tab : ((MainViewModel) Screens.top(activity)).childViewModels) {
            tabs.add(tab.getClass());
        }
        // The tab order is fixed; other tests rely on index 0 being the list and index 2 the
        // settings.
        assertEquals(Arrays.asList(SmileListViewModel.class, SmilesMapViewModel.class, SettingsViewModel.class, FaQViewModel.class), tabs);
        // The labels read from the pager's tab strip must match the string resources in the same
        // order.
        assertEquals(Arrays.asList(activity.getString(R.string.tab_list), activity.getString(R.string.tab_map),
                activity.getString(R.string.tab_settings), activity.getString(R.string.tab_faq)),
                texts(activity.findViewById(R.id.viewpagertab)));
    }

    @Test
    public void aSmileIdIntentOpensThatSmilesDetailOverTheMainPage() {
        register("intent@example.com");
        DataManager.getSharedInstance().createSmile("C0:FF:EE:00:00:01", "Keys");
        DataManager.getSharedInstance().createSmile("C0:FF:EE:00:00:02", "Wallet");

        // The id travels on the launcher intent under the key SMILE_ID, and the detail opens on
        // top of the main page.
        ActivityController<MainActivity> controller = launch(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).putExtra("SMILE_ID", "C0:FF:EE:00:00:01"));
        List<ViewModelBase> shown = Screens.shown(controller.get());
        assertEquals(2, shown.size());
        assertTrue(shown.get(0) instanceof MainViewModel);
        assertEquals("Keys", ((SmileDetailCompositeViewModel) shown.get(1)).title.get());

        // A new intent while the activity runs pushes a second detail on top instead of replacing
        // the first, giving three screens.
        controller.newIntent(new Intent().putExtra("SMILE_ID", "C0:FF:EE:00:00:02"));
        idle();
        assertEquals(3, Screens.shown(controller.get()).size());
        assertEquals("Wallet", ((SmileDetailCompositeViewModel) Screens.top(controller.get())).title.get());
    }

    @Test
    public void theApplicationStartLogsToItsFileMakesTheTablesAndTheSingletons() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // The application Robolectric made is the same object SmileApplication hands out.
        assertSame(application, SmileApplication.getInstance());

        // BluetoothStateTask, made at start, hears the adapter and logs it to the log file
        application.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        idle();
        File log = new File(SmileApplication.getLogFilePath());
        assertEquals(application.getFilesDir(), log.getParentFile());
        // The log file lies in the app's files directory and holds the adapter-state line.
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("Bluetooth adapter turning on"));

        List<String> tables = new ArrayList<>();
        // Reads every table name from sqlite_master; try-with-resources closes the cursor.
        try (Cursor cursor = new SugarDb(application).getDB().rawQuery("SELECT name FROM sqlite_master WHERE type = ?", new String[] { "table" })) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        // Copied into an ArrayList because the list from Arrays.asList cannot grow, and
        // Configuration is added to the synchronized entities.
        List<Class<?>> entities = new ArrayList<>(Arrays.<Class<?>>asList(DataManager.synchronizedClasses));
        entities.add(Configuration.class);
        for (Class<?> entity : entities) {
            // Each entity's SQL name, as Sugar derives it, must be an existing table; the class
            // name labels a failing check.
            assertTrue(entity.getSimpleName(), tables.contains(NamingHelper.toSQLName(entity)));
        }
    }
}
