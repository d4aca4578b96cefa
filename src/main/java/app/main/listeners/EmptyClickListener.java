/*
 * Click listener whose onClick does nothing, offered as one shared static INSTANCE.
 */
package app.main.listeners;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {

	public static final EmptyClickListener INSTANCE = new EmptyClickListener();

	@Override
	public final void onClick(View view) {
	}
}
