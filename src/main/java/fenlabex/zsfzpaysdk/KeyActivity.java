package fenlabex.zsfzpaysdk;

import android.app.Activity;
import android.widget.Toast;

public class KeyActivity extends Activity {

    static void checkResult(String msg) {
        Toast.makeText(MainActivity.mcActivity, msg, Toast.LENGTH_LONG).show();
    }
}
