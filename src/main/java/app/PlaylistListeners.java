package com.pelnovel.iptvapp_mobile;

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

import com.pelnovel.iptvapp_mobile.Activity.MainActivity;
import com.pelnovel.iptvapp_mobile.Adapter.ChannelAdapter;
import com.pelnovel.iptvapp_mobile.DB.AppPlaylistDB;
import com.pelnovel.iptvapp_mobile.DB.PlaylistModle;
import com.pelnovel.iptvapp_mobile.parser.M3UFile;
import com.pelnovel.iptvapp_mobile.parser.M3UItem;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the playlist at MainActivity.Url off the main thread, then on success replaces the
 * stored and shown channel list with the parsed items. The String arguments passed to execute are
 * ignored.
 */
public class UrlTask extends AsyncTask<String, Integer, M3UFile> {

    private static final String TAG = "UrlTask";
    ChannelAdapter adapter;
    Context context;
    InsertData insertData;
    AlertDialog dialog;

    public UrlTask(Context context, ChannelAdapter adapter,InsertData insertData) {
        this.context = context;
        this.adapter = adapter;
        this.insertData = insertData;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Needs a context that can host a dialog. The dialog stays up until onPostExecute
        // dismisses it on either branch.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        final View customLayout = LayoutInflater.from(context).inflate(R.layout.loading,null,false);

        alertDialogBuilder.setView(customLayout);

        dialog = alertDialogBuilder.create();

        dialog.show();

    }

    @Override
    protected M3UFile doInBackground(String... strings) {
        try {
            // The address comes from the static MainActivity.Url at run time, so changing it after
            // execute starts changes what is fetched.
            URL url = new URL(MainActivity.Url);
            InputStream in = url.openStream();
            Log.d(TAG, "doInBackground: "+in);
            return MainActivity.load(in);
        } catch (Exception e) {
            Log.d(TAG, "doInBackground: "+e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(M3UFile m3U_entries) {
        super.onPostExecute(m3U_entries);
        ArrayList<M3UItem> m3UItems = new ArrayList<>();
        if (m3U_entries == null) {
            dialog.dismiss();
            // The cast assumes the task was built with an AppCompatActivity. Any other Context
            // throws here.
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
            // Order matters here: the stored rows are dropped and the shared adapter list is
            // cleared before the new items are added, so the old and new playlists never mix.
            MainActivity.appDatabase.m3uDao().delete();
            ChannelAdapter.m3U_entries.clear();
            m3UItems.addAll(m3U_entries.getItems());
            adapter.setData(m3UItems);
            // Saving the items is left to the caller through InsertData.
            insertData.inserData(m3U_entries.getItems());
            MainActivity.notfound.setVisibility(View.GONE);
            MainActivity.channel_rv.setVisibility(View.VISIBLE);
            // The playlist is recorded and remembered under "loadurl" only when a name was set
            // beforehand. Resetting the name to null keeps a later reload of the same URL from
            // inserting it again.
            if(MainActivity.playlistName != null){
                AppPlaylistDB db = AppPlaylistDB.getPlaylistINSTENCE(context);
                PlaylistModle modle  = new PlaylistModle();
                modle.Playlist_Name=MainActivity.playlistName;
                modle.PlaylistURL=MainActivity.Url;

                db.playlistDao().insertPlaylist(modle);
                SharedPreferences preferences = context.getSharedPreferences("relod", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor =preferences.edit();
                editor.putString("loadurl",MainActivity.Url);
                editor.commit();
                MainActivity.playlistName = null;
            }

            adapter.notifyDataSetChanged();

            dialog.dismiss();
        }
    }


    /**
     * Callback that receives every parsed item after a successful load.
     */
    public interface InsertData{
        public void  inserData(List<M3UItem> m3UItems);
    }
}
