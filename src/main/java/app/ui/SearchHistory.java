/*
 * Stores search history as a JSON list of strings in one private preferences file, under keys the
 * caller supplies, and separately wraps a video module as ItemDetails. addHistory reads the list
 * through loadHistory, moves or appends the entry, caps its size and writes it back through
 * saveValue.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.torlanix.data.model.infomodule.videolist.VideoModuleDataList;

import java.util.ArrayList;

public class SearchHistory implements ItemDetails {
    public VideoModuleDataList videoModule;

    public SearchHistory() {
    }

    private static SharedPreferences.Editor saveValue(Context context, String key, String value) {
        // Each save commits synchronously, so a following loadHistory sees the new value.
        SharedPreferences.Editor editor = context.getSharedPreferences("com.torlanix.searchview.searchResult", 0).edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        }
        editor.commit();
        return editor;
    }

    public static ArrayList<String> loadHistory(Context context, String key) {
        context.getSharedPreferences("com.torlanix.searchview.searchResult", 0).getString(key, null);
        // A missing key yields a null string, which Gson turns into null; in that case a fresh
        // empty list is returned.
        ArrayList<String> arrayList = (ArrayList) GsonHolder.gson.fromJson(context.getSharedPreferences("com.torlanix.searchview.searchResult", 0).getString(key, null), new StringListTypeToken().getType());
        if (arrayList == null) {
            return new ArrayList();
        }
        return arrayList;
    }

    // Moves the entry to the end of the stored list; the history keeps at most 15 entries.
    public static void addHistory(BaseToolbarActivity baseToolbarActivity, String searchString, String key) {
        boolean already = false;
        ArrayList<String> prevList = new ArrayList();
        // With no stored key, the new list holds just this entry.
        if (baseToolbarActivity.getSharedPreferences("com.torlanix.searchview.searchResult", 0).contains(key)) {
            prevList.addAll(loadHistory(baseToolbarActivity, key));
            if (prevList.indexOf(searchString) != -1) {
                already = true;
            }
            if (already) {
                prevList.remove(prevList.indexOf(searchString));
            }
            prevList.add(searchString);
            // Only the historyItem key is capped, and at most one entry is removed per add.
            // Example: 15 stored entries plus a new one make 16, and the oldest, at index 0, is
            // dropped; a repeated entry is removed first, so the size stays 15.
            if (key.equals("historyItem") && prevList.size() > 15) {
                prevList.remove(0);
            }
        } else {
            prevList.add(searchString);
        }
        saveValue(baseToolbarActivity, key, GsonHolder.gson.toJson(prevList));
    }

    public SearchHistory(VideoModuleDataList videoModuleDataList) {
        this.videoModule = videoModuleDataList;
    }

    /**
     * Accessors map by field, not by name: description is the title, address the subtitle, title
     * the published date, phone the type, name the clip link and count the id.
     */
    @Override
    public String getDescription() {
        return this.videoModule.getTitle();
    }

    @Override
    public String getAddress() {
        return this.videoModule.getSubtitle();
    }

    @Override
    public String getTitle() {
        return this.videoModule.getPublishedDate();
    }

    @Override
    public String getPhone() {
        return this.videoModule.getType();
    }

    @Override
    public String getName() {
        return this.videoModule.getClipLink();
    }

    @Override
    public String getUrl() {
        return "";
    }

    @Override
    public int getCount() {
        return this.videoModule.getId();
    }
}
