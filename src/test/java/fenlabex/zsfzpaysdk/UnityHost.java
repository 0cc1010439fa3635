/*
 * Runs each requested call as follows: resolve the name against PPBpaySDK's public static methods,
 * convert the remaining words to the parameter types, and invoke with no receiver. Toasts are
 * reset before every call, so only a toast raised by that call is printed. After the return value
 * is printed, the main looper is drained, letting posted or delayed work such as order deliveries
 * run before the next call.
 */
package fenlabex.zsfzpaysdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The example: does the Unity game's part. It starts MainActivity, then calls PPBpaySDK's public
 * static methods named in the system property "calls" (calls split on ';', a call's words on
 * spaces: the method's name, then its arguments), as the game's C# scripts do:
 * mvn -q test -Dtest=UnityHost -Dcalls="GetSkuDetail;BeforePAY X1000;Exit"
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHost {

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();

        // An unset property gives "", which splits to one empty entry and is skipped. Split also
        // drops trailing empty entries, so "Exit;" runs only Exit, and ";;" between calls is
        // skipped.
        for (String call : System.getProperty("calls", "").split(";")) {
            // Words are split on single spaces, so "BeforePAY  X" with two spaces gives the words
            // "BeforePAY", "" and "X", and the empty string becomes the first argument.
            String[] words = call.trim().split(" ");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + call.trim());
            // Overloads are not told apart by argument count: find returns the first static method
            // with that name that getMethods lists.
            Method method = find(words[0]);
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < args.length; i++) {
                // Extra words beyond the parameter count are ignored; too few make this index
                // throw ArrayIndexOutOfBoundsException.
                String word = words[i + 1];
                // Only int and float parameters are converted, so "5" for an int parameter becomes
                // Integer 5, which invoke unboxes. Every other parameter type gets the raw word,
                // and invoke throws IllegalArgumentException if it is not a String parameter.
                if (types[i] == int.class) {
                    args[i] = Integer.valueOf(word);
                } else if (types[i] == float.class) {
                    args[i] = Float.valueOf(word);
                } else {
                    args[i] = word;
                }
            }

            ShadowToast.reset();
            Object result = method.invoke(null, args);
            if (method.getReturnType() != void.class) {
                System.out.println("returns " + result);
            }
            // runToEndOfTasks advances the clock past delayed tasks too, so a delivery posted a
            // second later still prints before the next call.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("Toast " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private static Method find(String name) throws NoSuchMethodException {
        for (Method method : PPBpaySDK.class.getMethods()) {
            if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        // Only public static methods are searched, because getMethods lists public members alone.
        throw new NoSuchMethodException("PPBpaySDK has no public static " + name);
    }
}
