/*
 * Binds each offer in a list to a recycled grid row that shows its title, volume and price, with
 * the price written as "Rs. <price>/-". A row is inflated only the first time. Its four text views
 * are looked up once and cached in a holder stored as the row's tag, so later calls reuse them.
 */
package com.rallefen.call.packages.Ufone;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallefen.call.packages.R;

import java.util.ArrayList;

public class OfferAdapter extends ArrayAdapter<OfferDataProvider>{

    private Context context;
    private ArrayList<OfferDataProvider> data = new ArrayList<>();
    private int layoutResourceId;

    public OfferAdapter(Context context, int layoutResourceId, ArrayList<OfferDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder = null;

        if(row == null)
        {
            // The context passed to the constructor must be an Activity, or this cast throws
            // ClassCastException.
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView)row.findViewById(R.id.pkg_title);
            holder.Price = (TextView)row.findViewById(R.id.price);
            holder.Volume = (TextView)row.findViewById(R.id.volume);
            holder.Activate = (TextView)row.findViewById(R.id.activate);
            // Storing the holder on the row lets a recycled convertView reach it in the else
            // branch without any new findViewById calls.
            row.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)row.getTag();
        }

        // This reads from the same list handed to the superclass, so position indexes it directly.
        OfferDataProvider data = this.data.get(position);
        holder.Title.setText(data.getTitle());
        holder.Price.setText(data.getPrice());
        holder.Volume.setText(data.getVolume());
        // This is the text the price view keeps, so a price of "5" shows as "Rs. 5/-".
        holder.Price.setText("Rs. "+data.getPrice()+"/-");

        return row;
    }

    static class ViewHolder
    {
        TextView Title;
        TextView Volume;
        TextView Price;
        TextView Activate;
    }
}
