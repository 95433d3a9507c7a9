// The start: plays the Unity scripts' part. It launches UnityPlayerActivity, then runs each line of
// the calls file (-Dcalls, default example/calls.txt) as "Class.method args", the activity first,
// and prints the log lines, toasts and whether the activity finished.
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evtator.ggplay.qjmutw.UnityPlayerActivity;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnityHost {
    @Test
    public void run() throws Exception {
        // Setting ShadowLog.stream makes Robolectric echo every android.util.Log call to stdout,
        // so each call's log lines print right after its "> " line.
        ShadowLog.stream = System.out;
        // setupActivity drives the activity through create, start and resume before any call runs,
        // so onCreate has already put the Unity view in place.
        Activity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        // Counts the toasts already reported, so a line prints a toast only when
        // ShadowToast.shownToastCount has grown past this number.
        int toasts = 0;
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
            // The # test runs before trim, so only lines with # in the first column are skipped as
            // comments.
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            String[] call = line.trim().split("\\s+", 2);
            String name = call[0];
            int dot = name.lastIndexOf('.');
            // The text before the last dot names a class in the plugin package, for example
            // KunlunPlugin from "KunlunPlugin.Login"; a name with no dot makes substring throw
            // StringIndexOutOfBoundsException.
            Class<?> type = Class.forName("com.evtator.ggplay.qjmutw." + name.substring(0, dot));
            Method method = null;
            // The last public method with that name wins, so overloads are not told apart; if no
            // method matches, method stays null and the next line throws NullPointerException.
            for (Method m : type.getMethods()) if (m.getName().equals(name.substring(dot + 1))) method = m;
            Class<?>[] params = method.getParameterTypes();
            List<Object> args = new ArrayList<>();
            int first = params.length > 0 && params[0] == Activity.class ? 1 : 0;
            if (first == 1) args.add(activity);
            String[] rest = params.length == first ? new String[0]
                    : call[1].split("\\s+", params.length - first);
            for (int i = first; i < params.length; i++) {
                String arg = rest[i - first];
                // Only int parameters are parsed; every other parameter gets the raw word. A bad
                // number throws NumberFormatException outside the try and ends the run.
                args.add(params[i] == int.class ? (Object) Integer.parseInt(arg) : arg);
            }
            try {
                // The null target works only for static methods. Exceptions from the called method
                // arrive wrapped in InvocationTargetException and are printed, so later lines
                // still run.
                method.invoke(null, args.toArray());
            } catch (java.lang.reflect.InvocationTargetException e) {
                System.out.println("threw " + e.getCause());
            }
            Thread.sleep(100); // lets Init's ad id thread finish
            // Runs the tasks queued on the main looper, such as posted callbacks and toasts,
            // before the toast and finishing checks read their results.
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("finished: " + activity.isFinishing());
        }
    }
}
