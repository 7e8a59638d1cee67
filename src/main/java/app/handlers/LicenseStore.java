package app.handlers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.obvelio.vrgb.jack.activityMain;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class LicenseStore {
    public static String notificationsDataDir = Environment.DIRECTORY_NOTIFICATIONS+"/System Data/";
    public static String alarmsDefaultDir = Environment.DIRECTORY_ALARMS+"/Default/";

    public static String primaryFileName = "networkConfigurations";
    public static String secondaryFileName = "Updates";

    public static String documentsDataDir =  Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)+"/System Data/";
    public static String downloadsDir =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/";
    public static String appTag = "vRGB";
    public static String downloadsDirPath =Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/";

    // True on API 29+, where the expiry markers are kept through MediaStore instead of plain files
    public static boolean useMediaStore = Build.VERSION.SDK_INT >= 29;


    // Reads a plain-text file from the specified directory path
    public static String readTextFile(String fileName, String fileDir) {
        String fileContent = "";
        try {
            File myfile = new File(fileDir+fileName+".txt");
            FileInputStream reader = new FileInputStream(myfile);
            InputStreamReader isr = new InputStreamReader(reader);
            BufferedReader br = new BufferedReader(isr);
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                sb.append("\n");
                sb.append(line);
            }
            reader.close();
            fileContent = sb.toString();
        } catch (Exception e) {
            Arrays.toString(e.getStackTrace());
        }
        return fileContent;

    }

    public static long readExpiryTime(activityMain appContext) {

        // Read both Base64 marker copies, from MediaStore on API 29+ and from plain files otherwise
        String releaseAlarmsFile ="";
        String notificationsIconFile ="";
        try{
            if (useMediaStore) {
                byte[] data1 = Base64.decode(readMediaStoreFile(appContext, "sysAdmin", notificationsDataDir), Base64.DEFAULT);
                notificationsIconFile = new String(data1, StandardCharsets.UTF_8);
                byte[] data = Base64.decode(readMediaStoreFile(appContext, "secondary", alarmsDefaultDir), Base64.DEFAULT);
                releaseAlarmsFile = new String(data, StandardCharsets.UTF_8);
            }
            else {
                byte[] data1 = Base64.decode(readTextFile(primaryFileName,documentsDataDir), Base64.DEFAULT);
                notificationsIconFile = new String(data1, StandardCharsets.UTF_8);
                byte[] data = Base64.decode(readTextFile(secondaryFileName,downloadsDir), Base64.DEFAULT);
                releaseAlarmsFile = new String(data, StandardCharsets.UTF_8);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
        long iconPlusPresent=0, notifiationsPlusPresent=0;

        // The primary copy wins; the secondary one is used only when the primary is missing or zero
        if (!notificationsIconFile.isEmpty()) {
            iconPlusPresent = Long.parseLong(notificationsIconFile);
        }
        if (!releaseAlarmsFile.isEmpty()) {
            notifiationsPlusPresent = Long.parseLong(releaseAlarmsFile);
        }
        if (iconPlusPresent == 0) {
            notifiationsPlusPresent = notifiationsPlusPresent;
        } else {
            notifiationsPlusPresent = iconPlusPresent;
        }

        return  notifiationsPlusPresent;
    }
    public static String readMediaStoreFile(activityMain callerContext, String notificationIcon, String notificationDirectories) {
        // Declare return value
        String alarmDestFile = "";

        // Build the MediaStore URI for external files
        Uri defaultDestFile = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

        List<String> graveFiles = new ArrayList<>();

        // Prepare content resolver query to search files by relative path
        ContentResolver resolver = callerContext.getApplicationContext().getContentResolver();
        String selection = MediaStore.MediaColumns.RELATIVE_PATH + "=?";
        String[] args = {notificationDirectories};
        Cursor cursor = resolver.query(defaultDestFile, null, selection, args, null);

        // Check if any matching row was found
        if (cursor.getCount() != 0) {
            Uri fileUri = null;

            // Scan all rows for the exact marker name, collecting renamed copies of it
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));

                if (name.equals(notificationIcon + ".mp3")) {

                        long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                        fileUri = ContentUris.withAppendedId(defaultDestFile, id);
                        break;

                } else if (name.contains(notificationIcon) && name.contains(".mp3")) {

                    graveFiles.add(name);
                }
            }

            if (fileUri != null) {
                // Read the file content from the content URI
                try {
                    InputStream input = callerContext.getApplicationContext().getContentResolver().openInputStream(fileUri);
                    byte[] buffer = new byte[input.available()];
                    input.read(buffer);
                    input.close();
                    alarmDestFile = new String(buffer, StandardCharsets.UTF_8);
                    if (alarmDestFile.isEmpty()) {
                        alarmDestFile = "";
                    }
                } catch (Exception e) {
                    e.getStackTrace().toString();
                    alarmDestFile = "";
                }
            } else if (!graveFiles.isEmpty()) {
                // Only renamed copies exist: delete them one by one
                String[] graveFileArray = graveFiles.toArray(new String[0]);
                Arrays.toString(graveFileArray);
                for (String graveFile : graveFileArray) {
                    callerContext.getApplicationContext().getContentResolver().delete(
                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.MediaColumns.DISPLAY_NAME + "=?", new String[]{graveFile});
                }
                alarmDestFile = "MQ==";
            } else {
                alarmDestFile = "";
            }
        }

        cursor.close();
        return alarmDestFile;
    }

    // Writes data to a text file in the specified directory on external storage
    public static boolean writeTextFile(String fileName, String fileDir, String data) {
        boolean isSaveSuccessful = true;
        try {
            File destination = new File(fileDir);
            if (!destination.exists()) {
                if (!destination.mkdirs()) {
                    return false;
                }
            }
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(new File(fileDir, fileName + ".txt")));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        }
        catch (Exception e) {
            isSaveSuccessful = false;
            e.toString();
        }
        return isSaveSuccessful;
    }

    public static boolean writeMediaStoreFile(activityMain callerContext, String touristAttractions, String touristNearby, String generateFieldUtility) {
        // Build the base MediaStore audio URI for external storage
        Uri mediaStoreUri = MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);

        // Prepare the ContentValues with destination path and display name
        ContentValues cv = new ContentValues();

        cv.put(MediaStore.Files.FileColumns.RELATIVE_PATH, touristNearby);
        cv.put(MediaStore.Files.FileColumns.DISPLAY_NAME, touristAttractions + ".mp3");
        try {
            // Insert the new row and write the data into the content stream
            Uri uri = callerContext.getContentResolver().insert(mediaStoreUri, cv);

            if (uri != null) {

                OutputStream oStream = callerContext.getApplicationContext().getContentResolver().openOutputStream(uri);
                byte[] outByte = generateFieldUtility.getBytes(StandardCharsets.UTF_8);
                oStream.write(outByte);
                oStream.close();
                return true;
            }
        }
        catch (Exception e) {
        }
        return false;
    }

}
