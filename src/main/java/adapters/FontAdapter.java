/*
 * Shows each font name as a plain one-line row and reports a tap to the listener as that row's
 * index. What the tap applies is left to the listener.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class FontAdapter extends ArrayAdapter<String> {
    private final FontClickListener listener;

    public FontAdapter(Context context, String[] fontNames, FontClickListener listener) {
        super(context, android.R.layout.simple_list_item_1, fontNames);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The listener is set on every getView call, so a recycled row reports its current
        // position.
        view.setOnClickListener(clicked -> listener.applyTypeface(position));
        return view;
    }

    public interface FontClickListener {
        void applyTypeface(int position);
    }
}
