/*
 * Shows a More Apps screen whose toolbar back arrow and four buttons (download, download from
 * backup, Instagram follow and share app) each get a listener built with this activity.
 */
package com.rennenex.coolcaptions;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class MoreApps extends AppCompatActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        toolbar = (Toolbar) findViewById(R.id.fab_toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setTitle("More Apps");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new MoreAppsNavigationListener(this));
        Button downloadButton = (Button) findViewById(R.id.download);
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        Button instagramFollow = (Button) findViewById(R.id.instagram_follow);
        instagramFollow.setOnClickListener(new InstagramFollowListener(this));
        Button shareApp = (Button) findViewById(R.id.share_app);
        shareApp.setOnClickListener(new ShareAppClickListener(this));
        Button downloadFromBackup = (Button) findViewById(R.id.download_backup);
        downloadFromBackup.setOnClickListener(new BackupDownloadClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and finish() is then called on this activity as
        // well.
        super.onBackPressed();
        this.finish();
    }
}
