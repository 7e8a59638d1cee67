/*
 * Manages the SQLite database "db" at schema version 7, which holds a remote table and a settings
 * table whose first row holds the app settings. Remote reads build RemoteEntry objects and
 * settings reads build a TimestampRecord. The installation key column holds a number AES-encrypted
 * with the device's ANDROID_ID bytes as the key and stored as hex. Settings writes change only the
 * row with the lowest rowid, and onUpgrade migrates older schemas step by step into onCreate's
 * column layout.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.Settings;

import com.obvelio.vrgb.jack.SkinRegistry;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public final class AppDatabaseHelper
        extends SQLiteOpenHelper
{
    /**
     * Set in the constructor before any database is opened, so onUpgrade and getSettings can
     * already use it as key material.
     */
    public String deviceId;

    @SuppressLint("HardwareIds")
    public AppDatabaseHelper(Context context)
    {
        super(context, "db", null, 7);
        deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("GetInstance")
    public static String decrypt(String input, SecretKeySpec specKey)
    throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // Each pair of hex characters becomes one byte, e.g. "0aff" gives {0x0a, (byte)0xff}; the
        // input is expected to have even length.
        byte[] buffer = new byte[input.length() / 2];
        int pos = 0;
        while (pos < input.length()) {
            int hex = (int) Long.parseLong(input.substring(pos, Math.min(input.length(), pos + 2)), 16);
            buffer[pos == 0 ? 0 : pos / 2] = (byte) hex;
            pos += 2;
        }
        // Under the AES standard the key must be 16, 24 or 32 bytes long, otherwise init throws
        // InvalidKeyException.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, specKey);
        return new String(cipher.doFinal(buffer), StandardCharsets.UTF_8);
    }

    @SuppressLint("GetInstance")
    public static String encrypt(String input, SecretKeySpec specKey)
    throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException
    {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, specKey);
        byte[] outputBytes = cipher.doFinal(input.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte outputByte : outputBytes) {
            // Formats each byte as exactly two hex digits: 10 gives "a", so "00a".substring(1) is
            // "0a"; -1 gives "ffffffff", so "00ffffffff".substring(8) is "ff".
            sb.append(("00" + Integer.toHexString(outputByte)).substring(Integer.toHexString(outputByte).length()));
        }
        return sb.toString();
    }

    public final RemoteEntry getRemoteById(int id)
    {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("remote_table_name", null, "remote_id = ?", new String[]{String.valueOf(id)}, null, null, null, null);
        // With no matching row the cursor is closed and null is returned, so callers must handle a
        // missing id.
        if (cursor != null && cursor.moveToFirst())
        {
            RemoteEntry dtbRemote = new RemoteEntry();
            dtbRemote.id = Integer.parseInt(cursor.getString(0));
            dtbRemote.autoOn = Integer.parseInt(cursor.getString(1));
            dtbRemote.faved = Integer.parseInt(cursor.getString(2));
            String name = cursor.getString(3);
            // Rows that existed before the version 4 and 5 upgrades hold the column default "0",
            // so "0" is treated as an empty value, the same as null.
            if (name == null || name.equals("0"))
            {
                dtbRemote.name = "";
            } else
            {
                dtbRemote.name = name;
            }
            String buttons = cursor.getString(4);
            if (buttons == null || buttons.equals("0"))
            {
                dtbRemote.buttons = "";
            } else
            {
                dtbRemote.buttons = buttons;
            }
            cursor.close();
            db.close();
            return dtbRemote;
        } else
        {
            if (cursor != null)
            {
                cursor.close();
            }
            db.close();
            return null;
        }
    }

    public final ArrayList<RemoteEntry> getAllRemotes()
    {
        ArrayList<RemoteEntry> remoteList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM remote_table_name", null);
        // An empty table returns null, not an empty list. Only id, auto-on and favourite are read
        // for each remote.
        if (cursor.moveToFirst())
        do
        {
            remoteList.add(new RemoteEntry(
                    Integer.parseInt(cursor.getString(0)),
                    Integer.parseInt(cursor.getString(1)),
                    Integer.parseInt(cursor.getString(2))
            ));
        } while (cursor.moveToNext());
        else
        {
            db.close();
            cursor.close();
            return null;
        }
        cursor.close();
        db.close();
        return remoteList;
    }

    public final TimestampRecord getSettings()
    {
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT  * FROM settings_table_name", null);
        TimestampRecord settings;
        if (cursor.moveToFirst())
        {
            settings = new TimestampRecord();
            // Columns are read by position in onCreate's order: 1 is the install date, 2 the
            // install version, 3 the trial openings and 4 the purchased flag, stored in fields
            // with these names.
            settings.createdAt = Long.parseLong(cursor.getString(1));
            settings.width = Integer.parseInt(cursor.getString(2));
            settings.height = Integer.parseInt(cursor.getString(3));
            settings.density = Integer.parseInt(cursor.getString(4));
            String encrypted = cursor.getString(6);
            String decrypted;
            try
            {
                // Any failure falls back to "1", so expiresAt becomes 1. This includes a null key
                // column, a bad key length or a wrong key.
                decrypted = decrypt(encrypted, new SecretKeySpec(deviceId.getBytes(), "AES"));
            } catch (Exception exp)
            {
                exp.toString();
                decrypted = "1";
            }
            // Expiry comes from the encrypted installation key column 6, not from the plain
            // settings_expiry_date column 5; the version 7 upgrade copies one into the other.
            settings.expiresAt = Long.parseLong(decrypted);
        } else
        {
            settings = null;
        }
        cursor.close();
        db.close();
        return settings;
    }

    public final String encryptLong(Long key)
    {
        String installationKeyStr;
        try
        {
            // Returns the value encrypted as hex, or "1" if encryption throws.
            installationKeyStr = encrypt(key.toString(), new SecretKeySpec(deviceId.getBytes(), "AES"));
        } catch (Exception e)
        {
            e.toString();
            installationKeyStr = "1";
        }
        return installationKeyStr;
    }

    public final void saveInstallationKey(long value)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("settings_installation_key", encryptLong(value));
        // Only the lowest-rowid settings row is updated; if the table is empty nothing is written.
        db.update("settings_table_name", cv, "rowid=(SELECT MIN(rowid) FROM settings_table_name)", null);
        db.close();
    }

    public final void savePurchasedPro(boolean purchased)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("settings_purchased_pro", purchased ? 1 : 0);
        db.update("settings_table_name", cv, "rowid=(SELECT MIN(rowid) FROM settings_table_name)", null);
        db.close();
    }

    public final void setRemoteFaved(int id, boolean faved)
    {
        updateRemoteColumn(id, faved ? String.valueOf(1) : String.valueOf(0), "remote_faved");
        // Clearing both skin caches makes the next reader rebuild them, as ActionRunnable does
        // when cachedSkins is null.
        SkinRegistry.cachedSkins = null;
        SkinRegistry.enabledIds = null;
    }

    public final void updateRemoteColumn(int id, String value, String column)
    {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(column, value);
        // The id is matched as text through LIKE, and column must name an existing column of
        // remote_table_name.
        db.update("remote_table_name", cv, "remote_id LIKE ?", new String[]{String.valueOf(id)});
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE remote_table_name (remote_id INTEGER PRIMARY KEY,remote_autoon INTEGER,remote_faved INTEGER,remote_name TEXT,remote_buttons TEXT)");
        // getSettings reads this table by column position, so this order must stay the same as the
        // order onUpgrade produces.
        db.execSQL("CREATE TABLE settings_table_name (settings_id INTEGER PRIMARY KEY AUTOINCREMENT,settings_install_date LONG,settings_install_version INTEGER,settings_trial_openings INTEGER,settings_purchased_pro INTEGER,settings_expiry_date LONG,settings_installation_key TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // The steps build on each other: a version 1 database runs every step in turn and ends
        // with the same column order as onCreate.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE settings_table_name ADD COLUMN settings_trial_openings INTEGER DEFAULT 10");
        }
        if (oldVersion < 3) {
            db.execSQL("ALTER TABLE settings_table_name ADD COLUMN settings_purchased_pro INTEGER DEFAULT 0");
        }
        if (oldVersion < 4) {
            db.execSQL("ALTER TABLE remote_table_name ADD COLUMN remote_name TEXT DEFAULT 0");
        }
        if (oldVersion < 5) {
            db.execSQL("ALTER TABLE remote_table_name ADD COLUMN remote_buttons TEXT DEFAULT 0");
        }
        if (oldVersion < 6) {
            db.execSQL("ALTER TABLE settings_table_name ADD COLUMN settings_expiry_date LONG DEFAULT 0");
        }
        if (oldVersion < 7) {
            // The existing expiry is read first (0 if there are no rows). The key column must then
            // be added before the encrypted expiry can be written into it.
            Cursor cursor = db.rawQuery("SELECT settings_expiry_date FROM settings_table_name", null);
            long expiryDate = cursor.moveToFirst() ? Long.parseLong(cursor.getString(0)) : 0L;
            cursor.close();
            db.execSQL("ALTER TABLE settings_table_name ADD COLUMN settings_installation_key TEXT");
            ContentValues values = new ContentValues();
            values.put("settings_installation_key", encryptLong(expiryDate));
            db.update("settings_table_name", values, "rowid=(SELECT MIN(rowid) FROM settings_table_name)", null);
        }
    }
}
