/*
 * Builds a code-redemption screen in code: a text field stored in this activity's own PPBpaySDK
 * instance as sdk.et, and a button whose click calls that instance's CDKEY. The static checkResult
 * shows a long toast on MainActivity.mcActivity, which is set only in MainActivity.onCreate, so a
 * MainActivity must have been created before checkResult runs.
 */
package fenlabex.zsfzpaysdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

public class KeyActivity extends Activity {

    private final PPBpaySDK sdk = new PPBpaySDK();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);

        // The field must be in sdk.et before any click; the key-screen test expects text typed
        // here to show up in the toast after the button is pressed.
        sdk.et = new EditText(this);
        layout.addView(sdk.et);

        Button button = new Button(this);
        button.setText("兑换");
        button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sdk.CDKEY();
                }
            }
        );
        layout.addView(button);

        setContentView(layout);
    }

    static void checkResult(String msg) {
        Toast.makeText(MainActivity.mcActivity, msg, Toast.LENGTH_LONG).show();
    }
}
