package com.gardefen.smile.start;

import com.gardefen.smile.MainActivity;
import com.gardefen.smile.testing.AppTest;
import com.gardefen.smile.testing.Screens;
import com.gardefen.smile.viewmodel.LoginViewModel;
import com.gardefen.smile.viewmodel.TutorialViewModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void firstStartShowsTheTutorialOverTheLoginPageOnce() {
        MainActivity activity = launch().get();
        assertEquals(2, Screens.shown(activity).size());
        assertTrue(Screens.shown(activity).get(0) instanceof LoginViewModel);
        TutorialViewModel tutorial = (TutorialViewModel) Screens.top(activity);

        tutorial.onTutorialCloseClick(null);
        idle();
        assertEquals(1, Screens.shown(activity).size());
        assertTrue(Screens.top(activity) instanceof LoginViewModel);

        MainActivity again = launch().get();
        assertEquals(1, Screens.shown(again).size());
        assertTrue(Screens.top(again) instanceof LoginViewModel);
    }
}
