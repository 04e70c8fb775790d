/*
 * Shows the list of built-in songs or of liked songs and opens the player screen for the one
 * tapped. onCreate fills the shared static mProductList from resetsongs (the fixed catalogue) or
 * from getLikeSongs (rows read back from the likes table), depending on the "i" extra, and binds
 * it to the list view through the adapter. A tap goes through ads, which starts SongActivity with
 * the tapped position, after an interstitial closes if one is loaded. Many fields are static (the
 * list, context, resources, seek bar, buttons, PositionFinal) so other classes can reach them, and
 * they hold whatever the latest onCreate set. The drawer switches lists by restarting this
 * activity with another extra, and also opens the more-apps and about screens.
 */
package com.belrorel.tyoorjanaapp;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Activity_MainMusic extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    public static boolean runNextThread = false, random = false;
    public static Resources mResources;
    static DrawerLayout drawer;
    static Activity_DataBase activityDataBase;
    static MediaPlayer mp;
    /**
     * Set to the activity in onCreate; the static permission helpers and r() read it, so they only
     * work once an onCreate has run.
     */
    static Context context;
    static Notification notification;
    static NotificationManager nm;
    public static RemoteViews not;
    static RemoteViews simpleView;
    public static SeekBar seekBar;
    public static ImageView LikeButton, PlayButtonsmall, PlayButtonBig;
    /**
     * Index into mProductList of the current song, read by the like button and by share. It starts
     * at 0 and nothing in this class changes it, so it must stay below the size of whichever list
     * is loaded.
     */
    public static int PositionFinal = 0;
    public static Activity_musicListAdabter adapter;
    ImageView menuButton, menuButton11;
    private List<Activity_musicListModal> AllSong, LikeSong;
    /**
     * Static and shared: resetsongs and getLikeSongs clear and refill this same instance, and the
     * adapter is built around it, so its contents are what the list view shows.
     */
    static List<Activity_musicListModal> mProductList, mProductListLike;
    static ListView lvProduct;
    List<Integer> song;
    View first, secand, con;
    private AdView mAdView1;
    private AdmobApplication admobApp;
    Intent intent;
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_music);
        AppRater.app_launched(this);
        // A new list on every onCreate, replacing any list left by an earlier instance; the
        // adapter created below wraps this new instance, not the old one.
        mProductList = new ArrayList<>();
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/NotoKufiArabic-Bold.ttf");

        // The Application subclass holds the interstitial; creating and requesting it here lets
        // ads() show it later when a row is tapped.
        admobApp = (AdmobApplication) getApplication();
        admobApp.createWallAd();
        admobApp.requestNewInterstitial();
        title=findViewById(R.id.title);
        title.setTypeface(bold);
        intent = new Intent(this, SongActivity.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mResources = this.getResources();
        menuButton = findViewById(R.id.menuButton);
        menuButton11 = findViewById(R.id.menuButton11);
        // Must be assigned before checkIfAlreadyhaveInternetPermission runs at the end of
        // onCreate, because that static helper reads context.
        context = this;
        first = getLayoutInflater().inflate(R.layout.first_page, null);
        secand = getLayoutInflater().inflate(R.layout.secand_page, null);
        con = getLayoutInflater().inflate(R.layout.content_main_music, null);
        activityDataBase = new Activity_DataBase(this);
        // Saves the entry PositionFinal points to into the likes table. With no liked songs loaded
        // the list is empty and get throws IndexOutOfBoundsException.
        LikeButton = findViewById(R.id.like);
        LikeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityDataBase.insertLike(mProductList.get(PositionFinal));
            }
        });
        seekBar = findViewById(R.id.seekBar);
        lvProduct = findViewById(R.id.listview_music1);
        drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar icon to the drawer; syncState sets the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        menuButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example_Developer")));
            }
        });
        // The "i" extra picks the list: 1 loads liked songs from the database, while 0, any other
        // value or a missing extra loads the fixed catalogue. Both branches bind a new adapter to
        // the same mProductList.
        int i = getIntent().getIntExtra("i", 0);
        if (i == 1) {
            this.getLikeSongs();
            adapter = new Activity_musicListAdabter(this, mProductList);
            lvProduct.setAdapter(adapter);
        } else {
            resetsongs();
            adapter = new Activity_musicListAdabter(this, mProductList);
            lvProduct.setAdapter(adapter);
        }
        // The clicked row position is handed to ads, which passes it on as the "pos" extra, so it
        // is an index into the list currently shown, catalogue or likes.
        lvProduct.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long l) {

                Activity_MainMusic.this.ads(i);

               Log.e("rmn","yaaaap");
            }
        });
        mAdView1 = findViewById(R.id.adView);
        mAdView1.loadAd(new AdRequest.Builder().build());
        // Asks for INTERNET and ACCESS_NETWORK_STATE together when INTERNET is not granted; the
        // answer comes back in onRequestPermissionsResult under MY_PERMISSION_REQUEST_CODE.
        if (!checkIfAlreadyhaveInternetPermission()) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.INTERNET,
                            Manifest.permission.ACCESS_NETWORK_STATE
                    },
                    MY_PERMISSION_REQUEST_CODE);
        }

    }

    /**
     * Rebuilds mProductList in place with 72 built-in entries, clearing first so repeated calls do
     * not duplicate them. Each entry holds an id, a title, the same drawable, the time text "00"
     * and a raw audio resource whose number matches the id, so list index 0 holds id 1 and index
     * 71 holds id 72. Ids 31 and 71 carry the same title, so titles do not identify entries
     * uniquely.
     */
    private void resetsongs() {
        if (mProductList.size() > 0) {
            mProductList.clear();
        }
        mProductList.add(new Activity_musicListModal(1, "في حماك ربي", R.drawable.a1, "00", R.raw.a1));
        mProductList.add(new Activity_musicListModal(2, "مسكين قلبك ", R.drawable.a1, "00", R.raw.a2));
        mProductList.add(new Activity_musicListModal(3, "اللهم انت ربي", R.drawable.a1, "00", R.raw.a3));
        mProductList.add(new Activity_musicListModal(4, "نام شيخ بالعراء", R.drawable.a1, "00", R.raw.a4));
        mProductList.add(new Activity_musicListModal(5, "الله الله علي الازهر", R.drawable.a1, "00", R.raw.a5));
        mProductList.add(new Activity_musicListModal(6, "بالحب تلقائك البدور", R.drawable.a1, "00", R.raw.a6));
        mProductList.add(new Activity_musicListModal(7, "نداء منا الينا", R.drawable.a1, "00", R.raw.a7));
        mProductList.add(new Activity_musicListModal(8, "عين الله شيفانا", R.drawable.a1, "00", R.raw.a8));
        mProductList.add(new Activity_musicListModal(9, "ولد الهدي ", R.drawable.a1, "00", R.raw.a9));
        mProductList.add(new Activity_musicListModal(10, "ربنا ربنا ياولي النعم", R.drawable.a1, "00", R.raw.a10));
        mProductList.add(new Activity_musicListModal(11, "اري الدنيا لمن في يديه", R.drawable.a1, "00", R.raw.a11));
        mProductList.add(new Activity_musicListModal(12, "حكمت عدلت امنت", R.drawable.a1, "00", R.raw.a12));
        mProductList.add(new Activity_musicListModal(13, "دعوني اناجي", R.drawable.a1, "00", R.raw.a13));
        mProductList.add(new Activity_musicListModal(14, "ياما كان فيها ممالك", R.drawable.a1, "00", R.raw.a14));
        mProductList.add(new Activity_musicListModal(15, "يرتوي بالحب قلبي", R.drawable.a1, "00", R.raw.a15));
        mProductList.add(new Activity_musicListModal(16, "يانور الهلال", R.drawable.a1, "00", R.raw.a16));
        mProductList.add(new Activity_musicListModal(17, "يانبي سلام عليك", R.drawable.a1, "00", R.raw.a17));
        mProductList.add(new Activity_musicListModal(18, "ياطيب جئتك صبا", R.drawable.a1, "00", R.raw.a18));
        mProductList.add(new Activity_musicListModal(19, "الحمد لله", R.drawable.a1, "00", R.raw.a19));
        mProductList.add(new Activity_musicListModal(20, "مولي صلي وسلم", R.drawable.a1, "00", R.raw.a20));
        mProductList.add(new Activity_musicListModal(21, "تهلل وجه نبيك", R.drawable.a1, "00", R.raw.a21));
        mProductList.add(new Activity_musicListModal(22, "الروح تسري", R.drawable.a1, "00", R.raw.a22));
        mProductList.add(new Activity_musicListModal(23, "مع الله ", R.drawable.a1, "00", R.raw.a23));
        mProductList.add(new Activity_musicListModal(24, "سبحان من تعطف", R.drawable.a1, "00", R.raw.a24));
        mProductList.add(new Activity_musicListModal(25, "الله التواب", R.drawable.a1, "00", R.raw.a25));
        mProductList.add(new Activity_musicListModal(26, "الله اكبر", R.drawable.a1, "00", R.raw.a26));
        mProductList.add(new Activity_musicListModal(27, "الا صلاتي", R.drawable.a1, "00", R.raw.a27));
        mProductList.add(new Activity_musicListModal(28, "حبيبي انت رحماني", R.drawable.a1, "00", R.raw.a28));
        mProductList.add(new Activity_musicListModal(29, "دوما لك الحمد", R.drawable.a1, "00", R.raw.a29));
        mProductList.add(new Activity_musicListModal(30, "قل للطبيب", R.drawable.a1, "00", R.raw.a30));
        mProductList.add(new Activity_musicListModal(31, "لبيك اللهم لبيك", R.drawable.a1, "00", R.raw.a31));
        mProductList.add(new Activity_musicListModal(32, "قبل منامي ", R.drawable.a1, "00", R.raw.a32));
        mProductList.add(new Activity_musicListModal(33, "لو فيوم كان الحمل ", R.drawable.a1, "00", R.raw.a33));
        mProductList.add(new Activity_musicListModal(34, "لو فيوم خدتنا معاصي", R.drawable.a1, "00", R.raw.a34));
        mProductList.add(new Activity_musicListModal(35, "لن انتظر الفرصه", R.drawable.a1, "00", R.raw.a35));
        mProductList.add(new Activity_musicListModal(36, "كم اهواك ياشهر الصيام", R.drawable.a1, "00", R.raw.a36));
        mProductList.add(new Activity_musicListModal(37, "قولوا ماشاء الله", R.drawable.a1, "00", R.raw.a37));
        mProductList.add(new Activity_musicListModal(38, "قل يا الله", R.drawable.a1, "00", R.raw.a38));
        mProductList.add(new Activity_musicListModal(39, "قمر سيدنا النبي", R.drawable.a1, "00", R.raw.a39));
        mProductList.add(new Activity_musicListModal(40, "قبل منامي مر ببالي", R.drawable.a1, "00", R.raw.a40));
        mProductList.add(new Activity_musicListModal(41, "فيك الحب زاد", R.drawable.a1, "00", R.raw.a41));
        mProductList.add(new Activity_musicListModal(42, "طاهر القلب", R.drawable.a1, "00", R.raw.a42));
        mProductList.add(new Activity_musicListModal(43, "رمضان رمضان", R.drawable.a1, "00", R.raw.a43));
        mProductList.add(new Activity_musicListModal(44, "انسيت عهدي يا صديق", R.drawable.a1, "00", R.raw.a44));
        mProductList.add(new Activity_musicListModal(45, "رقت عيناي شوقا", R.drawable.a1, "00", R.raw.a45));
        mProductList.add(new Activity_musicListModal(46, "انما الدنيا فناء", R.drawable.a1, "00", R.raw.a46));
        mProductList.add(new Activity_musicListModal(47, "رب اغفر لي", R.drawable.a1, "00", R.raw.a47));
        mProductList.add(new Activity_musicListModal(48, "ان شاء الله هتلاقي", R.drawable.a1, "00", R.raw.a48));
        mProductList.add(new Activity_musicListModal(49, "انت نور الله فجرا", R.drawable.a1, "00", R.raw.a49));
        mProductList.add(new Activity_musicListModal(50, "هل صليت اليوم عليه", R.drawable.a1, "00", R.raw.a50));
        mProductList.add(new Activity_musicListModal(51, "البدر كطلعته وجه جميل", R.drawable.a1, "00", R.raw.a51));
        mProductList.add(new Activity_musicListModal(52, "اعمارنا اعمالنا", R.drawable.a1, "00", R.raw.a52));
        mProductList.add(new Activity_musicListModal(53, "اجمل فرحه في حياتكوا", R.drawable.a1, "00", R.raw.a53));
        mProductList.add(new Activity_musicListModal(54, "اجمل فرحه هي ", R.drawable.a1, "00", R.raw.a54));
        mProductList.add(new Activity_musicListModal(55, "الله جل جلاله", R.drawable.a1, "00", R.raw.a55));
        mProductList.add(new Activity_musicListModal(56, "فرش التراب ", R.drawable.a1, "00", R.raw.a56));
        mProductList.add(new Activity_musicListModal(57, "الحمد لله الذي بنعمته", R.drawable.a1, "00", R.raw.a57));
        mProductList.add(new Activity_musicListModal(58, "بكت عيني ", R.drawable.a1, "00", R.raw.a58));
        mProductList.add(new Activity_musicListModal(59, "طلع البدر علينا", R.drawable.a1, "00", R.raw.a59));
        mProductList.add(new Activity_musicListModal(60, "مولاي اني بباك", R.drawable.a1, "00", R.raw.a60));
        mProductList.add(new Activity_musicListModal(61, "رمضان المستبين", R.drawable.a1, "00", R.raw.a61));
        mProductList.add(new Activity_musicListModal(62, "يارب اسالك التقي", R.drawable.a1, "00", R.raw.a62));
        mProductList.add(new Activity_musicListModal(63, "اللهم اعد المسجد الاقصي", R.drawable.a1, "00", R.raw.a63));
        mProductList.add(new Activity_musicListModal(64, "رحمان رحمان", R.drawable.a1, "00", R.raw.a64));
        mProductList.add(new Activity_musicListModal(65, "رمضان يا رمضان", R.drawable.a1, "00", R.raw.a65));
        mProductList.add(new Activity_musicListModal(66, "صبرا فان الصبر للاحرار", R.drawable.a1, "00", R.raw.a66));
        mProductList.add(new Activity_musicListModal(67, "اللهم صلي علي", R.drawable.a1, "00", R.raw.a67));
        mProductList.add(new Activity_musicListModal(68, "تعال الواحد الصمد", R.drawable.a1, "00", R.raw.a68));
        mProductList.add(new Activity_musicListModal(69, "طلع النور المبين", R.drawable.a1, "00", R.raw.a69));
        mProductList.add(new Activity_musicListModal(70, "تؤمل انك يوما تتوب", R.drawable.a1, "00", R.raw.a70));
        mProductList.add(new Activity_musicListModal(71, "لبيك اللهم لبيك", R.drawable.a1, "00", R.raw.a71));
        mProductList.add(new Activity_musicListModal(72, "سبحانك ربي سبحانك", R.drawable.a1, "00", R.raw.a72));

    }

    /**
     * Back first closes an open drawer. Otherwise it starts Activity_secandPage and finishes this
     * activity, so back leads to that page rather than to whichever screen came before.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            startActivity(new Intent(Activity_MainMusic.this, Activity_secandPage.class));
            finish();
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_music, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The settings item is consumed with no action; all other ids go to the default handling.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each drawer item is handled here and the drawer is then closed. The two list items restart
     * this activity with the matching "i" extra instead of rebinding the current list; the other
     * two open their screens on top.
     */
    @Override
    @SuppressWarnings("StatementWithEmptyBody")
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();


        if (id == R.id.nav_camera) {
            // Refills the shared list right away; the new instance's onCreate then assigns a fresh
            // list and fills it again from the same extra, so this refill only lasts until that
            // happens.
            Activity_MainMusic.this.resetsongs();
            Intent i = new Intent(this, Activity_MainMusic.class);
            i.putExtra("i", 0);
            startActivity(i);
            finish();
        } else if (id == R.id.nav_gallery) {
            // Same pattern as above for liked songs, reading the likes table now and again in the
            // new instance.
            Activity_MainMusic.this.getLikeSongs();
            Intent i = new Intent(this, Activity_MainMusic.class);
            i.putExtra("i", 1);
            startActivity(i);
            finish();
        } else if (id == R.id.nav_slideshow) {
            startActivity(new Intent(getBaseContext(), Activity_MoreApp.class));
        } else if (id == R.id.nav_manage) {
            startActivity(new Intent(getBaseContext(), Activity_AboutUs.class));
        }


        // Runs for every item, including after finish, so the drawer is not left open.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);


        return true;
    }


    /**
     * Replaces the contents of mProductList with every row of the likes table, in cursor order.
     * Columns are read by position: 0 id, 1 name, 2 raw song resource, 3 time, 4 image. Id, song
     * and image are stored as text and parsed, so a non-numeric value throws
     * NumberFormatException. An empty table leaves the list empty.
     */
    private void getLikeSongs() {
        if (mProductList.size() > 0) {
            mProductList.clear();
        }
        ArrayList<Activity_musicListModal> arr = new ArrayList<>();
        Cursor rs_likes = activityDataBase.allDataLike();
        while (rs_likes.moveToNext()) {
            int id1 = Integer.parseInt(rs_likes.getString(0));
            String Name = rs_likes.getString(1);
            int song = Integer.parseInt(rs_likes.getString(2));
            String time = rs_likes.getString(3);
            int image = Integer.parseInt(rs_likes.getString(4));
            arr.add(new Activity_musicListModal(id1, Name, image, time, song));


        }
        // Rows were gathered into arr while the cursor was open; it is closed before they are
        // copied into mProductList.
        rs_likes.close();
        for (int i = 0; arr.size() > i; i = i + 1) {
            mProductList.add(arr.get(i));

        }

    }

    /**
     * Copies a raw resource to path in 1 KB chunks, overwriting any existing file. It needs
     * mResources, so onCreate must have run first. read returns -1 at end of stream, which ends
     * the loop.
     */
    static void CopyRAWtoSDCard(int id, String path) throws IOException {
        InputStream in = mResources.openRawResource(id);
        FileOutputStream out = null;
        byte[] buff = new byte[1024];
        int read = 0;
        // The finally block closes both streams even if opening or writing fails; out is still
        // null when FileOutputStream throws, which is why it is checked before closing.
        try {
            out = new FileOutputStream(path);
            while ((read = in.read(buff)) > 0) {
                out.write(buff, 0, read);
            }
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
        }

    }

    /**
     * Reports whether WRITE_EXTERNAL_STORAGE is granted, using the static context;
     * onRequestPermissionsResult calls it to decide whether to open the write-settings screen.
     */
    static boolean checkIfAlreadyhavePermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same check for INTERNET; onCreate uses it to decide whether to send the permission request.
     */
    static boolean checkIfAlreadyhaveInternetPermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.INTERNET);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Matched in onRequestPermissionsResult to recognise the answer to the request sent from
     * onCreate.
     */
    private static final int MY_PERMISSION_REQUEST_CODE = 101;

    /**
     * Handles only MY_PERMISSION_REQUEST_CODE and looks only at the first result, the INTERNET
     * entry. When that is refused but external storage writing is already granted, on API 23 and
     * later it opens the system screen for changing system settings if the app cannot yet write
     * them, with request code 200.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case MY_PERMISSION_REQUEST_CODE: {
                // An empty grantResults, which Android returns when the request is interrupted,
                // falls into the denied branch.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    Log.d("TAG", "@@@ PERMISSIONS grant");
                else {
                    Log.d("TAG", "@@@ PERMISSIONS Denied");
                    if (checkIfAlreadyhavePermission()) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!Settings.System.canWrite(getApplicationContext())) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 200);
                            }
                        }

                    }
                }


            }
            break;
        }
    }

    /**
     * Static form of the write-settings prompt: on API 23 and later it opens the system screen
     * when canWrite is false, and below API 23 it does nothing. It starts the screen from the
     * static context, so it depends on onCreate having set that.
     */
    public static void r() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(context)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
            }
        }
    }

    /**
     * PositionFinal must be a valid index into mProductList. With an empty list, for example no
     * liked songs, get throws IndexOutOfBoundsException.
     */
    public void share(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The message embeds the title of the entry at PositionFinal, so which song is shared
        // follows the list currently loaded.
        String shareBody = "اهديك اغنية " + mProductList.get(PositionFinal).getName() + "للاستماع يمكنك تنزيل التطبيق من المتجر رابط التطبيق" + "رابط التطبيق";
        intent.putExtra(Intent.EXTRA_TEXT, shareBody);
        // The chooser lets the user pick the sending app each time instead of reusing a default.
        startActivity(Intent.createChooser(intent, "مشاركة التطبيق مع اصدقائي"));

    }

    //ad code
    public void ads(final int pos) {
        // With an ad loaded, it is shown and SongActivity starts only once the ad is closed; with
        // none, the same intent starts at once. Each call sets a new listener on the shared
        // interstitial, replacing the one from any earlier tap, so the position passed is that of
        // the latest tap.
        if (admobApp.isAdLoaded()) {
            admobApp.displayLoadedAd();
            admobApp.mInterstitialAd.setAdListener(new AdListener(){
                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        intent = new Intent(Activity_MainMusic.this, SongActivity.class);
                        // The tapped row index travels as the "pos" extra, the value SongActivity
                        // receives for the chosen song.
                        intent.putExtra("pos", pos);
                        // NEW_TASK is added in both branches, so the player is started the same
                        // way whether or not an ad was shown.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                });

        } else {
            intent = new Intent(this, SongActivity.class);
            intent.putExtra("pos", pos);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


}
