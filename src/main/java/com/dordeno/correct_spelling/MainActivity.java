/*
 * Runs the home screen: three buttons lead to the spelling, pronunciation and instructions
 * screens. A menu opens a privacy page, the store listing or a share sheet, and back asks for
 * confirmation through ExitDialog. Each button first disables all three buttons. When
 * AdManager.instance is set, it asks AdManager to load and show an interstitial and opens its
 * screen from the AdCallback; otherwise it opens the screen at once. The buttons are re-enabled
 * just before the next screen starts.
 */
package com.dordeno.correct_spelling;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    public void onBackPressed() {
                // Replaces the default back behaviour without calling super, so back never closes
                // this screen by itself; only the dialog's yes button finishes it.
                new ExitDialog(this).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Making Application in fullscreen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main);
        ActionBar action = getSupportActionBar();
        action.setTitle(getString(R.string.spelling));

        // Declared final so the anonymous listeners below can read them; each listener toggles all
        // three buttons.
        final Button spellingButton = findViewById(R.id.btn_spelling);
        final Button pronounciationButton=findViewById(R.id.btn_pronounciation);
        final Button instructionButton = findViewById(R.id.btn_instruction);

        instructionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three buttons are disabled, not just this one, so no other screen can be
                // started while this ad flow is pending.
                instructionButton.setEnabled(false);
                pronounciationButton.setEnabled(false);
                spellingButton.setEnabled(false);


                // Checks the static field rather than calling getInstance(); when it is null, the
                // screen opens without an ad.
                if (AdManager.instance!=null) {

                    AdManager.getInstance().loadAd();
                    // Show interstitial ad
                    AdManager.getInstance().showAd(MainActivity.this, new AdCallback() {
                        // Left empty, so for this button only onAdClosed re-enables the buttons
                        // and opens Instructions.
                        @Override
                        public void onAdResult(Boolean showAds) {

                        }

                        @Override
                        public void onAdClosed() {
                            instructionButton.setEnabled(true);
                            pronounciationButton.setEnabled(true);
                            spellingButton.setEnabled(true);
                            Intent intent = new Intent(MainActivity.this, Instructions.class);
                            startActivity(intent);
                        }
                    });
                } else
                {
                    instructionButton.setEnabled(true);
                    pronounciationButton.setEnabled(true);
                    spellingButton.setEnabled(true);
                    Intent intent = new Intent(MainActivity.this, Instructions.class);
                startActivity(intent);
                }
            }
        });

        pronounciationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pronounciationButton.setEnabled(false);
                instructionButton.setEnabled(false);
                spellingButton.setEnabled(false);

                if (AdManager.instance!=null) {
                    AdManager.getInstance().loadAd();

                    // Show interstitial ad
                    AdManager.getInstance().showAd(MainActivity.this, new AdCallback() {
                        // Unlike the instructions flow, this one opens Pronounciation from
                        // onAdResult as well as from onAdClosed.
                        @Override
                        public void onAdResult(Boolean showAds) {
                            pronounciationButton.setEnabled(true);
                            instructionButton.setEnabled(true);
                            spellingButton.setEnabled(true);
                            Intent intent = new Intent(MainActivity.this, Pronounciation.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdClosed() {
                            pronounciationButton.setEnabled(true);
                            instructionButton.setEnabled(true);
                            spellingButton.setEnabled(true);
                            Intent intent = new Intent(MainActivity.this, Pronounciation.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    pronounciationButton.setEnabled(true);
                    instructionButton.setEnabled(true);
                    spellingButton.setEnabled(true);
                    Intent intent = new Intent(MainActivity.this, Pronounciation.class);
                    startActivity(intent);
                }
            }


        });

        spellingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spellingButton.setEnabled(false);
                instructionButton.setEnabled(false);
                pronounciationButton.setEnabled(false);

                if (AdManager.instance!=null) {


                    AdManager.getInstance().loadAd();

                    // Show interstitial ad
                    AdManager.getInstance().showAd(MainActivity.this, new AdCallback() {
                        // Follows the same pattern as the pronunciation button: both callbacks
                        // re-enable the buttons and open Correct_spelling.
                        @Override
                        public void onAdResult(Boolean showAds) {
                            spellingButton.setEnabled(true);
                            instructionButton.setEnabled(true);
                            pronounciationButton.setEnabled(true);
                            Intent intent = new Intent(MainActivity.this, Correct_spelling.class);
                            startActivity(intent);
                        }

                        @Override
                        public void onAdClosed() {
                            spellingButton.setEnabled(true);
                            instructionButton.setEnabled(true);
                            pronounciationButton.setEnabled(true);
                            Intent intent = new Intent(MainActivity.this, Correct_spelling.class);
                            startActivity(intent);
                        }
                    });
                } else {
                    spellingButton.setEnabled(true);
                    instructionButton.setEnabled(true);
                    pronounciationButton.setEnabled(true);
                Intent intent = new Intent(MainActivity.this, Correct_spelling.class);
                startActivity(intent);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.mymenu ,menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The three ids are checked with separate ifs; each match starts its own intent, and every
        // path still ends at the return below.
        int id = item.getItemId();

        if (id == R.id.menu_privacy) {
            Uri uriUrl = Uri.parse("https://privacy-policy.example/p/privacy-policy.html");
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            // NO_HISTORY keeps the opened page off the back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(launchBrowser);
            } catch (ActivityNotFoundException e) {
                // Runs when no app handles the first view intent. It tries the same address once
                // more without the flags, and does nothing when no app handles it either.
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("https://privacy-policy.example/p/privacy-policy.html"));
                try {
                    startActivity(viewIntent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        }
        if (id == R.id.menu_rating) {
            // Builds a market: link by appending this app's package name as the id value, so it
            // points at the listing of whichever package is running.
            String url = "market://play.google.com/store/apps/details?id=" + getPackageName();
            Uri uriUrl = Uri.parse(url);
            Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
            launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(launchBrowser);
            } catch (ActivityNotFoundException e) {
                // When no app handles the market: scheme, the same listing is opened as an http
                // page, without the flags.
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(viewIntent);
            }

        }
        if (id == R.id.menu_share) {
            // Shares plain text through the system chooser, so the user picks the target app each
            // time.
            Intent intent=new Intent(android.content.Intent.ACTION_SEND);

            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT,"Subject Here");
            // Unlike the rating item, the shared link names the package literally instead of using
            // getPackageName().
            String shareBody="https://play.google.com/store/apps/details?id=com.dordeno.correct_spelling";
            intent.putExtra(android.content.Intent.EXTRA_TEXT,shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));
        }

        // Every branch falls through to here, so even handled items return super's result.
        return super.onOptionsItemSelected(item);
    }


}
