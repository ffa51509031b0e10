/*
 * Drives the launcher activity through Robolectric and checks its bottom tabs. It expects the
 * launcher to open on the fragment tagged index, the info-list tab to bring up the fragment tagged
 * info, and, with no login made in the test, the publish tab to show a toast asking to log in
 * first and the mine tab to start Login. The second test does the tab switch after the activity is
 * recreated, then goes back to the index tab.
 */
package boxinfo.zih.com.boxinfogallary;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import boxinfo.zih.com.boxinfogallary.secondversionui.activity.SecondVersionMainActivity;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.IndexFragment;
import boxinfo.zih.com.boxinfogallary.secondversionui.fragment.InfoListFragment;
import boxinfo.zih.com.boxinfogallary.ui.login.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The launcher opens on the home tab; the tabs switch; the login gates of mine and publish. */
public class StartTest extends ServerTestCase {

    @Test
    public void launcherOpensHomeAndGatesTabsWhenLoggedOut() {
        SecondVersionMainActivity main = Robolectric.buildActivity(SecondVersionMainActivity.class).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("index") instanceof IndexFragment);

        main.findViewById(R.id.ll_info_list).performClick();
        // The check goes through waitUntil rather than a direct assert because a fragment
        // transaction may not be committed yet when the click returns.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("info") instanceof InfoListFragment);

        main.findViewById(R.id.ll_publish).performClick();
        assertEquals("请先登录再进行发布", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.ll_mine).performClick();
        // A null here would mean the mine tab started no activity, and the next line would throw.
        Intent started = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Login.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tabsSwitchAfterTheLauncherIsRecreated() {
        // recreate() destroys and rebuilds the activity as on a configuration change, so the tabs
        // are exercised on the restored instance.
        SecondVersionMainActivity main = Robolectric.buildActivity(SecondVersionMainActivity.class).setup().recreate().get();
        main.findViewById(R.id.ll_info_list).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("info") instanceof InfoListFragment);
        main.findViewById(R.id.ll_index).performClick();
        idle();
        // The info fragment must still be held by the manager but hidden, not removed, after
        // switching back to the index tab.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("info").isHidden());
    }
}
