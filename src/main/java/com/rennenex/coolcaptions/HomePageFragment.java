/*
 * Builds the home screen: it merges caption string arrays into six long repeated quote lists and
 * shows one entry as the quote of the day, chosen from the number of days since a fixed start
 * date. It also fills the category rows from three parallel arrays. Copy, share and preview act on
 * the quote text on screen, and the other cards get click listener classes that receive the
 * fragment. Category and preview clicks go through openCategory and previewCaption to the host's
 * CaptionListener, set in onAttach.
 */
package com.rennenex.coolcaptions;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.captions.listeners.CaptionListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import org.apache.commons.lang3.ArrayUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDateTime;

public class HomePageFragment extends Fragment {
    public TextView quoteOfTheDay;
    public String[] captionCategories;
    public String[] captionCounts;
    public String[] quoteListOne;
    public String[] quoteListTwo;
    public String[] quoteListThree;
    public String[] quoteListFour;
    public String[] quoteListFive;
    public String[] quoteListSix;
    private AlertDialog.Builder dialogBuilder;
    private int[] categoryImages;
    private CaptionListener listener;
    private TextView newCaptionLabel;
    private TextView bestPicksLabel;
    private TextView topCaptionsLabel;
    private TextView stoicCaptionsLabel;
    private TextView rateAppLabel;
    private TextView moreAppsLabel;
    private TextView searchCaptionsLabel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        dialogBuilder = new AlertDialog.Builder(getActivity());
        // Getting the caption arrays from the resources
        String[] happinessCaptions = getResources().getStringArray(R.array.happiness);
        String[] lifeCaptions = getResources().getStringArray(R.array.Life);
        String[] loveCaptions = getResources().getStringArray(R.array.Love);
        String[] inspiredCaptions = getResources().getStringArray(R.array.Inspiring_Captions);
        String[] sucessCaptions = getResources().getStringArray(R.array.Sucess_Captions);
        String[] friendshipCaptions = getResources().getStringArray(R.array.Friendship);
        String[] selfLoveCaptions = getResources().getStringArray(R.array.Selflove_Captions);
        String[] smileCaptions = getResources().getStringArray(R.array.Smile_Captions);
        String[] selfieCaptions = getResources().getStringArray(R.array.Selfie_Captions);
        String[] coolCaptions = getResources().getStringArray(R.array.Cool_Captions);
        String[] flirtyCaptions = getResources().getStringArray(R.array.Flirty);

        // Combining the caption arrays into long lists so that a different quote of the day
        // can be picked for each day
        String[] happinessInspired = ArrayUtils.addAll(happinessCaptions, inspiredCaptions);
        String[] lifeLove = ArrayUtils.addAll(lifeCaptions, loveCaptions);
        String[] inspiredSuccess = ArrayUtils.addAll(inspiredCaptions, sucessCaptions);
        String[] friendshipSelfLove = ArrayUtils.addAll(friendshipCaptions, selfLoveCaptions);
        String[] smileSelfie = ArrayUtils.addAll(smileCaptions, selfieCaptions);
        String[] coolFlirty = ArrayUtils.addAll(coolCaptions, flirtyCaptions);
        // Three groups of four arrays each. inspiredCaptions sits in both the first and the second
        // group.
        String[] firstGroup = ArrayUtils.addAll(happinessInspired, lifeLove);
        String[] secondGroup = ArrayUtils.addAll(inspiredSuccess, friendshipSelfLove);
        String[] thirdGroup = ArrayUtils.addAll(smileSelfie, coolFlirty);
        // Each step appends a group to itself, so firstGroupX8 is eight back-to-back copies.
        // Because every list is whole copies of one group, entry k equals group[k % n] for a group
        // of n entries.
        String[] firstGroupX2 = ArrayUtils.addAll(firstGroup, firstGroup);
        String[] secondGroupX2 = ArrayUtils.addAll(secondGroup, secondGroup);
        String[] thirdGroupX2 = ArrayUtils.addAll(thirdGroup, thirdGroup);
        String[] firstGroupX4 = ArrayUtils.addAll(firstGroupX2, firstGroupX2);
        String[] secondGroupX4 = ArrayUtils.addAll(secondGroupX2, secondGroupX2);
        String[] thirdGroupX4 = ArrayUtils.addAll(thirdGroupX2, thirdGroupX2);
        String[] firstGroupX8 = ArrayUtils.addAll(firstGroupX4, firstGroupX4);
        String[] secondGroupX8 = ArrayUtils.addAll(secondGroupX4, secondGroupX4);
        String[] thirdGroupX8 = ArrayUtils.addAll(thirdGroupX4, thirdGroupX4);

        // quoteListOne to Three hold 16 copies of their group, and Four to Six hold 32. Four, Five
        // and Six therefore accept day indexes up to 32 × n − 1; with n = 100 that is 3199.
        this.quoteListOne = ArrayUtils.addAll(firstGroupX8, firstGroupX8);
        this.quoteListTwo = ArrayUtils.addAll(secondGroupX8, secondGroupX8);
        this.quoteListThree = ArrayUtils.addAll(thirdGroupX8, thirdGroupX8);
        this.quoteListFour = ArrayUtils.addAll(this.quoteListOne, this.quoteListOne);
        this.quoteListFive = ArrayUtils.addAll(this.quoteListTwo, this.quoteListTwo);
        this.quoteListSix = ArrayUtils.addAll(this.quoteListThree, this.quoteListThree);

        quoteOfTheDay = view.findViewById(R.id.quote_of_the_day);
        // Setting the typeface of the title and the headings
        TextView appNameTextView = view.findViewById(R.id.title);
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/baumans.ttf");
        appNameTextView.setTypeface(typeface);
        TextView categoryHeading = view.findViewById(R.id.catHeaadings);
        categoryHeading.setTypeface(typeface);

        TextView fancyTextView1 = view.findViewById(R.id.scrollerHeader1);
        TextView fancyTextView2 = view.findViewById(R.id.scrollerHeader2);

        fancyTextView1.setTypeface(typeface);
        fancyTextView2.setTypeface(typeface);

        // Implementing the copy button to copy the quote of the day
        View copy = view.findViewById(R.id.CopyButton);
        copy.setOnClickListener(new CopyClickListener(this));
        // Implementing the share button to share the quote of the day
        View share = view.findViewById(R.id.ShareButton);
        // Sends the quote currently shown as plain text through the system chooser.
        share.setOnClickListener(v -> {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, quoteOfTheDay.getText().toString());
            getActivity().startActivity(Intent.createChooser(shareIntent, "Share Text"));
        });
        // Setting up the preview button to preview the quote of the day
        View preview = view.findViewById(R.id.previewbutton);
        // Preview passes the shown quote through previewCaption below, so it is dropped when there
        // is no listener.
        preview.setOnClickListener(v -> previewCaption(quoteOfTheDay.getText().toString()));

        View newestCaptions = view.findViewById(R.id.newest);
        newestCaptions.setOnClickListener(v -> openCategory(0));

        View topCaptions = view.findViewById(R.id.top_captions);
        topCaptions.setOnClickListener(new TopCaptionsClickListener(this));

        View rateCard = view.findViewById(R.id.rate);
        rateCard.setOnClickListener(new RateClickListener(this));

        View bestPicksCard = view.findViewById(R.id.picks);
        bestPicksCard.setOnClickListener(new PicksClickListener(this));

        View moreApps = view.findViewById(R.id.more_apps);
        moreApps.setOnClickListener(new MoreAppsClickListener(this));

        View stoicCaptions = view.findViewById(R.id.stoic);
        stoicCaptions.setOnClickListener(new StoicClickListener(this));

        captionCategories = new String[]{
                "Happiness",
                "Cool Captions",
                "Funny Captions",
                "Inspiring Captions",
                "Life",
                "Love",
                "Party Captions",
                "Selfie Captions",
                "Sweet Captions",
                "Success Captions",
                "Savage Captions",
                "Flirty",
                "Friendship",
                "Birthday Captions",
                "Self Love Captions",
                "Sarcastic Captions",
                "Smile Captions",
                "Travel Captions",
                "Gym And Fitness",
                "Food Captions",
                "Sad and Loneliness",
        };

        categoryImages = new int[]{
                R.drawable.happy,
                R.drawable.cool,
                R.drawable.funny,
                R.drawable.inspire,
                R.drawable.life,
                R.drawable.love,
                R.drawable.party,
                R.drawable.selfie,
                R.drawable.sweet,
                R.drawable.victory,
                R.drawable.savage,
                R.drawable.flirt,
                R.drawable.friendship,
                R.drawable.birthday,
                R.drawable.self_love,
                R.drawable.sarcastic_img,
                R.drawable.smile,
                R.drawable.travel_colorful,
                R.drawable.fitness,
                R.drawable.food,
                R.drawable.sad_and_loneliness,
        };

        // categoryImages, captionCategories and captionCounts are parallel, with 21 entries each,
        // indexed by row position.
        captionCounts = new String[]{
                "90+ Captions",
                "50+ Captions",
                "76+ Captions",
                "125+ Captions",
                "55+ Captions",
                "112+ Captions",
                "40+ Captions",
                "57+ Captions",
                "25+ Captions",
                "20+ Captions",
                "40+ Captions",
                "26+ Captions",
                "54+ Captions",
                "35+ Captions",
                "55+ Captions",
                "70+ Captions",
                "55+ Captions",
                "32+ Captions",
                "28+ Captions",
                "32+ Captions",
                "75+ Captions",
        };

        LinearLayout category_scroller = view.findViewById(R.id.rootLayout);
        // The loop reads all three arrays at index i, so rootLayout must have at most 21 children,
        // each holding the three ids looked up below.
        int count = category_scroller.getChildCount();
        Typeface categoryTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/futura medium bt.ttf");

        for (int i = 0; i < count; i++) {
            View row = category_scroller.getChildAt(i);
            CircleImageView imageView = row.findViewById(R.id.listview_image);
            TextView scroller_title = row.findViewById(R.id.listview_item_title);
            scroller_title.setTypeface(categoryTypeface);
            scroller_title.setTextSize(18);
            TextView scroller_description = row.findViewById(R.id.listview_item_short_description);
            // fit() sizes the image to the CircleImageView, so Picasso waits until that view has
            // been measured before loading.
            RequestCreator requestCreator = Picasso.get()
                    .load(categoryImages[i]);
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(imageView);
            scroller_title.setText(captionCategories[i]);
            scroller_description.setText(captionCounts[i]);
            // A new local on each pass gives each lambda its own number. Rows become categories 4,
            // 5, 6 and so on, while the newest card uses 0.
            int captionCategory = i + 4;
            row.setOnClickListener(v -> openCategory(captionCategory));
        }

        newCaptionLabel = view.findViewById(R.id.newCaption);
        bestPicksLabel = view.findViewById(R.id.bestPicks);
        topCaptionsLabel = view.findViewById(R.id.topCaptions);
        stoicCaptionsLabel = view.findViewById(R.id.stoicCaptions);
        moreAppsLabel = view.findViewById(R.id.moreApps);
        rateAppLabel = view.findViewById(R.id.rateApp);
        searchCaptionsLabel = view.findViewById(R.id.search_captions);

        View searchCaptions = view.findViewById(R.id.search_card);
        searchCaptions.setOnClickListener(new SearchClickListener(this));

        newCaptionLabel.setTypeface(categoryTypeface);
        bestPicksLabel.setTypeface(categoryTypeface);
        topCaptionsLabel.setTypeface(categoryTypeface);
        stoicCaptionsLabel.setTypeface(categoryTypeface);
        rateAppLabel.setTypeface(categoryTypeface);
        searchCaptionsLabel.setTypeface(categoryTypeface);

        // Setting the initial date
        DateTime initialDate = new DateTime(2018, 6, 30, 0, 0, 0);
        // Getting the current date
        LocalDateTime now = new LocalDateTime();
        // Counts whole calendar days from the fixed start date to today, and the start day itself
        // gives 0. A date before the start gives a negative count, and the array read below
        // throws.
        int daysBetween = Days.daysBetween(initialDate.toLocalDate(), now.toLocalDate()).getDays();

        // Setting the typeface of the quote of the day
        Typeface quoteTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Futura Bold font.ttf");
        quoteOfTheDay.setTypeface(quoteTypeface);

        // Picks a list from the day count: multiples of 4 use Six (third group), other even days
        // use Four (first group), odd multiples of 3 use Five (second group), and other odd days
        // use Six. For example, day 12 takes Six, day 6 Four, day 9 Five and day 7 Six. Since the
        // lists repeat, the quote is the group entry at daysBetween modulo the group length.
        if ((daysBetween % 2) == 0) {
            if ((daysBetween % 4) == 0) {
                quoteOfTheDay.setText(this.quoteListSix[daysBetween]);
            } else {
                quoteOfTheDay.setText(this.quoteListFour[daysBetween]);
            }
        } else {
            if ((daysBetween % 3) == 0) {
                quoteOfTheDay.setText(this.quoteListFive[daysBetween]);
            } else {
                quoteOfTheDay.setText(this.quoteListSix[daysBetween]);
            }
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement CaptionListener the cast fails, listener stays null,
            // and previewCaption and openCategory do nothing.
            listener = (CaptionListener) context;
        } catch (ClassCastException ignore) {

        }
    }

    public void previewCaption(String quoteText) {
        if (listener != null) {
            listener.previewCaption(quoteText);
        }
    }

    /**
     * category_code 0 comes from the newest card and 4 upward from the category rows. The listener
     * decides what each number opens.
     */
    public void openCategory(int category_code) {
        if (listener != null) {
            listener.openCategory(category_code);
        }
    }
}
