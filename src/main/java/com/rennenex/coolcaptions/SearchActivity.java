/*
 * Offers a live text search over the captions bundled as string-array resources. onCreate loads
 * every caption into one list, shows it through a CaptionAdapter and attaches the view listeners.
 * filterCaptions picks the captions that contain the query, ignoring case, and passes that subset
 * to the adapter. loadCaptions must run before setupRecyclerView, whose adapter takes the captions
 * list, and both must run before any call to filterCaptions, which reads captions and adapter.
 */
package com.rennenex.coolcaptions;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.captions.adapters.CaptionAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {
   public Toolbar toolbar;
    public ImageView  emptyImage;
    static {AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); }
    RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;
    private CaptionAdapter adapter;
    private ArrayList<CaptionItem> captions;
    InterstitialAd interstitialAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        toolbar = (Toolbar) findViewById(R.id.fab_toolbar);
        setSupportActionBar(toolbar);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Search_Ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new SearchAdListener (this));



        ImageView back = (ImageView)findViewById(R.id.backButton);
        back.setOnClickListener( new SearchBackClickListener(this));

        emptyImage = (ImageView)findViewById(R.id.search_empty);
        loadCaptions();
        setupRecyclerView();

        EditText editText = (EditText) findViewById(R.id.searchText);
        editText.addTextChangedListener(new SearchTextWatcher(this));

        ImageView clear = (ImageView)findViewById(R.id.clearText);
               clear.setOnClickListener(new ClearTextClickListener(this, editText));
    }

    //method to filter captions
    void filterCaptions(String text) {

        // A new list on each call leaves captions untouched, so a shorter query after a longer one
        // is matched against the full set again. An empty query matches every caption, because
        // contains("") is true. For example, "SUN" matches "Sunny days".
        ArrayList<CaptionItem> filteredCaptions = new ArrayList<>();


        //looping through existing captions
        for (CaptionItem caption : captions) {
            //if the caption matches
            if (caption.getCaption().toLowerCase().contains(text.toLowerCase())) {
                //adding it to filtered captions
                filteredCaptions.add(caption);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        adapter.filterList(filteredCaptions);
    }


    private void setupRecyclerView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The RecyclerView's own size does not depend on how many items the filter leaves.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        adapter = new CaptionAdapter(captions);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void loadCaptions() {
        captions = new ArrayList<>();

        // Twenty arrays are read; captions appear in this order, array by array, and duplicates
        // across arrays are kept.
        int[] captionArrays = {R.array.happiness, R.array.Cool_Captions,
                R.array.Funny_Captions, R.array.Inspiring_Captions, R.array.Life,R.array.Love, R.array.Party_Captions,
                R.array.Selfie_Captions, R.array.Selflove_Captions, R.array.Sweet_Captions, R.array.Sucess_Captions,
                R.array.Savage_Captions, R.array.Flirty, R.array.Friendship, R.array.Birthday_Captions, R.array.Sarcastic_Captions,
                R.array.Smile_Captions, R.array.Travel_Captions, R.array.Food_Captions, R.array.Fitness_Captions};


        for (int i = 0; i < captionArrays.length; i++) {
            final String[] captionList = getResources().getStringArray(captionArrays[i]);

            for (int j = 0; j < captionList.length; j++) {
                String caption = captionList[j];
                CaptionItem captionItem = new CaptionItem(caption);
                captions.add(captionItem);
            }
        }
    }



}
