/*
 * Extends the app-compatible EditText with a custom font, typing start and stop events, a chained
 * focus listener and a key hook for the input method. A font name from the XML Font attribute is
 * loaded from the app's assets through a shared FontCache. Each text edit reports typing true and
 * restarts a delayed runnable on the handler, which later reports typing false; losing focus
 * cancels that runnable and reports false at once. Key events and deletions from the input method
 * pass through a wrapped InputConnection, which notifies the key listener before delegating.
 */
package pt.edp.redy.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.blissapplications.android.views.fonts.FontCache;
import com.blissapplications.android.views.fonts.FontCacheProvider;

import pt.edp.edpc.redy.R;

public class EditTextPlus extends AppCompatEditText implements TextWatcher, View.OnFocusChangeListener {

    /**
     * Idle time after the last edit before typing false is reported.
     */
    private static final int TYPING_DELAY_MS = 2000;

    /**
     * A Handler built without a Looper argument binds to the looper of the thread that builds the
     * view.
     */
    private Handler handler = new Handler();

    private Runnable stopTypingRunnable = new Runnable() {
        @Override
        public void run() {
            if (typingListener!= null) {
                typingListener.onTypingStateChanged(EditTextPlus.this, false);
            }
        }
    };

    private String fontName;
    private OnTypingChangedListener typingListener;
    private OnKeyEventListener keyEventListener;
    private OnFocusChangeListener focusListener;

    /**
     * Reads no font and registers no text watcher or focus listener, so typing and focus callbacks
     * never fire for views built this way.
     */
    public EditTextPlus(Context context) {
        super(context);
    }

    public EditTextPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        readFontAttributes(context, attrs);
        this.addTextChangedListener(this);
        // Calls super because this class's override only stores the listener; passing this through
        // it would make onFocusChange call itself without end.
        super.setOnFocusChangeListener(this);
    }

    public EditTextPlus(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readFontAttributes(context, attrs);
        this.addTextChangedListener(this);
        super.setOnFocusChangeListener(this);
        // Only this constructor installs the device name filters.
        this.setFilters(EditTextUtils.DeviceNameFilters.getFilters());
    }

    public void setOnTypingChangedListener(OnTypingChangedListener listener) {
        this.typingListener = listener;
    }

    public interface OnTypingChangedListener {
        void onTypingStateChanged(EditText editText, boolean typing);
    }

    /**
     * Stores the caller's listener rather than replacing the view's own, so onFocusChange can
     * still run the typing logic after forwarding to it.
     */
    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        focusListener = onFocusChangeListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }

        // when focus lost, stop typing event
        if (!hasFocus && typingListener != null) {
            // Cancels the pending runnable so typing false is not reported a second time after the
            // delay.
            handler.removeCallbacks(stopTypingRunnable);
            typingListener.onTypingStateChanged(this, false);
        }
    }

    private void readFontAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Font);
        // getString returns null when the attribute is absent; applyTypeface then sets nothing and
        // returns false.
        fontName = a.getString(0);
        applyTypeface(context, fontName);
        a.recycle();
    }

    /**
     * Reapplies the font name read from XML; does nothing when there was none.
     */
    public void setCustomFont(Context context) {
        if (fontName != null && fontName.length() > 0) {
            applyTypeface(context, fontName);
        }
    }

    /**
     * Checks the shared cache first. On a miss with a non-empty name, loads "fonts/" plus the name
     * from assets and caches it, so "a.ttf" loads "fonts/a.ttf". Any exception returns false and
     * leaves the current typeface in place.
     */
    public boolean applyTypeface(Context context, String fontName) {
        boolean result = false;

        try {
            FontCache cache = FontCacheProvider.getInstance();
            Typeface typeface = cache.get(fontName);

            if (typeface == null && fontName != null && fontName.length() > 0) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontName);
                cache.put(fontName, typeface);
            }

            if (typeface != null) {
                this.setTypeface(typeface);
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }

        return result;
    }

    public void setTextFromResource(int stringId) {
        Resources resources = getContext().getResources();
        CharSequence value = resources.getText(stringId);

        setTextSafely(value);
    }

    /**
     * Calls setText only when the current text is null or not equal to the new value, so an
     * unchanged value does not fire afterTextChanged and restart the typing timer.
     */
    public void setTextSafely(CharSequence text) {
        Editable editable = getText();

        if (text == null) {
            return;
        }

        if (editable == null) {
            setText(text);
        } else if (!editable.equals(text)) {
            setText(text);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * Reports typing true on every edit, not just the first, then restarts the timer: edits at 0
     * ms and 1500 ms give typing false at 3500 ms.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (typingListener != null) {
            typingListener.onTypingStateChanged(this, true);
            handler.removeCallbacks(stopTypingRunnable);
            handler.postDelayed(stopTypingRunnable, TYPING_DELAY_MS);
        }
    }

    public interface OnKeyEventListener {

        boolean onKeyEvent(KeyEvent event);

        boolean onDeleteSurrounding(int beforeLength, int afterLength);
    }

    public void setOnKeySendEventListener(OnKeyEventListener g) {
        keyEventListener = g;
    }

    /**
     * Notifies the listener and ignores its return value; the result always comes from the wrapped
     * connection.
     */
    private class SendKeyInputConnection extends InputConnectionWrapper {


        public SendKeyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }


        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (keyEventListener != null) {
                keyEventListener.onKeyEvent(event);
            }

            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            if (keyEventListener != null) {
                keyEventListener.onDeleteSurrounding(beforeLength, afterLength);
            }

            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }


    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        final InputConnection ic = super.onCreateInputConnection(outAttrs);
        // Returns null when the base view offers no input connection, so nothing is wrapped.
        if (ic == null) {
            return null;
        }
        return new SendKeyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

}
