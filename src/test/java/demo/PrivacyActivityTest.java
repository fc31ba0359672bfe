/*
 * Drives the first screen through Start.launch and checks the consent flow. A first launch shows
 * the policy and two buttons. Agreeing stores the "agree" key, starts MainActivity and finishes.
 * Refusing stores nothing and finishes. A launch after consent goes straight on. The helpers read
 * the next started intent and the stored key, so each test relies on beginning with no key stored.
 */
package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.xy.wsmnq.vivo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import demo.common.SPUtils;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {
    /**
     * getNextStartedActivity removes the intent it returns, so successive calls see successive
     * starts, and null once none are left.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean consented() {
        // Only the key's presence counts as consent, not the value stored under it.
        return SPUtils.contains(RuntimeEnvironment.getApplication(), "agree");
    }

    private static void assertShowsPolicy(Activity activity) {
        assertTrue(activity instanceof PrivacyActivity);
        TextView privacy = activity.findViewById(R.id.privacy);
        assertTrue(privacy.isShown());
        assertTrue(privacy.getText().toString().startsWith("隐私协议"));
        Button agree = activity.findViewById(R.id.agree);
        Button refuse = activity.findViewById(R.id.refuse);
        assertTrue(agree.isShown() && refuse.isShown());
        assertEquals("同意", agree.getText().toString());
        assertEquals("不同意", refuse.getText().toString());
        // Null here proves that showing the policy started no other screen.
        assertNull(nextStarted());
    }

    @Test
    public void firstLaunchShowsThePolicyAndStartsNothing() throws Exception {
        assertShowsPolicy(Start.launch());
    }

    @Test
    public void agreeStoresConsentAndGoesOnToMainActivity() throws Exception {
        Activity activity = Start.launch();
        activity.findViewById(R.id.agree).performClick();
        assertTrue(consented());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refuseStoresNothingAndThePolicyShowsAgain() throws Exception {
        Activity activity = Start.launch();
        activity.findViewById(R.id.refuse).performClick();
        assertFalse(consented());
        assertNull(nextStarted());
        assertTrue(activity.isFinishing());
        // Since the refusal stored no key, a second launch must land on the policy again.
        assertShowsPolicy(Start.launch());
    }

    @Test
    public void launchAfterConsentStartsMainActivityAtOnce() throws Exception {
        Start.launch().findViewById(R.id.agree).performClick();
        // Draining this intent ensures that the next one checked can only come from the second
        // launch.
        nextStarted(); // the start that the click made
        Activity again = Start.launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
