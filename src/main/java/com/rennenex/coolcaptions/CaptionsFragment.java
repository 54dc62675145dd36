/*
 * Builds the caption list for one category. The host activity's intent extra picks a string array
 * resource. Its entries become CaptionItem rows in a CaptionAdapter that has no click handler.
 */
package com.rennenex.coolcaptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.captions.adapters.CaptionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the captions of the category that CaptionsActivity was opened with.
 */
public class CaptionsFragment extends Fragment {
    // In the order of the Home rows, so row 0 (activityNumber 4) is happiness.
    private static final int[] CATEGORY_CAPTIONS = {R.array.happiness, R.array.Cool_Captions,
            R.array.Funny_Captions, R.array.Inspiring_Captions, R.array.Life, R.array.Love,
            R.array.Party_Captions, R.array.Selfie_Captions, R.array.Sweet_Captions,
            R.array.Sucess_Captions, R.array.Savage_Captions, R.array.Flirty, R.array.Friendship,
            R.array.Birthday_Captions, R.array.Selflove_Captions, R.array.Sarcastic_Captions,
            R.array.Smile_Captions, R.array.Travel_Captions, R.array.Fitness_Captions,
            R.array.Food_Captions, R.array.Sad_Captions};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_captions, container, false);
        // activityNumber runs from 4 to 24, one value per array entry. For example, 9 minus 4
        // gives index 5, the Love array. The default 0 gives -4, which is outside the array, so
        // the extra must be set.
        int category = getActivity().getIntent().getIntExtra("activityNumber", 0) - 4;
        List<CaptionItem> captions = new ArrayList<>();
        // Each string of the resource becomes one item, in resource order.
        for (String caption : getResources().getStringArray(CATEGORY_CAPTIONS[category])) {
            captions.add(new CaptionItem(caption));
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No click handler is passed, so rows here only display their text.
        recyclerView.setAdapter(new CaptionAdapter(captions));
        return view;
    }
}
