/*
 * Shows CaptionItem texts in a RecyclerView, one inflated caption_item row per item. Every bind
 * reads the row from the list field, so filterList only has to swap the list and redraw. Without a
 * handler, rows only display text. With one, each bind wires the row's text view to pass that
 * row's caption on.
 */
package app.captions.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.captions.listeners.CaptionClickHandler;

import com.rennenex.coolcaptions.CaptionItem;
import com.rennenex.coolcaptions.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists captions as selectable text. With a click handler, a tap on a row hands its caption on.
 */
public class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.CaptionViewHolder> {
    /**
     * Holds the caller's list itself, not a copy, and filterList replaces it.
     */
    private List<CaptionItem> captions;
    private final CaptionClickHandler clickHandler;

    public CaptionAdapter(List<CaptionItem> captions) {
        this(captions, null);
    }

    public CaptionAdapter(List<CaptionItem> captions, CaptionClickHandler clickHandler) {
        this.captions = captions;
        this.clickHandler = clickHandler;
    }

    /**
     * Replaces the listed captions, for search.
     */
    public void filterList(ArrayList<CaptionItem> filteredCaptions) {
        captions = filteredCaptions;
        notifyDataSetChanged();
    }

    @Override
    public CaptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.caption_item, parent, false);
        return new CaptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CaptionViewHolder holder, int position) {
        String caption = captions.get(position).getCaption();
        holder.captionText.setText(caption);
        // The handler is fixed for the adapter's life, so with a null handler no row ever gets a
        // listener. A rebind replaces the listener with one for the newly bound caption.
        if (clickHandler != null) {
            holder.captionText.setOnClickListener(v -> clickHandler.onCaptionClick(v, caption));
        }
    }

    @Override
    public int getItemCount() {
        return captions.size();
    }

    static class CaptionViewHolder extends RecyclerView.ViewHolder {
        final TextView captionText;

        CaptionViewHolder(View itemView) {
            super(itemView);
            captionText = itemView.findViewById(R.id.caption_text);
        }
    }
}
