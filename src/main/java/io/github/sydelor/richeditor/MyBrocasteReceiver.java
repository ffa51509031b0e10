/*
 * Shows a short toast whenever this receiver gets a broadcast.
 */
package io.github.sydelor.richeditor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class MyBrocasteReceiver extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		// The intent is never read, so every broadcast shows the same message.
		Toast.makeText(context, "广播", Toast.LENGTH_SHORT).show();
	}
	

}
