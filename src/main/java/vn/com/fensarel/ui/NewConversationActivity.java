/*
 * Lets the user pick recipients for a new message from a searchable contact list, or enter a
 * number that matches no contact, and returns the picks to the caller under EXTRA_CONTACT. Contact
 * queries run off the main thread through ContactCache, and mLoadContact always holds the latest
 * one. Results are marked as selected against mContacts, grouped into section entities and handed
 * to the adapter. Picking or removing a recipient updates mContacts, the chip row in
 * recipientLayout and the menu, whose create action appears only once a recipient exists.
 */
package vn.com.fensarel.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltetix.sms.chat.messenger.R;
import com.soltetix.sms.chat.messenger.databinding.ActivityNewConversationBinding;
import com.r0adkll.slidr.Slidr;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vn.com.fensarel.adapter.listener.PickContactAdapter;
import vn.com.fensarel.db.ContactHelper;
import vn.com.fensarel.db.cache.ContactCache;
import vn.com.fensarel.model.contact.Contact;
import vn.com.fensarel.ui.main.ContactSectionEntity;
import vn.com.fensarel.utils.BitmapUtils;
import vn.com.fensarel.utils.PhoneNumberUtils;
import vn.talvelor.base.model.BaseSettings;
import vn.talvelor.base.util.Log;

public class NewConversationActivity extends BaseActivity implements PickContactAdapter.OnItemClickListener {

	/**
	 * The same key is used to read already chosen contacts from the starting intent and to return
	 * the final list in createConversation.
	 */
	public static final String EXTRA_CONTACT = "contacts";

	/**
	 * Recipients in pick order; this list drives the chip row, the menu item's visibility and the
	 * result.
	 */
	private List<Contact> mContacts = new ArrayList<>();
	private PickContactAdapter mAdapter;
	private Subscription mLoadContact;
	private ActivityNewConversationBinding binding;

	/**
	 * The adapter holds this same list, so showContacts clears and refills it in place instead of
	 * replacing it.
	 */
	private List<ContactSectionEntity> mContactSectionEntities = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.d("onCreate NewConversationActivity");
		binding = ActivityNewConversationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initToolbar();
		initSearch();
		// This runs while mContacts is still empty, so the recipient row starts hidden.
		initRecipientLayout();
		initListContact();
		Slidr.attach(this);
		// The typed text becomes both the number and the display name of a new Contact, which then
		// goes through the normal pick path.
		binding.sendToPhoneNumber.setOnClickListener(v -> {
			Contact number = new Contact(binding.inputSearch.getText().toString());
			number.setName(binding.inputSearch.getText().toString());
			onItemClick(number);
		});
	}

	private void initToolbar() {
		binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
		binding.toolbar.setTitle(R.string.new_message);
		setSupportActionBar(binding.toolbar);
	}

	private void initSearch() {
		binding.inputSearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every edit starts a new query on a new thread and drops the one before it.
				// mLoadContact holds the most recent Subscription, and onDestroy unsubscribes it.
				search(binding.inputSearch.getText().toString());
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private void initListContact() {
		mAdapter = new PickContactAdapter(mContactSectionEntities, this);
		binding.contacts.setAdapter(mAdapter);
		binding.contacts.setLayoutManager(new LinearLayoutManager(this));
		loadContacts();
	}

	private void initRecipientLayout() {
		// GONE rather than INVISIBLE, so an empty row takes no space above the list.
		binding.recipientLayout.setVisibility(mContacts.size() == 0 ? View.GONE : View.VISIBLE);
	}

	/**
	 * Fresh query results carry no selection state, so each result whose id matches a picked
	 * recipient is flagged; the inner break stops at the first match, so n picks against m results
	 * cost at most n*m comparisons.
	 */
	private void showContacts(List<Contact> contactList) {
		for (Contact selected : mContacts) {
			for (Contact localContact : contactList) {
				if (localContact.getId().equals(selected.getId())) {
					localContact.setSelected(true);
					break;
				}
			}
		}

		mContactSectionEntities.clear();
		mContactSectionEntities.addAll(ContactHelper.convertToSectionEntity(contactList));
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Initial load uses whatever is in the search box, which is read at the time of the call.
	 */
	private void loadContacts() {
		mLoadContact = ContactCache
				.getContactsForNewConversation(binding.inputSearch.getText().toString())
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<List<Contact>>() {
					@Override
					public void call(List<Contact> contacts) {
						showContacts(contacts);
						// The caller's earlier picks are handed to the adapter, and showContacts
						// runs a second time so the list is rebuilt after the adapter has them.
						List<Contact> chosenContacts = getIntent().getParcelableArrayListExtra(EXTRA_CONTACT);
						mAdapter.initWithListContact(chosenContacts);
						showContacts(contacts);
					}
				});
	}

	/**
	 * The callback shows the send-to-number button only when the keyword passes
	 * PhoneNumberUtils.isPhoneNumber and the query found nothing; typing a number that matches one
	 * contact hides it again.
	 */
	private void search(final String keyword) {
		if (mLoadContact != null) {
			mLoadContact.unsubscribe();
		}
		mLoadContact = ContactCache
				.getContactsForNewConversation(keyword)
				.subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<List<Contact>>() {
					@Override
					public void call(List<Contact> contacts) {
						showContacts(contacts);
						// show button to send to the typed number
						if (PhoneNumberUtils.isPhoneNumber(keyword) && contacts.size() == 0) {
							binding.sendToPhoneNumber.setVisibility(View.VISIBLE);

							// Draws the person icon centred on a 100x100 circle in the primary
							// colour, then wraps it in a circular, anti-aliased drawable for the
							// button's left side.
							Bitmap bitmap = BitmapUtils.drawCircleWithImageCenter(NewConversationActivity.this,
									R.drawable.ic_person_white_18dp, ContextCompat.getColor(NewConversationActivity.this,
											R.color.colorPrimary), 100,100);
							RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), bitmap);
							roundedBitmapDrawable.setCircular(true);
							roundedBitmapDrawable.setAntiAlias(true);

							binding.sendToPhoneNumber.setCompoundDrawablesWithIntrinsicBounds(roundedBitmapDrawable, null, null, null);
							// The label reads the box's text at callback time rather than the
							// keyword captured by this query.
							binding.sendToPhoneNumber.setText(getString(R.string.send_to) + " " + binding.inputSearch.getText());
						} else binding.sendToPhoneNumber.setVisibility(View.GONE);
					}
				});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_pick_people, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// invalidateOptionsMenu, called after every add or remove, makes this run again.
		menu.findItem(R.id.create_conversation).setVisible(mContacts.size() > 0);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == android.R.id.home) {
			finish();
		} else if (id == R.id.create_conversation) {
			createConversation();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onItemClick(Contact contactItem) {
		// The contact is appended without a duplicate check, and only one chip is added instead of
		// rebuilding the row.
		mContacts.add(contactItem);
		addRecipientView(contactItem);
		initRecipientLayout();
		invalidateOptionsMenu();
	}

	@Override
	public void onItemReClick(Contact contactItem) {
		try {
			// Every recipient with the same id is removed, not just the first; any exception is
			// ignored and the row is still rebuilt from what is left.
			for (Iterator<Contact> it = mContacts.iterator(); it.hasNext(); ) if (contactItem.getId().equals(it.next().getId())) it.remove();
		} catch (Exception e) {

		}
		refreshRecipientLayout();
		initRecipientLayout();
		invalidateOptionsMenu();
	}

	private void addRecipientView(Contact contactItem) {
		View view = LayoutInflater.from(this).inflate(R.layout.item_recipient, binding.recipientLayout, false);
		TextView tvName = view.findViewById(R.id.name);
		ImageButton deleteButton = view.findViewById(R.id.delete);
		tvName.setText(contactItem.getName());
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the selected flag on the same Contact object the list shows, so
				// notifyDataSetChanged redraws it as unpicked.
				contactItem.setSelected(false);
				mContacts.remove(contactItem);
				refreshRecipientLayout();
				mAdapter.notifyDataSetChanged();
				initRecipientLayout();
				invalidateOptionsMenu();
			}
		});
		binding.recipientLayout.addRecipient(view);
	}

	private void refreshRecipientLayout() {
		// The row is emptied and refilled from mContacts, so chip order always follows pick order.
		binding.recipientLayout.removeAllRecipient();

		for (Contact contact : mContacts) {
			addRecipientView(contact);
		}
	}

	private void createConversation() {
		Intent data = new Intent();
		// The recipients are copied into an ArrayList of Parcelable, the type this extra takes.
		data.putParcelableArrayListExtra(EXTRA_CONTACT, new ArrayList<Parcelable>(mContacts));
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	@Override
	protected void onDestroy() {
		// Cancels the latest query so its callback cannot reach views after the activity is gone.
		if (mLoadContact != null) {
			mLoadContact.unsubscribe();
		}
		super.onDestroy();
	}

	@Override
	public void initDarkMode() {
		super.initDarkMode();
		// Only dark mode repaints the background; otherwise the layout's own colour stays.
		if (BaseSettings.getInstance().darkMode()) {
			binding.llAll.setBackgroundColor(ContextCompat.getColor(baseActivity, R.color.Dark_Background));
		}
	}
}
