/*
 * Adds a clear icon, tinted with the hint text color, to the right end of a text field; it is
 * shown only while the field is focused and holds text. init registers the view as its own touch,
 * focus and text listener. onFocusChange and onTextChanged show or hide the icon, and onTouch
 * clears the text when a touch ends over it. Listeners set from outside are stored and called
 * after the view's own handling. An optional OnClearListener is called on a release over the left
 * compound drawable.
 */
package com.quadalin.wannengcamera.pingtuwang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.quadalin.wannengcamera.R;

/**
 * A special {@link EditText} that shows a small 'x' drawable when the text is
 * non-empty and the view has focus (that shows a hint text)
 * <p>
 * When the user taps the 'x', the text is cleared.
 */
public class ClearableEditText extends AppCompatEditText implements
        View.OnTouchListener,
        View.OnFocusChangeListener,
        TextWatcher {

    /**
     * Its visible flag is set in setClearVisible, and onTouch reads that flag to decide whether
     * the right edge counts as a hit zone.
     */
    private Drawable clearIcon;
    /**
     * The overridden setters store outer listeners here instead of registering them, so the view
     * itself stays the listener the framework calls.
     */
    private OnTouchListener touchListener;
    private OnFocusChangeListener focusListener;
    private TextChangeListener textListener;
    private OnClearListener clearListener;
    final int mode = 0;

    public interface OnClearListener {
        void onClear(View edittext);
    }

    public interface TextChangeListener {
        /**
         * Same signature meaning as {{@link TextWatcher}}
         */
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //----------private-------------
    private void init(Context context) {
        final Drawable x = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_edittext_clear));
        DrawableCompat.setTint(x, getCurrentHintTextColor());
        clearIcon = x;
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicHeight() - 10, clearIcon.getIntrinsicHeight() - 10);
        // Going through super registers this view with the framework. The overridden setters below
        // only store an outer listener, so calling them here would leave the view's own handlers
        // unhooked.
        setClearVisible(false);
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    private void setClearVisible(boolean visible) {
        clearIcon.setVisible(visible, false);
        Drawable[] compoundDrawables = getCompoundDrawables();
        // Slots 0, 1 and 3 are passed back unchanged, so only the right-hand drawable is swapped
        // between the icon and null.
        setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                visible ? clearIcon : null,
                compoundDrawables[3]);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textListener != null) {
            textListener.afterTextChanged(s);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (textListener != null) {
            textListener.beforeTextChanged(s, start, count, after);
        }
    }

    public void setOnClearListener(OnClearListener listener) {
        clearListener = listener;
    }

    public void setTextChangeListener(TextChangeListener l) {
        textListener = l;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // On gaining focus the icon follows the current text, and losing focus hides it; both
            // happen before the outer listener is told.
            setClearVisible(getText().length() > 0);
        } else {
            setClearVisible(false);
        }

        if (focusListener != null) {
            focusListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Visibility only changes while focused, so text set on an unfocused field leaves the icon
        // hidden. The clear in onTouch also lands here and hides the icon.
        if (isFocused()) {
            setClearVisible(s.length() > 0);
        }
        if (textListener != null) {
            textListener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        // The hit zone lies to the right of the icon's left edge: with width 400, right padding 16
        // and icon width 48, any x above 336 counts.
        if (clearIcon.isVisible() && x > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) {
            // Every event in the zone is consumed, so the outer listener never sees it, but the
            // text is cleared only on release. setError(null) drops any error first.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setError(null);
                setText("");
            }
            return true;
        }
        return touchListener != null && touchListener.onTouch(v, event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // On release with an OnClearListener set, a tap within the width of the left compound
        // drawable's bounds calls onClear and consumes the event. Otherwise normal text handling
        // runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (clearListener != null) {
                Drawable drawableStart = getCompoundDrawables()[0];
                if (drawableStart != null) {
                    if (event.getX() <= drawableStart.getBounds().width()) {
                        // delete
                        clearListener.onClear(this);
                        return true;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
        focusListener = onFocusChangeListener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        touchListener = onTouchListener;
    }
}
