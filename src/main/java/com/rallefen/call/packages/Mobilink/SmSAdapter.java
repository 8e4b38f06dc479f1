/*
 * Turns each package entry into a grid cell by inflating the given layout and filling its title,
 * price and volume text. Cells are recycled through a ViewHolder kept in each cell's tag, so
 * lookups by id run only when a new cell is inflated.
 */
package com.rallefen.call.packages.Mobilink;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rallefen.call.packages.R;

import java.util.ArrayList;

public class SmSAdapter extends ArrayAdapter<SmSDataProvider> {
    private Context context;
    private int layoutResourceId;
    /**
     * The same list handed to the superclass; getView reads entries from it by position.
     */
    private ArrayList<SmSDataProvider> data = new ArrayList<>();

    public SmSAdapter(Context context, int layoutResourceId, ArrayList<SmSDataProvider> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // The Context must be an Activity, since its inflater is reached through a cast.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            convertView = inflater.inflate(layoutResourceId, parent, false);
            holder = new ViewHolder();
            holder.Title = (TextView) convertView.findViewById(R.id.pkg_title);
            holder.Price = (TextView) convertView.findViewById(R.id.price);
            holder.Volume = (TextView) convertView.findViewById(R.id.volume);
            holder.Activate = (TextView) convertView.findViewById(R.id.activate);
            // The tag keeps the holder, so recycled cells skip findViewById.
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();

        SmSDataProvider item = data.get(position);
        holder.Title.setText(item.getTitle());
        holder.Price.setText(item.getPrice());
        holder.Volume.setText(item.getVolume());
        // The shown price wraps the raw value, e.g. "85" becomes "Rs. 85/-".
        holder.Price.setText("Rs. "+item.getPrice()+"/-");
        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class ViewHolder {
        TextView Title, Price, Volume, Activate;
    }

}
