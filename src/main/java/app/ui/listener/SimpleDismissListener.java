/*
 * Closes the AlertDialog given to the constructor each time the view carrying this listener is
 * clicked.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.view.View;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

public class SimpleDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public SimpleDismissListener(MainActivity instance, AlertDialog dig) {
        dialog = dig;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
