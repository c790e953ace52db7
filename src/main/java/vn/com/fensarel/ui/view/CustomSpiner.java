/*
 * Turns a list of Language items into spinner rows that show each item's flag image and name. The
 * closed spinner and its drop-down use the same row, because getView and getDropDownView both
 * delegate to getCustomView.
 */
package vn.com.fensarel.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltetix.sms.chat.messenger.R;

import java.util.List;

import vn.com.fensarel.model.Language;

public class CustomSpiner extends ArrayAdapter<Language> {

    /**
     * The same list given to the superclass, kept so getCustomView can read the item at each
     * position.
     */
    private List<Language> objects;

    public CustomSpiner(Context context, @LayoutRes int resource, @NonNull List<Language> objects) {
        super(context, resource, objects);
        this.objects = objects;
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    private View getCustomView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // convertView is never reused, so every call inflates a new row; attachToRoot false leaves
        // adding the row to the spinner.
        View row = inflater.inflate(R.layout.item_spinner, parent, false);
        TextView languageTextView = row.findViewById(R.id.languageTextView);
        ImageView flagImageView = row.findViewById(R.id.flagImageView);


        flagImageView.setImageResource(objects.get(position).getFlag());
        languageTextView.setText(objects.get(position).getName()+" ");
            return row;

    }


}
