// Stand-in for the chat SDK's contact store (a small working replacement): contacts in SQLite.
package com.easemob.chatuidemo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.easemob.chatuidemo.domain.User;

import java.util.List;

public class UserDao {
	public static final String DATABASE = "contacts.db";

	private final SQLiteDatabase db;

	public UserDao(Context context) {
		db = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS users (username TEXT PRIMARY KEY, nick TEXT, header TEXT)");
	}

	public void saveContactList(List<User> contactList) {
		for (User user : contactList) {
			db.execSQL("REPLACE INTO users (username, nick, header) VALUES (?, ?, ?)",
					new Object[] {user.getUsername(), user.getNick(), user.getHeader()});
		}
	}
}
