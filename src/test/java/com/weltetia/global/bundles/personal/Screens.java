/*
 * Shared test driver. start builds an activity and idles the looper, nextStarted and follow chase
 * the Intents the app started, texts, find and findText walk the visible view tree, and tap clicks
 * then idles so posted work runs. The reflection helpers reset two statics that would otherwise
 * carry over between tests or block quick jumps: FileProvider's folder cache and
 * CommonJumpHelper's last-click time.
 */
package com.weltetia.global.bundles.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.weltetia.global.bundles.personal.common.CommonJumpHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: start screens as the app does, follow the Intents they start, read and tap what they show. */
public final class Screens {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private Screens() {
    }

    /** Runs what is due on the main looper (the server stand-in's answers arrive there). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setup runs create through resume and makes the window visible before the looper is
        // idled.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * FileProvider keeps each authority's folders in a static cache, while Robolectric gives every
     * test new app folders: forgets the last test's.
     */
    public static void forgetFileProviderFolders() throws Exception {
        // Reaches the private static field by name, and getDeclaredField throws
        // NoSuchFieldException if the class has no such field.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The app's start: the launcher with the personal page. */
    public static PersonalHomeActivity launch() {
        return start(PersonalHomeActivity.class, new Intent());
    }

    /** The most recent Intent started from anywhere in the app (taken off the list), or null. */
    public static Intent nextStarted() {
        // Each call removes the Intent it returns, so a second call never sees that same Intent
        // again.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the project's activity that the next started Intent names. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow() throws ClassNotFoundException {
        // An Intent with an explicit component must have been started; if none was, intent is null
        // and the next line throws NullPointerException.
        Intent intent = nextStarted();
        // The named class is loaded by reflection and passed to start, so the new screen is also
        // set up and idled.
        return start((Class<A>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** The texts of the visible TextViews under the window, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        AppStart.collectTexts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** The first visible view of the type under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // Visibility is checked before anything else, so a visible view inside a GONE or INVISIBLE
        // parent is never returned.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // isInstance also accepts subclasses, and the root itself is checked before its children.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible TextView under root that shows exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares every character of the shown text, spans ignored, with the given
        // string, so a partial match does not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or its nearest clickable parent, and runs what the tap posts. */
    public static void tap(View view) {
        View target = view;
        // Walks up until it reaches a clickable view or the top of the tree; if nothing on the way
        // up is clickable, the topmost view gets the click.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // performClick runs the click listener synchronously, and idle then runs whatever the
        // listener posted to the main looper.
        target.performClick();
        idle();
    }

    /** Lets the next jump through CommonJumpHelper's one-second double-tap guard, a static the test clock restarts under. */
    public static void allowNextJump() throws ReflectiveOperationException {
        // lastClickTime is private and static, so setting it by reflection affects every caller at
        // once.
        Field last = CommonJumpHelper.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // For example, at elapsedRealtime 5000 the field becomes 4000, so the guard sees 1000 ms
        // already passed.
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
    }
}
