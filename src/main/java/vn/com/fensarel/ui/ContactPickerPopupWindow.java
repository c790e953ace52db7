/*
 * Full-screen popup for picking several contacts. It shows a searchable, sectioned contact list
 * and a row of recipient chips for the current picks. Contacts load from ContactCache on a new
 * thread and arrive on the main thread, where they replace the contents of the list the adapter
 * reads. Picks live in contactsPicked; each add or removal updates the chip row and toggles the
 * visibility of that row and the Done button. Done hands the pick list to the listener. Done and
 * Cancel both dismiss, which unsubscribes the latest load.
 */
package vn.com.fensarel.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltetix.sms.chat.messenger.R;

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
import vn.com.fensarel.widget.RecipientLayout;

public class ContactPickerPopupWindow extends PopupWindow implements View.OnClickListener, PickContactAdapter.OnItemClickListener {

    private RecipientLayout mContactPickedView;
    private RecyclerView mListContactView;
    private ImageButton mCancel;
    private ImageButton mDone;
    private EditText mInputSearch;

    private PickContactAdapter mPickContactAdapter;

    /**
     * The adapter is built over this exact list instance, so loads clear and refill it in place
     * and then notify, rather than swapping in a new list.
     */
    private List<ContactSectionEntity> mContactSectionEntityList = new ArrayList<>();
    /**
     * Picks in the order they were made; this same list object is what Done passes to the
     * listener.
     */
    private List<Contact> contactsPicked = new ArrayList<>();

    private OnPickedContactListener mOnPickedContactListener;

    private Context mContext;
    /**
     * Holds only the most recent load or search subscription. A new search overwrites it, so
     * dismiss can cancel only the latest one.
     */
    private Subscription mLoaderContact;

    public interface OnPickedContactListener {
        void onPickedContact(List<Contact> contacts);
    }

    public ContactPickerPopupWindow(Context context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.Animation);
        mContext = context;
    }

    public void show(View parent, OnPickedContactListener onPickedContactListener) {

        // Both arguments are required; either one being null throws before any view is inflated.
        if (onPickedContactListener == null || parent == null) {
            throw new NullPointerException("Listener should not null");
        }
        mOnPickedContactListener = onPickedContactListener;

        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_contact_picker, null);

        mCancel = view.findViewById(R.id.cancel);
        mDone = view.findViewById(R.id.done);
        mInputSearch = view.findViewById(R.id.input_search);
        mListContactView = view.findViewById(R.id.contacts);
        mContactPickedView = view.findViewById(R.id.recipient_layout);

        mCancel.setOnClickListener(this);
        mDone.setOnClickListener(this);

        // The adapter has to exist before loadContacts, because the load callback notifies it.
        // initRecipientLayout hides the chip row while nothing is picked.
        initListContactView();
        initRecipientLayout();
        initSearch();
        loadContacts();

        setContentView(view);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
        setFocusable(true);

        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void initListContactView() {
        mPickContactAdapter = new PickContactAdapter(mContactSectionEntityList, this);
        mListContactView.setAdapter(mPickContactAdapter);
        mListContactView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initSearch() {
        mInputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a fresh read from the cache and filters that, rather than
                // filtering the rows already shown.
                search();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == mCancel) {
            dismiss();
        } else if (view == mDone) {
            mOnPickedContactListener.onPickedContact(contactsPicked);
            dismiss();
        }
    }

    @Override
    public void onItemClick(Contact contact) {
        // Appends and adds a single chip instead of rebuilding the row; both visibility checks
        // then run on the new count.
        contactsPicked.add(contact);

        addRecipientView(contact);
        initRecipientLayout();
        initDoneButton();
    }

    @Override
    public void onItemReClick(Contact contact) {
        try {
            // Removes every picked entry whose id equals the clicked contact's id, so all copies
            // of that contact go. The chip row is then rebuilt from what remains.
            Iterator<Contact> iterator = contactsPicked.iterator();
            while (iterator.hasNext()) {
                Contact containedPeople = iterator.next();
                if (containedPeople.getId().equals(contact.getId())) {
                    iterator.remove();
                }
            }
        } catch (Exception ignore) {

        }

        refreshRecipientLayout();
        initRecipientLayout();
        initDoneButton();
    }

    private void addRecipientView(Contact contact) {

        // Each chip's delete button captures its own contact object, so removal targets that exact
        // entry.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_recipient, mContactPickedView, false);

        TextView name = itemView.findViewById(R.id.name);
        ImageButton deleteBtn = itemView.findViewById(R.id.delete);

        name.setText(contact.getName());
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag and then notifying the adapter unticks the contact in the list
                // as well as removing its chip.
                contact.setSelected(false);
                // List.remove(Object) drops only the first element equal to this contact.
                contactsPicked.remove(contact);

                refreshRecipientLayout();

                mPickContactAdapter.notifyDataSetChanged();
                initRecipientLayout();
                initDoneButton();
            }
        });

        mContactPickedView.addRecipient(itemView);
    }

    private void refreshRecipientLayout() {
        // Clears and redraws every chip from contactsPicked so the row matches the list after a
        // removal.
        mContactPickedView.removeAllRecipient();

        for (Contact contact : contactsPicked) {
            addRecipientView(contact);
        }
    }

    private void initRecipientLayout() {
        mContactPickedView.setVisibility(contactsPicked.size() == 0 ? View.GONE : View.VISIBLE);
    }

    private void initDoneButton() {
        mDone.setVisibility(contactsPicked.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void loadContacts() {
        mLoaderContact = ContactCache.getContactsAsync().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {

                        // The full load clears every selected flag, so no row starts out ticked.
                        for (Contact contact : contacts) {
                            contact.setSelected(false);
                        }

                        mContactSectionEntityList.clear();
                        mContactSectionEntityList.addAll(ContactHelper.convertToSectionEntity(contacts));
                        mPickContactAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void search() {
        mLoaderContact = ContactCache.getContactsAsync().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Contact>>() {
                    @Override
                    public void call(List<Contact> contacts) {
                        List<Contact> contactsSearched = new ArrayList<>();
                        // Read when the results arrive, so the filter uses the text at that
                        // moment, not at the edit that started the load. The match is a
                        // case-insensitive substring test on the name: "an" keeps "Anna" and
                        // "Dan".
                        String keySearch = mInputSearch.getText().toString();
                        for (Contact contact : contacts) {
                            if (contact.getName().toLowerCase().contains(keySearch.toLowerCase())) {
                                contactsSearched.add(contact);
                            }
                        }

                        //set select some contact before display
                        for (Contact contact : contactsSearched) {
                            contact.setSelected(false);
                            // A filtered contact is ticked when any picked contact's id compares
                            // equal with ==, so picks stay marked while the list is narrowed.
                            for (Contact contactPicked : contactsPicked) {
                                if (contactPicked.getId() == contact.getId()) {
                                    contact.setSelected(true);
                                    break;
                                }
                            }
                        }

                        mContactSectionEntityList.clear();
                        mContactSectionEntityList.addAll(ContactHelper.convertToSectionEntity(contactsSearched));
                        mPickContactAdapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    public void dismiss() {
        // Stops a pending result from refilling the list after the popup has closed.
        if (mLoaderContact != null) mLoaderContact.unsubscribe();
        super.dismiss();
    }
}
