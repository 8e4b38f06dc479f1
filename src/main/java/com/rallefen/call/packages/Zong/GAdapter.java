/*
 * Binds a list of GDataProvider items to grid cells inflated from the given layout, filling in
 * title, price and volume for each position. Cells are recycled: a new one is inflated only when
 * no convertView is passed in, and its TextViews are cached in a ViewHolder stored as the view's
 * tag, so later calls skip findViewById.
 */
package com.rallefen.call.packages.Zong;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallefen.call.packages.R;

import java.util.ArrayList;

public class GAdapter extends ArrayAdapter<GDataProvider> {
    private Context context;
    private int layoutResourceId;
    /**
     * The constructor replaces this empty list with the same list it hands to the superclass, so
     * getView and ArrayAdapter index the same items.
     */
    private ArrayList<GDataProvider> data = new ArrayList<GDataProvider>();

    public GAdapter(Context context, int layoutResourceId,
                                ArrayList<GDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if (row == null) {
            // The context must be an Activity or this cast throws ClassCastException; GFragment
            // passes its MainActivity.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            // attachToRoot is false because the parent AdapterView attaches the row itself.
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) row.findViewById(R.id.pkg_title);
            holder.Price = (TextView) row.findViewById(R.id.price);
            holder.Volume = (TextView) row.findViewById(R.id.volume);
            holder.Activate = (TextView) row.findViewById(R.id.activate);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        GDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());

        // Overwrites the plain price set above with a formatted one, so a price of "12.86" shows
        // as "Rs. 12.86/-".
        holder.Price.setText("Rs. "+item.getPrice()+"/-");

        return row;
    }

    static class ViewHolder {
        TextView Title,Price,Volume,Activate;
    }
}
