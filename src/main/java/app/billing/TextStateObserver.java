/*
 * Updates the billing screen's tip text from a subscription state held in a MediatorLiveData. The
 * branch is chosen from the mediator's current value, not the emitted one. A value of 1 shows the
 * buy tip, 2 and 3 show the renew tip, and 0 hides the text. Null or any other number leaves the
 * view as it is.
 */
package app.billing;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.valrono.assistant.R;
import com.valrono.assistant.fragment.BillingFragment;

public final class TextStateObserver<T> implements Observer {
    public final MediatorLiveData data;
    public final BillingFragment fragment;

    @Override
    public void onChanged(Object t) {
        // The cast value is never used, but a non-Integer emission still throws ClassCastException
        // here.
        Integer it = (Integer)t;
        // For example, a mediator value of 3 fails the first two tests and shows the renew tip,
        // exactly as 2 does.
        if (this.data.getValue() != null && ((Number)data.getValue()).intValue() == 1)  {
            AppCompatTextView textView = (AppCompatTextView)fragment.findCachedViewById(R.id.tv_text);
            textView.setVisibility(View.VISIBLE);
            ((AppCompatTextView)fragment.findCachedViewById(R.id.tv_text)).setText(fragment.getString(R.string.str_buy_tip));
        } else if (data.getValue() != null && ((Number)data.getValue()).intValue() == 2)  {
            AppCompatTextView textView = (AppCompatTextView)fragment.findCachedViewById(R.id.tv_text);
            textView.setVisibility(View.VISIBLE);
            ((AppCompatTextView)fragment.findCachedViewById(R.id.tv_text)).setText(fragment.getString(R.string.str_renew_tip));
        } else if (data.getValue() != null && ((Number)data.getValue()).intValue() == 3)  {
            AppCompatTextView textView = (AppCompatTextView)fragment.findCachedViewById(R.id.tv_text);
            textView.setVisibility(View.VISIBLE);
            ((AppCompatTextView)fragment.findCachedViewById(R.id.tv_text)).setText(fragment.getString(R.string.str_renew_tip));
        } else if (data.getValue() != null && ((Number)data.getValue()).intValue() == 0)  {
            AppCompatTextView textView = (AppCompatTextView)fragment.findCachedViewById(R.id.tv_text);
            // Hiding uses GONE, so the text takes no layout space until a later 1, 2 or 3 shows it
            // again.
            textView.setVisibility(View.GONE);
        }
    }

    public TextStateObserver(BillingFragment fragment, MediatorLiveData data) {
        this.fragment = fragment;
        this.data = data;
    }
}
