/*
 * A toolbar that clears its built-in title and shows the text in an inflated StrokeTextView
 * instead, taken from the custom_title attribute or from setCustomTitle.
 */
package pubg.assistant.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import pubg.assistant.common.R;

/**
 * 带描边的标题Toolbar
 */

public class StrokeToolbar extends Toolbar {

	public String customTitle = "";
	public StrokeTextView titleView;

	public StrokeToolbar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeToolbar);
		// getString returns null when the attribute is absent, which replaces the empty default.
		customTitle = a.getString(R.styleable.StrokeToolbar_custom_title);
		a.recycle();

		// The root of the inflated layout must be a StrokeTextView, or this cast fails.
		titleView = (StrokeTextView) ViewGroup.inflate(context, R.layout.custom_toolbar_title, null);
		addView(titleView);
		setTitle("");
		setCustomTitle(customTitle);
	}

	/**
	 * 设置标题
	 */
	public void setCustomTitle(String title) {
		titleView.setText(title);
	}
}
