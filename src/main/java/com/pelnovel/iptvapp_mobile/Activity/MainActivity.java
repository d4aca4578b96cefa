/*
 * Drives the main screen of a playlist player. It loads M3U playlists either from a picked file,
 * which is parsed here line by line, or through UrlTask from a typed or saved link. The channels
 * are stored in a Room database and shown in a five-column grid that a category spinner filters. A
 * single static player object, built in onCreate and built again after a file pick, plays links
 * passed to playNetworkStream or typed in the stream dialog, while fullscreen, picture-in-picture
 * and floating-overlay modes rearrange the layout around it. Fields such as channels, player,
 * channelAdapter, database and currentPlaylistUrl are static so listener classes and adapters can
 * read or replace them. Order matters: the constructor registers the picker launcher, onCreate
 * sets the views and database before refreshChannelList, and the check dialog must exist before
 * playSelectedChannel runs.
 */
package com.pelnovel.iptvapp_mobile.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.PictureInPictureParams;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import c.f.a.a.c3;
import c.f.a.a.e3;
import c.f.a.a.f2;
import c.f.a.a.f3;
import c.f.a.a.h2;
import c.f.a.a.i2;
import c.f.a.a.i4.h0;
import c.f.a.a.k4.r;
import c.f.a.a.k4.z;
import c.f.a.a.o4.a0;
import c.f.a.a.t2;
import c.f.a.a.u2;
import c.f.a.a.v3;
import c.f.a.a.w3;
import c.f.a.a.x1;
import app.MediaUtils;
import app.PlayerUtils;
import app.UrlTask;
import app.ui.listener.ActivityCallbackListener;
import app.ui.listener.CheckStartClickListener;
import app.ui.listener.DeveloperContactListener;
import app.ui.listener.StopCheckClickListener;
import app.ui.listener.SearchQueryListener;
import app.ui.listener.ItemsLoadedRefreshListener;
import app.ui.listener.ItemsLoadedListener;
import app.ui.listener.HideDialogListener;
import app.ui.listener.VolumeToggleClickListener;
import app.ui.listener.FabMenuToggleListener;
import app.ui.listener.MainActivityClickListener;
import app.ui.listener.MainActivityRetryClickListener;
import app.ui.listener.SearchToggleClickListener;
import app.ui.listener.SearchOpenClickListener;
import app.ui.listener.DrawerToggleClickListener;
import app.ui.listener.DrawerSwitchClickListener;
import app.ui.listener.MainActivityBinder;
import app.ui.listener.DismissFlagResetListener;
import app.ui.listener.NestedDismissFlagResetListener;
import app.ui.adapter.ChannelAdapter;
import app.ui.adapter.OnChannelActionListener;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.FavoriteAdapter;
import app.ui.adapter.ChannelListAdapter;
import app.playlist.dao.FavoriteChannel;
import app.main.listeners.PlaybackCheckListener;
import app.main.listeners.InstanceHolder;
import app.m3u.Playlist;
import app.m3u.PlaylistElement;
import app.m3u.Channel;
import app.m3u.M3uParser;

import com.airbnb.lottie.LottieAnimationView;
import com.github.angads25.filepicker.model.DialogProperties;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelnovel.iptvapp_mobile.DB.AppDatabase;
import com.pelnovel.iptvapp_mobile.DB.FaveriteDB;
import com.pelnovel.iptvapp_mobile.FloatingVideo.FloatingService;
import com.pelnovel.iptvapp_mobile.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class MainActivity extends AppCompatActivity implements OnChannelActionListener, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Holds exactly one permission. Index 0 is what requestFileAccess and
     * onRequestPermissionsResult check, and it is always requested with request code 0, which is
     * the case that launches the file picker.
     */
    public static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * parsePlaylist is static and takes its Context from this view to show toasts, so onCreate
     * must assign this field before any playlist is parsed.
     */
    public static RecyclerView channelRecycler;
    public static LinearLayout notFoundLayout, channelNameLayout;
    /**
     * The list the grid and the fullscreen strip are built from. Spinner selections replace the
     * reference, position 2 and above first clear the old list in place, and a successful file
     * pick appends to whatever list is current.
     */
    public static ArrayList<Channel> channels = new ArrayList<>();
    /**
     * Static and shared with the listener classes. It is assigned in onCreate, replaced after each
     * successful file pick, and set to null in onDestroy.
     */
    public static h2 player;
    public static ChannelAdapter channelAdapter;
    /**
     * currentPlaylistUrl and playlistName are set before each UrlTask is started: from the link
     * dialog in submitPlaylistLink, or from saved preferences in reloadSavedPlaylist, which also
     * sets the name to null.
     */
    public static String playlistName, playlistUrl, currentPlaylistUrl = "";
    /**
     * Built once in onCreate with main-thread queries allowed, so every DAO call in this class
     * runs on the UI thread.
     */
    public static AppDatabase database;
    public static List<Channel> allChannels = new ArrayList<>();
    public String streamUrl, loadUrl;
    public TextInputLayout linkLayout, nameLayout;
    public TextInputEditText nameInput, linkInput;
    public Button submitButton, cancelButton;
    public AlertDialog urlDialog;
    public FrameLayout playerFrame;
    public RelativeLayout searchLayout;
    public DrawerLayout drawerLayout;
    public Spinner categorySpinner;
    public SearchView searchView;
    public TextView notFoundText, fileText, settingsText, linkText, channelNameText, statusText,
            titleText, subtitleText;
    public ImageView refreshButton, castButton, settingsMenuButton, addFileButton, appLogo, noNetworkCloseIcon,
            trackSelectionButton, forwardButton, rewindButton, playbackSpeedButton, playButton, pauseButton, completeButton;
    public FloatingActionButton fabMenu, linkFab, fileFab, settingsFab;
    public CardView noNetworkCard;
    /**
     * Field initializers run before the constructor body, so lastFlag is already Boolean.FALSE
     * when the constructor copies it into fabMenuOpen. The fab sub-items that onCreate hides start
     * in step with that value.
     */
    public Boolean fabMenuOpen, lastFlag = Boolean.FALSE;
    public List<FavoriteChannel> favorites;
    public r trackSelector;
    public FavoriteAdapter favoriteAdapter;
    public List<Channel> channelList;
    public List<String> categories;
    public List<String> groupNames;
    public EditText bugReportInput;
    public SpinKitView loadingIndicator;
    /**
     * savedPlayerHeight is taken from the player frame before it is stretched to fullscreen and
     * written back on the way out. selectedIndex indexes channelList for the channel check; a
     * value equal to the list size marks the check as finished.
     */
    public int savedPlayerHeight, lastIndex, pendingIndex, selectedIndex;
    public PlayerView playerView;
    public AlertDialog confirmDialog;
    public ActivityResultLauncher<Intent> filePickerLauncher;
    public ActivityResultCallback<ActivityResult> filePickerCallback;
    /**
     * playbackActive starts true, and playSelectedChannel probes only while it is true.
     * trackDialogShown is set just before a track dialog opens so a second tap cannot open
     * another; the dismiss listeners built from the two track button listeners receive the object
     * that leads back here.
     */
    public boolean playbackActive, trackDialogShown;
    public int onlineCount, offlineCount;

    /** A click listener that opens the track dialog; the dialog's dismiss listener reaches the flag through it. */
    public abstract class TrackDialogOwner implements View.OnClickListener {
        /**
         * Captured when the listener is constructed, so code that holds only the listener, such as
         * DismissFlagResetListener, can reach this activity instance through it.
         */
        public final MainActivity outer = MainActivity.this;
    }

    /** The network stream dialog's submit listener, and the track button listener it sets. */
    public abstract class DialogSection implements View.OnClickListener {
        public final MainActivity outer = MainActivity.this;

        /**
         * An inner class of DialogSection, so creating one needs an enclosing DialogSection
         * instance. In showNetworkStreamDialog it is created inside the submit listener's onClick,
         * which supplies that instance; parent.outer then leads from the item to this activity.
         */
        public abstract class SectionItem implements View.OnClickListener {
            public final DialogSection parent = DialogSection.this;
        }
    }

    /**
     * Runs before onCreate. Nothing here may touch views or the database, which exist only after
     * onCreate.
     */
    public MainActivity() {
        fabMenuOpen = lastFlag;
        playbackActive = true;
        channelList = new ArrayList<>();

        // The file picker result handler must be built and registered in the constructor, because
        // registration is refused once the lifecycle has reached STARTED.
        filePickerCallback = new ActivityResultCallback<ActivityResult>() {
            // Called with the picker's result once the user returns. On RESULT_OK the picked URI
            // is turned into a filesystem path, read as an M3U file, and on success its channels
            // replace the stored playlist.
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result other than RESULT_OK, including a cancelled
                // picker, only redraws the channel list from the database.
                if (result.getResultCode() == RESULT_OK) {
                    // A new selector and player are built here and stored in the static player
                    // field, and the player view is bound to them again. Whatever player was there
                    // before is released first.
                    player.a();
                    // The selector made here is handed to the builder without the parameter
                    // changes onCreate applies, so after a file pick the player runs with the
                    // selector's starting settings.
                    trackSelector = new r(MainActivity.this);
                    h2.b_2 builder = new h2.b_2(MainActivity.this);
                    builder.b(trackSelector);
                    player = builder.a();
                    // The player view and its control views are looked up again and the view is
                    // bound to the new player object. Without setPlayer the view would stay
                    // attached to the object that was just handled by a().
                    playerView = findViewById(R.id.exoPlayerView);
                    playerView.setPlayer(player);
                    forwardButton = playerView.findViewById(R.id.fwd);
                    rewindButton = playerView.findViewById(R.id.rew);
                    trackSelectionButton = playerView.findViewById(R.id.exo_track_selection_view);
                    playbackSpeedButton = playerView.findViewById(R.id.exo_playback_speed);

                    // The rest of the method resolves this URI to a filesystem path. path stays
                    // null when no branch matches, for example a document URI from an authority
                    // not listed below, or a scheme other than content and file; the null path
                    // then leads to the invalid-file toast.
                    Uri uri = result.getData().getData();
                    Context context = MainActivity.this;
                    Cursor cursor = null;

                    String path = null;
                    if (DocumentsContract.isDocumentUri(context, uri)) {
                        String id;
                        Uri contentUri;
                        String selection;
                        String[] selectionArgs;
                        // For the external storage provider, an id such as primary:Music/tv.m3u
                        // splits into primary and Music/tv.m3u and becomes the external storage
                        // directory plus /Music/tv.m3u. Any other volume, say 1A2B-3C4D:tv.m3u,
                        // becomes storage/1A2B-3C4D/tv.m3u with every colon turned into a slash.
                        if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                            id = DocumentsContract.getDocumentId(uri);
                            String[] split = id.split(":");
                            final String type = split[0];
                            if ("primary".equalsIgnoreCase(type)) {
                                // An id of just primary: splits into a single element because
                                // String.split drops trailing empty strings, so this guard picks
                                // the storage root with a slash. Only the text between the first
                                // and second colon ends up in split[1].
                                if (split.length > 1) {
                                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                                } else {
                                    path = Environment.getExternalStorageDirectory() + "/";
                                }
                            } else {
                                path = "storage/" + id.replace(":", "/");
                            }
                        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            // For the downloads provider a "raw:" id gives the file's own path.
                            // For other ids the display name is tried first, and the file is
                            // assumed to sit directly in the public Download folder.
                            String fileName;
                            // The try/finally closes the cursor whether the query succeeds,
                            // returns null, or throws.
                            try {
                                cursor = context.getContentResolver().query(uri, new String[]{"_display_name"},
                                        null, null, null);
                                // A null cursor or one without rows leaves fileName null, which
                                // sends the code to the id-based lookups below.
                                if (cursor != null && cursor.moveToFirst()) {
                                    fileName = cursor.getString(cursor.getColumnIndexOrThrow("_display_name"));
                                } else {
                                    fileName = null;
                                }
                            } finally {
                                if (cursor != null) {
                                    cursor.close();
                                }
                            }
                            id = DocumentsContract.getDocumentId(uri);
                            // Example: display name tv.m3u with id 1234 gives the external storage
                            // directory plus /Download/tv.m3u. A raw: id always skips this branch,
                            // even when a display name was found.
                            if (fileName != null && !id.startsWith("raw:")) {
                                path = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                            } else {
                                if (id.startsWith("raw:")) {
                                    // A raw: prefix carries the absolute path, so
                                    // raw:/storage/emulated/0/Download/tv.m3u becomes
                                    // /storage/emulated/0/Download/tv.m3u. replaceFirst treats its
                                    // first argument as a regular expression, which is harmless
                                    // here because raw: has no special characters.
                                    path = id.replaceFirst("raw:", "");
                                    File file = new File(path);
                                    if (!file.exists()) {
                                        // Reached only when the raw path does not exist.
                                        // Long.valueOf then needs the stripped text to be a plain
                                        // number to build the public downloads URI.
                                        uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(path));
                                        path = MediaUtils.getDataColumn(context, uri, null, null);
                                    }
                                } else {
                                    // Without a display name, the id itself must be numeric; it is
                                    // appended to the public downloads URI and the path is read
                                    // from that row.
                                    uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                                    path = MediaUtils.getDataColumn(context, uri, null, null);
                                }
                            }
                        } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // For the media provider an id such as video:42 picks the video
                            // collection and queries it with _id=? and argument 42. Types other
                            // than image, video and audio leave contentUri null for the lookup.
                            // split[1] requires the id to contain a colon.
                            id = DocumentsContract.getDocumentId(uri);
                            String[] split = id.split(":");
                            final String type = split[0];
                            if ("image".equals(type)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(type)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(type)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            } else {
                                contentUri = null;
                            }
                            selection = "_id=?";
                            selectionArgs = new String[]{split[1]};
                            path = MediaUtils.getDataColumn(context, contentUri, selection, selectionArgs);
                        }

                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                        // For this one provider authority the last path segment of the URI is
                        // taken as the path. Every other content URI has its path read through
                        // MediaUtils.getDataColumn.
                        if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                            path = uri.getLastPathSegment();
                        } else {
                            path = MediaUtils.getDataColumn(context, uri, null, null);
                        }
                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                    }


                    Log.d("MainActivity", "onActivityResult: path " + path);

                    // parsePlaylist wraps this stream in a reader inside try-with-resources, so
                    // the stream is closed there and is not closed here.
                    FileInputStream targetStream = null;
                    File f;
                    try {
                        f = path == null ? null : new File(path);
                        Log.d("MainActivity", "onActivityResult: f " + f);

                        // Both a null path and a path to a missing file end in the same toast, and
                        // the stored playlist is left as it was.
                        if (f == null || !f.exists()) {
                            Toast.makeText(getApplicationContext(), "Invalid m3u file", Toast.LENGTH_SHORT).show();
                        } else {
                            targetStream = new FileInputStream(f);
                            Log.d("MainActivity", "onActivityResult: targetStream " + targetStream);

                            Playlist playlist = parsePlaylist(targetStream);
                            if (!playlist.entries.isEmpty()) {
                                // The stored playlist is replaced, not merged: every row is
                                // deleted before the new entries are inserted one by one on the UI
                                // thread.
                                database.playlistDao().deleteAll();
                                ChannelAdapter.shownChannels.clear();
                                // The parsed entries are appended to the static channels list, and
                                // only the parsed entries are inserted.
                                MainActivity.channels.addAll(playlist.entries);
                                for (Channel channel : playlist.entries) {
                                    database.playlistDao().insert(channel);
                                }
                                // Rebuilds the categories and spinner from the rows just inserted.
                                refreshChannelList();

                            }
                        }

                    } catch (FileNotFoundException | OutOfMemoryError e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), "Invalid m3u file", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Handle the case when file picker is canceled.
                    refreshChannelList();
                }
            }
        };

        // register the file picker result callback before the activity is started
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), filePickerCallback);
    }

    /**
     * Two routes to a playlist file. Below API level 30 a library file dialog opens and
     * MainActivityBinder receives the selection. From API level 30 on, the shown channels are
     * cleared and the system picker is launched, asking for storage permission first when it is
     * missing; the permission result then continues in onRequestPermissionsResult with request
     * code 0.
     */
    public static void requestFileAccess(MainActivity activity) {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                DialogProperties libraryBuilder = new DialogProperties();
                FilePickerDialog fileChooser = new FilePickerDialog(activity, libraryBuilder);
                fileChooser.setTitle("Select Only M3u File");
                fileChooser.setDialogSelectionListener(new MainActivityBinder(activity));
                fileChooser.show();
            } else {
                ChannelAdapter.shownChannels.clear();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (activity.checkSelfPermission(storagePermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                        activity.requestPermissions(storagePermissions, 0);
                    } else {
                        activity.launchFilePicker();
                    }
                }
            }
        } catch (Exception e) {
            // Any exception becomes a toast with its message. Concatenating with the empty string
            // turns a null message into the text null instead of throwing.
            Toast.makeText(activity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Probes the channel at selectedIndex in channelList, the list loaded when the check dialog
     * opens. selectedIndex must stay between 0 and channelList.size(); reaching the size ends the
     * check. channelNameText and completeButton must already belong to the check dialog built in
     * onNavigationItemSelected.
     */
    public static void playSelectedChannel(MainActivity activity) {
        if (activity.playbackActive) {

            // Example: with three stored channels, indexes 0 to 2 are probed and index 3 takes the
            // else branch, which labels the check Complete and runs completeButton's listener
            // through callOnClick.
            if (activity.channelList.size() != activity.selectedIndex) {
                activity.channelNameText.setText(activity.channelList.get(activity.selectedIndex).channelName);
                Log.d("MainActivity", "name " + activity.channelList.get(activity.selectedIndex).channelName);

                // Double-checked creation of the shared InstanceHolder, so every probe is handed
                // the same holder object.
                if (InstanceHolder.instance == null) {
                    synchronized (InstanceHolder.class) {
                        if (InstanceHolder.instance == null) {
                            InstanceHolder.instance = new InstanceHolder();
                        }
                    }
                }
                InstanceHolder checker = InstanceHolder.instance;
                String url = activity.channelList.get(activity.selectedIndex).streamUrl;
                ActivityCallbackListener callback = new ActivityCallbackListener(activity);
                // probe the stream with a separate player and report back through the callback
                i2 probe = new h2.b_2(activity).a();
                h0 mediaSource = MediaUtils.mediaSource(url);
                probe.D(mediaSource);
                probe.e();
                PlaybackCheckListener checkListener = new PlaybackCheckListener(checker, probe, callback);
                probe.m.a(checkListener);

            } else {
                activity.channelNameText.setText("Complete");
                activity.completeButton.callOnClick();
            }

        } else {
            // With playbackActive false no probe is made and selectedIndex is left as it is.
            Log.d("MainActivity", "checking stop by user" + activity.playbackActive);
        }
    }

    /**
     * Parses an M3U stream into a Playlist. #EXTM3U lines set the header, each #EXTINF line starts
     * a new pending channel, and the next plain line sets that channel's stream URL. Static, but
     * it reads channelRecycler for its Context, so onCreate must have run first.
     */
    public static Playlist parsePlaylist(InputStream stream) {
        Playlist playlist = new Playlist();
        // This element's add appends to the playlist being built. It is the sink passed to every
        // flushChannel call below.
        PlaylistElement currentElement = new PlaylistElement() {
            @Override
            public void add(Channel channel) {
                playlist.entries.add(channel);
            }
        };

        // The parser is created lazily and reused across calls. Its currentChannel field therefore
        // starts each parse with whatever the previous call's final flushChannel left in it.
        if (M3uParser.instance == null) {
            M3uParser.instance = new M3uParser();
        }
        M3uParser parser = M3uParser.instance;
        Context context = channelRecycler.getContext();

        // The reader, and with it the stream, is closed on every path. After an IOException the
        // partly filled playlist is still returned.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            // Every raw line passes through normalize before it is tested, and the loop ends when
            // the normalized value is null.
            for (String line = parser.normalize(reader.readLine()); line != null; line = parser.normalize(reader.readLine())) {
                // Example: #EXTM3U url-tvg=guide.xml has the marker removed, is normalized again,
                // and the remainder is parsed as the playlist header.
                if (line.startsWith("#EXTM3U")) {
                    line = line.replaceFirst("#EXTM3U", "");
                    line = parser.normalize(line);
                    playlist.header = parser.parseHeader(line);

                } else if (line.startsWith("#EXTINF:")) {
                    // A new #EXTINF line first flushes the channel built from the previous entry,
                    // so each entry is emitted only when the next one begins. For example,
                    // #EXTINF:-1 group-title=News,News One leaves -1 group-title=News,News One for
                    // parseChannel.
                    parser.flushChannel(currentElement);

                    line = line.replaceFirst("#EXTINF:", "");

                    line = parser.normalize(line);

                    parser.currentChannel = parser.parseChannel(line);

                } else if (!line.startsWith("#") && !line.startsWith("=") && !line.startsWith("*") && !line.equals("")) {
                    if (parser.currentChannel == null) {
                        // A URL line before any #EXTINF has no channel to attach to. post queues
                        // the toast on the view's UI thread, so this also works when parsing runs
                        // on a background thread.
                        channelRecycler.post(() -> Toast.makeText(context, "Invalid m3u playlist file", Toast.LENGTH_SHORT).show());
                    } else {
                        parser.currentChannel.streamUrl = line;
                    }
                }
            }
            // The last entry has no following #EXTINF to flush it, so this final flush emits it.
            parser.flushChannel(currentElement);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return playlist;
    }

    /**
     * Plays a stream link in the embedded player view. Any visible floating overlay is closed
     * first, the title is set, and the player is restarted on the new source. The playback
     * listeners and control buttons are then wired up again. The same steps, with small
     * differences, run in showNetworkStreamDialog's submit handler.
     */
    public void playNetworkStream(String url, String title) {
        // The condition is evaluated left to right, so a null windowManager stops it before
        // floatingView is asked whether it is shown. On a match, the overlay view is removed and
        // the service's player gets h(false) and then a() before all three static references are
        // cleared.
        if (FloatingService.windowManager != null && FloatingService.floatingView.isShown() && FloatingService.player != null) {
            FloatingService.windowManager.removeView(FloatingService.floatingView);
            FloatingService.windowManager = null;
            FloatingService.player.h(false);
            FloatingService.player.a();
            FloatingService.player = null;

        }
        ((TextView) findViewById(R.id.nameTv)).setText(title != null && !title.isEmpty() ? title : "Network Streaming");
        // Shows the no-network card when the device is offline; playback is still attempted.
        checkNetworkStatus();
        // streamUrl is what startFloatingService later passes to the floating service as its link,
        // so the overlay opens the last stream played here.
        streamUrl = url;
        // The app logo is hidden and the player view shown in its place.
        appLogo.setVisibility(View.GONE);
        playerView.setVisibility(View.VISIBLE);
        // The stop, source and start calls below run in this order on every call.
        // showNetworkStreamDialog's submit handler runs the same calls, except that it calls i0
        // before adding its first listener rather than after.
        player.stop();
        ((x1) player).h0();

        player.D(MediaUtils.mediaSource(url));
        player.h(true);
        player.e();
        player.h(true); //Auto play
        player.g(1f);
        // A new listener object is passed to player.l on every call of this method. The overrides
        // with real bodies are I, O, W and q0, which drive the loading spinner, the play and pause
        // buttons and the myToast view; every other override defers to the interface default.
        player.l(new f3.d_2() {
            @Override
            public void A(boolean playWhenReady, int playbackState) {
                f3.d_2.super.A(playWhenReady, playbackState);
            }

            @Override
            public void B(boolean isLoading) {
                f3.d_2.super.B(isLoading);
            }

            @Override
            public void C(int repeatMode) {
                f3.d_2.super.C(repeatMode);
            }

            @Override
            public void E(int reason) {
                f3.d_2.super.E(reason);
            }

            @Override
            public void F(w3 parameters) {
                f3.d_2.super.F(parameters);
            }

            @Override
            public void I(boolean isLoading) {
                // A true argument shows the spinner and hides the myToast view. A false argument
                // changes nothing here, and W or q0 hides the spinner later.
                if (isLoading) {
                    loadingIndicator.setVisibility(View.VISIBLE);
                    findViewById(R.id.myToast).setVisibility(View.GONE);
                }
            }

            @Override
            public void K() {
                f3.d_2.super.K();
            }

            @Override
            public void L() {
                f3.d_2.super.L();
            }

            @Override
            public void M(t2 mediaItem, int reason) {
                f3.d_2.super.M(mediaItem, reason);
            }

            @Override
            public void O(c3 error) {
                // Reports the failure on screen: spinner hidden, play shown, pause hidden and the
                // myToast view shown, with the error message and the error's h value written to
                // the log.
                loadingIndicator.setVisibility(View.GONE);
                playButton.setVisibility(View.VISIBLE);
                pauseButton.setVisibility(View.INVISIBLE);
                findViewById(R.id.myToast).setVisibility(View.VISIBLE);
                Log.d("mylog", error.getMessage() + error.h);

            }

            @Override
            public void P(f3.b_2 availableSettings) {
                f3.d_2.super.P(availableSettings);
            }

            @Override
            public void S(v3 timeline, int reason) {
                f3.d_2.super.S(timeline, reason);
            }

            @Override
            public void T(float volume) {
                f3.d_2.super.T(volume);
            }

            @Override
            public void W(int playbackState) {
                // The spinner follows Player.STATE_BUFFERING exactly: shown while buffering and
                // hidden in every other state.
                if (playbackState == Player.STATE_BUFFERING) {
                    loadingIndicator.setVisibility(View.VISIBLE);
                } else {
                    loadingIndicator.setVisibility(View.GONE);

                }
            }

            @Override
            public void X(boolean playWhenReady, int playbackState) {
                f3.d_2.super.X(playWhenReady, playbackState);
            }

            @Override
            public void a0(f2 mediaMetadata) {
                f3.d_2.super.a0(mediaMetadata);
            }

            @Override
            public void c0(u2 playlistMetadata) {
                f3.d_2.super.c0(playlistMetadata);
            }

            @Override
            public void d0(boolean isPlaying) {
                f3.d_2.super.d0(isPlaying);
            }

            @Override
            public void e0(z trackInfo) {
                f3.d_2.super.e0(trackInfo);
            }

            @Override
            public void f0(int width, int height) {
                f3.d_2.super.f0(width, height);
            }

            @Override
            public void g0(e3 deviceInfo) {
                f3.d_2.super.g0(deviceInfo);
            }

            @Override
            public void h(boolean isLoading) {
                f3.d_2.super.h(isLoading);
            }

            @Override
            public void j(List cues) {
                f3.d_2.super.j(cues);
            }

            @Override
            public void j0(f3 player, f3.c_2 eventHandler) {
                f3.d_2.super.j0(player, eventHandler);
            }

            @Override
            public void k0(c3 error) {
                f3.d_2.super.k0(error);
            }

            @Override
            public void o0(int volume, boolean muted) {
                f3.d_2.super.o0(volume, muted);
            }

            @Override
            public void p(a0 videoSize) {
                f3.d_2.super.p(videoSize);
            }

            @Override
            public void q(c.f.a.a.j4.d_2 cueGroup) {
                f3.d_2.super.q(cueGroup);
            }

            @Override
            public void q0(boolean isPlaying) {
                // A true argument undoes O's error state: spinner and myToast view hidden, pause
                // shown and play hidden. A false argument leaves the buttons as they are.
                if (isPlaying) {
                    loadingIndicator.setVisibility(View.GONE);
                    playButton.setVisibility(View.INVISIBLE);
                    pauseButton.setVisibility(View.VISIBLE);
                    findViewById(R.id.myToast).setVisibility(View.GONE);
                }
            }

            @Override
            public void u(c.f.a.a.g4.a_2 metadata) {
                f3.d_2.super.u(metadata);
            }

            @Override
            public void y(f3.e oldPosition, f3.e newPosition, int reason) {
                f3.d_2.super.y(oldPosition, newPosition, reason);
            }

            @Override
            public void z(int repeatMode) {
                f3.d_2.super.z(repeatMode);
            }
        });

        ((x1) player).i0();
        playbackSpeedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });

        // The fullscreen icon toggles on the current orientation. Portrait switches to landscape,
        // hides the grid, fab menu, search bar and cast button, and stretches the frame, with a
        // minimum height of 1024 pixels. Landscape restores the saved height and all those views
        // and returns to portrait.
        ImageView fs = playerView.findViewById(R.id.fullscreen);

        fs.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    channelRecycler.setVisibility(View.GONE);
                    fabMenu.hide();
                    searchLayout.setVisibility(View.GONE);
                    castButton.setVisibility(View.GONE);
                    playerFrame.setMinimumHeight(1024);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    playerFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    ViewGroup.LayoutParams layoutParams = playerFrame.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    playerFrame.setLayoutParams(layoutParams);
                    // getHeight still returns the height from the last layout pass, because the
                    // new layout params take effect only on the next pass. savedPlayerHeight
                    // therefore holds the frame's portrait height, for example 608, which the else
                    // branch and onBackPressed write back.
                    savedPlayerHeight = playerFrame.getHeight();

                    // In fullscreen a horizontal strip built on channels is shown below the
                    // player. The else branch hides it and rebinds it to a new adapter so it
                    // reflects the current channels the next time it appears.
                    RecyclerView rv = findViewById(R.id.recycle_fullScreen);
                    rv.setVisibility(View.VISIBLE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    rv.setLayoutManager(layoutManager);
                    ChannelListAdapter channelListAdapter = new ChannelListAdapter(MainActivity.this, MainActivity.this, channels);
                    rv.setAdapter(channelListAdapter);
                    channelListAdapter.notifyDataSetChanged();


                } else {


                    ViewGroup.LayoutParams layoutParams = playerFrame.getLayoutParams();
                    layoutParams.height = savedPlayerHeight;
                    playerFrame.setLayoutParams(layoutParams);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fabMenu.show();
                    castButton.setVisibility(View.VISIBLE);
                    searchLayout.setVisibility(View.VISIBLE);
                    channelRecycler.setVisibility(View.VISIBLE);

                    RecyclerView rv = findViewById(R.id.recycle_fullScreen);
                    rv.setVisibility(View.GONE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    rv.setLayoutManager(layoutManager);
                    ChannelListAdapter channelListAdapter = new ChannelListAdapter(MainActivity.this, MainActivity.this, channels);
                    rv.setAdapter(channelListAdapter);
                    channelListAdapter.notifyDataSetChanged();


                }

            }
        });
        // Passes e0() plus 10000 and the value 5 to m0 on the player.
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((x1) player).m0(player.e0() + 10000L, 5);
            }
        });
        rewindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamped at zero. Example: e0 of 7000 gives -3000, which becomes 0, while e0 of
                // 25000 gives 15000.
                long rewindPosition = player.e0() - 10000L;
                if (rewindPosition < 0) {
                    rewindPosition = 0;
                } else {
                    rewindPosition = player.e0() - 10000L;
                }
                ((x1) player).m0(rewindPosition, 5);
            }
        });
        // The play and pause buttons pass true and false to the player's h method.
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.h(true);

            }
        });
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.h(false);
            }
        });

        // A second listener is added on every call. It adds no behaviour: W has an empty body and
        // every other override defers to the interface default.
        player.l(new f3.d_2() {
            @Override
            public void A(boolean playWhenReady, int playbackState) {
                f3.d_2.super.A(playWhenReady, playbackState);
            }

            @Override
            public void B(boolean isLoading) {
                f3.d_2.super.B(isLoading);
            }

            @Override
            public void C(int repeatMode) {
                f3.d_2.super.C(repeatMode);
            }

            @Override
            public void E(int reason) {
                f3.d_2.super.E(reason);
            }

            @Override
            public void F(w3 parameters) {
                f3.d_2.super.F(parameters);
            }

            @Override
            public void I(boolean isLoading) {
                f3.d_2.super.I(isLoading);
            }

            @Override
            public void K() {
                f3.d_2.super.K();
            }

            @Override
            public void L() {
                f3.d_2.super.L();
            }

            @Override
            public void M(t2 mediaItem, int reason) {
                f3.d_2.super.M(mediaItem, reason);
            }

            @Override
            public void O(c3 error) {
                f3.d_2.super.O(error);
            }

            @Override
            public void P(f3.b_2 availableSettings) {
                f3.d_2.super.P(availableSettings);
            }

            @Override
            public void S(v3 timeline, int reason) {
                f3.d_2.super.S(timeline, reason);
            }

            @Override
            public void T(float volume) {
                f3.d_2.super.T(volume);
            }

            @Override
            public void W(int playbackState) {

            }

            @Override
            public void X(boolean playWhenReady, int playbackState) {
                f3.d_2.super.X(playWhenReady, playbackState);
            }

            @Override
            public void a0(f2 mediaMetadata) {
                f3.d_2.super.a0(mediaMetadata);
            }

            @Override
            public void c0(u2 playlistMetadata) {
                f3.d_2.super.c0(playlistMetadata);
            }

            @Override
            public void d0(boolean isPlaying) {
                f3.d_2.super.d0(isPlaying);
            }

            @Override
            public void e0(z trackInfo) {
                f3.d_2.super.e0(trackInfo);
            }

            @Override
            public void f0(int width, int height) {
                f3.d_2.super.f0(width, height);
            }

            @Override
            public void g0(e3 deviceInfo) {
                f3.d_2.super.g0(deviceInfo);
            }

            @Override
            public void h(boolean isLoading) {
                f3.d_2.super.h(isLoading);
            }

            @Override
            public void j(List cues) {
                f3.d_2.super.j(cues);
            }

            @Override
            public void j0(f3 player, f3.c_2 eventHandler) {
                f3.d_2.super.j0(player, eventHandler);
            }

            @Override
            public void k0(c3 error) {
                f3.d_2.super.k0(error);
            }

            @Override
            public void o0(int volume, boolean muted) {
                f3.d_2.super.o0(volume, muted);
            }

            @Override
            public void p(a0 videoSize) {
                f3.d_2.super.p(videoSize);
            }

            @Override
            public void q(c.f.a.a.j4.d_2 cueGroup) {
                f3.d_2.super.q(cueGroup);
            }

            @Override
            public void q0(boolean isPlaying) {
                f3.d_2.super.q0(isPlaying);
            }

            @Override
            public void u(c.f.a.a.g4.a_2 metadata) {
                f3.d_2.super.u(metadata);
            }

            @Override
            public void y(f3.e oldPosition, f3.e newPosition, int reason) {
                f3.d_2.super.y(oldPosition, newPosition, reason);
            }

            @Override
            public void z(int repeatMode) {
                f3.d_2.super.z(repeatMode);
            }
        });
        // Opens the track dialog only when no dialog is already open and PlayerUtils finds
        // selectable tracks on the player.
        trackSelectionButton.setOnClickListener(new TrackDialogOwner() {
            @Override
            public void onClick(View v) {
                if (!trackDialogShown && PlayerUtils.hasSelectableTracks(player)) {
                    // The flag is set before the fragment is shown, so a quick second tap is
                    // refused. The DismissFlagResetListener receives this owner, through which the
                    // flag belongs to this activity, and the fragment is shown with a null tag.
                    trackDialogShown = true;
                    DialogFragment fragment =
                            PlayerUtils.createForPlayer(
                                    player,
                                    new DismissFlagResetListener(this)
                            );
                    fragment.show(getSupportFragmentManager(), null);
                }
            }
        });


    }

    /**
     * Reloads the playlist from the link saved under key loadurl in the relod preferences. Without
     * that key only a toast is shown, so a playlist loaded from a file cannot be reloaded this
     * way.
     */
    public final void reloadSavedPlaylist() {
        SharedPreferences settings = getSharedPreferences("relod", MODE_PRIVATE);
        if (settings.contains("loadurl")) {

            // The contains check above means the default 0 is returned only if the stored value is
            // null.
            loadUrl =
                    settings.getString("loadurl", "0");
            // currentPlaylistUrl and playlistName are set before execute, so they hold the saved
            // link and a null name when the task starts. The result goes to ItemsLoadedListener,
            // while a link submitted through the dialog uses ItemsLoadedRefreshListener.
            currentPlaylistUrl = loadUrl;
            playlistName = null;

            new UrlTask(this, channelAdapter, new ItemsLoadedListener(this)).execute();
        } else {
            showCustomToast("playlist url not found . this function only work Playlist URL");
        }
    }

    /**
     * Opens the system picker for any file type; the result arrives in the callback registered in
     * the constructor. Without an app that handles the intent, only a toast is shown.
     */
    public final void launchFilePicker() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            filePickerLauncher.launch(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "Please install a File Manager.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Validates the link dialog and starts loading. Both error states are cleared first so an
     * earlier message disappears once its field is filled.
     */
    public void submitPlaylistLink() {
        linkLayout.setErrorEnabled(false);
        nameLayout.setErrorEnabled(false);
        playlistUrl = linkInput.getText().toString();
        playlistName = nameInput.getText().toString();
        // The link is checked before the name, so with both fields empty only the link error
        // shows. The name is checked only when a link is present.
        if (playlistUrl.isEmpty()) {
            linkLayout.setErrorEnabled(true);
            linkLayout.setError("input m3u Playlist link");
        } else if (playlistName.isEmpty()) {
            nameLayout.setErrorEnabled(true);
            nameLayout.setError("input any name");
        } else {
            // currentPlaylistUrl is set before the task starts. The dialog closes immediately,
            // without waiting for the load to finish.
            currentPlaylistUrl = playlistUrl;
            new UrlTask(this, channelAdapter, new ItemsLoadedRefreshListener(this)).execute();
            urlDialog.dismiss();
        }
    }

    /**
     * In portrait, back asks for confirmation before leaving the activity. In landscape, back
     * undoes fullscreen instead, restoring the saved frame height, the hidden views and portrait
     * orientation.
     */
    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Saving the portrait height here keeps savedPlayerHeight current in case fullscreen
            // is entered later.
            savedPlayerHeight = playerFrame.getHeight();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.closeapp_raw, null, false);
            builder.setView(view);
            AlertDialog dialog2 = builder.create();
            Button yes = view.findViewById(R.id.yes);
            Button noo = view.findViewById(R.id.No);
            dialog2.show();
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                    // The inherited back handling runs first, then finish, so the activity ends
                    // even if the inherited handling left it open.
                    MainActivity.super.onBackPressed();
                    finish();
                }
            });
            noo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog2.dismiss();
                }
            });
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            ViewGroup.LayoutParams layoutParams = playerFrame.getLayoutParams();
            layoutParams.height = savedPlayerHeight;
            playerFrame.setLayoutParams(layoutParams);
            channelRecycler.setVisibility(View.VISIBLE);
            fabMenu.show();
            searchLayout.setVisibility(View.VISIBLE);
            castButton.setVisibility(View.VISIBLE);

            RecyclerView rv = findViewById(R.id.recycle_fullScreen);
            rv.setVisibility(View.GONE);
            // The manager is built vertical and then switched to horizontal, so the strip ends up
            // horizontal like the one in the fullscreen handler. It stays hidden after this call.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rv.setLayoutManager(layoutManager);
            ChannelListAdapter channelListAdapter = new ChannelListAdapter(this, this, channels);
            rv.setAdapter(channelListAdapter);
            channelListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setTheme(R.style.Iptvapp_Main);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Room's fallbackToDestructiveMigration drops and recreates the tables when the schema
        // version changes without a migration, so a version change loses the stored playlist.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "room_db")
                .allowMainThreadQueries().fallbackToDestructiveMigration().build();
        channelRecycler = findViewById(R.id.channel_rv);
        playerFrame = findViewById(R.id.fram);
        RelativeLayout toolberr = findViewById(R.id.toolber1);
        searchLayout = findViewById(R.id.laysearch);
        categorySpinner = findViewById(R.id.spiner);
        notFoundLayout = findViewById(R.id.notfound);
        searchView = findViewById(R.id.search);
        refreshButton = findViewById(R.id.refress);
        LottieAnimationView reloadAnim = findViewById(R.id.Redrashanimation);
        settingsMenuButton = findViewById(R.id.setingmenu);
        addFileButton = findViewById(R.id.addfile);
        appLogo = findViewById(R.id.plogo);
        castButton = findViewById(R.id.tv_cast);
        notFoundText = findViewById(R.id.notfoundtxt);
        noNetworkCard = findViewById(R.id.nonet);
        noNetworkCloseIcon = findViewById(R.id.close);
        channelNameLayout = findViewById(R.id.channelNameLay);
        LinearLayout mainLayout = findViewById(R.id.mainLayout);
        fabMenu = findViewById(R.id.floatingActionButton);
        linkFab = findViewById(R.id.m3ulink);
        fileFab = findViewById(R.id.m3ufile);
        settingsFab = findViewById(R.id.settingsa);
        settingsText = findViewById(R.id.setingtxt);
        fileText = findViewById(R.id.m3ufiletxt);
        linkText = findViewById(R.id.linktxt);
        // Parameters are read from the new selector, changed, and applied with f(params.b()). Each
        // of the six MIME type strings is passed to both o and p, and n() is called before and
        // after them. Only this selector gets these settings; the one built after a file pick does
        // not.
        trackSelector = new r(this);
        r.d_2.a_2 params = trackSelector.a().a();
        params.M = true;
        params.n();
        params.w = true;
        params.o("application/x-mpegURL");
        params.p("application/x-mpegURL");
        params.o("application/x-rtsp");
        params.p("application/x-rtsp");
        params.o("application/vnd.ms-sstr+xml");
        params.p("application/vnd.ms-sstr+xml");
        params.o("application/dash+xml");
        params.p("application/dash+xml");
        params.o("application/webm");
        params.p("application/webm");
        params.o("application/mp4");
        params.p("application/mp4");
        params.n();
        trackSelector.f(params.b());
        h2.b_2 builder = new h2.b_2(this);
        builder.b(trackSelector);
        // The player is built from the configured selector and bound to the player view, and the
        // control views are then looked up inside that view.
        player = builder.a();
        playerView = findViewById(R.id.exoPlayerView);
        playerView.setPlayer(player);
        forwardButton = playerView.findViewById(R.id.fwd);
        rewindButton = playerView.findViewById(R.id.rew);
        trackSelectionButton = playerView.findViewById(R.id.exo_track_selection_view);
        playbackSpeedButton = playerView.findViewById(R.id.exo_playback_speed);
        playButton = findViewById(R.id.exo_play);

        pauseButton = findViewById(R.id.exo_pause);
        loadingIndicator = findViewById(R.id.spin_kit);


        ImageView mute = findViewById(R.id.mute);
        mute.setOnClickListener(new VolumeToggleClickListener(this, mute));


        drawerLayout = findViewById(R.id.drawerlayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open

                , R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


        // Called after database, channelRecycler, notFoundLayout, notFoundText and categorySpinner
        // are assigned, because it uses all of them.
        refreshChannelList();

        // The fab sub-items and their labels start hidden, matching fabMenuOpen, which starts
        // FALSE.
        fileFab.setVisibility(View.GONE);
        linkFab.setVisibility(View.GONE);
        settingsFab.hide();
        settingsText.setVisibility(View.GONE);
        fileText.setVisibility(View.GONE);
        linkText.setVisibility(View.GONE);

        // Each sub-item and its text label get separate listener classes, and the activity is
        // passed to each one.
        fabMenu.setOnClickListener(new FabMenuToggleListener(this));

        fileFab.setOnClickListener(new MainActivityClickListener(this));
        fileText.setOnClickListener(new MainActivityRetryClickListener(this));

        linkFab.setOnClickListener(new SearchToggleClickListener(this));
        linkText.setOnClickListener(new SearchOpenClickListener(this));

        settingsFab.setOnClickListener(new DrawerToggleClickListener(this));
        settingsText.setOnClickListener(new DrawerSwitchClickListener(this));

        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadSavedPlaylist();

            }
        });

        // Picture-in-picture is used when the device supports it and the API level is 26 or
        // higher, where PictureInPictureParams exists. Otherwise the stream moves to the floating
        // overlay service. If enterPictureInPicture's own conditions fail, for example in
        // landscape, the tap does nothing.
        castButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPictureInPicture();
                } else {

                    loadingIndicator.setVisibility(View.GONE);
                    startFloatingService();

                }
            }
        });
        addFileButton.setOnClickListener(new View.OnClickListener() {
            // MenuBuilder and MenuPopupHelper are restricted library APIs, hence the lint
            // suppression. They are used so setForceShowIcon can show icons beside the items.
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                MenuBuilder filePopup = new MenuBuilder(MainActivity.this);
                new MenuInflater(MainActivity.this).inflate(R.menu.filepopup, filePopup);
                MenuPopupHelper popupHelper = new MenuPopupHelper(MainActivity.this, filePopup, view);
                popupHelper.setForceShowIcon(true);
                filePopup.setCallback(new MenuBuilder.Callback() {
                    @Override
                    public void onMenuModeChange(MenuBuilder menu) {
                    }

                    @Override
                    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                        int id = item.getItemId();
                        if (id == R.id.m3u_file) {
                            requestFileAccess(MainActivity.this);
                        } else if (id == R.id.m3u_url) {
                            // showM3uUrlDialog must run first, because it assigns submitButton and
                            // cancelButton, which are used right after.
                            showM3uUrlDialog();
                            submitButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    submitPlaylistLink();
                                    cancelButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            urlDialog.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                        // Returning false reports the item as not consumed by this callback. Each
                        // branch has already done its work by this point.
                        return false;
                    }
                });
                popupHelper.show();

            }
        });

        settingsMenuButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onClick(View view) {
                MenuBuilder filePopup = new MenuBuilder(MainActivity.this);
                new MenuInflater(MainActivity.this).inflate(R.menu.playlist_menu, filePopup);
                MenuPopupHelper popupHelper = new MenuPopupHelper(MainActivity.this, filePopup, view);
                popupHelper.setForceShowIcon(true);
                // The three item checks are separate if statements, but each tests a different id,
                // so a single tap runs at most one of them.
                filePopup.setCallback(new MenuBuilder.Callback() {
                    @Override
                    public void onMenuModeChange(MenuBuilder menu) {

                    }

                    @Override
                    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                        if (item.getItemId() == R.id.playlist_delete) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                            View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.playlist_delete_raw, null, false);
                            builder.setView(view);
                            AlertDialog dialog = builder.create();
                            Button yes = view.findViewById(R.id.yes);
                            Button noo = view.findViewById(R.id.No);
                            dialog.show();
                            yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Deletes every stored channel and then rebuilds the
                                    // categories and spinner from the now empty table. Favorites
                                    // are kept in their own database and are not touched.
                                    database.playlistDao().deleteAll();
                                    refreshChannelList();
                                    Toast.makeText(MainActivity.this, "Playlist Delete Seccseful", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                }
                            });
                            noo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                        }
                        if (item.getItemId() == R.id.network_straming) {
                            MainActivity.this.showNetworkStreamDialog();
                        }
                        if (item.getItemId() == R.id.bug_report) {
                            AlertDialog.Builder reportDialogBuilder = new AlertDialog.Builder(MainActivity.this);
                            View reportDialogView = LayoutInflater.from(MainActivity.this).inflate(R.layout.bug_report, null, false);
                            reportDialogBuilder.setView(reportDialogView);
                            AlertDialog reportDialog = reportDialogBuilder.create();
                            reportDialog.show();
                            Button ok = reportDialogView.findViewById(R.id.ok);
                            bugReportInput = reportDialogView.findViewById(R.id.bug_sms);
                            ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String message = bugReportInput.getText().toString();
                                    // An empty message keeps the dialog open with a toast.
                                    // Otherwise a mailto link is built with the subject and body
                                    // passed through Uri.encode, so spaces and line breaks
                                    // survive, and it is sent with ACTION_SENDTO so only mail apps
                                    // match.
                                    if (message.isEmpty()) {
                                        Toast.makeText(MainActivity.this, " text box is empty", Toast.LENGTH_SHORT).show();
                                    } else {
                                        String url = "mailto:support@iptv.example" +
                                                "?cc=" + "" +
                                                "&subject=" + Uri.encode(" App Bug Report") +
                                                "&body=" + Uri.encode(message);

                                        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                                        emailIntent.setData(Uri.parse(url));
                                        try {
                                            startActivity(emailIntent);
                                        } catch (ActivityNotFoundException e) {
                                            // Without a mail app, only a toast appears. The report
                                            // dialog stays open in both cases until No is tapped.
                                            Toast.makeText(getApplicationContext(), "Error to open email app", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            });
                            Button no = reportDialogView.findViewById(R.id.no);
                            no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    reportDialog.dismiss();
                                }
                            });
                        }
                        return false;
                    }
                });
                popupHelper.show();

            }
        });

        // Checked once at startup, and again each time a stream starts.
        checkNetworkStatus();

        searchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    /**
     * Rebuilds the category list from the stored channels and reattaches the spinner's adapter and
     * selection listener. Position 0 shows every stored channel, position 1 the favorites, and
     * later positions the channels whose group title matches that entry.
     */
    public final void refreshChannelList() {
        categories = new ArrayList<>();
        groupNames = new ArrayList<>();
        allChannels = database.playlistDao().getAll();
        // Channels without a group title add no category. Each titled channel adds its title as a
        // one-item list, so groupNames ends up holding only the last title seen.
        for (Channel channel : allChannels) {
            if (channel.groupTitle == null) {
                continue;
            }
            groupNames = Collections.singletonList(channel.groupTitle);
            categories.addAll(groupNames);
        }

        // The two fixed entries go in front, and distinct keeps the first occurrence of each
        // value. Example: groups News, Sports, News give All channel, Favorite, News, Sports. A
        // group literally named Favorite merges into the fixed entry at position 1 and so cannot
        // be selected as a group.
        categories.add(0, "All channel");
        categories.add(1, "Favorite");
        categories
                = categories.stream()
                .distinct()
                .collect(Collectors.toList());
        CategoryAdapter adapter =
                new CategoryAdapter(this, categories);
        // The dropdown opens 180 pixels below the spinner.
        categorySpinner.setDropDownVerticalOffset(180);
        categorySpinner.setAdapter(adapter);
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {

                    // The cast requires the DAO to return an ArrayList. The new list replaces the
                    // reference, while other holders of the old list keep their own copy.
                    channels = (ArrayList<Channel>)
                            database.playlistDao().getAll();
                    channelRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 5));
                    channelRecycler.setItemAnimator(new DefaultItemAnimator());
                    channelAdapter = new ChannelAdapter(MainActivity.this, MainActivity.this, channels);
                    showItemCountToast(channels.size());
                    channelRecycler.setAdapter(channelAdapter);
                    channelAdapter.notifyDataSetChanged();
                    if (channelAdapter.getItemCount() == 0) {
                        notFoundLayout.setVisibility(View.VISIBLE);
                        channelRecycler.setVisibility(View.GONE);
                        AlertDialog.Builder mBuilders = new AlertDialog.Builder(MainActivity.this);
                        View mView = LayoutInflater.from(MainActivity.this).inflate(R.layout.copyright, null, false);
                        mBuilders.setView(mView);
                        AlertDialog dialog = mBuilders.create();
                        Button yes = mView.findViewById(R.id.yes);
                        dialog.show();
                        yes.setOnClickListener(new HideDialogListener(MainActivity.this, dialog));
                    } else {
                        channelAdapter.notifyDataSetChanged();
                        notFoundLayout.setVisibility(View.GONE);
                        channelRecycler.setVisibility(View.VISIBLE);
                    }

                } else if (position == 1) {
                    // Favorites come from a separate database singleton, not from the playlist
                    // table, so deleting the playlist leaves them in place.
                    favorites = FaveriteDB.getInstance(getApplicationContext()).favoriteDao().getAll();
                    channelRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 5));
                    channelRecycler.setItemAnimator(new DefaultItemAnimator());
                    favoriteAdapter = new FavoriteAdapter(MainActivity.this, favorites, MainActivity.this);
                    showItemCountToast(favorites.size());
                    channelRecycler.setAdapter(favoriteAdapter);
                    favoriteAdapter.notifyDataSetChanged();
                    if (favoriteAdapter.getItemCount() == 0) {
                        notFoundLayout.setVisibility(View.VISIBLE);
                        notFoundText.setText("Favorite item not found");
                        channelRecycler.setVisibility(View.GONE);
                    } else {
                        notFoundLayout.setVisibility(View.GONE);
                        channelRecycler.setVisibility(View.VISIBLE);
                    }
                } else {
                    // clear empties the old list object in place before the reference is replaced.
                    // Any adapter still holding that object, such as the fullscreen strip's, sees
                    // it empty. categories.get(position) matches the spinner's order because both
                    // use the same list.
                    channels.clear();
                    channels = (ArrayList<Channel>) database.playlistDao().getByGroupTitle(categories.get(position));
                    channelRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 5));
                    channelRecycler.setItemAnimator(new DefaultItemAnimator());
                    channelAdapter = new ChannelAdapter(MainActivity.this, MainActivity.this, channels);
                    showItemCountToast(channels.size());
                    channelRecycler.setAdapter(channelAdapter);
                    channelAdapter.notifyDataSetChanged();
                    if (channelAdapter.getItemCount() == 0) {
                        notFoundLayout.setVisibility(View.VISIBLE);
                        channelRecycler.setVisibility(View.GONE);
                    } else {
                        channelAdapter.notifyDataSetChanged();
                        notFoundLayout.setVisibility(View.GONE);
                        channelRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Shows the no-network card when there is no active network or it is not connected. A
     * connected result never hides the card; only its close icon does. The close listener is set
     * again on every call, replacing the previous one.
     */
    public void checkNetworkStatus() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            noNetworkCard.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.middle_to_top);
            noNetworkCard.setAnimation(anim);
        }
        noNetworkCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noNetworkCard.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Works only in portrait and only when player is not null and both q() and y() return true;
     * otherwise nothing happens. The window takes the frame's proportions, for example 1080 by
     * 608. The platform accepts ratios only between about 2.39:1 and 1:2.39 and throws
     * IllegalArgumentException outside them, which a 1080 by 400 frame, 2.7:1, would trigger.
     */
    public void enterPictureInPicture() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (player != null && player.q() && ((x1) player).y()) {
                int width = playerFrame.getWidth();
                int height = playerFrame.getHeight();

                Rational aspectRatio = new Rational(width, height);
                PictureInPictureParams.Builder pictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
                PictureInPictureParams pictureInPictureParams = pictureInPictureParamsBuilder.setAspectRatio(aspectRatio).build();
                enterPictureInPictureMode(pictureInPictureParams);
            }
        }
    }

    /**
     * Shows a dialog for a single stream link, prefilled from the clipboard. On submit it runs
     * nearly the same steps as playNetworkStream with a fixed title. It differs in a few places: O
     * leaves the pause button visible, q0 does not hide play, and the fullscreen toggle here never
     * shows the horizontal channel strip.
     */
    public void showNetworkStreamDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        View m3u8View = LayoutInflater.from(MainActivity.this).inflate(R.layout.m3u8_url, null, false);
        builder.setView(m3u8View);
        AlertDialog dialog = builder.create();
        dialog.show();
        Button ok = m3u8View.findViewById(R.id.submitBtn);
        Button no = m3u8View.findViewById(R.id.noBtn);
        TextInputEditText link = m3u8View.findViewById(R.id.link);
        TextInputLayout linkLay = m3u8View.findViewById(R.id.linklay);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // A clip that holds no text, such as a copied image or URI, leaves the field empty.
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
            ClipData item = clipboard.getPrimaryClip();
            link.setText(item.getItemAt(0).getText().toString());
        }
        ok.setOnClickListener(new DialogSection() {
            @Override
            public void onClick(View v) {
                linkLay.setErrorEnabled(false);
                String m3u8Url = link.getText().toString();
                // An empty link keeps the dialog open and shows an error. Any other text, valid or
                // not, is passed to the player.
                if (m3u8Url.isEmpty()) {
                    linkLay.setErrorEnabled(true);
                    linkLay.setError("input m3u8 link ");
                } else {
                    checkNetworkStatus();
                    dialog.dismiss();
                    // Same overlay shutdown as in playNetworkStream, done after the dialog is
                    // dismissed.
                    if (FloatingService.windowManager != null && FloatingService.floatingView.isShown() && FloatingService.player != null) {
                        FloatingService.windowManager.removeView(FloatingService.floatingView);
                        FloatingService.windowManager = null;
                        FloatingService.player.h(false);
                        FloatingService.player.a();
                        FloatingService.player = null;

                    }
                    ((TextView) findViewById(R.id.nameTv)).setText("Network Streaming");
                    // Saved so a later switch to the floating overlay plays this link.
                    streamUrl = m3u8Url;
                    appLogo.setVisibility(View.GONE);
                    playerView.setVisibility(View.VISIBLE);
                    player.stop();
                    ((x1) player).h0();

                    player.D(MediaUtils.mediaSource(m3u8Url));
                    player.h(true);
                    player.e();
                    player.h(true); //Auto play
                    player.g(1f);
                    ((x1) player).i0();
                    // As in playNetworkStream, a new listener object is passed to player.l on each
                    // submit. Only I, O, W and q0 change the UI.
                    player.l(new f3.d_2() {
                        @Override
                        public void A(boolean playWhenReady, int playbackState) {
                            f3.d_2.super.A(playWhenReady, playbackState);
                        }

                        @Override
                        public void B(boolean isLoading) {
                            f3.d_2.super.B(isLoading);
                        }

                        @Override
                        public void C(int loopMode) {
                            f3.d_2.super.C(loopMode);
                        }

                        @Override
                        public void E(int reason) {
                            f3.d_2.super.E(reason);
                        }

                        @Override
                        public void F(w3 parameters) {
                            f3.d_2.super.F(parameters);
                        }

                        @Override
                        public void I(boolean isLoading) {
                            if (isLoading) {
                                loadingIndicator.setVisibility(View.VISIBLE);
                                findViewById(R.id.myToast).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void K() {
                            f3.d_2.super.K();
                        }

                        @Override
                        public void L() {
                            f3.d_2.super.L();
                        }

                        @Override
                        public void M(t2 mediaItem, int reason) {
                            f3.d_2.super.M(mediaItem, reason);
                        }

                        @Override
                        public void O(c3 error) {
                            // Unlike the listener in playNetworkStream, the pause button is left
                            // as it is and nothing is logged.
                            loadingIndicator.setVisibility(View.GONE);
                            playButton.setVisibility(View.VISIBLE);
                            findViewById(R.id.myToast).setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void P(f3.b_2 availableSettings) {
                            f3.d_2.super.P(availableSettings);
                        }

                        @Override
                        public void S(v3 timeline, int reason) {
                            f3.d_2.super.S(timeline, reason);
                        }

                        @Override
                        public void T(float volume) {
                            f3.d_2.super.T(volume);
                        }

                        @Override
                        public void W(int state) {
                            if (state == Player.STATE_BUFFERING) {
                                loadingIndicator.setVisibility(View.VISIBLE);
                            } else {
                                loadingIndicator.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void X(boolean playWhenReady, int playbackState) {
                            f3.d_2.super.X(playWhenReady, playbackState);
                        }

                        @Override
                        public void a0(f2 mediaMetadata) {
                            f3.d_2.super.a0(mediaMetadata);
                        }

                        @Override
                        public void c0(u2 playlistMetadata) {
                            f3.d_2.super.c0(playlistMetadata);
                        }

                        @Override
                        public void d0(boolean isPlaying) {
                            f3.d_2.super.d0(isPlaying);
                        }

                        @Override
                        public void e0(z trackInfo) {
                            f3.d_2.super.e0(trackInfo);
                        }

                        @Override
                        public void f0(int width, int height) {
                            f3.d_2.super.f0(width, height);
                        }

                        @Override
                        public void g0(e3 deviceInfo) {
                            f3.d_2.super.g0(deviceInfo);
                        }

                        @Override
                        public void h(boolean isLoading) {
                            f3.d_2.super.h(isLoading);
                        }

                        @Override
                        public void j(List cues) {
                            f3.d_2.super.j(cues);
                        }

                        @Override
                        public void j0(f3 player, f3.c_2 eventHandler) {
                            f3.d_2.super.j0(player, eventHandler);
                        }

                        @Override
                        public void k0(c3 error) {
                            f3.d_2.super.k0(error);
                        }

                        @Override
                        public void o0(int volume, boolean muted) {
                            f3.d_2.super.o0(volume, muted);
                        }

                        @Override
                        public void p(a0 videoSize) {
                            f3.d_2.super.p(videoSize);
                        }

                        @Override
                        public void q(c.f.a.a.j4.d_2 cueGroup) {
                            f3.d_2.super.q(cueGroup);
                        }

                        @Override
                        public void q0(boolean isPlaying) {
                            // Shows pause but leaves the play button visible; the listener in
                            // playNetworkStream also hides play.
                            if (isPlaying) {
                                loadingIndicator.setVisibility(View.GONE);
                                pauseButton.setVisibility(View.VISIBLE);
                                findViewById(R.id.myToast).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void u(c.f.a.a.g4.a_2 metadata) {
                            f3.d_2.super.u(metadata);
                        }

                        @Override
                        public void y(f3.e oldPosition, f3.e newPosition, int reason) {
                            f3.d_2.super.y(oldPosition, newPosition, reason);
                        }

                        @Override
                        public void z(int shuffleModeEnabled) {
                            f3.d_2.super.z(shuffleModeEnabled);
                        }
                    });
                    playbackSpeedButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }

                    });

                    ImageView fs = playerView.findViewById(R.id.fullscreen);

                    fs.setOnClickListener(new View.OnClickListener() {
                        @SuppressLint("SourceLockedOrientationActivity")
                        @Override
                        public void onClick(View v) {
                            int orientation = getResources().getConfiguration().orientation;
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                channelRecycler.setVisibility(View.GONE);
                                fabMenu.hide();
                                searchLayout.setVisibility(View.GONE);
                                castButton.setVisibility(View.GONE);
                                playerFrame.setMinimumHeight(1024);
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                // The height is read before the layout params change, and
                                // getHeight reflects the last layout pass in either order. The
                                // horizontal channel strip is not shown on this path.
                                savedPlayerHeight = playerFrame.getHeight();
                                playerFrame.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;

                                ViewGroup.LayoutParams layoutParams = playerFrame.getLayoutParams();
                                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                                playerFrame.setLayoutParams(layoutParams);

                            } else {
                                ViewGroup.LayoutParams layoutParams = playerFrame.getLayoutParams();
                                layoutParams.height = savedPlayerHeight;
                                playerFrame.setLayoutParams(layoutParams);
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                searchLayout.setVisibility(View.VISIBLE);
                                castButton.setVisibility(View.VISIBLE);
                                channelRecycler.setVisibility(View.VISIBLE);
                                fabMenu.show();

                            }

                        }

                    });
                    forwardButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((x1) player).m0(player.e0() + 10000L, 5);
                        }
                    });
                    rewindButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Clamped at zero exactly as in playNetworkStream: e0 of 4000 gives 0,
                            // and e0 of 30000 gives 20000.
                            long rewindPosition = player.e0() - 10000L;
                            if (rewindPosition < 0) {
                                rewindPosition = 0;
                            } else {
                                rewindPosition = player.e0() - 10000L;
                            }
                            ((x1) player).m0(rewindPosition, 5);
                        }
                    });
                    playButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            player.h(true);

                        }
                    });
                    pauseButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            player.h(false);
                        }
                    });

                    // Another listener that only defers to the interface defaults, with an empty
                    // W. It is added on every submit.
                    player.l(new f3.d_2() {
                        @Override
                        public void A(boolean playWhenReady, int playbackState) {
                            f3.d_2.super.A(playWhenReady, playbackState);
                        }

                        @Override
                        public void B(boolean isLoading) {
                            f3.d_2.super.B(isLoading);
                        }

                        @Override
                        public void C(int repeatMode) {
                            f3.d_2.super.C(repeatMode);
                        }

                        @Override
                        public void E(int reason) {
                            f3.d_2.super.E(reason);
                        }

                        @Override
                        public void F(w3 parameters) {
                            f3.d_2.super.F(parameters);
                        }

                        @Override
                        public void I(boolean isLoading) {
                            f3.d_2.super.I(isLoading);
                        }

                        @Override
                        public void K() {
                            f3.d_2.super.K();
                        }

                        @Override
                        public void L() {
                            f3.d_2.super.L();
                        }

                        @Override
                        public void M(t2 mediaItem, int reason) {
                            f3.d_2.super.M(mediaItem, reason);
                        }

                        @Override
                        public void O(c3 error) {
                            f3.d_2.super.O(error);
                        }

                        @Override
                        public void P(f3.b_2 availableSettings) {
                            f3.d_2.super.P(availableSettings);
                        }

                        @Override
                        public void S(v3 timeline, int reason) {
                            f3.d_2.super.S(timeline, reason);
                        }

                        @Override
                        public void T(float volume) {
                            f3.d_2.super.T(volume);
                        }

                        @Override
                        public void W(int playbackState) {

                        }

                        @Override
                        public void X(boolean playWhenReady, int playbackState) {
                            f3.d_2.super.X(playWhenReady, playbackState);
                        }

                        @Override
                        public void a0(f2 mediaMetadata) {
                            f3.d_2.super.a0(mediaMetadata);
                        }

                        @Override
                        public void c0(u2 playlistMetadata) {
                            f3.d_2.super.c0(playlistMetadata);
                        }

                        @Override
                        public void d0(boolean isPlaying) {
                            f3.d_2.super.d0(isPlaying);
                        }

                        @Override
                        public void e0(z trackInfo) {
                            f3.d_2.super.e0(trackInfo);
                        }

                        @Override
                        public void f0(int width, int height) {
                            f3.d_2.super.f0(width, height);
                        }

                        @Override
                        public void g0(e3 deviceInfo) {
                            f3.d_2.super.g0(deviceInfo);
                        }

                        @Override
                        public void h(boolean isLoading) {
                            f3.d_2.super.h(isLoading);
                        }

                        @Override
                        public void j(List cues) {
                            f3.d_2.super.j(cues);
                        }

                        @Override
                        public void j0(f3 player, f3.c_2 eventHandler) {
                            f3.d_2.super.j0(player, eventHandler);
                        }

                        @Override
                        public void k0(c3 error) {
                            f3.d_2.super.k0(error);
                        }

                        @Override
                        public void o0(int volume, boolean muted) {
                            f3.d_2.super.o0(volume, muted);
                        }

                        @Override
                        public void p(a0 videoSize) {
                            f3.d_2.super.p(videoSize);
                        }

                        @Override
                        public void q(c.f.a.a.j4.d_2 cueGroup) {
                            f3.d_2.super.q(cueGroup);
                        }

                        @Override
                        public void q0(boolean isPlaying) {
                            f3.d_2.super.q0(isPlaying);
                        }

                        @Override
                        public void u(c.f.a.a.g4.a_2 metadata) {
                            f3.d_2.super.u(metadata);
                        }

                        @Override
                        public void y(f3.e oldPosition, f3.e newPosition, int reason) {
                            f3.d_2.super.y(oldPosition, newPosition, reason);
                        }

                        @Override
                        public void z(int repeatMode) {
                            f3.d_2.super.z(repeatMode);
                        }
                    });
                    // Created inside the submit listener's onClick, so that anonymous
                    // DialogSection becomes this item's parent. NestedDismissFlagResetListener
                    // receives the item, and parent.outer leads from it to this activity's
                    // trackDialogShown.
                    trackSelectionButton.setOnClickListener(new DialogSection.SectionItem() {
                        @Override
                        public void onClick(View v) {
                            if (!trackDialogShown && PlayerUtils.hasSelectableTracks(player)) {
                                trackDialogShown = true;
                                DialogFragment fragment =
                                        PlayerUtils.createForPlayer(
                                                player,
                                                new NestedDismissFlagResetListener(this)
                                        );
                                fragment.show(getSupportFragmentManager(), null);
                            }
                        }
                    });

                }
            }
        });
        // Closes the dialog without touching the player.
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Shows the message in the toast_layout view, centred vertically and for the long duration.
     * Every call inflates a new view and a new Toast.
     */
    public void showCustomToast(String message) {
        View layout = getLayoutInflater().inflate(R.layout.toast_layout, null);
        TextView text = layout.findViewById(R.id.text);
        text.setText(message);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Moves playback to the floating overlay. Below API level 23 nothing happens. Without overlay
     * permission, the system settings page for this package opens and the service is not started,
     * so the user must tap again after granting it.
     */
    public void startFloatingService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {

                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + this.getPackageName())));
            } else {
                // The embedded player is stopped before the service starts, so only the overlay
                // plays. streamUrl is null until a stream has been played through one of the two
                // stream paths.
                player.stop();
                Intent intent = new Intent(MainActivity.this, FloatingService.class);
                intent.putExtra("link", streamUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startService(intent);

            }
        }

    }

    /**
     * Same custom toast as showCustomToast, with the text Total item followed by the count; for 42
     * channels it reads Total item 42.
     */
    public void showItemCountToast(int itemCount) {
        View layout = getLayoutInflater().inflate(R.layout.toast_layout, null);
        TextView text = layout.findViewById(R.id.text);
        text.setText("Total item " + itemCount);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * player is static, so it is cleared here; otherwise the old object would outlive this
     * activity. onStop always runs before onDestroy, so its unguarded stop call still finds the
     * object.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the player instance
        if (player != null) {
            player.stop();
            player.a();
            player = null;
        }

    }

    /**
     * In picture-in-picture the grid, fab menu, search bar, channel name, cast button and playback
     * controls are hidden so only the video shows. Leaving the mode shows them all again,
     * including pause whatever the playback state. The play button is not changed in either
     * direction.
     */
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            channelRecycler.setVisibility(View.GONE);
            fabMenu.hide();
            searchLayout.setVisibility(View.GONE);
            channelNameLayout.setVisibility(View.GONE);
            castButton.setVisibility(View.GONE);
            trackSelectionButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.GONE);
            findViewById(R.id.control_lay).setVisibility(View.GONE);
            forwardButton.setVisibility(View.GONE);
            rewindButton.setVisibility(View.GONE);
        } else {
            channelRecycler.setVisibility(View.VISIBLE);
            fabMenu.show();
            searchLayout.setVisibility(View.VISIBLE);
            castButton.setVisibility(View.VISIBLE);
            trackSelectionButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.VISIBLE);
            findViewById(R.id.control_lay).setVisibility(View.VISIBLE);
            forwardButton.setVisibility(View.VISIBLE);
            rewindButton.setVisibility(View.VISIBLE);
            channelNameLayout.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        // Request code 0 comes from the storage permission requests in this class. On a grant the
        // permission is checked again and the picker opens; a denial does nothing.
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        if (checkSelfPermission(storagePermissions[0]) == PackageManager.PERMISSION_GRANTED) {
                            launchFilePicker();
                        } else {
                            Toast.makeText(this, "Permission must be required for this app", Toast.LENGTH_SHORT).show();
                            requestPermissions(storagePermissions, 0);
                        }
                    }

                }
                break;

            // On a grant, the link dialog is shown again if it was ever built; otherwise a toast
            // explains the denial. Only this case passes the result on to the superclass.
            case 112:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (urlDialog != null) {
                        urlDialog.show();
                    }

                } else {
                    Toast.makeText(this, "Permission is Required for getting list of files", Toast.LENGTH_SHORT).show();
                }
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * In picture-in-picture mode the activity is paused but not stopped, so playback in the small
     * window continues. This call runs once that window is closed or the app is fully hidden.
     */
    @Override
    public void onStop() {
        super.onStop();
        player.stop();
    }

    /**
     * Called when the user leaves with the home key or a similar action. Leaving the app this way
     * tries to enter picture-in-picture, under the same portrait and player conditions as
     * enterPictureInPicture.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        if (this.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            enterPictureInPicture();
        }
    }

    /**
     * Builds the link dialog and stores it in urlDialog, which submitPlaylistLink dismisses and
     * the permission result for code 112 shows again. Making it non-cancelable means only its two
     * buttons close it. The fields are looked up after show, which works because the view is
     * already inflated.
     */
    public void showM3uUrlDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        View mView = LayoutInflater.from(this).inflate(R.layout.m3u_url_submit, null, false);
        mBuilder.setView(mView);
        urlDialog = mBuilder.create();
        urlDialog.setCancelable(false);
        urlDialog.show();
        linkLayout = mView.findViewById(R.id.linklay);
        nameLayout = mView.findViewById(R.id.namelay);
        nameInput = mView.findViewById(R.id.name);
        linkInput = mView.findViewById(R.id.link);
        submitButton = mView.findViewById(R.id.submitBtn);
        cancelButton = mView.findViewById(R.id.noBtn);
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemAt(0).getText() != null) {
            ClipData.Item item = clipboard.getPrimaryClip().getItemAt(0);
            // The link field is prefilled from the first clipboard item. Non-text clips leave it
            // empty, as in the stream dialog.
            linkInput.setText(item.getText().toString());
        }
        // Cancel only dismisses; the submit listener is set by the caller after this method
        // returns.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlDialog.dismiss();
            }
        });

    }

    /**
     * The settings drawer: the saved playlists screen, the playlist check dialog and the developer
     * contact dialog. A pick closes the drawer.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_playlists) {
            startActivity(new Intent(this, PlaylistActivity.class));
        } else if (id == R.id.nav_check) {
            // Builds a new check dialog on each selection and points channelNameText, titleText,
            // subtitleText, statusText and completeButton at its views, so playSelectedChannel and
            // the listeners update the dialog that is currently open.
            View checkView = LayoutInflater.from(this).inflate(R.layout.playlist_check, null, false);
            confirmDialog = new AlertDialog.Builder(this).setView(checkView).create();
            channelNameText = checkView.findViewById(R.id.check_channel);
            titleText = checkView.findViewById(R.id.check_title);
            subtitleText = checkView.findViewById(R.id.check_subtitle);
            statusText = checkView.findViewById(R.id.check_status);
            completeButton = checkView.findViewById(R.id.check_complete);
            Button startButton = checkView.findViewById(R.id.check_start);
            // The check runs over the stored channels.
            channelList = database.playlistDao().getAll();
            // The start listener receives the button, the status text and the progress view. The
            // complete button gets StopCheckClickListener, which playSelectedChannel also triggers
            // through callOnClick when the check reaches the end of the list.
            startButton.setOnClickListener(new CheckStartClickListener(this, startButton, statusText,
                    checkView.findViewById(R.id.check_progress)));
            completeButton.setOnClickListener(new StopCheckClickListener(this));
            confirmDialog.show();
        } else if (id == R.id.nav_contact) {
            View contactView = LayoutInflater.from(this).inflate(R.layout.developer_contact, null, false);
            AlertDialog contactDialog = new AlertDialog.Builder(this).setView(contactView).create();
            contactView.findViewById(R.id.dev_send).setOnClickListener(new DeveloperContactListener(this, contactView));
            contactDialog.show();
        }
        // The drawer closes for every item, including ids not handled above, and returning true
        // shows the item as selected.
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
