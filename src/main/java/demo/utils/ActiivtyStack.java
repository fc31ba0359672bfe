/*
 * Holds one lazily created shared instance whose stack keeps activities in push order.
 * getScreenManager is synchronized, so concurrent first calls still build only one instance.
 */
package demo.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's one stack of open activities: each pushes itself when created and pops itself when
 * destroyed.
 */
public class ActiivtyStack {
    private static ActiivtyStack instance;
    private final Stack<Activity> activityStack = new Stack<Activity>();

    public static synchronized ActiivtyStack getScreenManager() {
        if (instance == null) {
            instance = new ActiivtyStack();
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        activityStack.push(activity);
    }

    public void popActivity(Activity activity) {
        // remove drops the given activity wherever it sits, not only from the top, and does
        // nothing if it is absent.
        activityStack.remove(activity);
    }
}
