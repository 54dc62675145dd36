/*
 * Fetches an RSS-style XML feed with Volley and shows one card per content:encoded element, each
 * paired with a title, a link and an image URL cut out of the content. onCreateView creates the
 * queue, starts the first load and hands the fragment to FeedsRefreshListener for refreshes. The
 * response callback in loadFeed runs showFeedItems, and a card tap calls the host's openFeed with
 * that post's content; taps do nothing when the host lacks CaptionListener.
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

import app.captions.listeners.CaptionListener;
import app.captions.listeners.FeedClickHandler;
import app.captions.adapters.FeedAdapter;
import app.captions.models.FeedItem;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;

import java.util.ArrayList;
import java.util.List;

public class FeedsFragment extends Fragment {
    private BottomNavigationActivity activity;
    private CaptionListener listener;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RequestQueue requestQueue;

    /**
     * Returns the text between the first "data-orig-file=" and the first "data-orig-size",
     * dropping one character after the start marker and two before the end marker. For example,
     * data-orig-file="X" data-orig-size gives X. It returns null when the start marker is absent.
     * When the end marker is absent, endIndex becomes -3 and substring throws
     * StringIndexOutOfBoundsException.
     */
    private String getImageFromContent(String contentEncoded) {
        int beginIndex = 0;
        int endIndex = 0;
        String result = null;
        if (contentEncoded.contains("data-orig-file=")) {
            beginIndex = contentEncoded.indexOf("data-orig-file=");
            // 16 skips the 15-character marker plus the opening quote that follows it.
            beginIndex = beginIndex + 16;
            endIndex = contentEncoded.indexOf("data-orig-size");
            endIndex = endIndex - 2;
            result = contentEncoded.substring(beginIndex, endIndex);
        }

        return result;
    }

    private void showFeedItems(String response) {
        swipeRefreshLayout.setRefreshing(false);

        List<String> titleList = new ArrayList<>();
        List<String> linkList = new ArrayList<>();
        List<String> contentEncodedList = new ArrayList<>();
        List<String> imageContentsList = new ArrayList<>();

        List<FeedItem> feedItems = new ArrayList<>();

        swipeRefreshLayout.setRefreshing(false);

        Element document = Jsoup.parse(response, "", Parser.xmlParser());

        // The title, link and content lists are each filled in document order and matched by
        // position in the loop below.
        for (Element title : document.getElementsByTag("title")) {
            titleList.add(title.text());
        }

        // With the XML parser a link element's text is its URL, not an attribute.
        for (Element link : document.getElementsByTag("link")) {
            linkList.add(link.text());
        }

        for (Element contentEncoded : document.getElementsByTag("content:encoded")) {
            String contents = getImageFromContent(contentEncoded.text());
            imageContentsList.add(contents);
            contentEncodedList.add(contentEncoded.text());
        }

        // There is one item per content:encoded element, and its title and link are taken two
        // places later, so the first two title and link elements are skipped. Item i needs at
        // least i + 3 titles and links, or get throws IndexOutOfBoundsException, which nothing in
        // this fragment catches. The image entry may be null.
        for (int i = 0; i < imageContentsList.size(); i++) {
            feedItems.add(new FeedItem(titleList.get(i + 2), linkList.get(i + 2), contentEncodedList.get(i), imageContentsList.get(i)));
        }

        FeedClickHandler feedItemClick = (view, postContent) -> {
            if (listener != null) {
                listener.openFeed(postContent);
            }
        };

        FeedAdapter adapter = new FeedAdapter(feedItems, feedItemClick);
        recyclerView.setAdapter(adapter);
    }

    final void loadFeed() {
        String CAPTION_URL = "https://blog-two.example/feed/";

        StringRequest feedRequest = new StringRequest(Request.Method.GET, CAPTION_URL,
                response -> {
                    // The spinner is cleared again after the adapter is set. An error response
                    // only clears it, so the old list stays.
                    showFeedItems(response);
                    swipeRefreshLayout.setRefreshing(false);
                },
                error -> swipeRefreshLayout.setRefreshing(false));

        requestQueue.add(feedRequest);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_feeds, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setRefreshing(true);
        // One queue serves the first load and every refresh; onDestroyView stops it.
        requestQueue = Volley.newRequestQueue(getActivity());
        loadFeed();
        swipeRefreshLayout.setOnRefreshListener(new FeedsRefreshListener(this));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        requestQueue.stop();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BottomNavigationActivity, since this cast is outside the try below.
        activity = (BottomNavigationActivity) context;
        try {
            listener = (CaptionListener) context;
        } catch (ClassCastException ignore) {
        }
    }
}
