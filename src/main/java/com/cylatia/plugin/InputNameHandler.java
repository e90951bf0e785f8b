/*
 * Shows, for each handled message, a dialog with a text field prefilled from msg.obj; OK sends the
 * field's text, read at click time, to AndroidManager.OnEditRoleName through
 * UnityPlayer.UnitySendMessage.
 */
package com.cylatia.plugin;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

/**
 * Shows the role-name input with the message's text as the default name; OK hands the edited
 * name to the game.
 */
public class InputNameHandler extends Handler {
	public static final String GAME_OBJECT = "AndroidManager";
	public static final String GAME_METHOD = "OnEditRoleName";
	Context context;

	public InputNameHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		final EditText input = new EditText(context);
		// msg.obj must be non-null, or toString throws a NullPointerException.
		input.setText(msg.obj.toString());
		// Only a positive button is set, so closing the dialog any other way sends nothing to the
		// game.
		new AlertDialog.Builder(context)
				.setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						UnityPlayer.UnitySendMessage(GAME_OBJECT, GAME_METHOD, input.getText().toString());
					}
				})
				.show();
	}
}
