package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.pelnovel.iptvapp_mobile.Activity.MainActivity;

import java.io.File;

/**
 * The file chooser's selection (below Android R): the picked file is loaded the way the system
 * picker's result is.
 */
public class MainActivityBinder implements DialogSelectionListener {
    public final MainActivity activity;

    public MainActivityBinder(MainActivity parent_activity) {
        this.activity = parent_activity;
    }

    @Override
    public void onSelectedFilePaths(String[] files) {
        if (files.length > 0) {
            activity.filePickerCallback.onActivityResult(new ActivityResult(Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(new File(files[0])))));
        }
    }
}
