/*
 * Lists FeedItem posts, each row showing the title and an image loaded with Picasso. Binding reads
 * the item at the row's position. It then sets a row click that packs the post's content, title
 * and link into a new array for the handler.
 */
package app.captions.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.captions.listeners.FeedClickHandler;
import app.captions.models.FeedItem;

import com.rennenex.coolcaptions.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists blog posts with their title and image. A tap hands {content, title, link} on.
 */
public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {
    private final List<FeedItem> feedItems;
    private final FeedClickHandler clickHandler;

    public FeedAdapter(List<FeedItem> feedItems, FeedClickHandler clickHandler) {
        this.feedItems = feedItems;
        this.clickHandler = clickHandler;
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.feed_item, parent, false);
        return new FeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder holder, int position) {
        FeedItem item = feedItems.get(position);
        holder.title.setText(item.getTitle());
        // fit scales the image to the ImageView's measured size, and centerCrop fills that size,
        // cropping what overflows.
        Picasso.get().load(item.getImage()).fit().centerCrop().into(holder.image);
        // The whole row is clickable, and each bind builds a listener over its own item, so a
        // recycled row hands on the post it now shows.
        holder.itemView.setOnClickListener(v -> clickHandler.onFeedClick(v,
                new String[]{item.getContent(), item.getTitle(), item.getLink()}));
    }

    @Override
    public int getItemCount() {
        return feedItems.size();
    }

    static class FeedViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ImageView image;

        FeedViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.feed_title);
            image = itemView.findViewById(R.id.feed_image);
        }
    }
}
