/*
 * Keeps the most recently created instance in the static mcActivity, which KeyActivity.checkResult
 * uses as its toast context.
 */
package fenlabex.zsfzpaysdk;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    public static MainActivity mcActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mcActivity = this;
    }
}
