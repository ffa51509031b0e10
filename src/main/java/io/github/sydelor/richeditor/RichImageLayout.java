/*
 * A RelativeLayout that adds no behaviour of its own; each of its three constructors passes its
 * arguments straight to the parent constructor.
 */
package io.github.sydelor.richeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RichImageLayout extends RelativeLayout{

	public RichImageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public RichImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public RichImageLayout(Context context) {
		super(context);
	}
}
