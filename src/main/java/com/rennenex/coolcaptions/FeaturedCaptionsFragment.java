/*
 * Fetches an XML feed with Volley, turns the text of one title element into caption rows and shows
 * them in a RecyclerView. onCreateView creates the request queue, starts the first load and hands
 * the fragment to FeaturedRefreshListener for later refreshes. The response callback in loadFeed
 * calls showCaptions, and each row tap goes to the host's previewCaption. onAttach runs before
 * onCreateView, so activity is already set when the layout manager is built. The host must be a
 * BottomNavigationActivity, because that cast sits outside the try.
 */
package com.rennenex.coolcaptions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import app.captions.listeners.CaptionClickHandler;
import app.captions.listeners.CaptionListener;
import app.captions.adapters.CaptionAdapter;

import org.jsoup.Jsoup;
import org.jsoup.parser.Parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FeaturedCaptionsFragment extends Fragment {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestQueue requestQueue;
    private RecyclerView recyclerView;
    private BottomNavigationActivity activity;
    private CaptionListener listener;

    private void showCaptions(String response) {
        // The spinner is cleared here and again in loadFeed's callback, so it stops even when the
        // parsing below throws.
        swipeRefreshLayout.setRefreshing(false);

        List<CaptionItem> captionForRows = new ArrayList<>();

        // This uses the third entry (index 2) of the "title" list and splits its text on "##". For
        // example, "a##b##c" gives three rows. Text without "##" gives one row, and trailing empty
        // pieces are dropped. Fewer than three titles throw IndexOutOfBoundsException, which
        // loadFeed catches.
        String captionText = Jsoup.parse(response, "", Parser.xmlParser()).getElementsByTag("title").get(2).text();
        ArrayList<String> captionList = new ArrayList<>(Arrays.asList(captionText.split("##")));

        // One CaptionItem per piece, in the order the pieces appear in the text.
        for (int i = 0; i < captionList.size(); i++) {
            captionForRows.add(new CaptionItem(captionList.get(i)));
        }

        // listener is null when the host does not implement CaptionListener, and taps are then
        // ignored.
        CaptionClickHandler caption_click = (view, caption_data) -> {
            if (listener != null) {
                listener.previewCaption(caption_data);
            }
        };

        recyclerView.setAdapter(new CaptionAdapter(captionForRows, caption_click));
    }

    final void loadFeed() {
        String CAPTION_URL = "https://blog-one.example/feed/";

        // Volley calls both callbacks on the main thread, so they may touch the views directly. An
        // error only stops the spinner and leaves whatever adapter was set before in place.
        StringRequest feedRequest = new StringRequest(Request.Method.GET, CAPTION_URL,
                response -> {
                    try {
                        showCaptions(response);
                    } catch (IndexOutOfBoundsException e) {
                        // A feed with fewer than three titles is left like a failed load.
                        e.printStackTrace();
                    }
                    swipeRefreshLayout.setRefreshing(false);
                },
                error -> swipeRefreshLayout.setRefreshing(false));

        requestQueue.add(feedRequest);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_featured_captions, container, false);

        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        swipeRefreshLayout.setRefreshing(true);
        // One queue serves the first load and every refresh; onDestroyView stops it.
        requestQueue = Volley.newRequestQueue(getActivity());
        loadFeed();
        swipeRefreshLayout.setOnRefreshListener(new FeaturedRefreshListener(this));

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue made in onCreateView; the next onCreateView makes a new one before
        // loading.
        requestQueue.stop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BottomNavigationActivity) context;
        try {
            // A failed cast is swallowed, so listener stays null on first attach and caption taps
            // do nothing.
            listener = (CaptionListener) context;
        } catch (ClassCastException ignore) {
        }
    }
}
