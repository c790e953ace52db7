/*
 * Holds the views of a pickable contact row: root, avatar, name and number. They are looked up
 * once when the holder is built, and PickContactAdapter binds them through these public fields.
 */
package vn.com.fensarel.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.soltetix.sms.chat.messenger.R;

import vn.com.fensarel.widget.AvatarView;

public class PickContactViewHolder extends BaseViewHolder {
    public View root;
    public AvatarView avatar;
    public TextView name;
    public TextView phoneNumber;

    public PickContactViewHolder(View view) {
        super(view);
        root = view.findViewById(R.id.root);
        avatar = view.findViewById(R.id.avatar);
        name = view.findViewById(R.id.name);
        phoneNumber = view.findViewById(R.id.phone_number);
    }
}
