// Stand-in for mabbas007.tagsedittext.TagsEditText (an edit field holding tags); only the members the app calls.
package mabbas007.tagsedittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Tags are the comma-separated entries of the text that a comma closes; the entry being typed
 * becomes a tag on the IME action. Suggestions come from the adapter for the entry being typed.
 */
public class TagsEditText extends AppCompatMultiAutoCompleteTextView {
    private static final String SEPARATOR = ", ";

    private TagsEditListener listener;
    private List<String> tags = new ArrayList<>();
    private boolean settingTags;

    public TagsEditText(Context context) {
        this(context, null);
    }

    public TagsEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new CommaTokenizer());
        setThreshold(1);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                List<String> now = closedTags(s.toString());
                if (!now.equals(tags)) {
                    tags = now;
                    if (listener != null && !settingTags) listener.onTagsChanged(new ArrayList<>(tags));
                }
            }
        });
        setOnEditorActionListener((v, actionId, event) -> {
            String text = getText().toString();
            if (!text.trim().isEmpty() && !text.trim().endsWith(",")) {
                append(SEPARATOR);
            }
            if (listener != null) listener.onEditingFinished();
            return false;
        });
    }

    // A picked suggestion is not written as text: the item click listener makes it a tag (setTags)
    @Override
    protected void replaceText(CharSequence text) {
    }

    public void setTagsListener(TagsEditListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the text with the given tags without telling the listener.
     */
    public void setTags(String... newTags) {
        StringBuilder text = new StringBuilder();
        for (String tag : newTags) {
            text.append(tag).append(SEPARATOR);
        }
        settingTags = true;
        setText(text);
        settingTags = false;
        setSelection(length());
    }

    private static List<String> closedTags(String text) {
        List<String> result = new ArrayList<>();
        int end = text.lastIndexOf(',');
        if (end < 0) {
            return result;
        }
        for (String part : text.substring(0, end).split(",")) {
            if (!part.trim().isEmpty()) result.add(part.trim());
        }
        return result;
    }

    public interface TagsEditListener {
        void onTagsChanged(Collection<String> tags);

        void onEditingFinished();
    }
}
