/*
 * Shows settings for the one conversation passed under EXTRA_CONVERSATION: notification and
 * vibrate switches, a custom colour, and the other party's avatar and name. Every switch and
 * colour change is written straight to Settings, keyed by the thread id. The vibrate switch can be
 * used only while notifications are on. onResume refreshes the first contact, redraws the avatar
 * and, for a one-to-one thread, looks the number up in the phone's contacts to show the saved name
 * or to let a tap open the system add-contact screen.
 */
package vn.com.fensarel.ui;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import app.ads.BannerAds;

import com.afollestad.materialdialogs.Theme;
import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.ActivityPeopleAndOptionOfConversationBinding;
import com.r0adkll.slidr.Slidr;

import java.io.InputStream;
import java.util.List;

import vn.com.fensarel.call.ContactItem;
import vn.com.fensarel.db.ContactHelper;
import vn.com.fensarel.db.Settings;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.model.sms.Conversation;
import vn.com.fensarel.utils.ColorUtils;
import vn.talvelor.base.model.BaseSettings;

public class PeopleAndOptionOfConversationActivity extends BaseActivity implements ColorChooserDialog.ColorCallback {

	public static final String EXTRA_CONVERSATION = "conversation";

	private Settings mSettings;
	/**
	 * Read once in onCreate; every handler calls getThreadId on it, so the extra has to be
	 * present.
	 */
	private Conversation mConversation;

	private ActivityPeopleAndOptionOfConversationBinding binding;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		userSetShowPopupAds(true);
		binding = ActivityPeopleAndOptionOfConversationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		mSettings = Settings.getInstance(this);
		mConversation = getIntent().getParcelableExtra(EXTRA_CONVERSATION);
		binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		binding.toolbar.setTitle(R.string.title_settings_conversation);
		// The stored states are applied before the listeners are attached, so these setChecked
		// calls write nothing back to Settings.
		binding.onOffNotification.setChecked(mSettings.enableNotificationConversation(mConversation.getThreadId()));
		binding.onOffVibrate.setChecked(mSettings.enableVibrate(mConversation.getThreadId()));
		// Greys out vibrate at start when notifications are already off.
		enableVibrate(binding.onOffNotification.isChecked());
		binding.onOffNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mSettings.setEnableNotificationConversation(mConversation.getThreadId(), isChecked);
				enableVibrate(isChecked);
			}
		});
		binding.onOffVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				mSettings.setEnableVibrate(mConversation.getThreadId(), isChecked);
			}
		});
		// Placeholder only; the next call replaces it with the stored colour, or the primary
		// colour when none is stored.
		binding.color.setImageResource(R.color.colorPrimary);
		initViewsWithColor(mSettings.getColor(mConversation.getThreadId(),
				ContextCompat.getColor(this, R.color.colorPrimary)));

		Slidr.attach(this);
		// The chosen colour comes back through onColorSelection, because this activity implements
		// ColorCallback.
		binding.layoutChangeColor.setOnClickListener(v -> new ColorChooserDialog.Builder(this,
				R.string.edit_conversation_color)
				.theme(Theme.LIGHT)
				.allowUserColorInput(false)
				.customButton(R.string.md_custom_label)
				.presetsButton(R.string.md_presets_label)
				.show());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only the first contact is refreshed from the numbers, so edits made in the contacts app
		// show after returning.
		if (mConversation.getContacts().size() > 0) {
			List<Contact> contacts = ContactHelper.getContactsFromNumbers(this, mConversation.getNumbers());
			if (contacts.size() > 0) {
				mConversation.getContacts().set(0, contacts.get(0));
			}
		}
		Contact contact = null;
		if (mConversation.getContacts().size() > 0) {
			contact = mConversation.getContacts().get(0);
		}
		if (contact != null) {
			// Group threads pass a null photo and name, so the avatar is drawn from the number.
			binding.avatar.loadAvatar(mConversation.isGroupMessage() ? null : contact.getPhoto(),
					mConversation.isGroupMessage() ? null : contact.getName(),
					mConversation.getNumber());
		} else {
			// getContactDetail can return null, and the resulting exception falls through to an
			// avatar built from the number alone.
			try {
				ContactItem contactItem = getContactDetail(this, mConversation.getNumber());
				String name = contactItem.getName();
				if (TextUtils.isEmpty(name)) {
					name = mConversation.getNumber();
				}
				Bitmap bitmap = contactItem.getPhoto();
				binding.avatar.loadAvatarBitmap(bitmap, name, mConversation.getNumber());
			}catch (Exception e){
				binding.avatar.loadAvatar(null,mConversation.getNumber(), mConversation.getNumber());
			}
		}

		if(!mConversation.isGroupMessage()){
			// offer to save the number when it is not a saved contact
			ContactItem contactItem = getContactDetail(this,mConversation.getNumber());
			if(contactItem!=null) {
				// An empty contact id means the phone lookup matched no saved contact.
				if (TextUtils.isEmpty(contactItem.getContactId())) {
					//No contact
					binding.tvContactName.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
					binding.tvContactName.setOnClickListener(view -> {
						try {
							Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
							intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
							intent.putExtra(ContactsContract.Intents.Insert.PHONE, mConversation.getNumber());
							// Any failure to start the insert screen is ignored.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(intent);
						}catch (Exception e){

						}
					});
				} else {
					if (BaseSettings.getInstance().darkMode())
						binding.tvContactName.setTextColor(Color.WHITE);
					else binding.tvContactName.setTextColor(Color.BLACK);
					binding.tvContactName.setText(contactItem.getName());
					// The empty listener replaces one set on an earlier resume, because the number
					// may have been saved since then.
					binding.tvContactName.setOnClickListener(view -> {
					});
				}
				// For one-to-one threads this load replaces the avatar drawn above.
				binding.avatar.loadAvatarBitmap(contactItem.getPhoto(),contactItem.getName(), mConversation.getNumber());

			}
		}
	}

	@Override
	protected void onDestroy() {
		// The banner in the root view is destroyed before the activity's own teardown.
		BannerAds.destroy(binding.getRoot());
		super.onDestroy();
	}

	private void initViewsWithColor(int color) {
		binding.toolbar.setBackgroundColor(color);
		binding.color.setImageBitmap(ColorUtils.getBitmapFromColor(color, 100, 100));
	}

	private void enableVibrate(boolean enable) {
		binding.onOffVibrate.setEnabled(enable);
		// A disabled vibrate row is shown at half opacity.
		binding.labelVibrate.setAlpha(enable ? 1.0f : 0.5f);
	}

	@Override
	public void onColorSelection(
			ColorChooserDialog dialog,
			@ColorInt int selectedColor) {
		// The colour is saved first, then the toolbar and swatch are repainted.
		mSettings.setColor(mConversation.getThreadId(), selectedColor);
		initViewsWithColor(selectedColor);
	}

	@Override
	public void onColorChooserDismissed(ColorChooserDialog dialog) {

	}

	/**
	 * Queries PhoneLookup with the encoded number and takes the name and _ID of the first row,
	 * with the name set to "Unknown" when it is empty. With no match the id stays null, so
	 * Long.parseLong throws inside the inner try and the photo stays null. The method returns null
	 * only when an outer step throws, for example on a null cursor.
	 */
	private ContactItem getContactDetail(Context context, String phone) {
		try {
			ContactItem itemCall = new ContactItem();
			itemCall.setPhoneNumber(phone);
			ContentResolver cr = context.getContentResolver();
			Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
					Uri.encode(phone));
			Cursor cursor = cr.query(uri, new String[]{
							ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID},
					null, null, null);
			String name = null, id = null;
			if (cursor.moveToFirst()) {
				name = cursor.getString(cursor.
						getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
				id = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
			}
			if (cursor != null && !cursor.isClosed()){
				cursor.close();
			}
			if (TextUtils.isEmpty(name)) {
				name = "Unknown";
			}
			itemCall.setName(name);
			itemCall.setContactId(id);
			InputStream input= null;
			try{
				input = ContactsContract.
						Contacts.openContactPhotoInputStream(context.getContentResolver(),
								ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
										Long.parseLong(id)));
			}catch (Exception e){

			}
			Bitmap photo = null;
			try {
				if (input != null){
					// The stream is closed only after a successful decode.
					photo = BitmapFactory.decodeStream(input);
					input.close();
				}
			}catch (Exception e){

			}
			itemCall.setPhoto(photo);
			return itemCall;
		} catch (Exception e) {

		}
		return null;
	}

	@Override
	public void initDarkMode() {
		super.initDarkMode();
		// Both backgrounds change only in dark mode.
		if(BaseSettings.getInstance().darkMode()) {
			binding.llBlock.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.Dark_BackgroundSec));
			binding.llAll.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.Dark_Background));
		}
	}
}
