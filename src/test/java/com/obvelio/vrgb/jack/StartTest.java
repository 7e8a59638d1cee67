package com.obvelio.vrgb.jack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: the launcher intent opens the intro on a fresh install, the main screen once it is done. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void reset() {
        SkinRegistry.initialized = false;
        SkinRegistry.cachedSkins = null;
        NotificationHelper.remoteStore = null;
        notificationService.isRunning = false;
    }

    @Test
    public void launcherOpensIntroOnFreshInstallThenMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        Host.boot();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        activityMain first = Robolectric.buildActivity(activityMain.class, launcher).setup().get();
        assertTrue(first.isFinishing());
        assertNull(first.viewPager);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(activityIntro.class.getName(), next.getComponent().getClassName());
        activityIntro intro = Robolectric.buildActivity(activityIntro.class, next).setup().get();
        assertEquals(R.id.introFirst,
                Navigation.findNavController(intro, R.id.nav_host_fragment_intro).getCurrentDestination().getId());

        context.getSharedPreferences(context.getString(R.string.packageName), Context.MODE_PRIVATE).edit()
                .putInt(context.getString(R.string.introScreenStatus), 1).commit();
        activityMain main = Robolectric.buildActivity(activityMain.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
        int favourites = SkinRegistry.getEnabledSkins().size();
        assertTrue(favourites > 1);
        assertEquals(favourites, main.viewPager.getAdapter().getCount());
        assertEquals(favourites, main.dotsIndicator.getCount());
        Fragment page = main.getSupportFragmentManager().getFragments().get(0);
        assertTrue(page instanceof RemoteFragment);
        assertTrue(page.isResumed());
        assertEquals(SkinRegistry.getSkinAt(main.viewPager.getCurrentItem()).index, ((RemoteFragment) page).remote.index);
    }
}
