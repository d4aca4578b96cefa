/*
 * Runs a playlist load as an AsyncTask. onPreExecute shows a modal loading dialog on the UI
 * thread. doInBackground opens the URL stream and hands it to MainActivity.parsePlaylist.
 * onPostExecute runs back on the UI thread and either shows an error toast or swaps in the parsed
 * channels. A null result, whether from a thrown exception or from the parser, is the only failure
 * signal. The task shares state through MainActivity statics (URL, pending playlist name,
 * databases, views) and ChannelAdapter.shownChannels.
 */
package app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.m3u.Channel;
import app.m3u.Playlist;
import app.playlist.dao.PlaylistModel;
import app.playlist.listener.PlaylistLoadListener;
import app.ui.adapter.ChannelAdapter;

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.DB.AppPlaylistDB;
import com.pelnovel.iptvapp_mobile.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads the playlist at MainActivity.currentPlaylistUrl off the main thread, then on success replaces the
 * stored and shown channel list with the parsed items. The String arguments passed to execute are
 * ignored.
 */
public class UrlTask extends AsyncTask<String, Integer, Playlist> {

    private static final String TAG = "UrlTask";
    ChannelAdapter adapter;
    Context context;
    PlaylistLoadListener insertData;
    /**
     * Created in onPreExecute and dismissed in both branches of onPostExecute, so it is null until
     * the task starts.
     */
    AlertDialog dialog;

    public UrlTask(MainActivity context, ChannelAdapter adapter, PlaylistLoadListener insertData) {
        this.context = context;
        this.adapter = adapter;
        this.insertData = insertData;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        final View customLayout = LayoutInflater.from(context).inflate(R.layout.loading,null,false);

        alertDialogBuilder.setView(customLayout);

        dialog = alertDialogBuilder.create();

        dialog.show();

    }

    @Override
    protected Playlist doInBackground(String... strings) {
        try {
            // The address comes from the static MainActivity.currentPlaylistUrl at run time, so
            // changing it after execute starts changes what is fetched.
            URL url = new URL(MainActivity.currentPlaylistUrl);
            InputStream in = url.openStream();
            Log.d(TAG, "doInBackground: "+in);
            return MainActivity.parsePlaylist(in);
        } catch (Exception e) {
            Log.d(TAG, "doInBackground: "+e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(Playlist m3U_entries) {
        super.onPostExecute(m3U_entries);
        ArrayList<Channel> m3UItems = new ArrayList<>();
        // Null means doInBackground failed, so the stored and shown lists stay untouched and only
        // a centered long toast appears.
        if (m3U_entries == null) {
            dialog.dismiss();
            LayoutInflater inflater = ((AppCompatActivity)context).getLayoutInflater();
            View toastRool = inflater.inflate(R.layout.toast_layout,null);

            TextView textView = toastRool.findViewById(R.id.text);
            textView.setText("Invalid url please input m3u playlist");

            Toast toast = new Toast(context);
            toast.setGravity(Gravity.CENTER_VERTICAL,0,0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(toastRool);
            toast.show();


        } else {
            // Saved items are deleted and the shown list is cleared before refilling, so a reload
            // replaces the old channels instead of stacking onto them.
            MainActivity.database.playlistDao().deleteAll();
            ChannelAdapter.shownChannels.clear();
            m3UItems.addAll(m3U_entries.entries);
            ChannelAdapter.shownChannels.addAll(m3UItems);
            // Saving the items is left to the caller through the PlaylistLoadListener.
            insertData.onItemsLoaded(m3U_entries.entries);
            MainActivity.notFoundLayout.setVisibility(View.GONE);
            MainActivity.channelRecycler.setVisibility(View.VISIBLE);
            // A non-null name marks a newly added playlist. It is saved with the current URL, and
            // the URL is stored under "loadurl" in the "relod" preferences with a synchronous
            // commit. The name is then reset to null so later reloads of the same URL don't save
            // it again.
            if(MainActivity.playlistName != null){
                AppPlaylistDB db = AppPlaylistDB.getInstance(context);
                PlaylistModel modle  = new PlaylistModel();
                modle.playlistName=MainActivity.playlistName;
                modle.playlistUrl=MainActivity.currentPlaylistUrl;

                db.playlistDao().insert(modle);
                SharedPreferences preferences = context.getSharedPreferences("relod", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor =preferences.edit();
                editor.putString("loadurl",MainActivity.currentPlaylistUrl);
                editor.commit();
                MainActivity.playlistName = null;
            }

            // Runs only after the shown list has been refilled, so the adapter redraws from the
            // new contents.
            adapter.notifyDataSetChanged();

            dialog.dismiss();
        }
    }

}
