/*
 * Binds a list of song items to RecyclerView rows. Each row is inflated from fragment_item and
 * shows the item's title. A tap first notifies the optional listener and then starts
 * PlayerActivity, passing the item's playlist position in the "audio" extra.
 */
package com.dordevio;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevio.ItemListFragment.OnListFragmentInteractionListener;
import com.dordevio.content.ItemContent.Item;

import java.util.List;

/**
 * Shows one row per song. A tap tells the listener and opens PlayerActivity on that song.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private final List<Item> items;
    private final OnListFragmentInteractionListener listener;
    private final Context context;

    public ItemAdapter(List<Item> items, OnListFragmentInteractionListener listener,
                       Context context) {
        this.items = items;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Captured per bind. Rebinding a recycled holder replaces its click listener, so a tap
        // opens the song the row currently shows.
        final Item item = items.get(position);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; the player still opens in that case.
                if (listener != null) {
                    listener.onListFragmentInteraction(item);
                }
                Intent intent = new Intent(context, PlayerActivity.class);
                // The extra carries the item's own playlist position, not the adapter position.
                // The two agree while the list keeps ItemContent's order: row 1 sends 1.
                intent.putExtra("audio", item.position);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View view) {
            super(view);
            // The title view is looked up once per holder, so binding only sets its text.
            title = (TextView) view.findViewById(R.id.title);
        }
    }
}
