/*
 * Backs a form for submitting a caption together with an Instagram id and a category, with the
 * actions handled by click-listener classes that receive this activity. Each onStart reads the
 * Firebase user again and signs in anonymously when there is none, so a failed sign-in is retried
 * the next time the screen returns. The activity also offers a network check, a day counter, and
 * show and hide calls for a progress dialog that the user cannot cancel.
 */
package com.rennenex.coolcaptions;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Date;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class SubmitInfoActivity extends AppCompatActivity  {
public Toolbar toolbar;
    FirebaseAuth firebaseAuth;
    FirebaseUser currentUser;

    TextView categoryText;
    private CardView addCategoryCard;
    private ProgressDialog progressDialog;
    EditText captionInput, instagramIdInput;


    private void signInIfNeeded(FirebaseUser currentUser) {
        if (currentUser == null) {
            // The listener is bound to the activity, so it is removed once the activity stops.
            firebaseAuth.signInAnonymously()
                    .addOnCompleteListener(this, new AnonymousSignInListener(this));
        }
    }
    /**
     * Counts only networks whose type name is WIFI or MOBILE, ignoring case. With Wi-Fi off but
     * mobile data connected the result is true; an empty array, or only other types such as
     * Ethernet, gives false.
     */
    final boolean isConnectedToNetwork() {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfoArray = connectivityManager.getAllNetworkInfo();

        boolean isWifiConn = false;
        boolean isMobileConn = false;

        for (NetworkInfo netInfo : netInfoArray) {
            if (netInfo.getTypeName().equalsIgnoreCase("WIFI")) {
                if (netInfo.isConnected()) {
                    isWifiConn = true;
                }
            }
            if (netInfo.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (netInfo.isConnected()) {
                    isMobileConn = true;
                }
            }

        }
        if (isWifiConn || isMobileConn) {
            isConnected = true;
        }
        return isConnected;
    }

    /**
     * Compares calendar dates in the default time zone, not elapsed hours: from 23:59 yesterday to
     * 00:01 today counts as 1, and a future date gives a negative count.
     */
    public int getDaysSince(Date date) {
        DateTime dt = new DateTime(date);
        Date nowDate = new Date();
        DateTime now = new DateTime(nowDate.getTime());
        LocalDate start = dt.toLocalDate();
        LocalDate end = now.toLocalDate();
        return Days.daysBetween(start, end).getDays();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtained here, before onStart, which uses it.
        firebaseAuth = FirebaseAuth.getInstance();

        setContentView(R.layout.activity_submit_info);

        toolbar = (Toolbar)findViewById(R.id.fab_toolbar);
        toolbar.setTitle("Submit Caption");
        toolbar.setNavigationOnClickListener(new SubmitBackClickListener(this));
        progressDialog = new ProgressDialog(this);
        // The dialog cannot be dismissed with back, only through hideProgressDialog.
        progressDialog.setCancelable(false);

        progressDialog.setMessage(getResources().getString(R.string.submitting));



        LinearLayout submitCaption = (LinearLayout)findViewById(R.id.submit_button);
        addCategoryCard = (CardView) findViewById(R.id.addcategory);

        TextView readText = (TextView)findViewById(R.id.terms_and_conditions);

        readText.setOnClickListener(new TermsClickListener(this));
        TextView agreeText = (TextView)findViewById(R.id.agree);
        agreeText.setOnClickListener(new AgreeClickListener(this));

        captionInput = (EditText) findViewById(R.id.et_content);
        instagramIdInput = (EditText) findViewById(R.id.instagramid);

        categoryText = (TextView) findViewById(R.id.category_text);


        addCategoryCard.setOnClickListener(new CategoryClickListener(this));
        submitCaption.setOnClickListener(new SubmitClickListener(this));


    }



    @Override
    public void onStart() {
        super.onStart();
        currentUser = firebaseAuth.getCurrentUser();
        signInIfNeeded(currentUser);


    }
    public void hideProgressDialog() {
        progressDialog.dismiss();
    }
    public void showProgressDialog() {
        progressDialog.show();
    }



}
