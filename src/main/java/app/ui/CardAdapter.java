/*
 * Recycler view adapter that shows one card per icon in AppLinks, each with a title from the
 * item_list string array. Every holder attaches a ButtonClickListener that reaches back through
 * getCardAdapter to callbacks, so callbacks must be a MainActivity.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldelia.voicesearch.R;

public class CardAdapter extends RecyclerView.Adapter {

    public final String[] titles;
    public final ResultCallbacks callbacks;

    public CardAdapter(Context context, ResultCallbacks listener) {
        this.callbacks = listener;
        // The array is read once here; it needs at least as many entries as ICON_IDS or binding a
        // later card throws.
        titles = context.getResources().getStringArray(R.array.item_list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_item_layout, parent, false);

        return new CardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        cardViewHolder.titleView.setText(titles[position]);
        // Title and icon share the position, so both arrays must list cards in the same order.
        cardViewHolder.logoView.setImageResource(AppLinks.ICON_IDS[position]);
    }

    @Override
    public int getItemCount() {
        // The count follows the icon array, not the titles.
        return AppLinks.ICON_IDS.length;
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView logoView;

        public CardViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.brandName);
            logoView = itemView.findViewById(R.id.brandLogo);

            // Id 1, like any non-zero id, selects the voice search branch; the listener is set
            // once per holder and reads the position at tap time, so recycling needs no new
            // listener.
            itemView.setOnClickListener(new ButtonClickListener(this, 1));
        }

        public CardAdapter getCardAdapter() {
            return CardAdapter.this;
        }

    }
}
