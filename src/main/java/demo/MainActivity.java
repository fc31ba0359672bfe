package demo;

import android.app.Activity;

/**
 * The screen that PrivacyActivity sends the user on to. The first commit gives it no content of
 * its own, so it is a plain Activity.
 */
public class MainActivity extends Activity {
}
