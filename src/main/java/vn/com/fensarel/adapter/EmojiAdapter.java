/*
 * Shows emojis from a list of hexadecimal code-point strings, turning each string into its
 * character when a row is bound. Tapping an emoji passes its code point to the pick listener, then
 * bumps that emoji's usage counter through RecentEmoji, keyed by the original hex string. The
 * adapter keeps the list and listener it was given, so later edits to the list appear only after
 * the adapter is notified.
 */
package vn.com.fensarel.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.sms.chat.messenger.databinding.ItemEmojiBinding;

import java.util.List;

import vn.com.fensarel.db.RecentEmoji;
import vn.com.fensarel.widget.EmojiView;

public class EmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> emojis;
    private EmojiView.OnPickEmojiListener onPickEmojiListener;

    public EmojiAdapter(List<String> emojis, EmojiView.OnPickEmojiListener onPickEmojiListener) {
        this.emojis = emojis;
        this.onPickEmojiListener = onPickEmojiListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEmojiBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Emojis are stored as hexadecimal code points
        final int emoji = Integer.parseInt(emojis.get(position), 16);
        // Character.toChars handles code points above 0xFFFF. For example "1F600" parses to 128512
        // and yields a two-char surrogate pair, and String.valueOf on the array keeps both halves.
        viewHolder.binding.emoji.setText(String.valueOf(Character.toChars(emoji)));
        viewHolder.binding.emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing and the recent-emoji counter is not bumped
                // either.
                if (onPickEmojiListener != null) {
                    onPickEmojiListener.onPickEmoji(emoji);
                    RecentEmoji.upCounterEmoji(viewHolder.binding.emoji.getContext(), emojis.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojis.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private ItemEmojiBinding binding;

        public ViewHolder(ItemEmojiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
