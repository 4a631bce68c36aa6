/*
 * Supplies grid cells that each show a label and an image taken by position from two parallel
 * arrays, and reports taps through a SelectionListener. getView builds a fresh sample_gridlayout
 * view on every call and attaches a GridClickListener that holds the cell's position. On a tap,
 * that listener reads the adapter's current SelectionListener and passes it the label.
 */
package com.dortedor.healthmessages.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortedor.healthmessages.R;
import com.dortedor.healthmessages.VideosPage;

public class GridAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by all instances and replaced each time a GridAdapter is
     * constructed.
     */
    private static LayoutInflater inflater;
    Context context;
    int[] images;

    SelectionListener listener;
    String[] labels;

    public interface SelectionListener {
         void onSelected(String string);
    }

    /**
     * images must have at least labels.length entries, since getView indexes both arrays with the
     * same position.
     */
    public GridAdapter(VideosPage videosPage, String[] labels, int[] images) {
        this.labels = labels;
        this.context = videosPage;
        this.images = images;
        inflater = (LayoutInflater) videosPage.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(SelectionListener selectionListener) {
        this.listener = selectionListener;
    }

    @Override
    public int getCount() {
        return this.labels.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, boxed, not the label.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Nothing is recycled: convertView is ignored, and a new cell is inflated without a parent
        // on every call.
        GridViewHolder gridViewHolder = new GridViewHolder(this);
        View inflate = inflater.inflate(R.layout.sample_gridlayout, null);
        gridViewHolder.nameView = inflate.findViewById(R.id.name);
        gridViewHolder.imageView = inflate.findViewById(R.id.image);
        gridViewHolder.nameView.setText(this.labels[i]);
        gridViewHolder.imageView.setImageResource(this.images[i]);
        setListener(this.listener);
        // The click listener captures only the position, so the label is read from labels when the
        // cell is tapped.
        inflate.setOnClickListener(new GridClickListener(this, i));
        return inflate;
    }
}
